/*
 * Draws a row of indicator bars in the inflated parent_layout. setIndicatorCount rebuilds the bars
 * with the first one selected, and setIndicatorPosition restyles the existing bars. Both style
 * through selectedLayout and unselectedLayout, which read the shared indicatorWidth, so the width
 * chosen by the last count call also applies to later position changes.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.lorvidex.confirmed.services.resource.R

import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone

class AdiSwitchBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
  LinearLayout(context, attrs, defStyleAttr) {

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

  private val parentLayout = LayoutInflater.from(context).inflate(R.layout.layout_adi_switch_bar, this, true)
    .findViewById<LinearLayout>(R.id.parent_layout)

  /**
   * Width in dp of every bar. setIndicatorCount sets it to 68 for fewer than five bars and to 59
   * for five or more.
   */
  private var indicatorWidth = 68f

  /**
   * A selected bar is main_white and fills the row's height, with 2.5dp on each side, so six bars
   * take 6 × (59 + 5) = 384dp.
   */
  private fun selectedLayout(indicator: View) {
    indicator.setBackgroundColor(context.resources.getColor(R.color.main_white))
    val params = LinearLayout.LayoutParams(context.dp2px(indicatorWidth).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
    params.marginStart = context.dp2px(2.5F).toInt()
    params.marginEnd = context.dp2px(2.5F).toInt()
    indicator.layoutParams = params
  }

  /**
   * An unselected bar is only 1dp tall and sits at the bottom in adi_unusable_white, with the same
   * width and margins as a selected one.
   */
  private fun unselectedLayout(indicator: View) {
    indicator.setBackgroundColor(context.resources.getColor(R.color.adi_unusable_white))
    val params = LinearLayout.LayoutParams(context.dp2px(indicatorWidth).toInt(), context.dp2px(1f).toInt())
    params.gravity = Gravity.BOTTOM
    params.marginStart = context.dp2px(2.5F).toInt()
    params.marginEnd = context.dp2px(2.5F).toInt()
    indicator.layoutParams = params
  }

  /**
   * Colours only the bars that exist now. The next count or position call puts back the fixed
   * colours from the two layout methods.
   */
  fun setIndicatorColor(color: Int) {
    for (i in 0 until parentLayout.childCount) {
      parentLayout.getChildAt(i).setBackgroundColor(color)
    }
  }

  fun setIndicatorCount(count: Int) {
    // A single bar hides the row. A count of zero or less leaves a visible, empty row.
    if (count == 1) {
      parentLayout.gone()
    } else {
      indicatorWidth = if (count < 5) {
        68f
      } else {
        59f
      }
      parentLayout.visibility = View.VISIBLE
      parentLayout.removeAllViews()
      for (i in 0 until count) {
        val indicator = View(context)
        if (i == 0) {
          selectedLayout(indicator)
          parentLayout.addView(indicator)
        } else {
          unselectedLayout(indicator)
          parentLayout.addView(indicator)
        }
      }
    }
  }

  fun setIndicatorPosition(position: Int) {
    // A position past the last bar is ignored. A negative one leaves every bar unselected.
    if (position > parentLayout.childCount - 1) return

    for (i in 0 until parentLayout.childCount) {
      val indicator = parentLayout.getChildAt(i)
      if (i == position) {
        selectedLayout(indicator)
      } else {
        unselectedLayout(indicator)
      }
    }
  }

}
