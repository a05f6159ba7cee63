/*
 * Shows a bottom-sheet picker for a pickup time range and reports the chosen start and end strings
 * back through a callback. newInstance stores the pickup end time, the current range and the
 * callback on the fragment. onViewCreated then hands them to the view model, whose date list, time
 * list and click-event LiveData drive rebinding and the result. A valid click passes the range to
 * the callback and closes the sheet, an overdue click shows a toast and may rebuild the ranges,
 * and a timeout or an empty time list ends with two empty strings.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSfTimePickerBottomSheetBinding
import cn.lorvidex.confirmed.app.shop.ui.order.entity.SFClickEvent
import cn.lorvidex.confirmed.app.shop.ui.order.entity.SFTimeRangeStatus
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.onClick

/**
 * 取件时间选择底部弹窗
 */
@NBSInstrumented
internal class SFTimePickerBottomSheetDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(
            pickUpEndTime: String,
            startTime: String,
            endTime: String,
            onSelect: (startTime: String, endTime: String) -> Unit
        ): SFTimePickerBottomSheetDialogFragment {
            // Values are set as plain properties, not arguments, so a fragment recreated by the
            // system lacks them; onViewCreated checks for this.
            return SFTimePickerBottomSheetDialogFragment().apply {
                this.pickUpEndTime = pickUpEndTime
                this.timeRange = Pair(startTime, endTime)
                this.onSelect = onSelect
            }
        }
    }

    /**
     * Must be set through newInstance before any click event arrives, or reading it throws.
     */
    private lateinit var onSelect: (startTime: String, endTime: String) -> Unit
    private val mVm: SFTimePickerBottomSheetViewModel by viewModels()
    private lateinit var mBinding: FragmentSfTimePickerBottomSheetBinding
    private lateinit var pickUpEndTime: String
    /**
     * The range the sheet opened with, as start and end; sfOverdue compares clicked ranges against
     * it.
     */
    private lateinit var timeRange: Pair<String, String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The NBSFragmentSession begin/end calls bracket each lifecycle step for the
        // instrumentation agent.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentSfTimePickerBottomSheetBinding.inflate(inflater)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet rebuilt by the system has no values or callback to work with, so it closes.
        if (!::pickUpEndTime.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        initView()
        initObserver()
    }

    private fun initObserver() {
        // The lists reach the layout through its viewModel variable, so a change just forces a
        // full rebind.
        mVm.dateList.observe(viewLifecycleOwner) {
            if (isDismissed) return@observe
            mBinding.invalidateAll()
        }
        mVm.timeList.observe(viewLifecycleOwner) {
            if (isDismissed) return@observe
            mBinding.invalidateAll()
            // Posted so the scroll runs after the rebind has laid out the list.
            mBinding.timeList.post {
                mBinding.timeList.smoothScrollToPosition(mVm.selectedTimeIndex)
            }
            // A null or empty time list leaves nothing to pick and is handled like a TIMEOUT
            // click.
            if (it.isNullOrEmpty()) sfTimeOut()
        }
        mVm.timeClick.observe(viewLifecycleOwner) {
            if (isDismissed) return@observe
            // Statuses other than these three are ignored.
            when (it.timeRangeStatus) {
                SFTimeRangeStatus.VALID -> {
                    onSelect.invoke(it.timeRange.first, it.timeRange.second)
                    dismiss()
                }

                SFTimeRangeStatus.OVERDUE -> sfOverdue(it)
                SFTimeRangeStatus.TIMEOUT -> sfTimeOut()

                else -> {

                }
            }
        }
    }

    private fun initView() {
        mBinding.viewModel = mVm
        // Set before the ranges are constructed below.
        mVm.dateFormat =
            getString(R.string.sf_pickup_select_day_time)
        mVm.constructSFTimeRange(pickUpEndTime, timeRange)
        mBinding.headBar.setOnCloseClick {
            dismissAllowingStateLoss()
        }
        mBinding.dividerView.onClick {
            dismissAllowingStateLoss()
        }
    }

    private fun sfOverdue(it: SFClickEvent) {
        toast(getString(R.string.sf_pickup_select_time_expired), Toast.LENGTH_SHORT, Gravity.CENTER) {
            // Rebuilds only when the clicked range differs from the opening one; clicking the
            // opening range leaves the lists unchanged.
            if (it.timeRange != timeRange) {
                mVm.constructSFTimeRange(pickUpEndTime, timeRange)
            }
        }
    }

    private fun sfTimeOut() {
        toast(getString(R.string.sf_pickup_time_picker_disable), Toast.LENGTH_SHORT, Gravity.CENTER) {
            // The caller receives two empty strings in place of a range.
            onSelect.invoke("", "")
            dismiss()
        }
    }
}
