/*
 * Lays out a horizontal row of progress bars, one per ProgressStyle, and plays them as a sequence
 * in which only the bar at currentIndex accepts max and progress updates. setProgressBars rebuilds
 * the progressBars list and the child views in the same order, so a list index matches a view
 * position. setCurrentBar moves the cursor, filling earlier bars and resetting the rest.
 */
package cn.lorvidex.confirmed.app.shop.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import cn.lorvidex.confirmed.app.shop.ui.lookbook.ILookBookProgressBar
import cn.lorvidex.confirmed.app.shop.ui.lookbook.ILookBookProgressGroupBar
import cn.lorvidex.confirmed.app.shop.ui.lookbook.ProgressStyle
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import com.taltarex.lib.utils.ktx.dp2px
import kotlin.jvm.JvmOverloads

/**
 * 展示一组进度条(默认刚开始第一个进度条是从 0 到 100%)
 * 完成后下一个顺延
 */
class LookBookProgressGroupBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ILookBookProgressGroupBar {

    /**
     * Gap between adjacent bars, used as the divider width in init.
     */
    private val progressBarSpacing = context.dp2px(4f).toInt()
    private val progressBars = arrayListOf<ILookBookProgressBar>()
    private var currentIndex = 0

    override fun getCurrentBar(): ILookBookProgressBar? = getProgressBar(currentIndex)

    /**
     * Clears the list and the child views first, so a second call replaces the bars instead of
     * appending; an empty list leaves the row empty.
     */
    override fun setProgressBars(progressBar: List<ProgressStyle>, designTokenTheme: String) {
        progressBars.apply {
            clear()
            this@LookBookProgressGroupBar.removeAllViews()
            progressBar.forEach { progressStyle ->
                val item = createProgressBar(progressStyle, designTokenTheme)
                add(item)
                this@LookBookProgressGroupBar.addView(item.progressBar)
            }
        }
    }

    fun progressToZero(index: Int) {
        // Unlike setMax and setProgress, this resets any index, current or not, without animation.
        getProgressBar(index)?.setProgress(0, false)
    }

    override fun setMax(index: Int, maxProgress: Int) {
        // Updates for any bar other than the current one are dropped, so setCurrentBar must be
        // called before a new bar can be driven.
        if (index != currentIndex) return
        getProgressBar(index)?.setMax(maxProgress)
    }

    override fun setProgress(index: Int, progress: Int) {
        if (index != currentIndex) return
        getProgressBar(index)?.setProgress(progress, true)
    }

    fun setCurrentBar(currentIndex: Int) {
        // Setting the same index again returns early and touches no bar. With three bars and index
        // 1, bar 0 is filled to max while bars 1 and 2 drop to zero; an index past the end fills
        // every bar.
        if (this.currentIndex == currentIndex)
            return
        this.currentIndex = currentIndex
        progressBars.forEachIndexed { idx, item ->
            when {
                idx < currentIndex -> item.progressToMax()
                idx >= currentIndex -> item.setProgress(0, false)
            }
        }
    }

    private fun createProgressBar(progressStyle: ProgressStyle, designTokenTheme: String): LookBookProgressBar {
        val primaryColor = "color/bodytext/fill/disabled".getDesignTokenColor(designTokenTheme)
        val secondaryColor = "color/bodytext/fill/title".getDesignTokenColor(designTokenTheme)
        return LookBookProgressBar(context, primaryColor, secondaryColor).apply {
            progressBar.layoutParams = LayoutParams(
                context.dp2px(progressStyle.widthDp).toInt(), LayoutParams.MATCH_PARENT
            ).also {
                // A widthDp of 0 gives a 0 px width with weight 1, so such bars share the leftover
                // width equally; other values keep a fixed width.
                it.weight = if (progressStyle.widthDp == 0) 1f else 0f
            }
            setMax(progressStyle.maxProgress)
        }
    }

    private fun getProgressBar(index: Int): ILookBookProgressBar? {
        return progressBars.getOrNull(index)
    }

    init {
        orientation = HORIZONTAL
        val spacingSize = GradientDrawable().apply {
            setSize(progressBarSpacing, LayoutParams.MATCH_PARENT)
        }
        dividerDrawable = spacingSize
        // SHOW_DIVIDER_MIDDLE puts the gap only between bars, not before the first or after the
        // last.
        showDividers = SHOW_DIVIDER_MIDDLE
    }
}
