/*
 * Lays out children left to right and wraps to a new row when the next child, with its start and
 * end margins, would pass the available width. onMeasure measures every child, then compute places
 * each one and stores its margin-trimmed Rect in the child's tag. onLayout later reads those tags
 * back, so a measure pass must run before layout. compute also returns the content width and
 * height that onMeasure uses when the size is not EXACTLY.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.taltarex.lib.utils.ktx.orZero

class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * flowWidth is the right limit for a row; onMeasure passes the spec width minus paddingRight.
     * allChildWidth starts at 1 and drops to 0 at the first wrap, so it records whether everything
     * fit on one row.
     */
    private fun compute(flowWidth: Int): Map<String, Int> {
        var currentTopOffset = paddingTop
        var childSpaceWidth = paddingLeft
        var rowMaxHeight = 0
        var allChildWidth = 1
        for (i in 0 until childCount) {
            val view: View = getChildAt(i)
            val childWidth = view.measuredWidth
            val childHeight = view.measuredHeight
            val childTotalWidth = (if (view.layoutParams is MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(view.layoutParams as MarginLayoutParams) else 0) + childWidth + (if (view.layoutParams is MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(view.layoutParams as MarginLayoutParams) else 0)
            val childTotalHeight = (if (view.layoutParams is MarginLayoutParams) (view.layoutParams as MarginLayoutParams).topMargin else 0) + (if (view.layoutParams is MarginLayoutParams) (view.layoutParams as MarginLayoutParams).bottomMargin else 0) + childHeight
            // Wrap example: paddingLeft 10, flowWidth 290, 210 already used; a child 100 wide with
            // margins gives 310 > 290, so it starts a new row. A first child wider than flowWidth
            // also takes this branch: top moves by 0, but allChildWidth becomes 0.
            if (childSpaceWidth + childTotalWidth > flowWidth) {
                childSpaceWidth = paddingLeft
                currentTopOffset += rowMaxHeight
                rowMaxHeight = childTotalHeight
                allChildWidth = 0
            }
            // rowMaxHeight keeps the tallest child (with its vertical margins) in the current row;
            // it is added to the top offset when the next wrap happens.
            rowMaxHeight = Math.max(rowMaxHeight, childTotalHeight)
            childSpaceWidth += childTotalWidth
            // The Rect is the child's slot minus its margins: left is slot start + marginStart,
            // right is slot end − marginEnd. Top and bottom are trimmed by the top and bottom
            // margins the same way. Start and end margins are placed on the left and right
            // whatever the layout direction.
            val area = Rect(childSpaceWidth - childTotalWidth + if (view.layoutParams is MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(view.layoutParams as MarginLayoutParams) else 0, currentTopOffset + (if (view.layoutParams is MarginLayoutParams) (view.layoutParams as MarginLayoutParams).topMargin else 0), childSpaceWidth - if (view.layoutParams is MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(view.layoutParams as MarginLayoutParams) else 0, currentTopOffset + childTotalHeight - if (view.layoutParams is MarginLayoutParams) (view.layoutParams as MarginLayoutParams).bottomMargin else 0)
            getChildAt(i).tag = area
        }
        return hashMapOf<String, Int>().apply {
            // One row: width is the space actually used plus paddingRight. Example: paddingLeft
            // 10, children 120 wide in total, paddingRight 10 gives 140. After any wrap, the width
            // is flowWidth.
            if (allChildWidth == 1) {
                this["allChildWidth"] = childSpaceWidth + paddingRight
            } else {
                this["allChildWidth"] = flowWidth
            }
            // Total height is the last row's top plus its tallest child plus paddingBottom.
            this["allChildHeight"] = currentTopOffset + rowMaxHeight + paddingBottom
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val view: View = getChildAt(i)
            // Each child's tag must hold the Rect written by compute; any other tag makes this
            // cast throw.
            val rect = getChildAt(i).tag as Rect
            view.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured first because compute reads their measuredWidth and
        // measuredHeight.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val map = compute(width - paddingRight)
        // An UNSPECIFIED width gives 0; an UNSPECIFIED height uses the content height.
        val resultWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> width
            MeasureSpec.AT_MOST -> map["allChildWidth"].orZero()
            else -> 0
        }
        val resultHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> height
            MeasureSpec.AT_MOST -> map["allChildHeight"].orZero()
            else -> map["allChildHeight"].orZero()
        }
        setMeasuredDimension(resultWidth, resultHeight)
    }
}
