/*
 * Bottom-sheet dialog with a main button, a close control and a detail link. The factory stores
 * the two callbacks, onCreateView inflates the binding, and onViewCreated attaches the click
 * handlers. The main button runs its callback and then dismisses. The close control only
 * dismisses. The link runs its callback and leaves the dialog open.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.lorvidex.confirmed.app.shop.databinding.FragmentSecondChanceDialogBinding
import cn.lorvidex.confirmed.services.resource.base.BaseBottomSheetDialogFragment

import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class SecondChanceDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * These callbacks exist only in memory and not in the fragment arguments. A fragment that the
     * system recreates through the no-argument constructor therefore has them uninitialized, and
     * the isInitialized guards below skip them in that case.
     */
    private lateinit var callback: () -> Unit
    private lateinit var onLinkClick: () -> Unit
    private lateinit var mBinding: FragmentSecondChanceDialogBinding

    companion object {
        fun newInstance(
            onClick: () -> Unit,
            onLinkClick: () -> Unit
        ): SecondChanceDialogFragment {
            val fragment = SecondChanceDialogFragment()
            fragment.callback = onClick
            fragment.onLinkClick = onLinkClick
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSecondChanceDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.button.setOnButtonClickCallback {
            if (::callback.isInitialized) callback.invoke()
            dismissAllowingStateLoss()
        }
        mBinding.headBar.setOnCloseClick {
            dismissAllowingStateLoss()
        }
        mBinding.detailLink.setOnLinkClickCallback {
            if (::onLinkClick.isInitialized) onLinkClick.invoke()
        }
    }
}
