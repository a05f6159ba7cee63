/*
 * Turns a list of survey questions into RecyclerView rows: a title row comes first, followed by
 * one row for each score, options or text-input question. The adapter keeps a null entry at index
 * 0 of innerQuestions so that the title row shares the list with the questions.
 * onAttachedToRecyclerView must run before any row is created or either title property is read,
 * because it fills the lateinit inflater and RecyclerView they depend on. Each holder's onBind
 * writes the user's choices back into its QuestionUI and then passes them to the constructor
 * callbacks.
 */
package cn.lorvidex.confirmed.app.feedback

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.feedback.databinding.ItemFeedbackSurveyCesScoreBinding
import cn.lorvidex.confirmed.app.feedback.databinding.ItemFeedbackSurveyOptionsBinding
import cn.lorvidex.confirmed.app.feedback.databinding.ItemFeedbackSurveyTextInputBinding
import cn.lorvidex.confirmed.app.feedback.databinding.ItemFeedbackSurveyTitleBinding
import cn.lorvidex.confirmed.app.feedback.nps.SuggestAdapter
import cn.lorvidex.confirmed.services.resource.binding.findFragmentLayoutInflater
import cn.lorvidex.confirmed.services.resource.binding.findFragmentTheme
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar
import cn.lorvidex.confirmed.services.resource.widget.CesRating

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.ktx.updateMarginByDp

/**
 * Rows are placed by list position, so position 0 is always the title row and position n shows
 * questions[n-1].
 */
