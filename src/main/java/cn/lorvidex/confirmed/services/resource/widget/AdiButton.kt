/*
 * Builds a themed button row from an inflated layout. Construction reads styled attributes, sets
 * the theme to resolve fill and text colors from design tokens, then applies state, type, ordinal
 * padding and texts in that order. setButtonState paints the root either as a solid fill,
 * animating between normal and disabled colors, or as a border whose stroke token follows the
 * state. setType chooses whether the trailing icon or the trailing text is shown. Clicks on the
 * root call whatever callback is held at click time, so the callback can be assigned after
 * construction.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiButtonBinding
import cn.lorvidex.confirmed.services.skin.applyDesignToken
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show
import kotlin.properties.Delegates

@SuppressLint("ClickableViewAccessibility")
class AdiButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Integer codes matched against the ab_type, ab_state, ab_background_style and ab_ordinal
     * attribute values; a value outside these sets matches no branch of the when that reads it.
     */
    companion object {
        const val TYPE_BLANK = 0
        const val TYPE_WITH_ARROW = 1
        const val TYPE_WITH_PRICE = 2
        const val TYPE_WITH_CAPTION = 3

        const val STATE_NORMAL = 0
        const val STATE_PRESSED = 1
        const val STATE_DISABLED = 2

        const val SOLID_BG = 0
        const val BORDER_BG = 1

        const val ORDINAL_PRIMARY = 0
        const val ORDINAL_SECONDARY = 1
    }

    /**
     * Read on every click rather than captured, so replacing it later takes effect at once; null
     * means clicks do nothing.
     */
    var callback: (() -> Unit)? = null

    /**
     * Re-resolves the three fill colors and tints both texts and the icon, using the inverse text
     * token only for SOLID_BG, so backgroundStyle must be read before the first assignment. The
     * root background and foreground keep their old colors until setButtonState runs again.
     */
    var theme: String? = null
        set(value) {
            field = value

            normalColor = getDesignTokenColor("color/button/fill/primary", value)
            disabledColor = getDesignTokenColor("color/button/fill/disabled", value)
            pressedColor = getDesignTokenColor("color/button/fill/pressed", value)

            val textColorToken =
                when (backgroundStyle) {
                    SOLID_BG -> "color/buttontext/fill/primary-inv"
                    BORDER_BG-> "color/buttontext/fill/primary"
                    else -> "color/buttontext/fill/primary"
                }

            mBinding.buttonText.applyDesignToken(textColorToken, theme = value)
            mBinding.buttonLabel.applyDesignToken(textColorToken, theme = value)
            mBinding.buttonIcon.applyDesignToken(
                hashMapOf(
                    R.styleable.ViewDesignToken_token_foreground_tint_color to textColorToken
                ), theme = value
            )
        }

    /**
     * These have no value until theme is first set, and reading them earlier throws
     * IllegalStateException; init therefore assigns theme before initForeground and
     * setButtonState.
     */
    private var normalColor by Delegates.notNull<Int>()
    private var disabledColor by Delegates.notNull<Int>()
    private var pressedColor by Delegates.notNull<Int>()
    private var backgroundStyle = 0
    /**
     * Assigning this directly only stores the code; setButtonState is what applies it to the
     * views.
     */
    var state: Int = 0
    private var type: Int = 0
    private var ordinal: Int = 0

    private var mBinding: LayoutAdiButtonBinding

    /**
     * Interpolates in ARGB space over 500 ms, writing each frame as the view's background color,
     * so the view ends on endColor.
     */
    private fun colorTransitionAnim(view: View, startColor: Int, endColor: Int) {
        ValueAnimator.ofArgb(startColor, endColor).apply {
            duration = 500
            addUpdateListener { animator ->
                view.setBackgroundColor(animator.animatedValue as Int)
            }
            start()
        }
    }

    /**
     * Builds a new drawable on each read from the current pressedColor: a pressed overlay while
     * touched, and no overlay otherwise.
     */
    private val stateListDrawable: StateListDrawable
        get() = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_pressed),
                ColorDrawable(pressedColor)
            )
            addState(
                intArrayOf(-android.R.attr.state_pressed),
                null
            )
        }

    private fun initForeground() {
        mBinding.buttonRoot.foreground = stateListDrawable
    }

    /**
     * ORDINAL_PRIMARY pads left, right and bottom by double_padding, with no top padding.
     * ORDINAL_SECONDARY fixes the root height at 48 dp and removes padding. Any other value leaves
     * both as they were.
     */
    private fun initOrdinal(ordinal: Int) {
        when (ordinal) {
            ORDINAL_PRIMARY -> {
                val padding = resources.getDimensionPixelSize(R.dimen.double_padding)
                setPadding(padding, 0, padding, padding)
            }
            ORDINAL_SECONDARY -> {
                mBinding.buttonRoot.layoutParams.height = WclUtils.app.dp2px(48f).toInt()
                setPadding(0, 0, 0, 0)
            }
        }
    }

    init {
        // Every attribute is copied out before recycle, and the texts are applied only after the
        // binding exists.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AdiButton)
        val leftText = array.getText(R.styleable.AdiButton_ab_left_text)
        val rightText = array.getText(R.styleable.AdiButton_ab_right_text)
        backgroundStyle = array.getInt(R.styleable.AdiButton_ab_background_style, SOLID_BG)
        state = array.getInt(R.styleable.AdiButton_ab_state, STATE_NORMAL)
        type = array.getInt(R.styleable.AdiButton_ab_type, TYPE_BLANK)
        ordinal = array.getInt(R.styleable.AdiButton_ab_ordinal, ORDINAL_PRIMARY)
        array.recycle()

        // Must be assigned before theme, because the theme setter writes to the bound views.
        mBinding = LayoutAdiButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        theme = "content3"

        initForeground()

        // state already holds the attribute value here, so isStateChanged is false and the color
        // is set without animation.
        setButtonState(state)

        setType(type)

        initOrdinal(ordinal)

        setLeftText(leftText)

        setRightText(rightText)

        mBinding.buttonRoot.onClick {
            callback?.invoke()
        }
    }

    fun setButtonState(state: Int) {
        // Computed before this.state is overwritten, because the animation choices below depend on
        // the old value.
        val isStateChanged = this.state != state
        val previousState = this.state
        this.state = state
        // Resets the foreground so that a solid pressed layer left by an earlier STATE_PRESSED
        // call does not stay.
        initForeground()
        when (backgroundStyle) {
            SOLID_BG -> {
                when (state) {
                    STATE_NORMAL -> {
                        mBinding.buttonRoot.isEnabled = true
                        rightImage.alpha = 1f
                        // Only leaving STATE_DISABLED animates. For example, PRESSED to NORMAL
                        // sets normalColor directly, while DISABLED to NORMAL fades from
                        // disabledColor to normalColor over 500 ms.
                        if (isStateChanged && previousState == STATE_DISABLED) {
                            colorTransitionAnim(mBinding.buttonRoot, disabledColor, normalColor)
                        } else {
                            mBinding.buttonRoot.setBackgroundColor(normalColor)
                        }
                    }

                    STATE_PRESSED -> {
                        mBinding.buttonRoot.isEnabled = true
                        mBinding.buttonRoot.setBackgroundColor(normalColor)
                        // Replaces the touch-driven overlay with a permanent pressed layer, so the
                        // button looks pressed without being touched.
                        mBinding.buttonRoot.foreground = ColorDrawable(pressedColor)
                    }

                    STATE_DISABLED -> {
                        mBinding.buttonRoot.isEnabled = false
                        rightImage.alpha = 0f
                        if (isStateChanged) {
                            // Starts from normalColor whatever the previous state was, including
                            // STATE_PRESSED, whose background is also normalColor.
                            colorTransitionAnim(mBinding.buttonRoot, normalColor, disabledColor)
                        } else {
                            mBinding.buttonRoot.setBackgroundColor(disabledColor)
                        }
                    }
                }
            }
            BORDER_BG -> {
                // StateListDrawable uses the first entry that matches, so the disabled border
                // comes first and the empty state set, which matches anything, must stay last. The
                // isEnabled values below decide which entry shows.
                mBinding.buttonRoot.background = StateListDrawable().apply {
                    addState(
                        intArrayOf(-android.R.attr.state_enabled),
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_disable_btn_border
                        )
                    )
                    addState(
                        intArrayOf(),
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_card_border
                        )
                    )
                }

                val secondaryToken = hashMapOf<Int, String>().apply {
                    put(
                        R.styleable.ViewDesignToken_token_background_state_stroke_color,
                        "color/button/border/secondary"
                    )
                }

                val disabledToken = hashMapOf<Int, String>().apply {
                    put(
                        R.styleable.ViewDesignToken_token_background_state_stroke_color,
                        "color/button/border/disabled"
                    )
                }

                // Reset on every call so that text faded by an earlier STATE_DISABLED returns to
                // full opacity; in this style the icon alpha is never changed.
                mBinding.buttonText.alpha = 1f
                when (state) {
                    STATE_NORMAL -> {
                        mBinding.buttonRoot.isEnabled = true
                        mBinding.buttonRoot.applyDesignToken(
                            attrTokens = secondaryToken
                        )
                    }
                    STATE_PRESSED -> {
                        mBinding.buttonRoot.isEnabled = true
                        mBinding.buttonRoot.applyDesignToken(
                            attrTokens = secondaryToken
                        )
                        mBinding.buttonRoot.foreground = ColorDrawable(pressedColor)
                    }

                    STATE_DISABLED -> {
                        mBinding.buttonRoot.isEnabled = false
                        mBinding.buttonRoot.applyDesignToken(
                            attrTokens = disabledToken
                        )
                        mBinding.buttonText.alpha = 0.24f
                    }
                }
            }
        }
    }

    fun setOnButtonClickCallback(cb: () -> Unit) {
        callback = cb
    }

    val leftText: TextView
        get() = mBinding.buttonText

    fun setLeftText(text: CharSequence?) {
        leftText.text = text
    }

    val rightImage: ImageView
        get() = mBinding.buttonIcon

    fun setRightImage(drawable: Drawable?) {
        rightImage.setImageDrawable(drawable)
    }

    val rightText: TextView
        get() = mBinding.buttonLabel

    fun setRightText(text: CharSequence?) {
        rightText.text = text
    }

    /**
     * TYPE_WITH_PRICE and TYPE_WITH_CAPTION behave the same here; an unknown type leaves both
     * trailing views as they were.
     */
    fun setType(type: Int) {
        when (type) {
            TYPE_BLANK -> {
                rightText.gone()
                rightImage.gone()
            }
            TYPE_WITH_ARROW -> {
                rightText.gone()
                rightImage.show()
            }
            TYPE_WITH_PRICE, TYPE_WITH_CAPTION -> {
                rightText.show()
                rightImage.gone()
            }
        }
    }
}
