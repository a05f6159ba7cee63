/*
 * Draws a row of tinted bars as a page indicator, in which the current page's bar is taller. setup
 * rebuilds the bars and fixes the mode: scrollIndicator acts only when scroll-driven, and
 * selectIndex only when not. Both resize bars through scaleIndicator, which interpolates between
 * the inactive and active heights.
 */
package cn.lorvidex.confirmed.app.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.get
import common.android.app.base.kit.utils.display.DensityUtil
import common.android.app.base.kit.utils.logging.Logger
import cn.lorvidex.confirmed.app.core.R

abstract class BaseGalleryIndicator(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), Logger {


    private lateinit var tips: Array<ImageView>

    private val tipSpacing: Int = DensityUtil.dpToPx(context, 4F).toInt()
    private val inactiveHeight: Int = DensityUtil.dpToPx(context, 1F).toInt()
    private val activeHeight: Int = DensityUtil.dpToPx(context, 3F).toInt()

    private val heightDelta = activeHeight - inactiveHeight

    @ColorInt
    var tintColor: Int = ContextCompat.getColor(context, R.color.adi_black)

    private var scrollDriven = true

    private fun createIndicators(count: Int, selectedIndex: Int, equalsWidth: Boolean) {


        // Wraps an out-of-range start index; for example, 5 with 3 bars selects bar 2.
        val index = selectedIndex % count
        tips = Array(count) { idx ->
            ImageView(context).apply {
                val height = if (idx == index) activeHeight else inactiveHeight
                this.layoutParams = if (equalsWidth) {
                    LayoutParams(0, height).also {
                        it.weight = 1F
                    }
                } else {
                    LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                }

                // mutate gives each bar its own drawable state, so tinting one does not change the
                // shared resource drawable.
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_vec_indicator_selected)?.mutate()
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, tintColor)
                }
                background = drawable
                if (idx > 0) {
                    (layoutParams as LayoutParams).apply {

                        this.marginStart = tipSpacing
                    }
                }
                // Here this is the ImageView and addView belongs to the indicator, so children are
                // in the same order as tips.
                addView(this)
            }
        }
    }

    private fun scaleIndicator(index: Int, ratio: Float) {
        get(index).apply {
            // With inactiveHeight 2 and activeHeight 6 the delta is 4, so ratio 0.25 gives 2 + 1 =
            // 3; callers must requestLayout for the new height to apply.
            layoutParams.height = inactiveHeight + (ratio * heightDelta).toInt()
        }
    }

    /**
     * @param colorRes 普通shape颜色色值资源id
     * @param count 总数
     * @param index 初始索引
     * @param scrollDriven 由上层viewPager等滚动控件驱动， 否则由调用者主动调用 `selectIndex` 控制高度
     */
    fun setup(
        count: Int,
        index: Int = 0,
        @ColorRes colorRes: Int = R.color.adi_black,
        equalsWidth: Boolean = false,
        scrollDriven: Boolean = true
    ) {
        // A zero count leaves the existing bars, color and mode unchanged.
        if (count == 0) {
            return
        }
        tintColor = ContextCompat.getColor(context, colorRes)
        this.scrollDriven = scrollDriven
        removeAllViews()
        createIndicators(count, index, equalsWidth)
    }

    /**
     * 手动指定下标，适用场景为非滚动驱动如swipperView等
     */
    fun selectIndex(index: Int) {
        if (scrollDriven) return
        val targetIndex = index % tips.size
        for (childIndex in 0 until childCount) {
            scaleIndicator(childIndex, if (childIndex == targetIndex) 1F else 0F)
            requestLayout()
        }
    }

    /**
     * @param index 当前滚动到的索引
     * @param ratio 滚动比例，取值[0,1)
     */
    fun scrollIndicator(index: Int, ratio: Float) {
        if (!scrollDriven) return
        // The current bar shrinks as the next one grows; with 3 bars, index 2 and ratio 0.25 set
        // bar 2 to 0.75 and wrap to bar 0 at 0.25.
        scaleIndicator(index % tips.size, 1 - ratio)
        scaleIndicator((index + 1) % tips.size, ratio)
        requestLayout()
    }
}
