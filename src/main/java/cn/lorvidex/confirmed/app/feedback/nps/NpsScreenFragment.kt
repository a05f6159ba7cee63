/*
 * Shows an NPS survey as a dialog: a score question comes first, and once the view model reports
 * the score as accepted, follow-up questions are appended and the submit button appears. The
 * fragment observes the view model's loading flag, questions, score result, survey data and
 * answers, builds the list adapter once from the first survey data, and routes the adapter's
 * callbacks back into the view model and the tracker. Submitting sends only non-blank answers. A
 * keyboard listener is registered in onViewCreated and unregistered in onDestroyView; while the
 * keyboard is open it hides the submit button and shrinks the list padding.
 */
package cn.lorvidex.confirmed.app.feedback.nps

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.feedback.FeedbackScreenViewModel
import cn.lorvidex.confirmed.app.feedback.QuestionUI
import cn.lorvidex.confirmed.app.feedback.R
import cn.lorvidex.confirmed.app.feedback.databinding.FragmentNpsScreenBinding
import cn.lorvidex.confirmed.app.feedback.toSurveyEntry
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackSubmitRequest
import cn.lorvidex.confirmed.services.entity.feedback.QuestionType
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag

import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.hideKeyboard
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero

import kotlinx.coroutines.launch

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

@SensorTag(category = "nps", page = "nps")
@FragmentTag(name = "NpsBottomDialogFragment", screenViewName = "nps")
class NpsScreenFragment : BaseDialogFragment(), KeyboardVisibilityEventListener {

    private lateinit var mBinding: FragmentNpsScreenBinding

    private val mVm: FeedbackScreenViewModel by viewModels()
    /**
     * Bundle.getString with a default also returns "content3" when the key holds null, which
     * happens when newInstance is given a null theme.
     */
    private val themeName by lazy { arguments?.getString("theme", "content3") ?: "content3" }
    /**
     * Stays null until the first non-null survey data arrives, so every mAdapter?. call before
     * that is skipped.
     */
    private var mAdapter: NpsSurveyAdapter? = null

    /**
     * Assigned in onViewCreated, which must run before onDestroyView reads it.
     */
    private lateinit var unregistrar: Unregistrar

    /**
     * Keeps only entries whose answer is not blank and returns an empty list when no answers exist
     * yet; submit turns that empty list into null.
     */
    private fun getSubmitEntry() = mVm.answers.value?.run {
        this.values.filter { it.answer.isNotBlank() }.toMutableList()
    } ?: mutableListOf()

    /**
     * True only when the focused view is an EditText and the touch lies outside its window bounds.
     * For example, a field at (20,100) sized 300x50 gives true for a touch at (10,120) and false
     * for one at (100,120).
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if ((v != null) && (v is EditText)) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left: Int = leftTop[0]
            val top: Int = leftTop[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Does nothing until survey data is loaded. isEnterContent is true when any Text-type answer
     * is non-empty.
     */
    private fun submit() {
        mVm.surveyUIData.value?.let { surveyUI ->
            mTracker.trackNpsSubmit(
                sensorScreen = getSensorScreen(),
                pageTitle = arguments?.getString("pageTitle").orEmpty(),
                score = mVm.score.value.orZero(),
                isEnterContent = mVm.answers.value?.any { it.value.questionType == QuestionType.Text.name && it.value.answer.isNotEmpty() } ?: false,
                fullOptionPosition = mVm.optionPositions
            )
            // surveyEntries is sent as null rather than as an empty list when nothing was
            // answered.
            val body = FeedbackSubmitRequest(
                surveyCode = surveyUI.surveyCode,
                score = mVm.score.value.orZero(),
                surveyEntries = getSubmitEntry().let { if (it.isEmpty()) null else it }
            )
            // On success a toast is shown and the dialog closes; on error only a toast is shown,
            // so the dialog stays open for another try.
            mVm.submitAnswer(body, { submitSuccess() }, { submitError() })
        }
    }

    private fun submitError() = toast(R.string.feedback_submit_error)

    private fun submitSuccess() {
        toast(R.string.feedback_submit_success)
        dismissAllowingStateLoss()
    }

