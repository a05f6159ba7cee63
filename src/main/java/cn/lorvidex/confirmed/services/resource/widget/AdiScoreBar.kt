/*
 * Horizontal score picker: a row of numbered radio-style buttons from min_score to max_score,
 * driven by a SeekBar from the same inflated layout. The layout and buttons are rebuilt on every
 * window attach, so mBinding is null until the first attach, and every public method except
 * setOnScoreChangeListener needs it. Dragging maps seek progress to a button index and checks that
 * button, but only releasing the thumb reports the index to the listener. lastCheckPosition
 * survives re-attachment, which lets initView restore the last choice in a disabled state.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.core.view.children
import androidx.core.view.get
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.findFragmentLayoutInflater
import cn.lorvidex.confirmed.services.resource.binding.findFragmentTheme
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.ui.databinding.LayoutScorebarBinding
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px

class AdiScoreBar @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), LoggingPlugin {

    companion object {
        private const val DISABLE_TOKEN = "color/container/border/disabled"
    }

    private var mBinding: LayoutScorebarBinding? = null

    private var onScoreChangeListener: AdiScoreBar.OnScoreChangeListener? = null

    /**
     * Child index last checked by check(), or -1 before any choice. selected() and resetScoreBar()
     * leave it unchanged.
     */
    private var lastCheckPosition = -1

    /**
     * 0.5dp converted to pixels and truncated: 1 px at density 2, 0 px at density 1.
     */
    private val strokeWidth = context.dp2px(0.5F).toInt()

    private val maxScore: Int

    private val minScore: Int

    init {
        // Both bounds default to 0 when unset, which gives a single button labelled 0. The range
        // is inclusive.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AdiScoreBar)
        maxScore = array.getInteger(R.styleable.AdiScoreBar_max_score, 0)
        minScore = array.getInteger(R.styleable.AdiScoreBar_min_score, 0)
        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears the views from the previous attach, so re-attaching does not stack a second
        // layout or duplicate the buttons.
        removeAllViews()
        mBinding = LayoutScorebarBinding.inflate(findFragmentLayoutInflater(), this, true)
        initView()
    }

    fun interface OnScoreChangeListener {
        fun onScoreChange(score: Int)
    }

    /**
     * 根据progress选中第几个item
     */
    private fun check(progress: Int, needChangeListener: Boolean = false) {
        if (progress < 0) return
        // Splits a 100-unit progress range into equal bands by integer division. With 11 buttons,
        // itemWidth is 9, so progress 95 gives index 10 and progress 100 gives 11, which the next
        // line clamps to the last button.
        val itemWidth = 100 / mBinding!!.radioGroup.childCount
        var rbIndex = progress / itemWidth
        if (rbIndex == mBinding!!.radioGroup.childCount) rbIndex = mBinding!!.radioGroup.childCount - 1
        val rb = mBinding!!.radioGroup[rbIndex]
        (rb as RadioButton).isChecked = true
        lastCheckPosition = rbIndex
        if (needChangeListener) {
            // Reports the child index, not the label value, so with min_score 1 the first button
            // reports 0.
            onScoreChangeListener?.onScoreChange(rbIndex)
        }
    }

    private fun getLastCheckedRb() =
        mBinding!!.radioGroup.getChildAt(lastCheckPosition) as? RadioButton

    private fun initView() {
        val theme = findFragmentTheme()
        // Creates one button per value, each with width 0 and weight 1, so they share the row
        // equally.
        for (i in minScore..maxScore) {
            val rb = RadioButton(context).also {
                it.layoutParams = LayoutParams(
                    0, LayoutParams.MATCH_PARENT, 1f
                )
                it.gravity = Gravity.CENTER
                // With the radio circle removed, the state background below is the only sign that
                // a button is checked.
                it.buttonDrawable = null
                it.text = i.toString()

                val stateDrawable = StateListDrawable()
                // 添加未选中状态
                stateDrawable.addState(intArrayOf(-android.R.attr.state_checked), GradientDrawable().apply {
                    setStroke(strokeWidth, getDesignTokenColor(DISABLE_TOKEN, theme))
                    setColor(ColorStateList.valueOf(getDesignTokenColor("color/page/fill/primary", theme)))
                })

                // 添加选中状态
                stateDrawable.addState(intArrayOf(android.R.attr.state_checked), GradientDrawable().apply {
                    setStroke(strokeWidth, getDesignTokenColor(DISABLE_TOKEN, theme))
                    setColor(ColorStateList.valueOf(getDesignTokenColor("color/bodytext/fill/accent", theme)))
                })

                it.background = stateDrawable
            }
            mBinding!!.radioGroup.addView(rb)
            rb.applyDesignToken("color/bodytext/fill/title", "font/en/label3", theme = theme)
        }
        mBinding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Dragging only moves the highlight; the listener is not called here.
                check(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                d("onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                d("onStopTrackingTouch")
                // A null seek bar yields -1, which check() ignores.
                check(seekBar?.progress ?: -1, true)
            }
        })

        // Restores the choice made before re-attach and locks the bar. On first attach
        // lastCheckPosition is -1, getChildAt returns null and nothing happens.
        getLastCheckedRb()?.apply {
            isChecked = true
            setScoreEnable(false)
        }

    }

    /**
     * Unchecks the button but keeps lastCheckPosition, so a later re-attach still restores and
     * disables it.
     */
    fun resetScoreBar() {
        getLastCheckedRb()?.apply {
            isChecked = false
        }
    }

    /**
     * score is a child index counted from the first button. Out-of-range values do nothing, and
     * lastCheckPosition is not updated.
     */
    fun selected(score: Int) {
        (mBinding!!.radioGroup.getChildAt(score) as? RadioButton)?.isChecked = true
    }

    fun setOnScoreChangeListener(onScoreChangeListener: OnScoreChangeListener) {
        this.onScoreChangeListener = onScoreChangeListener
    }

    fun setScoreEnable(isEnable: Boolean) {
        mBinding!!.seekBar.isEnabled = isEnable
        for (child in mBinding!!.radioGroup.children) {
            child.isEnabled = isEnable
        }
    }
}
