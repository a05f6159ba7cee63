/*
 * Shows a feedback screen where the user picks one of five reasons, writes a comment and submits
 * both through FeedbackScreenViewModel. onViewCreated copies the "type", "order_id" and "hype_id"
 * arguments into the view model, builds the reason rows and sends edited text into mVm.comment.
 * Observers on choice and comment re-mark the chosen row and recompute whether the commit button
 * is enabled, so the UI follows those LiveData values rather than the click handlers. mBinding is
 * set in onCreateView and is dereferenced with !! everywhere else, so those calls need the view to
 * exist.
 */
package cn.lorvidex.confirmed.app.shop.ui.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.viewModels
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentFeedbackScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView
import com.taltarex.lib.utils.ktx.doOnTextChanged
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero

@SensorTag(page = "feedback", category = "feedback")
@FragmentTag(name = "FeedbackScreenFragment", screenViewName = "feedback")
class FeedbackScreenFragment : BaseScreenFragment() {
    private var mBinding: FragmentFeedbackScreenBinding? = null
    private val mVm: FeedbackScreenViewModel by viewModels()

    /**
     * Rows are added in list order, so a row's position in titlesResIds is also its tag and the
     * value written to mVm.choice. Clearing the container first keeps a second call from
     * duplicating rows.
     */
    private fun addType(titlesResIds: List<Int>) {
        val container = mBinding!!.typeContainer
        container.removeAllViews()

        titlesResIds.forEachIndexed { index, i ->
            val view = AdiListItemView(container.context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.leftTitle = getString(i)
            // The choice observer compares this boxed Int against mVm.choice to decide which row
            // shows the check icon.
            view.tag = index
            view.rightIcon = R.drawable.icon_vec_check_24
            view.rightIconAlpha = 1.0f
            view.onClick {
                mVm.choice.value = index
            }
            container.addView(view)
        }
    }

    private fun back() {
        navDelegate.popBackStack()
    }

    private fun buttonEnable() {
        val button = mBinding!!.commitButton
        // Both conditions must hold, for example a choice of 0 with a comment of only spaces still
        // leaves the button disabled.
        val enable = mVm.choice.value != null && !mVm.comment.value.isNullOrBlank()
        // State 0 enables the button, state 2 disables it
        button.setButtonState(if (enable) 0 else 2)
    }

    override suspend fun expandOnKeyboardOpening() {
        super.expandOnKeyboardOpening()
        // Scroll to the bottom so the comment field stays visible
        mBinding!!.scrollView.scrollTo(0, 99999999)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentFeedbackScreenBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun setVmObserversOnViewCreated() {
        mVm.isLoading.observe(viewLifecycleOwner) {
            if (it) mainActivity.showLoading() else mainActivity.dismissLoading()
        }
        mVm.choice.observe(viewLifecycleOwner) { choice ->
            mBinding!!.textView.isEnabled = true
            mBinding!!.typeContainer.children.forEach {
                if (it is AdiListItemView) {
                    // Only the row whose tag equals the current choice shows its icon, and a null
                    // choice hides every icon.
                    it.showRightIcon = it.tag == choice
                }
            }
            buttonEnable()
        }
        mVm.comment.observe(viewLifecycleOwner) {
            buttonEnable()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding!!.lifecycleOwner = viewLifecycleOwner

        // A missing "type" argument falls back to 0 through orZero, and a missing order or hype id
        // becomes an empty string.
        mVm.type = arguments?.getInt("type").orZero()
        mVm.orderId = arguments?.getString("order_id") ?: ""
        mVm.hypeId = arguments?.getString("hype_id") ?: ""

        mBinding!!.toolBar.setOnCloseClick {
            back()
        }
        addType(listOf(
            R.string.nps_feedback_choice_1,
            R.string.nps_feedback_choice_2,
            R.string.nps_feedback_choice_3,
            R.string.nps_feedback_choice_4,
            R.string.logistic_company_other))

        // 200 is passed to doOnTextChanged, and when the callback's second value is true a toast
        // about the comment maximum is shown.
        mBinding!!.textView.binding.editText.doOnTextChanged(200) { text, max ->
            mVm.comment.value = text?.toString() ?: ""
            if (max) toast(R.string.nps_comment_max)
        }

        mBinding!!.commitButton.setOnButtonClickCallback {
            mVm.commit { success, type, errorCode ->
                val pageType = if (type == 2) "order_cancelation" else "plp_usage"
                if (success) {
                    toastSquare(textId = R.string.order_return_cancel_success, resId = R.drawable.ic_vec_check){
                        back()
                    }
                    mTracker.trackSurveySubmit(sensorScreen = getSensorScreen(), surveyScenario = pageType, surveySubmitStatus = "success")
                }
                // Choice and comment errors only show a toast and send no tracking event.
                if (!success) {
                    when (errorCode) {
                        FeedbackScreenViewModel.ERROR_TYPE_CHOICE -> toast(R.string.nps_feedback_choice)
                        FeedbackScreenViewModel.ERROR_TYPE_COMMENT -> toast(R.string.nps_feedback_comment_error)
                        // This error shows the same success toast and closes the screen like
                        // success, but is tracked with the general error string as its status.
                        FeedbackScreenViewModel.ERROR_TYPE_API_EXIST -> {
                            toastSquare(textId = R.string.order_return_cancel_success, resId = R.drawable.ic_vec_check){
                                back()
                            }
                            mTracker.trackSurveySubmit(sensorScreen = getSensorScreen(), surveyScenario = pageType, surveySubmitStatus = getString(R.string.nps_api_general_error))
                        }
                        // An API failure keeps the user on the screen so they can retry.
                        FeedbackScreenViewModel.ERROR_TYPE_API_FAIL -> {
                            toast(R.string.nps_api_general_error)
                            mTracker.trackSurveySubmit(sensorScreen = getSensorScreen(), surveyScenario = pageType, surveySubmitStatus = getString(R.string.nps_api_general_error))
                        }
                    }
                }
            }
        }
    }

}
