/*
 * Renders a floating call-to-action button whose label, icon, enabled state and optional top
 * section are driven by a state string. initState stores the string and, once, picks which header
 * layout to use (Rtb, Draw, Cgs/Surprise or none) and captures its child bindings. It then applies
 * that state's visibility and text recipe and reapplies skin tokens. The data-binding adapters at
 * the top forward XML attributes to member setters. Many of those setters act through the nullable
 * child bindings, so they do nothing until initState has chosen a header. Clicks pass through an
 * 800 ms lock shared in the companion object and through a per-view enabled flag.
 */
package cn.lorvidex.confirmed.services.resource.widget

import androidx.databinding.BindingAdapter
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.lorvidex.confirmed.services.ktx.cta.CtaState
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaCountdownBinding
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaProgressBinding
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaSecondChanceBinding
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCtaSizeAddressBinding
import cn.lorvidex.confirmed.services.resource.databinding.LayoutRushToBuyBinding
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.skin.applyDesignToken
import cn.lorvidex.confirmed.services.skin.applyStrokeColor
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.setMarginTop
import com.taltarex.lib.utils.ktx.show
import kotlin.jvm.JvmOverloads
import kotlin.math.max

/**
 * In Kotlin, member functions win over extensions, so this call and the similar ones below reach
 * the class members rather than recursing into the adapter.
 */
@BindingAdapter("countDownVisible")
fun RushToBuyFloatButton.setCountDownTextVisible(visible: Boolean){
    this.setCountDownTextVisible(visible)
}

/**
 * Maps the attribute to VISIBLE or GONE on the whole view.
 */
@BindingAdapter("visibility")
fun RushToBuyFloatButton.setvisibility(visible: Boolean){
    this.setVisible(visible)
}

/**
 * Text goes to the countdown tips view; a later initState branch that sets its own tip overwrites
 * it.
 */
@BindingAdapter("countDownTips")
fun RushToBuyFloatButton.setCountDownTips(tips:String){
    setCountDownTips(tips)
}

/**
 * The duration is passed to the countdown view's setTime. It has no effect until a header with a
 * countdown binding exists.
 */
@BindingAdapter("countDown")
fun RushToBuyFloatButton.setCountDownText(duration: Long){
    setCountDownText(duration)
}

/**
 * Sets the per-view flag and the button look. It also makes the inner button visible again.
 */
@BindingAdapter("buttonEnable")
fun RushToBuyFloatButton.setButtonEnable(enable: Boolean){
    setButtonEnable(enable)
}

/**
 * Only stores the flag. The size text reads it when setSizeOnSizeAddressLayout runs, so a flag set
 * afterwards does not change text already shown.
 */
@BindingAdapter("isMysteryBox")
fun RushToBuyFloatButton.setIsMysteryBox(isMysteryBox: Boolean){
    this.isMysteryBox = isMysteryBox
}

/**
 * The size is used only in Rtb states or in Draw states past registration; other states ignore it.
 */
@BindingAdapter("size")
fun RushToBuyFloatButton.setSizeText(text: String?){
    this.setSizeOnSizeAddressLayout(text)
}

@BindingAdapter("sizeTips")
fun RushToBuyFloatButton.setSizeTips(text: String?){
    this.setSizeTipsOnSizeAddressLayout(text)
}

/**
 * Writes straight to the inner button's left label; the next initState replaces it with that
 * state's label.
 */
@BindingAdapter("leftText")
fun RushToBuyFloatButton.setLeftText(text: String){
    this.setLeftText(text)
}

/**
 * Right text visibility is not changed here, and most initState branches hide it.
 */
@BindingAdapter("rightText")
fun RushToBuyFloatButton.setRightText(text: String?){
    this.setRightText(text)
}

/**
 * Takes a color value, not a resource id, and applies it to the inner button background.
 */
@BindingAdapter("buttonBackground")
fun RushToBuyFloatButton.setButtonBackground(color:Int){
    this.setLayoutBackgroundColor(color)
}

/**
 * Toggles the GT labels on whichever header bindings exist now; the Draw header reapplies the flag
 * when it is set up.
 */
@BindingAdapter("showGtLabel")
fun RushToBuyFloatButton.setShowGtLabel(show: Boolean){
    showGtLabel = show
}

/**
 * A null state leaves the view unchanged; initState also ignores empty strings.
 */
@BindingAdapter("ctaState")
fun RushToBuyFloatButton.setCtaState(ctaState: String?){
    ctaState?.let {
        this.initState(it)
    }
}

/**
 * Installs the debounced click handler on the inner button.
 */
@BindingAdapter("onButtonClick")
fun RushToBuyFloatButton.setOnButtonClick(onClickListener: RushToBuyFloatButton.OnClickListener){
    this.setOnButtonClickListener(onClickListener)
}

/**
 * Also controls the bottom layout. Showing it hides the subscription views, because
 * showSubscription defaults to false.
 */
@BindingAdapter("topLayoutVisible")
fun RushToBuyFloatButton.setTopLayoutVisible(visible:Boolean){
    this.setTopLayoutVisible(visible)
}

