/*
 * Bottom-sheet dialog where the user picks a sharing size from a wheel filled from a string-array
 * resource. On confirm, the choice is tracked and saved through the fragment-scoped
 * MyShoesSizeScreenViewModel. The activity-scoped MyShoesWallScreenViewModel is then notified
 * before the dialog closes.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentMyShoesSizeBottomSheetBinding
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.onClick

@NBSInstrumented
class MyShoesSizeBottomSheetDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG: String = "My Shoes Wall Sharing Size"

        fun newInstance(): MyShoesSizeBottomSheetDialogFragment {
            return MyShoesSizeBottomSheetDialogFragment()
        }
    }

    /**
     * Read lazily, on first use in initView; wheel positions index into this list.
     */
    private val mData: List<String> by lazy {
        mainActivity.resources.getStringArray(R.array.WheelArraySharingSize).toList()
    }

    private val mVm: MyShoesSizeScreenViewModel by viewModels()

    /**
     * Scoped to the host activity, so the update call reaches the wall screen's shared instance.
     */
    private val mShoesWallVm: MyShoesWallScreenViewModel by activityViewModels()

    private lateinit var mBinding: FragmentMyShoesSizeBottomSheetBinding

    private fun initView() {
        mBinding.closeButton.onClick {
            // The wheel position is used as an index into mData, which matches only because the
            // wheel was given this same list.
            val dropText: String = mData[mBinding.sizeWheel.getCurrentPosition()]
            mTracker.trackArchiveRoomShoeWallPageInteraction(this.getSensorScreen(), mShoesWallVm.archiveRoomName, "select_size", dropText)
            mVm.saveSharingSize(dropText)
            // Called after saveSharingSize, so the stored size is already updated when the wall is
            // notified.
            mShoesWallVm.updateMyShoesWallSharingSize()
            dismissAllowingStateLoss()
        }
        mBinding.emptyArea.onClick {
            dismissAllowingStateLoss()
        }
        mBinding.sizeWheel.setData(mData)
        // Data is set first so the stored default has entries to match against.
        mBinding.sizeWheel.setDefaultValue( mVm.getSharingSize())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMyShoesSizeBottomSheetBinding.inflate(inflater)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
