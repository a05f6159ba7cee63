/*
 * Shows a tips panel (icon, title, link button) on this FrameLayout and swaps it with the layout's
 * other children. The panel is inflated in the constructor, so it becomes child 0, and every view
 * added later, such as children declared in XML, counts as content. Each showX method fills the
 * panel through showTips, which hides the content and shows the panel. showContent reverses that.
 * Link clicks go through the single buttonClick slot, and each showTips or setTips call replaces
 * it.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import cn.lorvidex.confirmed.services.api.ApiUtil
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.databinding.LayoutEmptyPageBinding

import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.show

@Suppress("LeakingThis")
class AdiTipsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The panel is attached to this layout at once, so it is child 0, which hideContent and
     * showContent skip.
     */
    private val binding = LayoutEmptyPageBinding.inflate(LayoutInflater.from(context), this, true)
    private val tipsRoot = binding.root
    private val iconImage = binding.icon
    private val titleTextView = binding.title
    private val linkTextView = binding.linkText
    /**
     * The link callback set in init reads this only at click time, so a later replacement takes
     * effect without registering again. A null value makes clicks do nothing.
     */
    private var buttonClick: (() -> Unit)? = null
    /**
     * True shows the panel and hides the content. False shows the content, and showContent also
     * hides the panel again.
     */
    var showTips: Boolean = false
        set(value) {
            tipsRoot.isVisible = value
            if (value) {
                hideContent()
            } else {
                showContent()
            }
            field = value
        }

    init {
        (binding.root.layoutParams as? LayoutParams)?.apply {
            gravity = Gravity.CENTER
        }
        hideTips()
        linkTextView.setOnLinkClickCallback { buttonClick?.invoke() }
    }

    private fun hideTips() {
        tipsRoot.gone()
    }

    private fun setButtonText(buttonText: String?) {
        linkTextView.text = buttonText
        linkTextView.isVisible = buttonText != null
    }

    private fun setIconImage(iconImageRes: Int?) {
        if (iconImageRes != null) {
            iconImage.show()
            iconImage.setImageResource(iconImageRes)
        } else {
            iconImage.gone()
        }
    }

    private fun setTitleText(titleText: String?) {
        titleTextView.text = titleText
        titleTextView.isVisible = titleText != null
    }

    /**
     * The checks run in order, so an error that matches both tests shows the network panel.
     * exploreCb is used only for not-found, and any other error shows a panel with no button.
     */
    fun handleGeneralException(e: Throwable, retryCb: () -> Unit, exploreCb: () -> Unit) {
        when {
            ApiUtil.isNetworkException(e) -> showGeneralNetworkError(retryCb)
            ApiUtil.isNotFoundException(e) -> showPageNotFound(exploreCb)
            else -> showGeneralError()
        }
    }

    fun hideContent() {
        val count = childCount
        // With one child or none, only the panel is present and there is no content to hide.
        if (count <= 1) {
            return
        }
        for (index in 1 until count) {
            val childAt = getChildAt(index)
            if (childAt.visibility != INVISIBLE) {
                childAt.invisible()
            }
        }
    }

    /**
     * Fills the panel the way showTips does but leaves all visibility as it is, so it can update a
     * panel already on screen or prepare one before it is shown.
     */
    fun setTips(drawableId: Int? = null, title: String? = null, buttonText: String? = null, buttonClick: (() -> Unit)? = null) {
        setIconImage(drawableId)
        setTitleText(title)
        setButtonText(buttonText)
        this.buttonClick = buttonClick
    }

    fun showContent() {
        hideTips()
        val count = childCount
        if (count <= 1) {
            return
        }
        for (index in 1 until count) {
            val childAt = getChildAt(index)
            if (childAt.visibility != VISIBLE) {
                childAt.show()
            }
        }
    }

    /**
     * No button text is passed, so the link is hidden and any earlier click handler is cleared.
     */
    fun showGeneralError() {
        showTips(R.drawable.icon_vec_no_connect_64, context.getString(R.string.empty_page_error))
    }

    fun showGeneralNetworkError(retryClick: () -> Unit) {
        showTips(R.drawable.icon_vec_no_connect_64, context.getString(R.string.empty_page_no_connect),
            context.getString(R.string.web_view_refresh_btn), retryClick)
    }

    fun showLocationNotAuth(exploreCb: () -> Unit) {
        showTips(R.drawable.ic_vec_location_64_2, context.getString(R.string.error_page_no_location_auth_description),
            context.getString(R.string.error_page_no_location_action_2), exploreCb)
    }

    fun showNoLocation() {
        showTips(R.drawable.ic_vec_location_64_2, context.getString(R.string.error_page_no_location_description_3))
    }

    fun showPageNotFound(exploreCb: () -> Unit) {
        showTips(R.drawable.icon_vec_no_result_64, context.getString(R.string.page_not_found_title),
            context.getString(R.string.order_back_to_home), exploreCb)
    }

    fun showTips(drawableId: Int? = null, title: String? = null, buttonText: String? = null, buttonClick: (() -> Unit)? = null) {
        hideContent()
        tipsRoot.show()
        setIconImage(drawableId)
        setTitleText(title)
        setButtonText(buttonText)
        this.buttonClick = buttonClick
    }

}
