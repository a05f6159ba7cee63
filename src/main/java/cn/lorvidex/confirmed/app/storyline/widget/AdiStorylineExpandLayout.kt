/*
 * Draws an outlined box whose width animates sideways, with a filled trapezoid tab along its
 * bottom edge, on top of ExpandableLayout's vertical expansion. An animated expand runs in two
 * phases: setExpanded starts a width animation from 0 to measuredWidth, and the update listener
 * calls super.setExpanded(true, true) once the full width is reached. A collapse goes to the
 * superclass first, and when setExpansion later receives 0 the width animates back to 0.
 * dispatchDraw paints the outline and tab before the children, using the animated width until
 * isExpanded is true.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat

import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.services.ui.widget.ExpandableLayout

import com.taltarex.lib.utils.ktx.dp2px

import kotlin.math.max
import kotlin.math.min

class AdiStorylineExpandLayout constructor(context: Context, attrs: AttributeSet? = null) :
    ExpandableLayout(context, attrs) {
    private var trapezoidStartX = 0F
    private var horizontalDuration = DEFAULT_DURATION
    private var trapezoidHeight = 0F
    /**
     * Fraction of the width, clamped to 0..1 by initAttrs, that the tab spans, measured from the
     * right edge.
     */
    private var trapezoidPercent = 0F
    /**
     * Outline thickness: 1dp converted to pixels.
     */
    private val stokeWidth: Float = context.dp2px(1F)
    private val stokePaint = Paint()
    private val stokeRect = Rect()
    private val trapezoidPath = Path()

    /**
     * Current width from the horizontal animation, in pixels; drawStoke uses it while the layout
     * is not expanded.
     */
    private var mAnimatorWidth = 0
    /**
     * Holds the direction of the latest request: true for expand, false for collapse. The update
     * listener and setExpansion check it, so an animation ending in one direction cannot start the
     * other phase.
     */
    var isTrapezoidExpanding = false
    private var mAnimator: ValueAnimator? = null

    init {
        trapezoidHeight = context.dp2px(4F)
        trapezoidPercent = 0.5F
        // Runs after the defaults above so XML values replace them; horizontalDuration has to be
        // read here, before the animator's duration is set below.
        initAttrs(attrs)

        // Bottom padding reserves a band trapezoidHeight tall below the outline, and drawStoke
        // draws the tab inside this band.
        setPadding(0, 0, 0, trapezoidHeight.toInt())
        setInitialHeight(trapezoidHeight.toInt())
        setDuration(DEFAULT_DURATION)
        setParallax(0F)
        stokePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.storyline_main)
        }

        mAnimator = ValueAnimator().apply {
            addUpdateListener {
                mAnimatorWidth = it.animatedValue as Int
                invalidate()
                // On its final frame an Int ValueAnimator lands exactly on its end value, so an
                // equality test detects completion; the direction flag stops a reversed run from
                // calling the wrong phase.
                if (mAnimatorWidth == measuredWidth && isTrapezoidExpanding) {
                    super.setExpanded(true, true)
                } else if (mAnimatorWidth == 0 && !isTrapezoidExpanding) {
                    super.setExpanded(false, true)
                }
            }
        }
        mAnimator?.duration = horizontalDuration.toLong()
    }

    private fun drawStoke(canvas: Canvas?) {
        // Once expanded, the full measured width is drawn, so the outline follows later size
        // changes without animating.
        val width = if (isExpanded) measuredWidth else mAnimatorWidth
        val height = measuredHeight

        stokePaint.style = Paint.Style.STROKE
        stokePaint.strokeWidth = stokeWidth
        if (width != 0) {
            stokeRect.set(0, 0, width, height - paddingBottom)
            canvas?.drawRect(stokeRect, stokePaint)
        }

        // Example: width 1000px, percent 0.5 gives startX 500. With trapezoidHeight 12px, the top
        // edge runs from 500 to 1000 and the bottom edge from 512 to 988, giving 45-degree sides.
        // While the width is at most startX, no tab is drawn.
        if (trapezoidStartX < width) {
            stokePaint.style = Paint.Style.FILL
            trapezoidPath.apply {
                reset()
                moveTo(trapezoidStartX, height.toFloat() - paddingBottom)
                lineTo(width.toFloat(), height.toFloat() - paddingBottom)
                lineTo(width.toFloat() - trapezoidHeight, height.toFloat())
                lineTo(trapezoidStartX + trapezoidHeight, height.toFloat())
                close()
            }
            canvas?.drawPath(trapezoidPath, stokePaint)
        }
    }

    private fun initAttrs(attrs: AttributeSet? = null) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AdiStorylineExpandLayout, 0, 0)
        // Out-of-range values are clamped; for example, 1.5 becomes 1, which makes the tab span
        // the whole width.
        trapezoidPercent = min(1F, max(0F, ta.getFloat(R.styleable.AdiStorylineExpandLayout_ase_trapezoid_width_percent, 0.5F)))
        horizontalDuration = ta.getInteger(R.styleable.AdiStorylineExpandLayout_ase_horizontal_duration, DEFAULT_DURATION)
        ta.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        drawStoke(canvas)
        super.dispatchDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Computed before super.onMeasure, so it uses the measured width from the previous pass.
        trapezoidStartX = measuredWidth * (1 - trapezoidPercent)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setExpanded(expand: Boolean, animate: Boolean) {
        isTrapezoidExpanding = expand
        // Only an animated expand goes through the horizontal phase; a collapse or a non-animated
        // expand goes straight to the superclass.
        if (animate && expand) {
            if (measuredWidth != 0) {
                mAnimator?.setIntValues(0, measuredWidth)
                mAnimator?.start()
            } else {
                // Width is not known yet, start the horizontal animation after layout
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mAnimator?.setIntValues(0, measuredWidth)
                        mAnimator?.start()
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        } else {
            super.setExpanded(expand, animate)
        }
    }

    override fun setExpansion(expansion: Float) {
        super.setExpansion(expansion)
        // An expansion of 0 during a collapse ends the vertical phase; the width then shrinks from
        // measuredWidth to 0.
        if (!isTrapezoidExpanding && expansion == 0F) {
            mAnimator?.setIntValues(measuredWidth, 0)
            mAnimator?.start()
        }
    }

    companion object {
        private const val DEFAULT_DURATION = 600
    }
}
