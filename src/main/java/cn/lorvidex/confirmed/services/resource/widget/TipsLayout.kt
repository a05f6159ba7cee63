/*
 * A frame that keeps an inflated tips panel as its first child and treats every later child as
 * page content, switching between the two. Construction inflates the panel, looks up its views,
 * hides it, and then adds top and bottom padding and a background from XML attributes. showTips
 * and its preset wrappers hide the content, show the panel, fill in the icon, title, subtitle and
 * button, and bind the button click; showContent reverses this. handleGeneralException picks a
 * preset from the error type through ApiUtil. Child index 0 must stay the panel, because
 * hideContent and showContent both start at index 1.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import cn.lorvidex.confirmed.services.api.ApiUtil
import cn.lorvidex.confirmed.services.resource.R

import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.ktx.statusBarHeight

class TipsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var tipsRoot: View
    private lateinit var iconImage: AppCompatImageView
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var buttonTextView: TextView
    private lateinit var clickButton: View
    private lateinit var bottomDivider: View

    init {

        // With attachToRoot true, inflate returns this layout itself. Because this runs in init,
        // before any children declared inside this layout in XML are added, getChildAt(0) is the
        // inflated panel.
        val root: ViewGroup =
            LayoutInflater.from(context).inflate(R.layout.layout_tips_view, this, true) as ViewGroup

        tipsRoot = root.getChildAt(0)

        iconImage = tipsRoot.findViewById(R.id.image)
        titleTextView = tipsRoot.findViewById(R.id.title)
        subtitleTextView = tipsRoot.findViewById(R.id.subtitle)
        buttonTextView = tipsRoot.findViewById(R.id.button)
        clickButton = tipsRoot.findViewById(R.id.click_button)
        bottomDivider = tipsRoot.findViewById(R.id.bottom_divider)

        // The panel starts hidden, so the content shows until a show method is called.
        hideTips()

        // Top padding adds up from the enabled sources; e.g. a 72px status bar plus a 60dp tool
        // bar at density 3 (180px) plus an offset of 10 adds 262px to the top.
        context.obtainStyledAttributes(attrs, R.styleable.TipsLayout).also {

            var padding = 0
            var bottomPadding = 0
            val includeStatusBarHeight =
                it.getBoolean(R.styleable.TipsLayout_include_status_bar_height, false)
            val includeToolBarHeight =
                it.getBoolean(R.styleable.TipsLayout_include_tool_bar_height, false)
            val paddingOffset = it.getDimensionPixelSize(R.styleable.TipsLayout_padding_offset, 0)
            val rootBackground =
                it.getColor(
                    R.styleable.TipsLayout_layout_background,
                    ContextCompat.getColor(context, R.color.main_white)
                )

            // The array is recycled only after every attribute has been copied into a local.
            it.recycle()

            if (includeStatusBarHeight) {
                padding += context.statusBarHeight()
            }
            if (includeToolBarHeight) {
                padding += context.dp2px(60F).toInt()
            }
            // A negative offset is applied to the bottom instead of the top
            if (paddingOffset > 0) {
                padding += paddingOffset
            } else if (paddingOffset < 0) {
                // For example, an offset of -20px adds 20px of bottom padding and nothing on top.
                bottomPadding = paddingOffset * -1
            }

            // The extra padding is added to the panel's own padding from the layout, not used in
            // place of it.
            tipsRoot.setPadding(
                tipsRoot.paddingLeft,
                tipsRoot.paddingTop + padding,
                tipsRoot.paddingRight,
                tipsRoot.paddingBottom + bottomPadding
            )
            (tipsRoot as ViewGroup).setBackgroundColor(rootBackground)
        }
    }

    private fun hideTips() {
        tipsRoot.gone()
    }

    private fun setBottomDividerVisible(visible: Boolean) {
        bottomDivider.isVisible = visible
    }

    private fun setButtonText(text: String?) {
        buttonTextView.text = text
    }

    /**
     * A null drawable hides the icon; otherwise the drawable is set as the background and the icon
     * is sized 48dp when small, or 64dp otherwise.
     */
    private fun setIconImage(
        @DrawableRes drawableId: Int?,
        isSmallSize: Boolean = false
    ) {
        val params = drawableId?.let {
            iconImage.show()
            iconImage.setBackgroundResource(drawableId)
            val size = context.dp2px(if (isSmallSize) 48f else 64f).toInt()
            iconImage.layoutParams.also { iconParams ->
                iconParams.width = size
                iconParams.height = size
            }
        }
        if (params == null) {
            iconImage.gone()
        }
    }

    private fun setSubtitleText(text: String?) {
        subtitleTextView.text = text
    }

    private fun setTitleText(text: String?) {
        // A null title removes the title view from layout, while the subtitle is always written,
        // even when empty.
        if (text == null) {
            titleTextView.gone()
        } else {
            titleTextView.show()
            titleTextView.text = text
        }
    }

    /** 处理普遍的错误视图显示 */
    fun handleGeneralException(
        e: Throwable, retryCb: () -> Unit, exploreCb: () -> Unit
    ) {
        // The network check runs first and the not-found check second; every other error falls
        // through to the general error view, which has no button.
        if (ApiUtil.isNetworkException(e)) {
            showGeneralNetworkError(retryCb)
        } else if (ApiUtil.isNotFoundException(e)) {
            showPageNotFound(exploreCb)
        } else {
            showGeneralError()
        }
    }

    /** 隐藏内容区域 */
    fun hideContent() {
        // With no content children there is nothing to do. Only children that are already
        // INVISIBLE are skipped; all others, including GONE ones, are passed to invisible().
        val childCount = childCount
        if (childCount <= 1) {
            return
        }
        loop@ for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == INVISIBLE) continue@loop
            child.invisible()
        }
    }

    /** 显示内容区域 */
    fun showContent() {
        // The panel is hidden first. Then every content child that is not VISIBLE is passed to
        // show(), whatever its state was before hideContent ran.
        hideTips()
        val childCount = childCount
        if (childCount <= 1) {
            return
        }
        loop@ for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == VISIBLE) continue@loop
            child.show()
        }
    }

    /** 显示通用错误视图 */
    fun showGeneralError() {
        // No button text and no callback are passed, so the button stays hidden, and the icon uses
        // the 48dp size.
        showTips(
            R.drawable.ic_vec_no_connect, context.getString(R.string.error_general_error_tip),
            context.getString(R.string.empty_network_error), smallSize = true
        )
    }

    /** 显示通用网络错误视图 */
    fun showGeneralNetworkError(retryClick: () -> Unit) {
        showTips(
            R.drawable.ic_vec_no_connect, context.getString(R.string.error_page_no_internet),
            context.getString(R.string.error_page_no_internet_description),
            context.getString(R.string.web_view_refresh_btn), retryClick = retryClick
        )
    }

    /** 没有定位授权视图 */
    fun showLocationNotAuth(exploreCb: () -> Unit) {
        showTips(
            R.drawable.ic_vec_location, context.getString(R.string.error_page_no_location),
            context.getString(R.string.error_page_no_location_description_2),
            context.getString(R.string.error_page_no_location_action_2),
            retryClick = exploreCb
        )
    }

    /** 定位未打开视图 */
    fun showLocationOff(exploreCb: () -> Unit) {
        showTips(
            R.drawable.ic_vec_location, context.getString(R.string.error_page_no_location),
            context.getString(R.string.error_page_no_location_description_1),
            context.getString(R.string.open_location_auth), retryClick = exploreCb
        )
    }

    /** 未定位视图 */
    fun showNoLocation(exploreCb: () -> Unit) {
        showTips(
            R.drawable.ic_vec_location, context.getString(R.string.error_page_no_location_description_4),
            context.getString(R.string.error_page_no_location_description_3)
        )
    }

    /** 显示页面找不到视图 */
    fun showPageNotFound(exploreCb: () -> Unit) {
        showTips(
            R.drawable.ic_vec_404, context.getString(R.string.page_not_found_title),
            context.getString(R.string.favorite_editorial_tips),
            context.getString(R.string.empty_browse_products),
            retryClick = exploreCb
        )
    }

    fun showPageNotFoundWithoutCallback() {
        // A null button text leaves the button hidden and without a click listener.
        showTips(
            R.drawable.ic_vec_404, context.getString(R.string.page_not_found_title2),
            context.getString(R.string.page_not_found_tips), null
        )
    }

    /** 展示错误视图 */
    fun showTips(
        @DrawableRes drawableId: Int? = null,
        title: String? = null,
        subTitle: String,
        buttonText: String? = null,
        smallSize: Boolean = false,
        bottomDivider: Boolean = false,
        retryClick: (() -> Unit)? = null
    ) {
        // The content is hidden and the panel shown before any field is filled, so the tips always
        // replace the page rather than overlay it.
        hideContent()
        tipsRoot.show()
        setIconImage(drawableId, smallSize)
        setTitleText(title)
        setSubtitleText(subTitle)
        setButtonText(buttonText)
        setBottomDividerVisible(bottomDivider)
        // A click is bound only when both a label and a callback are given. Otherwise the listener
        // is cleared so a callback from an earlier call does not stay attached, and the label
        // stays invisible but keeps its space. For example, button text with no callback still
        // sets the text but hides it.
        if (retryClick != null && buttonText != null) {
            clickButton.setOnClickListener { retryClick() }
            buttonTextView.show()
        } else {
            clickButton.setOnClickListener(null)
            buttonTextView.invisible()
        }
    }
}
