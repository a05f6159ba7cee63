/*
 * One step of a step indicator, made of a dot, a title and a connector line on each side. XML
 * attributes are read in init and passed through the property setters, and each setter updates the
 * bound views immediately. stepState picks one of three colour schemes for the dot, lines and
 * title. Each line switches between a solid background colour and a dotted image, and clears the
 * other one, so a state change leaves nothing from the previous scheme.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.withStyledAttributes
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiStepItemBinding
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.skin.applyStrokeColor

class AdiStepItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val BODY_TEXT_COLOR = "color/bodytext/fill/body"
    }

    var title: String? = null
        set(value) {
            field = value
            mBinding.title.text = value
        }

    /**
     * Declared before init, so the setters called there find it ready.
     */
    private val mBinding = LayoutAdiStepItemBinding.inflateDefaultInto(LayoutInflater.from(context), this, true)

    /**
     * The initial true goes only to the field; init then runs the setter. null counts as hidden,
     * and INVISIBLE keeps the line's space in the layout.
     */
    var showLeft: Boolean? = true
        set(value) {
            field = value
            mBinding.leftLine.visibility = if (value == true) VISIBLE else INVISIBLE
        }

    var showRight: Boolean? = true
        set(value) {
            field = value
            mBinding.rightLine.visibility = if (value == true) VISIBLE else INVISIBLE
        }
    /**
     * Values other than 0, 1 and 2 are stored but change no views, so the previous scheme stays on
     * screen.
     */
    var stepState: Int? = 0
        set(value) {
            field = value
            when (value) {
                // Completed step: both lines are solid in the body colour, and the dot and title
                // use the subtitle colour.
                StepState.Passed.state -> {
                    mBinding.dot.setBackgroundColor(SkinManager.getColor("color/bodytext/fill/subtitle"))
                    mBinding.leftLine.let {
                        // The image is cleared before the background is filled, so a dotted line
                        // left from Current or Future does not show on top.
                        it.setImageDrawable(null); it.setBackgroundColor(
                        SkinManager.getColor(
                            BODY_TEXT_COLOR
                        )
                    )
                    }
                    mBinding.rightLine.let {
                        it.setImageDrawable(null); it.setBackgroundColor(
                        SkinManager.getColor(
                            BODY_TEXT_COLOR
                        )
                    )
                    }

                    mBinding.title.apply {
                        this.applyDesignToken("color/bodytext/fill/subtitle")
                    }
                }

                // Current step: a solid line behind, an untinted dotted line ahead, and the title
                // colour.
                StepState.Current.state -> {
                    mBinding.dot.setBackgroundColor(SkinManager.getColor("color/bodytext/fill/title"))
                    mBinding.leftLine.let {
                        it.setImageDrawable(null); it.setBackgroundColor(
                        SkinManager.getColor(
                            BODY_TEXT_COLOR
                        )
                    )
                    }
                    mBinding.rightLine.let {
                        // The background is removed so only the dotted image remains.
                        it.setBackground(null); it.setImageResource(
                        R.drawable.ic_dotted_line_right
                    )
                    }
                    mBinding.title.apply {
                        this.applyDesignToken("color/bodytext/fill/title")
                    }
                }

                // Upcoming step: a hollow dot and dotted lines on both sides, all in the disabled
                // border colour.
                StepState.Future.state -> {
                    mBinding.dot.let {
                        // If the drawable is not a GradientDrawable, the cast gives null and the
                        // dot loses its background.
                        it.background = (ContextCompat.getDrawable(context, R.drawable.bg_border_dot) as? GradientDrawable)?.apply {
                            applyStrokeColor(SkinManager.getColor("color/container/border/disabled"))
                        }
                    }
                    mBinding.leftLine.let { imageView ->
                        imageView.background = null
                        ContextCompat.getDrawable(imageView.context, R.drawable.ic_dotted_line_left)?.also {
                            // SRC_IN keeps the dotted shape and replaces its pixels with the token
                            // colour.
                            it.colorFilter = PorterDuffColorFilter(
                                SkinManager.getColor("color/container/border/disabled"), PorterDuff.Mode.SRC_IN
                            )
                            imageView.setImageDrawable(it)
                        }
                    }
                    mBinding.rightLine.let { imageView ->
                        imageView.background = null
                        ContextCompat.getDrawable(imageView.context, R.drawable.ic_dotted_line_right)?.also {
                            it.colorFilter = PorterDuffColorFilter(
                                SkinManager.getColor("color/container/border/disabled"), PorterDuff.Mode.SRC_IN
                            )

                            imageView.setImageDrawable(it)
                        }
                    }
                    mBinding.title.apply {
                        this.applyDesignToken("color/bodytext/fill/disabled")
                    }
                }
            }
        }

    /**
     * state matches the int read from asi_step_state and the int passed through asi_step.
     */
    enum class StepState(val state: Int) {
        Passed(0),
        Current(1),
        Future(2)
    }

    init {
        context.withStyledAttributes(attrs, R.styleable.AdiStepItem) {
            showLeft = getBoolean(R.styleable.AdiStepItem_asi_show_left, true)
            showRight = getBoolean(R.styleable.AdiStepItem_asi_show_right, true)
            // The default 0 applies the Passed scheme when the attribute is absent.
            stepState = getInt(R.styleable.AdiStepItem_asi_step_state, 0)
            title = getString(R.styleable.AdiStepItem_asi_title)
        }
    }
}
