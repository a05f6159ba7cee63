/*
 * Shows a customer-effort survey for one order in a bottom sheet as tall as the screen, with the
 * order and a preselected score passed in through the fragment arguments. onViewCreated wires the
 * view model observers and requests the survey with a key chosen from the order type, and onStart
 * files the order id as a platform order id or refund code. When the survey arrives, displaySurvey
 * builds the list adapter once and gates the submit button on the answers given. Submitting sends
 * the answers with that id. The outcome goes to the onCesDismiss callback when the sheet closes.
 */
package cn.lorvidex.confirmed.app.feedback.ces

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.feedback.FeedbackScreenViewModel
import cn.lorvidex.confirmed.app.feedback.FeedbackSurveyAdapter
import cn.lorvidex.confirmed.app.feedback.QuestionUI
import cn.lorvidex.confirmed.app.feedback.R
import cn.lorvidex.confirmed.app.feedback.SurveyUI
import cn.lorvidex.confirmed.app.feedback.toSurveyEntries
import cn.lorvidex.confirmed.app.feedback.databinding.FragmentCesScreenBinding
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackSubmitRequest
import cn.lorvidex.confirmed.services.entity.feedback.QuestionType
import cn.lorvidex.confirmed.services.resource.base.BaseBottomSheetDialogFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar.CesType
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.screenHeight
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

@SensorTag(category = "Ces page", page = "Ces page")
@FragmentTag(name = "CesScreenFragment", screenViewName = "Ces - page")
@NBSInstrumented
class CesScreenFragment : BaseBottomSheetDialogFragment() {

    /**
     * The non-null assertion throws if the "theme" argument is absent; newInstance always puts a
     * non-null theme.
     */
    private val theme by lazy { requireArguments().getString("theme")!! }
    private var onCesDismiss: (Boolean) -> Unit = {}
    private lateinit var binding: FragmentCesScreenBinding
    val mVm by viewModels<FeedbackScreenViewModel>()
    /**
     * The cast throws if the arguments hold no "orderType", so the sheet must be built through
     * newInstance or with that key set.
     */
    val orderType by lazy { requireArguments().getSerializable("orderType") as CesType }
    private val orderId by lazy { requireArguments().getString("orderId") }
    private val orderStatus by lazy { requireArguments().getString("orderStatus") }
    /**
     * getInt yields 0 for a missing key; newInstance writes -1 by default, which displaySurvey
     * reads as no preselected score.
     */
    private val selectedScore by lazy { requireArguments().getInt("selectedScore") }

    // survey submitSuccess
    var submitSuccess = false

    /**
     * The sheet's height is the whole screen height.
     */
    override val bottomSheetHeight: Int get() = requireContext().screenHeight

    override fun designTokenTheme(): String {
        return theme
    }

