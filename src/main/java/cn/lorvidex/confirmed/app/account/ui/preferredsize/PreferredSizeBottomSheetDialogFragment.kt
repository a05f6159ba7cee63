/*
 * Shows a bottom-sheet dialog where the user picks a preferred size on a wheel filled from a
 * string array resource. newInstance stores the preselected value and a callback on the instance;
 * onCreateView inflates the binding and onViewCreated then wires the views, so initView must not
 * run earlier. Confirming passes the wheel's current entry to the callback, while tapping the
 * empty area only dismisses.
 */
package cn.lorvidex.confirmed.app.account.ui.preferredsize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.FragmentPreferredSizeBottomSheetBinding
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import com.taltarex.lib.utils.ktx.onClick

class PreferredSizeBottomSheetDialogFragment : BaseDialogFragment() {
    companion object {
        const val TAG = "Preferred Size"

        fun newInstance(selectedValue: String? = null, sizeSelected: (String) -> Unit) = PreferredSizeBottomSheetDialogFragment().apply {
            this.selectedValue = selectedValue
            this.sizeSelected = sizeSelected
        }
    }

    /**
     * View Binding
     */
    private lateinit var mBinding: FragmentPreferredSizeBottomSheetBinding

    /**
     * 当前选中值
     */
    private var selectedValue: String? = null

    /**
     * Size数据源
     */
    private val mData by lazy {
        // Loaded on first use in initView; the wheel gets this same list, so its positions index
        // straight into it.
        mainActivity.resources.getStringArray(R.array.WheelArrayPreferredSize).toList()
    }

    /**
     * ViewModel
     */
    private val mVm: PreferredSizeScreenViewModel by viewModels()

    /**
     * 点击size回调
     */
    private var sizeSelected: ((String) -> Unit)? = null

    private fun initView() {
        mBinding.closeButton.onClick {
            // Reports the choice before tracking and dismissing; with no callback given, the
            // choice is only tracked.
            sizeSelected?.invoke(mData[mBinding.sizeWheel.currentPosition])
            mTracker.trackPreferredSize()
            dismissAllowingStateLoss()
        }
        mBinding.emptyArea.onClick {
            dismissAllowingStateLoss()
        }
        mBinding.sizeWheel.run {
            setIndicatorColor(getDesignTokenColor("color/separator/fill/primary"))
            setTextColor(getDesignTokenColor("color/bodytext/fill/subtitle"))
            setSelectedTextColor(getDesignTokenColor("color/bodytext/fill/body"))
            setData(mData)
            // Null when newInstance was called without a value.
            setDefaultValue(selectedValue)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentPreferredSizeBottomSheetBinding.inflate(inflater)
        // dialog is null when the fragment is not shown as a dialog, and then no animation is set.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
