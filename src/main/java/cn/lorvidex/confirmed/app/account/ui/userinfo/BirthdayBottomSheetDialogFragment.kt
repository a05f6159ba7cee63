/*
 * Bottom sheet for choosing a birthday on a wheel date picker. newInstance stores the callback and
 * an optional default date in fields. onCreateView inflates the binding and sets the window
 * animation, then onViewCreated runs initView to set the date range, colours and click handlers.
 * The close button reports the selected year, month and day and then dismisses, while a tap on the
 * empty area dismisses without reporting. The lifecycle overrides wrap their super calls in NBS
 * session begin and end hooks.
 */
package cn.lorvidex.confirmed.app.account.ui.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.FragmentBirthdayBottomSheetBinding
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.skin.SkinManager
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.onClick
import java.util.Calendar
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter

@NBSInstrumented
class BirthdayBottomSheetDialogFragment : BaseDialogFragment() {

    /**
     * Initial wheel position; when null the picker opens on the latest allowed date.
     */
    private var defaultValue: DateEntity? = null

    companion object {
        const val TAG = "BirthdayBottomSheetDialogFragment"

        fun newInstance(defaultValue: DateEntity? = null, onSelected: (year: Int, month: Int, day: Int) -> Unit): BirthdayBottomSheetDialogFragment {
            return BirthdayBottomSheetDialogFragment().apply {
                this.onSelected = onSelected
                this.defaultValue = defaultValue
            }
        }
    }

    private var mBinding: FragmentBirthdayBottomSheetBinding? = null

    /**
     * Receives the year, month and day exactly as the picker reports them, without formatting.
     */
    private var onSelected: ((Int, Int, Int) -> Unit)? = null


    private fun initView() {
        val calendar = Calendar.getInstance()
        // With current year Y, the earliest selectable date is January 1 of Y minus 99.
        val minYear = calendar.get(Calendar.YEAR) - 99
        val minDate = DateEntity.of(minYear, 1, 1)
        val maxDate = DateEntity.today()
        // The latest date is today's month and day shifted back 14 years, so anyone younger than
        // 14 cannot be picked.
        maxDate.year = maxDate.year - 14
        // The close button confirms the choice: it reads the wheels at tap time and then
        // dismisses.
        mBinding!!.closeButton.onClick {
            val datePicker = mBinding!!.datePicker
            val year = datePicker.selectedYear
            val month = datePicker.selectedMonth
            val day = datePicker.selectedDay

            // If no callback was given, the tap only dismisses.
            onSelected?.invoke(year, month, day)
            dismissAllowingStateLoss()
        }
        // Dismisses without reporting, so the selection is dropped.
        mBinding!!.emptyArea.onClick {
            dismissAllowingStateLoss()
        }
        mBinding!!.datePicker.apply {
            // Without a default, the wheel starts on maxDate, the youngest allowed age.
            setRange(minDate, maxDate, defaultValue ?: maxDate)
            // Shows bare numbers with no padding or units, for example 3 rather than 03.
            setDateFormatter(MyDateFormatter())
            setSelectedTextColor(SkinManager.getColor("color/bodytext/fill/title"))
            setTextColor(SkinManager.getColor("color/bodytext/fill/subtitle"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // APM instrumentation hooks
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // Inflated without a container. initView's non-null assertions depend on this running
        // before onViewCreated.
        mBinding = FragmentBirthdayBottomSheetBinding.inflate(inflater)

        /* 设置dialog弹出时的动画效果 */
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)

        val root = mBinding?.root
        // The end hook runs after inflation and before the root view is returned.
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
        initView()
    }

    inner class MyDateFormatter : DateFormatter {
        override fun formatDay(day: Int): String {
            return day.toString()
        }

        override fun formatMonth(month: Int): String {
            return month.toString()
        }

        override fun formatYear(year: Int): String {
            return year.toString()
        }
    }
}