@NBSInstrumented
open class FeedbackSurveyAdapter(
    val cesType: AdiCesScoreBar.CesType,
    val surveyCode: String,
    val surveyType: SurveyType,
    questions: List<QuestionUI>,
    val onCesRatingSelected: (View, CesRating) -> Unit,
    val onOptionSelected: (suggestions: Map<Int, String>, isSubmit: Boolean) -> Unit,
    val onTextInput: (suggestText: String) -> Unit,
    val onItemChange: ((QuestionUI) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view-type codes that getItemViewType returns and onCreateViewHolder matches
     * on.
     */
    companion object {
        const val SCORE_TYPE = 0
        const val OPTIONS_TYPE = 1
        const val TEXT_INPUT_TYPE = 2
        const val TITLE_TYPE = 3
        const val NPS_SCORE_TYPE = 4
    }


    /**
     * Reading either lateinit field before onAttachedToRecyclerView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutInflater: LayoutInflater
    lateinit var recyclerView: RecyclerView

    // The first slot is a placeholder for the title row
    val innerQuestions = arrayListOf<QuestionUI?>().apply {
        add(null)
        addAll(questions)
    }

    /**
     * The count includes the title placeholder, so two questions give three rows.
     */
    override fun getItemCount(): Int {
        return innerQuestions.size
    }

    /**
     * The null placeholder at index 0 falls through to else and becomes the title row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (innerQuestions[position]) {
            is QuestionUI.Score -> SCORE_TYPE
            is QuestionUI.Options -> OPTIONS_TYPE
            is QuestionUI.TextInput -> TEXT_INPUT_TYPE
            else -> TITLE_TYPE
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Holders are inflated with the fragment's inflater rather than the parent's, so rows take
        // that fragment's theme.
        this.layoutInflater = recyclerView.findFragmentLayoutInflater()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This tags the holder with its position for the NBS instrumentation agent.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        // The title row ignores its list entry and shows the computed surveyTitle and
        // surveySubTitle.
        if (holder is FeedbackSurveyAdapter.TitleHolder) {
            holder.onBind(surveyTitle, surveySubTitle)
        } else if (holder is FeedbackSurveyAdapter.CesScoreHolder) {
            holder.onBind(cesType, innerQuestions[position], onCesRatingSelected)
        } else if (holder is FeedbackSurveyAdapter.OptionsHolder) {
            holder.onBind(innerQuestions[position], onOptionSelected, onItemChange)
        } else if (holder is FeedbackSurveyAdapter.TextInputHolder) {
            holder.onBind(innerQuestions[position], onTextInput, onItemChange)
        }
    }

    /**
     * cesType is passed in at creation because the OptionsHolder and TextInputHolder hide or show
     * some views only once, inside create.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SCORE_TYPE -> CesScoreHolder.create(parent, layoutInflater)
            OPTIONS_TYPE -> OptionsHolder.create(parent, cesType, layoutInflater)
            TEXT_INPUT_TYPE -> TextInputHolder.create(parent, cesType, layoutInflater)
            else -> TitleHolder.create(parent, layoutInflater)
        }
    }

    /**
     * The null placeholder is dropped before counting. For example, [Score] gives the subtitle,
     * while [Score, Options] gives null unless cesType is HYPE_SUPERISE_CANCEL.
     */
    open val surveySubTitle: String?
        get() = run {
            val filter = innerQuestions.filterNotNull()
            if ((filter.size == 1 && filter[0] is QuestionUI.Score) ||
                cesType == AdiCesScoreBar.CesType.HYPE_SUPERISE_CANCEL)
                recyclerView.context.getString(R.string.nps_ces_subtitle)
            else null
        }

    /**
     * Otherwise this is the description of the first Score question, or null if there is none,
     * since the null placeholder never matches.
     */
    open val surveyTitle: String?
        get() = run {
            if (cesType == AdiCesScoreBar.CesType.HYPE_SUPERISE_CANCEL) recyclerView.context.getString(R.string.ces_giveup_hype_suprise)
            else innerQuestions.firstOrNull { it is QuestionUI.Score }?.description
        }

    /**
     * The placeholder is re-added first so that the title stays at position 0. Only the backing
     * list changes here, and rows show the new data when they are next bound.
     */
    fun update(questions: List<QuestionUI>) {
        innerQuestions.clear()
        innerQuestions.add(null)
        innerQuestions.addAll(questions)
    }

    class CesScoreHolder private constructor(
        val binding: ItemFeedbackSurveyCesScoreBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(
                parent: ViewGroup,
                layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
            ): CesScoreHolder {
                return CesScoreHolder(
                    ItemFeedbackSurveyCesScoreBinding.inflate(layoutInflater, parent, false)
                )
            }
        }

        fun onBind(
            cesType: AdiCesScoreBar.CesType,
            questionUI: QuestionUI?,
            onRatingSelected: (View, CesRating) -> Unit
        ) {
            // The bar is hidden when there is no question or when cesType is HYPE_SUPERISE_CANCEL.
            if (questionUI != null && cesType != AdiCesScoreBar.CesType.HYPE_SUPERISE_CANCEL) {
                binding.cesScoreBar.show()
                binding.cesScoreBar.updateMarginByDp(left = 20, right = 20)
                // Setup is deferred with post until the bar has been laid out with its new
                // margins.
                binding.cesScoreBar.post {
                    binding.cesScoreBar.setCesType(null)
                    binding.cesScoreBar.setOnRatingSelected(onRatingSelected)
                    // A finalScore of -1 means no rating has been made yet. A value such as 3
                    // re-selects that rating when the row is rebound.
                    if (questionUI is QuestionUI.Score && questionUI.finalScore != -1) {
                        binding.cesScoreBar.select(questionUI.finalScore)
                    }
                }
            } else {
                binding.cesScoreBar.gone()
            }
        }
    }

    class OptionsHolder private constructor(
        val binding: ItemFeedbackSurveyOptionsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        companion object {
            fun create(
                parent: ViewGroup,
                cesType: AdiCesScoreBar.CesType,
                layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
            ): OptionsHolder {
                val binding = ItemFeedbackSurveyOptionsBinding.inflate(layoutInflater, parent, false)
                val holder = OptionsHolder(binding)
                // The description is hidden once, at creation, so every bind of this holder keeps
                // it hidden.
                if (cesType == AdiCesScoreBar.CesType.HYPE_SUPERISE_CANCEL) {
                    binding.optionsDescription.gone()
                }
                // Option chips fill each row from the left and wrap onto new lines when the width
                // runs out.
                binding.optionsRecyclerView.layoutManager = FlexboxLayoutManager(holder.context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                }
                binding.optionsRecyclerView.addItemDecoration(
                    FlexboxItemDecoration(holder.context).apply {
                        setOrientation(FlexboxItemDecoration.HORIZONTAL)
                        // The GradientDrawable has no fill, so it works only through its 12dp by
                        // 16dp size, which sets the spacing between chips.
                        setDrawable(GradientDrawable().apply {
                            setSize(holder.context.dp2px(12F).toInt(), holder.context.dp2px(16F).toInt())
                        })
                    }
                )
                return holder
            }
        }

        fun onBind(
            questionUI: QuestionUI?,
            onSelected: (suggestions: Map<Int, String>, isSubmit: Boolean) -> Unit,
            onItemChange: ((QuestionUI) -> Unit)? = null
        ) {
            if (questionUI != null && questionUI is QuestionUI.Options) {
                binding.root.show()
                binding.optionsDescription.setText(questionUI.description)
                // A new SuggestAdapter is made on every bind, so a recycled holder never keeps
                // callbacks that point at an earlier question.
                val adapter =
                    SuggestAdapter { suggestions, isSubmit ->
                        questionUI.select(suggestions.map { it.value })
                        onSelected(suggestions, isSubmit)
                        onItemChange?.invoke(questionUI)
                    }
                binding.optionsRecyclerView.adapter = adapter
                adapter.submitList(questionUI.options)
            } else {
                binding.root.gone()
            }
        }
    }

    class TextInputHolder private constructor(
        val binding: ItemFeedbackSurveyTextInputBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * This value is shared by every TextInputHolder. Each create overwrites it with its
             * parent's fragment theme, and every later onBind reads whichever value was written
             * last.
             */
            private var THEME = "content3"
            fun create(
                parent: ViewGroup,
                cesType: AdiCesScoreBar.CesType,
                layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
            ): TextInputHolder {
                THEME=parent.findFragmentTheme()
                val binding = ItemFeedbackSurveyTextInputBinding.inflate(layoutInflater, parent, false)
                val holder = TextInputHolder(binding)
                if (cesType == AdiCesScoreBar.CesType.HYPE_SUPERISE_CANCEL) {
                    binding.suggestTitle.show()
                    binding.suggestTitle.setText(R.string.nps_opinion_tip)
                }
                return holder
            }
        }

        private var watcher: TextWatcher? = null

        private val context: Context = binding.root.context

        fun onBind(
            questionUI: QuestionUI?,
            onText: (suggestText: String) -> Unit,
            onItemChange: ((QuestionUI) -> Unit)? = null
        ) {
            if (questionUI != null && questionUI is QuestionUI.TextInput) {
                binding.root.show()
                // An alpha of 25 out of 255 leaves the input background about 10% opaque.
                binding.suggestEdit.background.alpha = 25
                // The hint colour comes from the design token resolved against the shared THEME.
                binding.suggestEdit.setHintTextColor(getDesignTokenColor("color/bodytext/fill/disabled", THEME))
                // The watcher is replaced on every bind, so it uses the questionUI and
                // callbacks of the current bind.
                watcher?.let { binding.suggestEdit.removeTextChangedListener(it) }
                run {
                    watcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        // The text is trimmed before it is stored or reported, so "  fine "
                        // becomes "fine". The question is updated first, and then both callbacks
                        // are called.
                        override fun afterTextChanged(s: Editable?) {
                            s.toString().trim().apply {
                                questionUI.inputText = this
                                onText(this)
                                onItemChange?.invoke(questionUI)
                            }
                        }
                    }.also {
                        binding.suggestEdit.addTextChangedListener(it)
                    }
                }
                // The hint is set after the watcher is attached; changing the hint does not change
                // the text, so it does not fire afterTextChanged.
                binding.suggestEdit.hint = questionUI.description
            } else {
                binding.root.gone()
            }
        }
    }

    class TitleHolder private constructor(
        val binding: ItemFeedbackSurveyTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(
                parent: ViewGroup,
                layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
            ): TitleHolder {
                val binding = ItemFeedbackSurveyTitleBinding.inflate(layoutInflater, parent, false)
                val holder = TitleHolder(binding)
                // This adds 20px of extra spacing to each line and scales the line height by 0.9.
                binding.title.setLineSpacing(20F, 0.9f)
                return holder
            }
        }

        fun onBind(title: String?, subtitle: String?) {
            // A null or whitespace-only title hides the view, so that an empty line does not take
            // up space.
            if (title != null && !title.isBlank()) {
                binding.title.show()
                binding.title.text = title
            } else {
                binding.title.gone()
            }

            // The subtitle follows the same rule. For example, null, which surveySubTitle returns
            // in most cases, hides it.
            if (subtitle != null && !subtitle.isBlank()) {
                binding.subtitle.show()
                binding.subtitle.text = subtitle
            } else {
                binding.subtitle.gone()
            }
        }
    }
}