    override fun designTokenTheme(): String = themeName
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Dialog overridden so that a tap outside the focused text field closes the keyboard
        // first.
        return object : Dialog(requireContext(), theme) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    val v: View? = currentFocus
                    if (isShouldHideInput(v, ev)) {
                        requireContext().hideKeyboard(mBinding.root)
                        currentFocus?.clearFocus()
                        // Returning true consumes the down event, so the tap that closes the
                        // keyboard does not also press whatever lies under it.
                        return true
                    }
                }
                return super.dispatchTouchEvent(ev)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNpsScreenBinding.inflate(inflater, container, false)

        // The dialog already exists here because onCreateDialog runs before onCreateView.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
        return mBinding.root
    }

    override fun onDestroyView() {
        unregistrar.unregister()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is bound to the activity, so it has to be removed in onDestroyView or it
        // would outlive this view.
        unregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity(), this)
        super.onViewCreated(view, savedInstanceState)

        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        mBinding.headBar.setOnCloseClick {
            dismissAllowingStateLoss()
        }
        mBinding.emptyView.onClick { dismissAllowingStateLoss() }
        mBinding.submitButton.setOnButtonClickCallback { submit() }
    }

    override fun onVisibilityChanged(isOpen: Boolean) {
        // Posting to the root applies the change after pending layout. Keyboard open: hide submit
        // and use 40dp bottom padding. Closed: show submit with 108dp of padding to leave room for
        // it.
        lifecycleScope.launch {
            mBinding.run {
                root.post {
                    submitButton.isVisible = !isOpen
                    recyclerView.setPadding(
                        0, 0, 0,
                        requireContext().dp2px(if (isOpen) 40f else 108f).toInt()
                    )
                }
            }
        }
    }

    /**
     * Starts the NPS load at once and ignores both callbacks. The observers are attached once the
     * lifecycle is resumed, and each returns early after dismissal.
     */
    override fun setVmObserversOnCreate() {
        mVm.getNps({/** 暂不处理 **/ }, {/** 暂不处理 **/ })
        lifecycleScope.launchWhenResumed {
            mVm.mIsLoading.observe(viewLifecycleOwner) {
                // Still hides the loading indicator after dismissal so it does not stay on screen.
                if (isDismissed) {
                    dismissLoading()
                    return@observe
                }
                if (it) showLoading() else dismissLoading()
            }
            mVm.questions.observe(viewLifecycleOwner) {
                if (isDismissed) return@observe
                // An empty question list counts as finished: a success toast is shown and the
                // dialog closes.
                if (it.isEmpty()) {
                    submitSuccess()
                }
            }
            mVm.submitScoreResult.observe(viewLifecycleOwner) {
                if (isDismissed) return@observe
                // True means the score was accepted: log the page-2 view, append the follow-up
                // questions, then show submit with 108dp padding. False shows the error toast.
                if (it) {
                    mTracker.trackNpsView(
                        sensorScreen = getSensorScreen(),
                        question = mAdapter?.surveyTitle.orEmpty(),
                        pageTitle = arguments?.getString("pageTitle").orEmpty(),
                        pageNumber = 2, mVm.score.value.orZero()
                    )
                    mAdapter?.addQuestions(mVm.questions.value)
                    mBinding.submitButton.isVisible = true
                    mBinding.recyclerView.setPadding(0, 0, 0, requireContext().dp2px(108f).toInt())
                } else {
                    submitError()
                }
            }
            mVm.surveyUIData.observe(viewLifecycleOwner) { surveyUI ->
                if (isDismissed) return@observe
                // Missing survey data shows the error toast and closes the dialog.
                if (surveyUI == null) {
                    submitError()
                    dismissAllowingStateLoss()
                    return@observe
                }
                // Later emissions are ignored once an adapter is set, so the adapter is built only
                // once. The first callback stores the chosen score and logs a page-1 click. The
                // second stores the answer under the question's survey position, with options
                // joined by ";" for option questions and the raw text for text input; other
                // question types are ignored.
                if (mBinding.recyclerView.adapter == null) {
                    mAdapter = NpsSurveyAdapter(surveyUI.surveyCode, surveyUI.surveyType, {
                        mVm.score.value = it
                        mTracker.trackNpsClick(
                            sensorScreen = getSensorScreen(),
                            question = mAdapter?.surveyTitle.orEmpty(),
                            pageTitle = arguments?.getString("pageTitle").orEmpty(),
                            pageNumber = 1, it, "", ""
                        )
                    }, { question ->
                        when (question) {
                            is QuestionUI.Options -> mVm.putAnswer(
                                question.surveyPosition,
                                question.toSurveyEntry(question.selectedOptions().joinToString(";"))
                            )

                            is QuestionUI.TextInput -> mVm.putAnswer(
                                question.surveyPosition,
                                question.toSurveyEntry(question.inputText)
                            )
                            else -> {}
                        }
                    }, { position, isSelected ->
                        val optionPosition = position.keys.joinToString(",") {
                            (it + 1).toString()
                        }
                        // Keys are zero-based option positions turned into a one-based list, e.g.
                        // {0, 2} becomes "1,3". The value is kept so the submit tracking reports
                        // the last selection.
                        mVm.optionPositions = optionPosition
                        mTracker.trackNpsClick(
                            sensorScreen = getSensorScreen(),
                            question = mAdapter?.surveyTitle.orEmpty(),
                            pageTitle = arguments?.getString("pageTitle").orEmpty(),
                            pageNumber = 2, mVm.score.value.orZero(),
                            fullOptionPosition = optionPosition,
                            fullOptionPositionClickType = if (isSelected) "select" else "deselect"
                        )
                    })
                    mBinding.recyclerView.adapter = mAdapter
                    // Any exception from score() or update is swallowed. The list is then left
                    // without the score item, but the page-1 view is still logged.
                    runCatching {
                        surveyUI.score()?.let {
                            mAdapter?.update(listOf(it))
                        }
                    }
                    mTracker.trackNpsView(
                        sensorScreen = getSensorScreen(),
                        question = mAdapter?.surveyTitle.orEmpty(),
                        pageTitle = arguments?.getString("pageTitle").orEmpty(),
                        pageNumber = 1, null
                    )
                }
            }
            mVm.answers.observe(viewLifecycleOwner) { answers ->
                if (isDismissed) return@observe
                // The button switches to state 0 when at least one answer is non-blank, and to
                // state 2 otherwise.
                if (answers.values.find { it.answer.isNotBlank() } != null) {
                    mBinding.submitButton.setButtonState(0)
                } else {
                    mBinding.submitButton.setButtonState(2)
                }
            }
        }
    }

    companion object {
        /**
         * A null theme is stored as null, and themeName then falls back to "content3".
         */
        fun newInstance(
            theme: String? = "content3",
            pageTitle: String
        ): NpsScreenFragment {
            return NpsScreenFragment().apply {
                arguments = Bundle().apply {
                    putString("theme", theme)
                    putString("pageTitle", pageTitle)
                }
            }
        }
    }
}