/**
 * Progress goes to the Draw header's progress section and is ignored without one.
 */
@BindingAdapter("progress")
fun RushToBuyFloatButton.setProgress(progress: Int){
    setDrawProgress(progress)
}

/**
 * The listener is attached to views of the size-address binding at call time, so it has no effect
 * unless initState already set up a header with that section.
 */
@BindingAdapter("onEditClick")
fun RushToBuyFloatButton.setOnEditClick(onEditListener: RushToBuyFloatButton.OnEditClickListener){
    setOnEditClickListener(onEditListener)
}

class RushToBuyFloatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Companion state is shared by every instance, so a click on one button locks clicks on all of
     * them for the same window.
     */
    companion object {
        /**
         * The handler uses the looper of the thread that first touches the companion, and the
         * delayed reset runs there.
         */
        private val handler = Handler()
        private var autoEnable = true

        // Sets the click flag and flips it back after 800 ms.
        fun buttonEnableAutoSwitch(enable: Boolean) {
            // buttonEnableAutoSwitch(false) at 0 ms blocks clicks until the posted reset sets
            // autoEnable back to true at about 800 ms. Earlier posts are not cancelled, so two
            // quick calls post two resets.
            autoEnable = enable
            handler.postDelayed({ autoEnable = !enable }, 800)
        }
    }

    interface OnClickListener {
        fun onClick()
    }

    interface OnEditClickListener {
        fun onEdit()
    }

    /**
     * Inflated into this view at construction. Every other binding is a child of it, picked out in
     * initHeadView.
     */
    private val mainBinding = LayoutRushToBuyBinding.inflateLayoutAttached(
        LayoutInflater.from(context),
        this, true
    )
    /**
     * The header bindings stay null until initHeadView picks a layout. Only the Draw header fills
     * all four, so the setters use safe calls and skip missing sections.
     */
    private var secondChanceBinding: LayoutCtaSecondChanceBinding? = null
    private var countdownBinding: LayoutCtaCountdownBinding? = null
    private var sizeAddressBinding: LayoutCtaSizeAddressBinding? = null
    private var progressBinding: LayoutCtaProgressBinding? = null
    /**
     * Background container of the chosen header. It stays null with no header, and then only the
     * bottom layout is toggled.
     */
    private var topLayout: LinearLayout? = null

    /**
     * Checked by the click handler together with the shared lock. It gates callbacks, while the
     * button's look is set through setButtonState.
     */
    private var buttonEnable = true

    init {
        // Attributes are read and the TypedArray recycled before the values are applied; the
        // background defaults to the main blue color.
        context.obtainStyledAttributes(attrs, R.styleable.RushToBuyFloatButton).run {
            val leftText = getText(R.styleable.RushToBuyFloatButton_left_text)
            val rightText = getText(R.styleable.RushToBuyFloatButton_right_text)
            val background = getColor(
                R.styleable.RushToBuyFloatButton_background,
                ContextCompat.getColor(context, R.color.main_confirmed_blue)
            )
            val rightIcon = getDrawable(R.styleable.RushToBuyFloatButton_right_image)
            val visible = getBoolean(R.styleable.RushToBuyFloatButton_visible, true)
            val rightTextVisible = getBoolean(R.styleable.RushToBuyFloatButton_right_text_visible, true)
            val imageVisible = getBoolean(R.styleable.RushToBuyFloatButton_right_image_visible, true)
            // -1 marks an unset margin; only positive values replace the inner button's start and
            // end margins.
            val margin = getDimensionPixelSize(R.styleable.RushToBuyFloatButton_margin, -1)
            recycle()
            mainBinding.adiButton.apply {
                setBackgroundColor(background)
                setLeftText(leftText)
                setRightText(rightText)
                setRightImage(rightIcon)
                this.rightText.visibility = (if (rightTextVisible) VISIBLE else GONE)
                rightImage.visibility = (if (imageVisible) VISIBLE else GONE)
                if (margin > 0) {
                    val layoutParams = mainBinding.adiButton.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginStart = margin
                    layoutParams.marginEnd = margin
                }
                // Until setOnButtonClickListener installs its own callback, taps on the inner
                // button are forwarded as a click on this whole view.
                setOnButtonClickCallback {
                    this@RushToBuyFloatButton.performClick()
                }
            }
            // Applied after the button is configured; the default of true keeps the view visible.
            setVisible(visible)
        }
    }

    /**
     * Set once a state family is matched. A state that matches no family leaves it false, so the
     * next initState call tries again.
     */
    private var hasInitial = false
    /**
     * Picks one header layout from the first recognized state and keeps it for the life of the
     * view. For example, after an Rtb state, a later Draw state still uses the Rtb bindings. Each
     * branch shows its header, hides the others, applies design tokens with the current theme and
     * captures the child bindings.
     */
    private fun initHeadView() {
        if (hasInitial) return
        when {
            // The Rtb header has size-address and countdown sections but no progress or
            // second-chance section.
            CtaState.isStateFor(CtaState.Rtb::class.java, state) -> {
                mainBinding.ctaRtb.root.show()
                mainBinding.ctaDraw.root.gone()
                mainBinding.ctaCgs.root.gone()

                topLayout = mainBinding.ctaRtb.rootLayout.apply {
                    // Tokens use the theme value at this moment. Later theme changes reach only
                    // the inner button and the final skin pass in initState.
                    applyDesignToken(hashMapOf(R.styleable.ViewDesignToken_token_background_color to "color/container/fill/secondary"),theme)
                }

                sizeAddressBinding = mainBinding.ctaRtb.sizeAddressBinding.apply {
                    sizeText.applyDesignToken(hashMapOf(R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/title"),theme)
                    addressText.applyDesignToken(hashMapOf(R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/title"),theme)
                }

                // The countdown view takes the theme directly rather than through a design token.
                countdownBinding = mainBinding.ctaRtb.countdownBinding.apply {
                    countdownTips.applyDesignToken(hashMapOf(R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/body"),theme)
                    countdownView.theme = theme
                }
                hasInitial = true
            }
            CtaState.isStateFor(CtaState.Draw::class.java, state) -> {
                mainBinding.ctaRtb.root.gone()
                mainBinding.ctaDraw.root.show()
                mainBinding.ctaCgs.root.gone()

                topLayout = mainBinding.ctaDraw.rootLayout.apply {
                    applyDesignToken(hashMapOf(R.styleable.ViewDesignToken_token_background_color to "color/container/fill/secondary"),theme)
                }

                // Draw is the only header with a progress section, and it carries its own GT
                // label.
                progressBinding = mainBinding.ctaDraw.progressBinding.apply {
                    inProgressTitle.applyDesignToken(
                        hashMapOf(R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/subtitle"),
                        theme
                    )
                    inProgressValue.applyDesignToken(
                        hashMapOf(R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/subtitle"),
                        theme
                    )

                    sizeText.applyDesignToken(
                        hashMapOf(R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/subtitle"),
                        theme
                    )
                }

                sizeAddressBinding = mainBinding.ctaDraw.sizeAddressBinding.apply {
                    sizeText.applyDesignToken(
                        hashMapOf(R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/title"),
                        theme
                    )
                    addressText.apply {
                        // The underline drawable is recolored with the title color, using the
                        // content3 theme when none is set. If the drawable is not a LayerDrawable,
                        // the background becomes null.
                        background = (ContextCompat.getDrawable(context, R.drawable.bg_text_underscore_white) as? LayerDrawable)?.also {
                            it.applyStrokeColor(SkinManager.getColor("color/bodytext/fill/title",theme ?: "content3"))
                        }
                        applyDesignToken(
                            hashMapOf(R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/title"),
                            theme
                        )
                    }
                }

                countdownBinding = mainBinding.ctaDraw.countdownBinding.apply {
                    countdownTips.applyDesignToken(
                        hashMapOf(R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/body"),
                        theme
                    )
                    countdownView.theme = theme
                }

                // Draw is also the only header with a second-chance section.
                secondChanceBinding = mainBinding.ctaDraw.secondChanceBinding.apply {
                    title.applyDesignToken(
                        hashMapOf(R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/title"),
                        theme
                    )
                    subTitle.applyDesignToken(
                        hashMapOf(R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/subtitle"),
                        theme
                    )
                }

                // Reassigning the property runs its setter again, so a GT label flag set before
                // these bindings existed now reaches them.
                showGtLabel = showGtLabel

                hasInitial = true
            }
            // No header is used here; topLayout stays null.
            CtaState.isStateFor(CtaState.Regular::class.java, state) -> {
                mainBinding.ctaRtb.root.gone()
                mainBinding.ctaDraw.root.gone()
                mainBinding.ctaCgs.root.gone()
                hasInitial = true
            }
            // Cgs and Surprise states share one header that only has a countdown section.
            CtaState.isStateFor(CtaState.Cgs::class.java, state) || CtaState.isStateFor(CtaState.Surprise::class.java, state) -> {
                mainBinding.ctaRtb.root.gone()
                mainBinding.ctaDraw.root.gone()
                mainBinding.ctaCgs.root.show()

                topLayout = mainBinding.ctaCgs.container.apply {
                    applyDesignToken(hashMapOf(R.styleable.ViewDesignToken_token_background_color to "color/container/fill/secondary"),theme)
                }

                countdownBinding = mainBinding.ctaCgs.countdownBinding.apply {
                    countdownTips.applyDesignToken(
                        hashMapOf(R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/body"),
                        theme
                    )
                    countdownView.theme = theme
                }
                hasInitial = true
            }
        }
    }

    /**
     * Also read by initHeadView and the size setters, so initState stores it before either runs.
     */
    private var state: String? = null
    /**
     * Null or empty input leaves everything as it is. Each branch sets only the parts it names,
     * and parts it skips keep whatever an earlier state left; for example, the redeem branches
     * never touch the top layout. Unknown strings match no branch but still get the header setup
     * and the skin pass.
     */
    fun initState(state: String?) {
        if (state.isNullOrEmpty()) return
        this.state = state
        initHeadView()
        when (state) {
            "regular_start" -> {
                setTopLayoutVisible(false)
                setButtonEnable(true)
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_next)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.pdp_cta_buy))
            }
            "regular_waiting_start_subscribe_off" -> {
                // The two subscribe variants differ only in icon and label, and both keep the
                // button enabled.
                setTopLayoutVisible(false)
                setButtonEnable(true)
                setRightImage(R.drawable.ic_vec_notification_cta)
                setRightImageVisible(true)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.subscription_subscribe))
            }
            "regular_waiting_start_subscribe_on" -> {
                setTopLayoutVisible(false)
                setButtonEnable(true)
                setRightImage(R.drawable.ic_vec_notification_checked)
                setRightImageVisible(true)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.subscription_subscribed))
            }
            "regular_waiting_start" -> {
                setTopLayoutVisible(false)
                setButtonEnable(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.state_button_o_01_3))
            }
            "regular_sold_out" -> {
                // This is the only state that passes showSubscription. The subscription label and
                // link appear, and the bottom layout is anchored under the label with a top
                // margin.
                setTopLayoutVisible(true, true)
                setButtonEnable(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.r2b_cta_sold_out))
            }
            "regular_fully_reserved" -> {
                setTopLayoutVisible(false)
                setButtonEnable(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.product_fully_reserved))
            }

            "device_location_disabled",
            "location_error", "app_location_disabled" -> {
                // All three location failures share one disabled look. Size and countdown are
                // hidden in case a header set up by an earlier state shows them.
                setTopLayoutVisible(false)
                setButtonEnable(false)
                setCountDownLayoutVisible(false)
                setSizeLayoutVisible(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.pdp_geo_cta_can_not_get_location))
            }

            "rtb_start" -> {
                setTopLayoutVisible(false)
                setButtonEnable(true)
                setSizeLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_next)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.r2b_cta_participate))
            }
            "rtb_waiting_start_subscribe_on" -> {
                // Subscribe states show the size-address section with a prefill prompt on the
                // address line, which is also the edit tap target.
                setTopLayoutVisible(true)
                setButtonEnable(true)
                setSizeLayoutVisible(true)
                setEditText(context.getString(R.string.invitation_letter_check_prefill_info))
                setCountDownLayoutVisible(false)
                setRightImage(R.drawable.ic_vec_notification_checked)
                setRightImageVisible(true)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.subscription_subscribed))
            }
            "rtb_waiting_start_subscribe_off" -> {
                setTopLayoutVisible(true)
                setButtonEnable(true)
                setSizeLayoutVisible(true)
                setEditText(context.getString(R.string.invitation_letter_check_prefill_info))
                setCountDownLayoutVisible(false)
                setRightImage(R.drawable.ic_vec_notification_cta)
                setRightImageVisible(true)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.state_button_r_02_1))
            }
            "rtb_waiting_payment" -> {
                setTopLayoutVisible(true)
                setButtonEnable(true)
                setSizeLayoutVisible(false)
                setCountDownLayoutVisible(true)
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_next)
                setRightTextVisible(false)
                // The tip text is set directly, after setCountDownLayoutVisible made the tips view
                // visible.
                countdownBinding?.countdownTips?.text = context.getString(R.string.r2b_wait_payment)
                setLeftText(context.getString(R.string.pdp_unpaid_order))
            }
            "rtb_prefill" -> {
                setTopLayoutVisible(false)
                setButtonEnable(true)
                setSizeLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setRightImage(R.drawable.ic_vec_edit_white_big)
                setRightImageVisible(true)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.r2b_cta_prefill))
            }
            "rtb_waiting_start" -> {
                setTopLayoutVisible(true)
                setButtonEnable(false)
                setSizeLayoutVisible(true)
                setEditText(context.getString(R.string.invitation_letter_check_prefill_info))
                setCountDownLayoutVisible(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.state_button_r_02_3))
            }
            "rtb_sold_out" -> {
                setTopLayoutVisible(false)
                setButtonEnable(false)
                setSizeLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.r2b_cta_sold_out))
            }
            "rtb_end" -> {
                setTopLayoutVisible(false)
                setButtonEnable(false)
                setSizeLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.state_button_r_07))
            }
            "rtb_fully_reserved" -> {
                setTopLayoutVisible(false)
                setButtonEnable(false)
                setSizeLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.product_fully_reserved))
            }
            "rtb_reach_product_purchase_limitation" -> {
                setTopLayoutVisible(false)
                setButtonEnable(false)
                setSizeLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.state_button_r_05))
            }

            "draw_waiting_register" -> {
                // Draw branches hide every section they do not use, because the Draw header
                // carries all four.
                setTopLayoutVisible(false)
                setProgressLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setSizeLayoutVisible(false)
                setButtonEnable(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.state_button_d_01))
            }
            "draw_register_started" -> {
                setTopLayoutVisible(false)
                setProgressLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setSizeLayoutVisible(false)
                setButtonEnable(true)
                setRightTextVisible(false)
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_edit_white_big)
                setLeftText(context.getString(R.string.register_for_draw))
            }
            "draw_register_started_with_gt" -> {
                // Top and size visibility is left to setGtAvailableOnSizeAddressLayout, which
                // shows them only when the state is in the Draw family.
                setProgressLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setGtAvailableOnSizeAddressLayout()
                setButtonEnable(true)
                setRightTextVisible(false)
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_edit_white_big)
                setLeftText(context.getString(R.string.register_for_draw))
            }
            "draw_registered_subscribe_on" -> {
                setTopLayoutVisible(true)
                setProgressLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setSizeLayoutVisible(true)
                setEditText(context.getString(R.string.invitation_letter_check_registration_info))
                setButtonEnable(true)
                setRightTextVisible(false)
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_notification_checked)
                setLeftText(context.getString(R.string.state_button_d_03_2))
            }
            "draw_registered_subscribe_off" -> {
                setTopLayoutVisible(true)
                setProgressLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setSizeLayoutVisible(true)
                setEditText(context.getString(R.string.invitation_letter_check_registration_info))
                setButtonEnable(true)
                setRightTextVisible(false)
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_notification_cta)
                setLeftText(context.getString(R.string.state_button_d_03))
            }
            "draw_waiting_draw" -> {
                // Same recipe as draw_waiting_draw_can_edit below.
                setTopLayoutVisible(true)
                setButtonEnable(false)
                setLeftText(context.getString(R.string.draw_start_in_short_time))
                setRightImageVisible(false)
                setRightTextVisible(false)
                setCountDownLayoutVisible(false)
                setProgressLayoutVisible(false)
                setSizeLayoutVisible(true)
            }
            "draw_waiting_draw_can_edit" -> {
                setTopLayoutVisible(true)
                setButtonEnable(false)
                setLeftText(context.getString(R.string.draw_start_in_short_time))
                setRightImageVisible(false)
                setRightTextVisible(false)
                setCountDownLayoutVisible(false)
                setProgressLayoutVisible(false)
                setSizeLayoutVisible(true)
            }

            "draw_in_progress_but_no_register", "draw_register_end" -> {
                // Two states share one closed look.
                setTopLayoutVisible(false)
                setButtonEnable(false)
                setCountDownLayoutVisible(false)
                setSizeLayoutVisible(false)
                setProgressLayoutVisible(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.state_button_d_09))
            }
            "draw_in_progress" -> {
                // The main button is hidden instead of disabled. Any later state that calls
                // setButtonEnable shows it again, because that setter always calls show.
                setTopLayoutVisible(true)
                setCountDownLayoutVisible(false)
                setSizeLayoutVisible(false)
                setProgressLayoutVisible(true)
                mainBinding.adiButton.visibility = GONE
            }
            "draw_win_for_giveaway" -> {
                setTopLayoutVisible(true)
                setButtonEnable(true)
                setCountDownLayoutVisible(true)
                setSizeLayoutVisible(false)
                setProgressLayoutVisible(false)
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_next)
                setRightTextVisible(false)
                // Only the tip text of the countdown section shows; the timer view is hidden while
                // the tips stay visible.
                setCountDownTextVisible(false)
                countdownBinding?.countdownTips?.text = context.getString(R.string.virtual_product_draw_win)
                setLeftText(context.getString(R.string.virtual_product_draw_check))
            }
            "draw_end" -> {
                setTopLayoutVisible(false)
                setButtonEnable(false)
                setCountDownLayoutVisible(false)
                setSizeLayoutVisible(false)
                setProgressLayoutVisible(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.state_button_d_10))
            }
            "payment_timeout" -> {
                setTopLayoutVisible(false)
                setButtonEnable(false)
                setCountDownLayoutVisible(false)
                setSizeLayoutVisible(false)
                setProgressLayoutVisible(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.state_button_d_08))
            }
            "draw_paid" -> {
                setTopLayoutVisible(false)
                setButtonEnable(false)
                setCountDownLayoutVisible(false)
                setSizeLayoutVisible(false)
                setProgressLayoutVisible(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.state_button_d_07_2))
            }
            "draw_waiting_payment" -> {
                setTopLayoutVisible(true)
                setButtonEnable(true)
                setCountDownLayoutVisible(true)
                setSizeLayoutVisible(false)
                setProgressLayoutVisible(false)
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_next)
                setRightTextVisible(false)
                // Shows the timer again, which draw_win_for_giveaway may have hidden.
                setCountDownTextVisible(true)
                countdownBinding?.countdownTips?.text = context.getString(R.string.draw_drawing_title)
                setLeftText(context.getString(R.string.pdp_unpaid_order))
            }
            "draw_second_chance" -> {
                // The other sections are hidden so only the second-chance block shows. Showing
                // progress, size or countdown later hides it again.
                setTopLayoutVisible(true)
                setProgressLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setSizeLayoutVisible(false)
                setSecondChanceLayoutVisible(true)
                setButtonEnable(true)
                setRightTextVisible(false)
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_next)
                setLeftText(context.getString(R.string.second_chance_draw_again))
            }

            "cgs_waiting_payment" -> {
                // Cgs and Surprise branches never call the size or progress setters, since their
                // header has neither section.
                setTopLayoutVisible(true)
                setCountDownLayoutVisible(true)
                setButtonEnable(true)
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_next)
                setRightTextVisible(false)
                countdownBinding?.countdownTips?.text = context.getString(R.string.io_wait_payment)
                setLeftText(context.getString(R.string.pdp_unpaid_order))
            }
            "cgs_on_saling" -> {
                setTopLayoutVisible(true)
                setCountDownLayoutVisible(true)
                setButtonEnable(true)
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_next)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.pdp_cta_buy))
            }
            "cgs_end" -> {
                setTopLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setButtonEnable(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.state_button_i_05))
            }
            "cgs_sold_out" -> {
                setTopLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setButtonEnable(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.r2b_cta_sold_out))
            }
            "cgs_reach_event_purchase_limitation" -> {
                setTopLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setButtonEnable(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.state_button_r_05))
            }
            "cgs_reach_product_purchase_limitation" -> {
                setTopLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setButtonEnable(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.state_button_d_07_2))
            }
            "surprise_on_sale" -> {
                setTopLayoutVisible(true)
                setCountDownLayoutVisible(true)
                setButtonEnable(true)
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_next)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.pdp_cta_buy))
            }
            "surprise_end" -> {
                // An ended surprise keeps the top and countdown sections visible with a disabled
                // button.
                setTopLayoutVisible(true)
                setCountDownLayoutVisible(true)
                setButtonEnable(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.event_already_end))
            }
            "surprise_sold_out" -> {
                setTopLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setButtonEnable(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.r2b_cta_sold_out))
            }
            "surprise_reach_event_purchase_limitation" -> {
                setTopLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setButtonEnable(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.cgs_event_purchased_limit))
            }
            "surprise_reach_product_purchase_limitation" -> {
                setTopLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setButtonEnable(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.cgs_event_purchased_limit))
            }

            "out_of_range" -> {
                setTopLayoutVisible(false)
                setButtonEnable(false)
                setSizeLayoutVisible(false)
                setCountDownLayoutVisible(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.pdp_geo_cta_can_not_in_scope))
            }

            "order_canceled" -> {
                // Also hides the progress section, which only the Draw header has.
                setTopLayoutVisible(false)
                setButtonEnable(false)
                setCountDownLayoutVisible(false)
                setSizeLayoutVisible(false)
                setProgressLayoutVisible(false)
                setRightImageVisible(false)
                setRightTextVisible(false)
                setLeftText(context.getString(R.string.draw_order_canceled))
            }

            "redeem" -> {
                // Redeem and golden-ticket branches change only the button, icon and label. The
                // top layout, right text and other sections keep their previous state.
                setRightImage(R.drawable.ic_vec_next)
                setRightImageVisible(true)
                setButtonEnable(true)
                setLeftText(context.getString(R.string.golden_ticket_fragments_redeem))
            }
            "redeem_subscribe_on" -> {
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_notification_checked)
                setButtonEnable(true)
                setLeftText(context.getString(R.string.golden_ticket_fragments_subscribe_on))
            }
            "redeem_subscribe_off" -> {
                setRightImageVisible(true)
                setRightImage(R.drawable.ic_vec_notification_cta)
                setButtonEnable(true)
                setLeftText(context.getString(R.string.golden_ticket_fragments_subscribe_off))
            }
            "pieces_not_enough" -> {
                setRightImageVisible(false)
                setButtonEnable(false)
                setLeftText(context.getString(R.string.golden_ticket_fragments_not_enough))
            }
            "gt_reach_upper_limit" -> {
                setRightImageVisible(false)
                setButtonEnable(false)
                setLeftText(context.getString(R.string.golden_ticket_quantity_reach_upper_limit))
            }
        }
        // Runs for every non-empty state. The layout's token attributes are cached and reapplied
        // over the whole tree with the theme, or with content3 when none is set.
        val layoutRushToBuy = R.layout.layout_rush_to_buy
        SkinManager.cacheLayoutAttrTokens(layoutRushToBuy)
        SkinManager.applyDesignToken(mainBinding.root, layoutRushToBuy, theme ?: "content3")
    }

    /**
     * Always makes the inner button visible, which undoes draw_in_progress hiding it. The flag
     * gates click callbacks, and the button state receives 0 when enabled and 2 when disabled.
     */
    fun setButtonEnable(enable: Boolean) {
        mainBinding.adiButton.show()
        buttonEnable = enable
        mainBinding.adiButton.setButtonState(if (enable) 0 else 2)
    }

    /**
     * Shortcut for an enabled button with left text and a right icon; it keeps the current icon
     * drawable.
     */
    fun renderLeftTextRightImageStyle(leftText: String) {
        setLeftText(leftText)
        setButtonEnable(true)
        setRightImageVisible(true)
        setRightTextVisible(false)
    }

    /**
     * Stored so the Draw branch of initHeadView can reapply it. The setter toggles each GT-related
     * view whose binding exists and skips the rest.
     */
    var showGtLabel: Boolean = false
        set(value) {
            field = value
            sizeAddressBinding?.sizeIcon?.visibility = if (value) VISIBLE else GONE
            progressBinding?.gtLabel?.visibility = if (value) VISIBLE else GONE
            countdownBinding?.gtLabel?.visibility = if (value) VISIBLE else GONE
        }

    /**
     * The listener is read at tap time by the subscription link handler installed in
     * setTopLayoutVisible, so it can be set before or after that call.
     */
    fun setOnStockSubscriptionClickListener(listener: (() -> Unit)) {
        onSubscriptionClicked = listener
    }

    /**
     * Attaches to whatever size-address binding exists now; if called before initState it does
     * nothing and is not retried. Both the whole section and the address text run onEdit.
     */
    fun setOnEditClickListener(onEditClickListener: OnEditClickListener) {
        sizeAddressBinding?.let {
            it.rootLayout.onClick {
                onEditClickListener.onEdit()
            }
        }

        sizeAddressBinding?.let {
            it.addressText.onClick {
                onEditClickListener.onEdit()
            }
        }
    }

    /**
     * Only the Draw header has a second-chance section, so in other states this does nothing.
     */
    fun setOnCheckSecondChanceDetailListener(cb: (() -> Unit)) {
        secondChanceBinding?.let {
            it.checkDetail.setOnLinkClickCallback(cb)
        }
    }

    private var onSubscriptionClicked: (() -> Unit)? = null
    /**
     * A tap fires only when this view is enabled and the shared lock is open, and then closes the
     * lock for 800 ms. Taps at 0 ms and 900 ms both fire; a tap at 500 ms is dropped.
     */
    fun setOnButtonClickListener(onClickListener: OnClickListener) {
        mainBinding.adiButton.setOnButtonClickCallback {
            if (buttonEnable && autoEnable) {
                buttonEnableAutoSwitch(false)
                onClickListener.onClick()
            }
        }
    }

    /**
     * Read only when size text is rendered; changing it does not refresh text already set.
     */
    var isMysteryBox = false

    /**
     * Rtb states format the size into a registration message on the size line. Draw states past
     * registration write it to both the size line and the progress section. Other states,
     * including Draw states before registration, leave the text unchanged.
     */
    fun setSizeOnSizeAddressLayout(size: String?) {
        when {
            CtaState.isStateFor(CtaState.Rtb::class.java, state) -> {
                sizeAddressBinding?.sizeText?.text = if (isMysteryBox){
                    context?.getString(R.string.mystery_box_rtb_register_success_message,size)
                }else{
                    context?.getString(R.string.r2b_register_success_message, size)
                }
            }
            CtaState.isStateFor(CtaState.Draw::class.java, state) && !CtaState.Draw.isBeforeRegistered(state) -> {
                sizeAddressBinding?.sizeText?.text = if (isMysteryBox){
                    context?.getString(R.string.mystery_box_draw_register_success_message,size)
                }else{
                    context?.getString(R.string.draw_register_success_message_2, size)
                }
                progressBinding?.sizeText?.text = if (isMysteryBox){
                    context?.getString(R.string.mystery_box_draw_register_success_message2,size)
                }else{
                    context?.getString(R.string.draw_register_success_message_2, size)
                }
            }
        }
    }

    /**
     * Acts only in Draw states and overwrites the same size line that setSizeOnSizeAddressLayout
     * fills, so whichever runs last wins.
     */
    fun setSizeTipsOnSizeAddressLayout(sizeTips: String?) {
        when {

            CtaState.isStateFor(CtaState.Draw::class.java, state) -> {
                sizeAddressBinding?.sizeText?.text = sizeTips
            }
        }
    }

    /**
     * In Draw states this shows the top and size sections with the golden ticket text and an edit
     * prompt; any other state hides both.
     */
    private fun setGtAvailableOnSizeAddressLayout() {
        if (CtaState.isStateFor(CtaState.Draw::class.java, state)) {
            setTopLayoutVisible(true)
            setSizeLayoutVisible(true)
            sizeAddressBinding?.sizeText?.text =
                context?.getString(R.string.golden_ticket_detail_available_immersive)
            setEditText(context.getString(R.string.pdp_use_golden_ticket))
        } else {
            setTopLayoutVisible(false)
            setSizeLayoutVisible(false)
        }
    }

    /**
     * Only draw_second_chance turns this on. The other section setters turn it off whenever they
     * show themselves, so it never stays visible beside a section that was just shown.
     */
    private fun setSecondChanceLayoutVisible(visible: Boolean) {
        secondChanceBinding?.root?.visibility = if (visible) VISIBLE else GONE
    }

    private fun setProgressLayoutVisible(visible: Boolean) {
        progressBinding?.root?.visibility = if (visible) VISIBLE else GONE
        if (visible) {
            secondChanceBinding?.root?.visibility = GONE
        }
    }

    private fun setSizeLayoutVisible(visible: Boolean) {
        sizeAddressBinding?.root?.visibility = if (visible) VISIBLE else GONE
        if (visible) {
            secondChanceBinding?.root?.visibility = GONE
        }
    }

    /**
     * Toggles the tips together with the section. The timer view's own visibility is left to
     * setCountDownTextVisible.
     */
    private fun setCountDownLayoutVisible(visible: Boolean) {
        countdownBinding?.let {
            it.root.visibility = if (visible) VISIBLE else GONE
            it.countdownTips.visibility = if (visible) VISIBLE else GONE
            if (visible) {
                secondChanceBinding?.root?.visibility = GONE
            }
        }
    }

    /**
     * Returns the inner button's left label as currently displayed.
     */
    fun getLeftText(): String {
        return mainBinding.adiButton.leftText.text.toString()
    }

    fun setLeftText(text: String) {
        mainBinding.adiButton.setLeftText(text)
    }

    fun setLayoutBackgroundColor(color: Int) {
        mainBinding.adiButton.setBackgroundColor(color)
    }

    fun setVisible(visible: Boolean) {
        this.visibility = if (visible) VISIBLE else GONE
    }

    fun setRightText(text: CharSequence?) {
        mainBinding.adiButton.setRightText(text)
    }

    /**
     * The address line doubles as the edit prompt in size-address sections.
     */
    private fun setEditText(text: String) {
        sizeAddressBinding?.addressText?.setText(text)
    }

    /**
     * The header container and the bottom layout share one visibility; with no header only the
     * bottom layout changes. Subscription views and constraints are updated only when showing, and
     * hiding leaves them as they were.
     */
    fun setTopLayoutVisible(visible: Boolean, showSubscription: Boolean = false) {
        topLayout?.let {
            it.visibility = if (visible) VISIBLE else GONE
        }
        mainBinding.bottomLayout.visibility = if (visible) VISIBLE else GONE
        if (visible) {
            mainBinding.subscriptionLabel.visibility = if (showSubscription) VISIBLE else GONE
            mainBinding.subscriptionOpen.visibility = if (showSubscription) VISIBLE else GONE
            // The callback reads onSubscriptionClicked at tap time, so a listener set later still
            // applies.
            mainBinding.subscriptionOpen.setOnLinkClickCallback {
                onSubscriptionClicked?.invoke()
            }
            mainBinding.bottomLayout.apply {
                // With the subscription label, the bottom layout is constrained to the label's top
                // and this whole view gets a top margin. Otherwise it aligns with the inner button
                // and the margin resets to 0. Reassigning layoutParams makes the change take
                // effect.
                val bottomLayoutLayoutParam = layoutParams as ConstraintLayout.LayoutParams
                if (showSubscription) {
                    bottomLayoutLayoutParam.topToTop = R.id.subscription_label
                    this@RushToBuyFloatButton.setMarginTop(resources.getDimensionPixelSize(R.dimen.button_margin_bottom))
                } else {
                    bottomLayoutLayoutParam.topToTop = R.id.adi_button
                    this@RushToBuyFloatButton.setMarginTop(0)
                }
                layoutParams = bottomLayoutLayoutParam
            }
        }
    }

    /**
     * Forwarded to the countdown view; ignored while no countdown binding exists.
     */
    fun setCountDownText(countDown: Long) {
        countdownBinding?.countdownView?.setTime(countDown)
    }

    fun setCountDownTips(text: String) {
        countdownBinding?.countdownTips?.text = text
    }

    fun setCountDownTextVisible(visible: Boolean) {
        countdownBinding?.countdownView?.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Null clears the image; a resource id is loaded through this view's resources.
     */
    private fun setRightImage(resId: Int?) {
        mainBinding.adiButton.rightImage.setImageDrawable(resId?.let { resources.getDrawable(it) })
    }

    private fun setRightTextVisible(visible: Boolean) {
        mainBinding.adiButton.rightText.visibility = if (visible) VISIBLE else GONE
    }

    private fun setRightImageVisible(visible: Boolean) {
        mainBinding.adiButton.rightImage.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * The bar receives the raw value, while the label is clamped to 0..100: 130 shows 100%, -5
     * shows 0% and 42 shows 42%.
     */
    fun setDrawProgress(progress: Int) {
        progressBinding?.let {
            it.progressBar.progress = progress
            it.inProgressValue.text =
                "${max(0, kotlin.math.min(100, progress))}%"
        }
    }

    /**
     * Only the inner button gets the theme at once. Header tokens pick it up in initHeadView and
     * the whole tree in the skin pass at the end of initState, so setting it before initState
     * applies it everywhere.
     */
    var theme: String? = null
        set(value) {
            field = value
            mainBinding.adiButton.theme = value
        }
}
