/*
 * Overlays a state screen (icon, title, subtitle and an optional action button) on the content
 * placed inside this FrameLayout. The constructor inflates the tips view as child 0, hides it, and
 * adds top padding for the status bar and toolbar when the XML attributes ask for it. Each preset
 * show method passes resource strings to showTips, which hides every later child and reveals the
 * tips view; showChildViews reverses that. Clicks go through ClickListener, which runs the
 * caller's lambda and then reports the click to Sensors Data.
 */
package cn.lorvidex.confirmed.app.core.widget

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

import cn.lorvidex.confirmed.app.core.utils.common.DensityUtil

import cn.lorvidex.confirmed.app.core.R

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlin.jvm.JvmOverloads

class TipsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * Views found inside the inflated tips view; each is assigned once in init.
     */
    private val iconView: AppCompatImageView
    private val titleView: TextView
    private val subtitleView: TextView
    private val buttonView: TextView
    private val clickButton: View
    private val tipsRoot: View

    init {
        // With attachToRoot true, inflate adds the layout to this FrameLayout and returns the
        // FrameLayout itself, so the cast below is of this view.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_tips_view, this, true)
        // This runs before any children declared in XML are added, so the tips view is child 0 and
        // hosted content starts at index 1; hideChildViews and showChildViews rely on that order.
        tipsRoot = (root as ViewGroup).getChildAt(0)
        iconView = tipsRoot.findViewById(R.id.image)
        titleView = tipsRoot.findViewById(R.id.title)
        subtitleView = tipsRoot.findViewById(R.id.subtitle)
        buttonView = tipsRoot.findViewById(R.id.button)
        clickButton = tipsRoot.findViewById(R.id.click_button)
        // Starts hidden so the hosted content shows until a show method is called.
        hideTipsRoot()
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TipsLayout)
        val includeStatusBar = ta.getBoolean(R.styleable.TipsLayout_include_status_bar_height, false)
        val includeToolBar = ta.getBoolean(R.styleable.TipsLayout_include_tool_bar_height, false)
        val defaultColor = ContextCompat.getColor(context, R.color.adi_white)
        val colorBackground = ta.getColor(R.styleable.TipsLayout_layout_background, defaultColor)
        // The values are read before recycle, because the TypedArray must not be used after it.
        ta.recycle()
        // Extra top space in pixels. For example, with both flags set and a 72 px status bar,
        // topInset is 72 plus the integer part of dp2px(60.0f).
        var topInset = 0
        if (includeStatusBar) {
            topInset += DensityUtil.getStatusBarHeight(context)
        }
        if (includeToolBar) {
            topInset += DensityUtil.dp2px(context, 60.0f).toInt()
        }
        // The inset is added to the padding from the layout rather than replacing it.
        tipsRoot.setPadding(
            tipsRoot.paddingLeft,
            tipsRoot.paddingTop + topInset,
            tipsRoot.paddingRight,
            tipsRoot.paddingBottom
        )
        (tipsRoot as ViewGroup).setBackgroundColor(colorBackground)
    }

    // The first child is the inflated tips view; the rest is the hosted content.
    private fun hideChildViews() {
        val count = childCount
        // Zero or one child means there is only the tips view and no hosted content.
        if (count <= 1) return
        for (i in 1 until count) {
            getChildAt(i).apply {
                // INVISIBLE rather than GONE, so hosted children keep their layout space while the
                // tips view shows.
                if (visibility != INVISIBLE) {
                    visibility = INVISIBLE
                }
            }
        }
    }

    private fun hideTipsRoot() {
        tipsRoot.visibility = View.GONE
    }

    /**
     * Returns to the content state: hides the tips view and sets every hosted child to VISIBLE,
     * including any that were GONE before.
     */
    fun showChildViews() {
        hideTipsRoot()
        val count = childCount
        if (count <= 1) return
        for (i in 1 until count) {
            getChildAt(i).apply {
                if (visibility != VISIBLE) {
                    visibility = VISIBLE
                }
            }
        }
    }

    /**
     * The presets differ only in the drawable and strings they pass to showTips; a preset without
     * buttonText gets no button.
     */
    fun showGeneralError() {
        showTips(
            drawableId = R.drawable.ic_vec_no_connect,
            title = context.getString(R.string.error_page_general_title),
            subTitle = context.getString(R.string.error_page_general_description)
        )
    }

    fun showNoInternet(retryClick: () -> Unit) {
        showTips(
            drawableId = R.drawable.ic_vec_no_connect,
            title = context.getString(R.string.error_page_no_internet),
            subTitle = context.getString(R.string.error_page_no_internet_description),
            buttonText = context.getString(R.string.web_view_refresh_btn),
            clickCallback = retryClick
        )
    }

    fun showNoLocationExplore1(exploreCb: () -> Unit) {
        showTips(
            drawableId = R.drawable.ic_vec_location,
            title = context.getString(R.string.error_page_no_location),
            subTitle = context.getString(R.string.error_page_no_location_description_1),
            buttonText = context.getString(R.string.error_page_no_location_action_1),
            clickCallback = exploreCb
        )
    }

    fun showNoLocationExplore2(exploreCb: () -> Unit) {
        showTips(
            drawableId = R.drawable.ic_vec_location,
            title = context.getString(R.string.error_page_no_location),
            subTitle = context.getString(R.string.error_page_no_location_description_2),
            buttonText = context.getString(R.string.error_page_no_location_action_2),
            clickCallback = exploreCb
        )
    }

    fun showNoLocationInfo(exploreCb: () -> Unit) {
        showTips(
            drawableId = R.drawable.ic_vec_location,
            title = context.getString(R.string.error_page_no_location_description_4),
            subTitle = context.getString(R.string.error_page_no_location_description_3)
        )
    }

    fun showPageNotFound(exploreCb: () -> Unit) {
        showTips(
            drawableId = R.drawable.ic_vec_404,
            title = context.getString(R.string.error_page_page_not_found),
            subTitle = context.getString(R.string.error_page_empty_list_description),
            buttonText = context.getString(R.string.error_page_explore),
            clickCallback = exploreCb
        )
    }

    /**
     * Can be called again to swap the message, since each call rewrites the icon, the texts and
     * the click listener.
     */
    fun showTips(@DrawableRes drawableId: Int, title: String, subTitle: String,
                 buttonText: String? = null, clickCallback: (() -> Unit)? = null) {
        hideChildViews()
        tipsRoot.visibility = View.VISIBLE
        setIconImage(drawableId)
        setTitleText(title)
        setSubtitleText(subTitle)
        setButtonText(buttonText)
        // The button shows only when both text and callback are given. Otherwise the old listener
        // is cleared so an earlier callback cannot fire. The listener is set on clickButton, while
        // visibility is set on buttonView.
        if (clickCallback == null || buttonText == null) {
            clickButton.setOnClickListener(null)
            buttonView.visibility = INVISIBLE
        } else {
            clickButton.setOnClickListener(ClickListener(clickCallback))
            buttonView.visibility = VISIBLE
        }
    }

    fun setButtonText(text: String?) {
        buttonView.text = text
    }

    fun setIconImage(@DrawableRes drawableId: Int) {
        // The drawable is set as the view's background, not as its image source.
        iconView.setBackgroundResource(drawableId)
    }

    fun setSubtitleText(text: String?) {
        subtitleView.text = text
    }

    fun setTitleText(text: String) {
        titleView.text = text
    }

    /**
     * Adapts the Kotlin lambda to OnClickListener and reports the click to Sensors Data tracking
     * after the callback returns.
     */
    private class ClickListener(private val callback: () -> Unit) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            callback()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