    /**
     * Builds the question list on the first survey emission only; later emissions just redraw the
     * existing adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun displaySurvey(survey: SurveyUI) {
        binding.apply {
            headerBar.show()
            submitButton.show()
        }

        // An existing adapter means the list is already bound to the same QuestionUI objects, so a
        // redraw shows their current state without repeating the preselection or the listeners.
        val adapter = binding.recyclerView.adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
            return
        }

        // Pushes the preselected score, including -1, into the view model before the list is
        // built.
        mVm.score.value = selectedScore

        val score = survey.score()
        val next = mutableListOf<QuestionUI>()
        // A Throwable raised while preselecting or collecting questions is caught and dropped, so
        // the list keeps whatever was added before it.
        try {
            if (selectedScore != -1) {
                score?.select(selectedScore)
            }
            // The score question, when the survey has one, comes first and the follow-up questions
            // come after it.
            score?.let { next.add(it) }
            next.addAll(survey.next())
        } catch (t: Throwable) {
        }

        binding.recyclerView.adapter = FeedbackSurveyAdapter(
            orderType,
            survey.surveyCode,
            survey.surveyType,
            next,
            { _, _ -> },
            { map, isSelect ->
                mTracker.trackCesClick(
                    getSensorScreen(),
                    orderId.orEmpty(),
                    orderStatus.orEmpty(),
                    orderTypeForTracking,
                    2,
                    selectedScore,
                    buildString {
                        // Keys are zero-based option positions written one-based and
                        // comma-separated; keys 0 and 2 give "1,3".
                        for (key in map.keys) {
                            if (isNotEmpty()) append(",")
                            append(key + 1)
                        }
                        // This stores the same position string in the view model, where the submit
                        // tracking later reads it.
                        mVm.optionPositions = toString()
                    },
                    if (isSelect) "select" else "deselect",
                )
            },
            {},
            {
                // Runs on each answer change and scans every question in the list, keeping the
                // first true value for each flag.
                var hasSelectOptions = false
                var selectTag = false
                var hasTextInput = false
                for (q in next) {
                    if (q is QuestionUI.Options) {
                        if (!hasSelectOptions) {
                            hasSelectOptions = q.selectedOptions().isNotEmpty()
                        }
                    } else if (q is QuestionUI.TextInput) {
                        if (!hasTextInput) {
                            hasTextInput = q.inputText.isNotBlank()
                        }
                    }
                }

                // Hype-surprise cancellations need a selected option; other types accept a
                // selected option or non-blank text, so text "slow" with no option enables submit.
                mVm.cesSubmitEnable.value =
                    if (orderType == CesType.HYPE_SUPERISE_CANCEL) {
                        hasSelectOptions
                    } else {
                        hasTextInput || hasSelectOptions || selectTag
                    }
            },
        )
        // The submit event is tracked before the request is sent, so it fires even when submission
        // later fails.
        binding.submitButton.setOnButtonClickCallback {
            mTracker.trackCesSubmit(
                getSensorScreen(),
                orderId.orEmpty(),
                orderStatus.orEmpty(),
                orderTypeForTracking,
                selectedScore,
                mVm.answers.value?.any { it.value.questionType == QuestionType.Text.name && it.value.answer.isNotEmpty() } ?: false,
                mVm.optionPositions,
            )
            // These values were set in onStart from the order id, depending on the order type.
            val platformOrderId = mVm.platformOrderId.value
            val platformRefundCode = mVm.platformRefundCode.value
            val answer = FeedbackSubmitRequest(
                survey.surveyCode,
                selectedScore,
                survey.toSurveyEntries(),
                platformOrderId,
                platformRefundCode,
            )
            // On success the flag is set before dismissing, so onDismiss reports true; on failure
            // a toast appears and the sheet stays open.
            mVm.submitAnswer(answer,
                {
                    submitSuccess = true
                    dismissAllowingStateLoss()
                },
                {
                    toast(R.string.feedback_submit_error)
                })
        }
    }

    /**
     * Exchange and return orders get their own labels, and every other order type is tracked as a
     * purchase order.
     */
    private val orderTypeForTracking: String
        get() = when (orderType) {
            CesType.ORDER_EXCHANGE -> "exchange order"
            CesType.ORDER_RETURN -> "return order"
            else -> "purchase order"
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        binding = FragmentCesScreenBinding.inflate(inflater, container, false)
        val root = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    /**
     * Hype-surprise sheets report whether this sheet's submit succeeded; other types report the
     * view model's submitScoreResult, or false when it holds no value.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissLoading()
        if (orderType == CesType.HYPE_SUPERISE_CANCEL) {
            onCesDismiss.invoke(submitSuccess)
        } else {
            onCesDismiss.invoke(mVm.submitScoreResult.value ?: false)
        }
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        // Normal orders fill platformOrderId and return or exchange orders fill
        // platformRefundCode, while other types fill neither, so the request carries whatever
        // those values already held.
        when (orderType) {
            CesType.ORDER_NORMAL -> mVm.platformOrderId.value = orderId
            CesType.ORDER_RETURN, CesType.ORDER_EXCHANGE -> mVm.platformRefundCode.value = orderId
            else -> {}
        }
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A vertical linear layout for the question list.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Closing by hand leaves submitSuccess false, so hype-surprise sheets report false.
        binding.closeButton.onClick {
            dismissAllowingStateLoss()
        }

        //survey
        mVm.surveyUIData.observe(viewLifecycleOwner) { survey: SurveyUI? ->
            survey ?: run {
                // A null survey closes the sheet instead of showing an empty list.
                dismissAllowingStateLoss()
                return@observe
            }
            displaySurvey(survey)
        }

        mVm.isLoading.observe(viewLifecycleOwner) { if (it) showLoading() else dismissLoading() }

        mVm.cesSubmitEnable.observe(viewLifecycleOwner) {
            // Submit takes state 0 while answers allow it and state 2 otherwise.
            binding.submitButton.setButtonState(if (it) 0 else 2)
        }

        mVm.questions.observe(viewLifecycleOwner) {
            // An empty question list closes the sheet.
            if (it.isEmpty()) dismissAllowingStateLoss()
        }

        // Maps the order type to the key that getCes uses to fetch the survey.
        val purchase = when (orderType) {
            CesType.ORDER_NORMAL -> "order"
            CesType.ORDER_RETURN -> "cs"
            CesType.ORDER_EXCHANGE -> "exchange"
            CesType.HYPE_SUPERISE_CANCEL -> "hypeSurprise"
            else -> ""
        }
        // The success callback does nothing because the surveyUIData observer renders the result,
        // while failure closes the sheet.
        mVm.getCes(
            purchase,
            {},
            {
                dismissAllowingStateLoss()
            })

        // Records the view with a label per order type, the order details, and the preselected
        // score.
        mTracker.trackCesView(
            getSensorScreen(),
            when (orderType) {
                CesType.ORDER_RETURN -> "Return"
                CesType.ORDER_EXCHANGE -> "Exchange"
                CesType.HYPE_SUPERISE_CANCEL -> "HypeSurprise"
                else -> "Order"
            },
            orderId.orEmpty(),
            orderStatus.orEmpty(),
            orderTypeForTracking,
            2,
            selectedScore,
        )
    }

    companion object {

        /**
         * The values go into the arguments, which a sheet that the system re-creates gets back;
         * onCesDismiss is a field, so such a sheet reports its result to no one.
         */
        fun newInstance(
            orderId: String? = null,
            selectedScore: Int = -1,
            orderType: CesType,
            orderStatus: String? = null,
            tokenTheme: String = "content3",
            onCesDismiss: (Boolean) -> Unit = {},
        ): CesScreenFragment {
            // Values put in the arguments survive the fragment being re-created, while the
            // callback is held only in a field.
            return CesScreenFragment().apply {
                arguments = bundleOf("theme" to tokenTheme, "orderType" to orderType, "orderStatus" to orderStatus,
                    "selectedScore" to selectedScore, "orderId" to orderId)
                this.onCesDismiss = onCesDismiss
            }
        }
    }
}
