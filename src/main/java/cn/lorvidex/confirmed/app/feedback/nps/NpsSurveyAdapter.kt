/*
 * Extends FeedbackSurveyAdapter to show an NPS score row alongside the survey's question rows. It
 * passes the parent a fixed CES type and an empty starting list, plus no-op handlers for the
 * callbacks it does not use. Questions arrive once through addQuestions into innerQuestions, the
 * list shared with the parent. For NPS surveys, Score items get NPS_SCORE_TYPE and are built and
 * bound by NpsScoreHolder. Every other view type is created and bound by the parent. The title is
 * fixed, and the subtitle prompt shows only while the list holds at most two items.
 */
package cn.lorvidex.confirmed.app.feedback.nps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.feedback.FeedbackSurveyAdapter
import cn.lorvidex.confirmed.app.feedback.QuestionUI
import cn.lorvidex.confirmed.app.feedback.R
import cn.lorvidex.confirmed.app.feedback.SurveyType
import cn.lorvidex.confirmed.app.feedback.databinding.ItemFeedbackNpsScoreBinding
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar
import cn.lorvidex.confirmed.services.resource.widget.AdiScoreBar

/**
 * 展示nps评分及基础问题列表。
 */
internal class NpsSurveyAdapter(
    surveyCode: String,
    surveyType: SurveyType,
    private val onRatingSelected: (rating: Int) -> Unit,
    onItemChange: (newItem: QuestionUI) -> Unit,
    onOptionSelected: (question: Map<Int, String>, nextEnable: Boolean) -> Unit,
) : FeedbackSurveyAdapter(
    AdiCesScoreBar.CesType.ORDER_NORMAL,
    surveyCode,
    surveyType,
    emptyList(),
    { _, _ -> },
    onOptionSelected,
    {},
    onItemChange,
) {

    // Becomes true after the first non-null list is added, so later calls to addQuestions do
    // nothing and questions are never appended twice.
    var questionsAdd: Boolean = false

    fun addQuestions(questions: List<QuestionUI>?) {
        if (questionsAdd) return
        // A null list leaves the flag false, so a later call can still supply the questions.
        if (questions != null) {
            questionsAdd = true
            innerQuestions.addAll(questions)
            // The whole list may have grown from empty, so every row is refreshed instead of
            // notifying a range.
            notifyDataSetChanged()
        }
    }

    // View type 4 is the NPS score row
    override fun getItemViewType(position: Int): Int {
        // A Score item in a non-NPS survey falls back to the parent's view type, so NpsScoreHolder
        // is only used for NPS.
        return if (surveyType == SurveyType.NPS && innerQuestions[position] is QuestionUI.Score) NPS_SCORE_TYPE
        else super.getItemViewType(position)
    }

    override val surveyTitle: String? get() {
        return recyclerView.context.getString(R.string.nps_recommend_to_others)
    }

    override val surveySubTitle: String? get() {
        // With three or more rows (questions are present) the subtitle is hidden, while one or two
        // rows still show the select-score prompt.
        return if (itemCount > 2) null
        else recyclerView.context.getString(R.string.nps_select_score)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NpsScoreHolder) {
            // Only the score row receives onRatingSelected; all other holders are bound by the
            // parent.
            holder.onBind(innerQuestions[position], onRatingSelected)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NPS_SCORE_TYPE) NpsScoreHolder.create(parent, layoutInflater)
        else super.onCreateViewHolder(parent, viewType)
    }

    class NpsScoreHolder private constructor(val binding: ItemFeedbackNpsScoreBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(questionUI: QuestionUI?, onRatingSelected: (rating: Int) -> Unit) {
            binding.scoreBar.apply {
                // The work is queued on the score bar's message queue, so it runs after this bind
                // call has returned.
                post {
                    when (questionUI) {
                        is QuestionUI.Score -> {
                            // A finalScore of -1 means no score has been chosen. Any other value
                            // is shown as selected and locked, so an answered score cannot be
                            // changed.
                            if (questionUI.finalScore != -1) {
                                binding.scoreBar.setScoreEnable(false)
                                selected(questionUI.finalScore)
                            } else {
                                // Re-enables and clears the bar, so a recycled holder does not
                                // keep a score from another item.
                                binding.scoreBar.setScoreEnable(true)
                                resetScoreBar()
                            }
                        }

                        else -> {}
                    }
                    // The listener is replaced on every bind. The bar disables itself on the first
                    // pick, so each bind reports at most one rating to onRatingSelected.
                    setOnScoreChangeListener(object : AdiScoreBar.OnScoreChangeListener {
                        override fun onScoreChange(score: Int) {
                            binding.scoreBar.setScoreEnable(false)
                            onRatingSelected.invoke(score)
                        }
                    })
                }
            }
        }

        companion object {
            /**
             * The inflater defaults to one built from the parent's context when the caller does
             * not pass one.
             */
            fun create(parent: ViewGroup, layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)): NpsScoreHolder {
                val binding = ItemFeedbackNpsScoreBinding.inflate(layoutInflater, parent, false)
                return NpsScoreHolder(binding)
            }
        }
    }
}
