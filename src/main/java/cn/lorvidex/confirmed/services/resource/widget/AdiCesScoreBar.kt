/*
 * Shows a row of five effort ratings under a title and, after a pick, can swap to a panel echoing
 * the chosen option. Each attach rebuilds the row in initView, chains it horizontally, resets the
 * title to the normal order type and then passes the bar to cesBarCallback. A tap, or select
 * through performClick, runs the item's listener, onRatingClick and the entry's onClick, which is
 * ratingClick; that keeps one selection until resetSelection and reports it to onRatingSelected.
 * select and resetSelection only reach items after an attach.
 */
package cn.lorvidex.confirmed.services.resource.widget

import androidx.databinding.BindingAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnEnd
import androidx.core.view.children
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.findFragmentLayoutInflater
import cn.lorvidex.confirmed.services.resource.databinding.ItemAdiCesScoreBinding
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiCesScoreBinding
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The callback is only read in initView, so it must be set before an attach to be told about that
 * attach.
 */
@BindingAdapter("bind:callback")
fun AdiCesScoreBar.setCesBarCallback(callback: CesBarCallback?) {
    cesBarCallback = callback
}

@NBSInstrumented
class AdiCesScoreBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), LoggingPlugin {

    companion object {
        const val OPTION_VERY_DIFFICULT = 1
        const val OPTION_DIFFICULT = 2
        const val OPTION_NORMAL = 3
        const val OPTION_EASY = 4
        const val OPTION_VERY_EASY = 5
    }

    /**
     * Inflated once, with the bar, so setCesType and showRatingResult may be called before the bar
     * is attached.
     */
    private var binding: LayoutAdiCesScoreBinding? = LayoutAdiCesScoreBinding.inflate(findFragmentLayoutInflater(), this, true)
    private var onRatingSelected: ((View, CesRating) -> Unit)? = null
    /**
     * Overwritten for each inflated item, so it keeps the last item's tint; resetSelection puts it
     * back on every item to undo the null tint set in ratingClick.
     */
    private var defaultBackgroundTint: ColorStateList? = null
    /**
     * Same order as ratingList and refilled on each attach, so index score - 1 in select finds
     * that score's item.
     */
    private val itemBindings = mutableListOf<ItemAdiCesScoreBinding>()
    var cesBarCallback:CesBarCallback? = null

    private val ratingList = listOf(
        CesRating(OPTION_VERY_DIFFICULT, R.drawable.selector_ces_score_very_difficult,
            context.getString(R.string.ces_rating_option_1), 1, ::ratingClick),
        CesRating(OPTION_DIFFICULT, R.drawable.selector_ces_score_difficult,
            context.getString(R.string.ces_rating_option_2), 2, ::ratingClick),
        CesRating(OPTION_NORMAL, R.drawable.selector_ces_score_normal,
            context.getString(R.string.ces_rating_option_3), 3, ::ratingClick),
        CesRating(OPTION_EASY, R.drawable.selector_ces_score_easy,
            context.getString(R.string.ces_rating_option_4), 4, ::ratingClick),
        CesRating(OPTION_VERY_EASY, R.drawable.selector_ces_score_very_easy,
            context.getString(R.string.ces_rating_option_5), 5, ::ratingClick),
    )

    enum class CesType {
        ORDER_NORMAL,
        ORDER_RETURN,
        ORDER_EXCHANGE,
        HYPE_SUPERISE_CANCEL,
    }

    /**
     * Adds the item to parent itself and gives its root a new id, which the ConstraintSet in
     * initView needs to connect it.
     */
    private fun inflateRatingLayout(parent: ViewGroup, rating: CesRating): View {
        return ItemAdiCesScoreBinding.inflate(findFragmentLayoutInflater(), parent, true).apply {
            root.id = View.generateViewId()
            this.ratingImage.setBackgroundResource(rating.selector)
            this.ratingText.text = rating.text
            ratingImage.setOnClickListener {
                onRatingClick(rating, it)
            }
            defaultBackgroundTint = ratingImage.backgroundTintList
            itemBindings.add(this)
        }.root
    }

