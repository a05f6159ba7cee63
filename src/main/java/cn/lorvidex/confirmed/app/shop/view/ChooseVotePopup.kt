/*
 * Shows a full-screen popup that lists strings as tappable bubbles stacked at the bottom over a
 * translucent backdrop, and reports the tapped item's index to onItemSelected. setData builds the
 * items, which start invisible and offset downward. showAtLocation fades the scroll view in, then
 * slides and fades the items into place. dismiss runs in the reverse order: it moves the items
 * back down, then fades the backdrop and closes the window through dismissImmediately.
 */
package cn.lorvidex.confirmed.app.shop.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.resource.binding.animateTranslateY
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.binding.hideWithAlphaAndEndAction
import cn.lorvidex.confirmed.services.resource.binding.hideWithAlphaTransition
import cn.lorvidex.confirmed.services.resource.binding.showWithAlphaTransition
import cn.lorvidex.confirmed.services.skin.applyDesignToken
import cn.lorvidex.confirmed.services.ui.widget.MyAnimatorListener

import com.blankj.utilcode.util.BarUtils
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick

import kotlin.math.roundToInt

/**
 * The width and height arguments are applied to the window in init.
 */
class ChooseVotePopup(
    val context: Context,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    private val theme: String = "general_black",
    private val onItemSelected: (index: Int) -> Unit
) : PopupWindow(context) {

    companion object {
        private const val MAX_LINE = 2
        private const val BG_TOKEN = "color/container/fill/primary"
        private const val TEXT_COLOR_TOKEN = "color/bodytext/fill/title"
        private const val TEXT_STYLE_TOKEN = "font/en/cell1"
        private const val TEXT_BORDER_TOKEN = "color/container/border/primary"
    }

    /**
     * Built lazily so that it is first created in init, after the dimension fields below have been
     * assigned; an eager initializer here would read them as 0 because they are declared later.
     */
    private val container by lazy {
        LinearLayout(context).apply {
            this.orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Bottom gravity stacks the items against the bottom edge, above bottomPadding.
            gravity = Gravity.BOTTOM
            // Taps on the empty area around the items reach this listener and start the animated
            // dismiss.
            setOnClickListener {
                dismiss()
            }
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // Only the divider's textSpace height matters: it leaves an 8dp gap between adjacent
            // items, with none before the first item or after the last.
            dividerDrawable = GradientDrawable().apply {
                setSize(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    textSpace
                )
            }
            setPadding(paddingHor, 0, paddingHor, bottomPadding)
        }
    }

    /**
     * Alias of container. setData, the item clicks and the animations all read the item list
     * through it.
     */
    private val root: ViewGroup
        get() = container

    private val paddingHor = context.dp2px(16f).toInt()
    private val bottomPadding = context.dp2px(4f).toInt()
    private val textPaddingHor = context.dp2px(12f).toInt()
    private val textTopPadding = context.dp2px(8f).toInt()
    private val textBottomPadding = context.dp2px(10f).toInt()
    private val textSpace = context.dp2px(8f).toInt()

    init {
        contentView = NestedScrollView(context).apply {
            this.visibility = View.GONE
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Stretches container to the scroll view's height, so bottom gravity and the
            // container.height-based offsets are measured against the full visible area.
            isFillViewport = true
            background = ColorDrawable(
                getDesignTokenColor(
                    BG_TOKEN,
                    theme
                )
            ).apply {
                // 255 × 0.72 = 183.6, which rounds to 184, giving roughly 72% opacity.
                alpha = (255 * 0.72).roundToInt()
            }
            // Top padding equals the status bar height. With clipping disabled the window may
            // extend under the status bar while the items stay clear of it.
            setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            addView(container)
        }
        this.width = width
        this.height = height
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isClippingEnabled = false
        // Focusable plus outside-touchable lets the platform dismiss the window on outside
        // touches, and that goes through the overridden dismiss below.
        isFocusable = true
        isOutsideTouchable = true
    }

    fun setData(data: List<String>) {
        // Replaces any earlier items. New items start invisible and are revealed only by
        // showTextView, which runs when the show fade ends, so items set after that point stay
        // hidden.
        root.removeAllViews()
        data.forEach {
            root.addView(getVoteTextView(it))
        }
    }

    private fun getVoteTextView(data: String? = null): TextView =
        ContextCompat.getDrawable(context, R.drawable.bg_snack_bar).run {
            TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                maxWidth = context.dp2px(280f).toInt()
                maxLines = MAX_LINE
                ellipsize = TextUtils.TruncateAt.END
                setPadding(
                    textPaddingHor, textTopPadding, textPaddingHor,
                    textBottomPadding
                )
                // Stays hidden until showTextView reveals it.
                visibility = View.INVISIBLE
                background = this@run
                applyDesignToken(
                    hashMapOf(
                        R.styleable.ViewDesignToken_token_background_state_normal to BG_TOKEN,
                        R.styleable.ViewDesignToken_token_background_state_stroke_color to TEXT_BORDER_TOKEN
                    ),
                    theme
                )
                applyDesignToken(
                    TEXT_COLOR_TOKEN,
                    TEXT_STYLE_TOKEN,
                    theme = theme
                )
                onClick {
                    // The index is the item's position among root's children, which matches its
                    // position in the list passed to setData; tapping the third item reports 2.
                    onItemSelected(this@ChooseVotePopup.root.children.indexOf(this@apply))
                    dismiss()
                }
                if (data != null) {
                    text = data
                }
                // Start below the container's bottom edge so the item can slide up when shown
                post {
                    // Runs after layout, when bottom and the container height are known. For
                    // example, a container height of 800 and an item bottom of 600 give
                    // translationY 200, which puts the item's bottom at the container's bottom
                    // edge.
                    translationY = (this@ChooseVotePopup.container.height - bottom).toFloat()
                }
            }
        }

    private fun showTextView() {
        root.children.forEach {
            it.showWithAlphaTransition()
            // A translation of 0 moves each item from its offset start to its laid-out position.
            it.animateTranslateY(0F)
        }
    }

    override fun dismiss() {
        // With no items there is no animation whose end could close the window, so it is closed
        // directly.
        if (root.childCount == 0) {
            dismissImmediately()
            return
        }
        root.children.forEach {
            // Sends each item back to the offset it started from, at the container's bottom edge.
            it.animateTranslateY((container.height - it.bottom).toFloat())
            it.hideWithAlphaTransition(listener = object : MyAnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The backdrop fade starts from each item's hide-end callback and closes the
                    // window when it finishes.
                    contentView.hideWithAlphaAndEndAction(200) {
                        dismissImmediately()
                    }
                }
            })
        }
    }

    /**
     * Calls PopupWindow's own dismiss and skips the animations; the animated dismiss path ends
     * here.
     */
    internal fun dismissImmediately() {
        super.dismiss()
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // The content view starts GONE. After this 200 ms fade-in ends, the items animate in.
        contentView.showWithAlphaTransition(200, object : MyAnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                showTextView()
            }
        })
    }

}