    @SensorsDataInstrumented
    private fun onRatingClick(rating: CesRating, view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        rating.onClick(view, rating)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun initView() {
        // The items are inflated again on every attach, so old items and bindings are dropped to
        // keep one row and the score-to-index mapping.
        itemBindings.clear()
        binding!!.ratingOptionsContainer.removeAllViews()
        ratingList.forEach {
            inflateRatingLayout(binding!!.ratingOptionsContainer, it)
        }

        val childrens = binding!!.ratingOptionsContainer.children
        // Every item is pinned to the parent top; the first item's start goes to the parent start,
        // the last one's end to the parent end, and each middle item is tied to both neighbours,
        // e.g. index 2 to the end of index 1 and the start of index 3.
        val cs = ConstraintSet()
        cs.clone(binding!!.ratingOptionsContainer)
        cs.setHorizontalChainStyle(binding!!.ratingOptionsContainer.id, ConstraintSet.CHAIN_SPREAD_INSIDE)
        binding!!.ratingOptionsContainer.let {
            childrens.forEachIndexed { index, view ->
                cs.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                when (index) {
                    0 -> {
                        cs.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    }
                    childrens.count() - 1 -> {
                        cs.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }
                    else -> {
                        cs.connect(view.id, ConstraintSet.START, childrens.elementAt(index - 1).id, ConstraintSet.END)
                        cs.connect(view.id, ConstraintSet.END, childrens.elementAt(index + 1).id, ConstraintSet.START)
                    }
                }
            }
            cs.applyTo(it)
        }
        // Runs on every attach, so a type set earlier is replaced by ORDER_NORMAL; another type
        // has to be set after this, for example from onCesBarInitialized.
        setCesType(CesType.ORDER_NORMAL)
        // 分发初始化好的cesBar
        cesBarCallback?.onCesBarInitialized(this, parent as? ViewGroup)
    }

    /**
     * Accepts only the first pick: it returns when this item or any other is already selected, so
     * later taps and select calls do nothing until resetSelection. Past those checks isSelected
     * always becomes true, and the tint is cleared so the selector background shows its own
     * selected drawable.
     */
    private fun ratingClick(v: View, rating: CesRating) {
        if (v.isSelected) {
            return
        }
        val selected = itemBindings.filter { it.ratingImage.isSelected }
        if(selected.isNotEmpty()){
            return
        }
        v.isSelected = !v.isSelected
        if (v.isSelected) {
            v.backgroundTintList = null
        }
        onRatingSelected?.invoke(v, rating)
    }

    /**
     * Without animation the bar is hidden at once and onAnimationFinish is not called. Otherwise
     * the work is posted so measuredHeight is known; after 2000 ms the layout height falls to 0
     * over 300 ms, e.g. from 120 px, and onAnimationFinish runs when the animator ends. A measured
     * height of 0 stops here and the callback never runs.
     */
    fun dismissCesBar(animate: Boolean, onAnimationFinish: () -> Unit = {}) {
        if (!animate) {
            this.gone()
            return
        }
        this.post {
            val originHeight = this.measuredHeight
            // Nothing to collapse while the view has no measured height
            if (originHeight <= 0) return@post
            val valueAnimator: ValueAnimator = ValueAnimator.ofInt(originHeight, 0)
            valueAnimator.startDelay = 2000
            valueAnimator.duration = 300
            valueAnimator.addUpdateListener {
                MainScope().launch {
                    val layoutParams = this@AdiCesScoreBar.layoutParams
                    layoutParams.height = it.animatedValue as Int
                    this@AdiCesScoreBar.layoutParams = layoutParams
                }
            }
            valueAnimator.doOnEnd {
                onAnimationFinish.invoke()
            }
            valueAnimator.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }

    /**
     * Clears only what ratingClick sets; the title and the result panel stay as they are.
     */
    fun resetSelection() {
        itemBindings.forEach {
            it.ratingImage.backgroundTintList = defaultBackgroundTint
            it.ratingImage.isSelected = false
        }
    }

    /**
     * The value range of score is in [1, 5]
     */
    fun select(score: Int) {
        if (score !in 1..ratingList.size) {
            e("invalid score, must be [1, ${ratingList.size}]")
            return
        }
        itemBindings[score - 1].ratingImage.performClick()
    }

    /**
     * The three order types show the title and set both titles; any other value, including null,
     * hides the title and leaves titleAfter as it was.
     */
    fun setCesType(type: CesType?) {
        binding!!.apply {
            when (type) {
                CesType.ORDER_NORMAL -> {
                    title.show()
                    title.text = context.getString(R.string.ces_order_normal_title)
                    titleAfter.text = context.getString(R.string.ces_after_rating_title)
                }
                CesType.ORDER_RETURN -> {
                    title.show()
                    title.text = context.getString(R.string.ces_order_return_title)
                    titleAfter.text = context.getString(R.string.ces_retuen_feedback_title)
                }
                CesType.ORDER_EXCHANGE -> {
                    title.show()
                    title.text = context.getString(R.string.ces_order_exchange_title)
                    titleAfter.text = context.getString(R.string.ces_exchange_feedback_title)
                }
                else -> {
                    title.gone()
                }
            }
        }
    }

    fun setOnRatingSelected(listener: (View, CesRating) -> Unit) {
        onRatingSelected = listener
    }

    /**
     * subtitleAfter copies the current title text, so it reflects the type set last.
     */
    fun showRatingResult(rating: CesRating) {
        binding!!.apply {
            ratingContainer.gone()
            afterRatingContainer.show()
            subtitleAfter.text = title.text
            selectedOptionText.text = rating.text
            selectedOptionImage.setBackgroundResource(rating.selector)
            isSelected = true
        }
    }
}
