/*
 * Renders a link-card page module as one RecyclerView row: a ViewPager carousel of cards, a text
 * and icon block for the current card, and a page indicator. onBind first drops links whose
 * product hype type is CGS or SURPRISE, then shows the first remaining link. A page-change
 * listener re-renders the text, icon and click target whenever another page is selected. Text
 * comes from the link's own fields, or from the module's product and hype data when the link
 * carries an articleId. Clicks resolve a deeplink, call the caller's onClick, then report to the
 * optional tracker.
 */
package cn.lorvidex.confirmed.app.shop.ui.page.vh

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.richcontent.LinkCardTracker
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageLinkCardHomeBinding
import cn.lorvidex.confirmed.app.shop.ui.richcontent.LinkCardHomeAdapter
import cn.lorvidex.confirmed.services.entity.home.HomeTagState
import cn.lorvidex.confirmed.services.entity.page.LinkCardPageModule
import cn.lorvidex.confirmed.services.ktx.getSoldOutTag
import cn.lorvidex.confirmed.services.ktx.hype.getTagStringForPlp
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil

import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.getOnSaleString
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show

class PageLinkCardHomeItemVH private constructor(
    val dataBinding: ItemPageLinkCardHomeBinding,
    private val trackerUtil: LinkCardTracker?,
) : RecyclerView.ViewHolder(dataBinding.root) {
    /**
     * Taken from the inflated root; used for sold-out tag comparison in the label and icon
     * colouring.
     */
    private val context: Context = dataBinding.root.context

    companion object {

        fun create(parent: ViewGroup, trackerUtil: LinkCardTracker?) = PageLinkCardHomeItemVH(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                getLayoutId(),
                parent,
                false,
            ),
            trackerUtil,
        )

        fun getLayoutId() = R.layout.item_page_link_card_home
    }

    /**
     * A null or blank link falls back to a PDP deeplink built from articleId, so a card with link
     * "" and articleId "123" opens getPdpDeeplink("123").
     */
    private fun deeplink(linkEntry: LinkCardPageModule.LinkCard): String {
        val link = linkEntry.link
        return if (link.isNullOrBlank()) DeepLinkUtil.getPdpDeeplink(linkEntry.articleId) else link
    }

    /**
     * True only when the link has a non-blank articleId and the module's product for it has
     * hypeType "CGS" or "SURPRISE". A missing product yields a null hypeType, which compares
     * false, so that link is kept.
     */
    private fun isCGSorHS(
        elementEntry: LinkCardPageModule,
        linkEntry: LinkCardPageModule.LinkCard?,
    ): Boolean {
        return linkEntry?.articleId?.takeIf { it.isNotBlank() }?.let { id ->
            elementEntry.getProductById(id)?.hypeType
                .let { it == "CGS" || it == "SURPRISE" }
        } ?: false
    }

    /**
     * The caller's callback runs before tracking. This path always reports index 0, while the
     * carousel adapter's click reports the tapped page index.
     */
    internal fun itemClicked(linkEntry: LinkCardPageModule.LinkCard, onClick: (String) -> Unit) {
        val link = deeplink(linkEntry)
        onClick.invoke(link)
        //首页快捷入口点击埋点上报
        trackerUtil?.trackLinkcardClick(link,0)
    }

    /**
     * Compares label2's current text with the sold-out tag, so it is only meaningful after label2
     * has been written.
     */
    private fun setLabelColor() {
        dataBinding.label2.run {
            applyDesignToken(
                if (text == getSoldOutTag(context))
                    "color/bodytext/fill/disabled"
                else
                    "color/bodytext/fill/accent",
            )
        }
    }

    /**
     * The icon name is matched case-insensitively. A null entry, null icon or unrecognised name
     * hides the icon. Only the article icon is tinted, using the same sold-out rule as label2,
     * which reads label2's text as it stands at this call.
     */
    internal fun updateIcon(entry: LinkCardPageModule.LinkCard?) {
        when (entry?.icon?.lowercase()) {
            "lookbook" -> {
                dataBinding.icon.setImageResource(R.drawable.ic_vec_editorial_lookbook)
                dataBinding.icon.show()
                return
            }

            "collection" -> {
                dataBinding.icon.setImageResource(R.drawable.ic_vec_editorial_collection)
                dataBinding.icon.show()
                return
            }

            "article" -> {
                dataBinding.icon.setImageResource(R.drawable.ic_vec_editorial_article)
                dataBinding.icon.show()
                val color = if (dataBinding.label2.text == getSoldOutTag(context)) {
                    "color/bodytext/fill/disabled"
                } else {
                    "color/bodytext/fill/accent"
                }.getDesignTokenColor()
                dataBinding.icon.imageTintList =
                    ColorStateList.valueOf(color)
                return
            }
        }

        dataBinding.icon.gone()
    }

    /**
     * If the module has no product for the articleId, the method returns without touching any
     * view. Otherwise label2 uses the hype's non-blank dropdownLabel, else the hype tag string.
     * With no hype, it uses the HomeTagState tag, else a generic or mystery-box on-sale string.
     * Virtual products get an empty price label. The subtitle is cleared here so that only a link
     * subtitle can fill it.
     */
    private fun updateProductText(
        elementEntry: LinkCardPageModule,
        linkEntry: LinkCardPageModule.LinkCard?,
    ) {
        dataBinding.run {
            linkEntry?.articleId?.takeUnless { it.isBlank() }?.run {
                val product = elementEntry.getProductById(this) ?: return
                val hype = elementEntry.getHypeByProductId(this)
                val textContext = root.context
                label2.text = if (hype != null) {
                    hype.dropdownLabel?.takeUnless { it.isBlank() }
                        ?: hype.getTagStringForPlp(textContext)
                } else {
                    HomeTagState.getTagStringForPlp(textContext, product, hype)
                        ?: textContext.getString(
                            if (product.isMysteryBox)
                                R.string.mystery_box_limited_time_sale
                            else
                                R.string.home_product_on_sale
                        )
                }

                if (product.isVirtual) label31.text = ""
                else label31.text = textContext.getOnSaleString(
                    product.priceString,
                    product.originalPriceString,
                    "color/bodytext/fill/disabled".getDesignTokenColor(),
                    false,
                )

                titleText.text = product.name
                subtitleText.text = ""
            }
        }
    }

    /**
     * The holder is recycled, so line limits and visibility are reset before every write, undoing
     * hides from an earlier card. For product links the computed text is overridden field by field
     * only by non-null link values: label "New" replaces the computed tag, while a null label
     * keeps it. For other links the fields are copied as-is, and null becomes empty text that is
     * hidden below.
     */
    internal fun updateText(elementEntry: LinkCardPageModule, linkEntry: LinkCardPageModule.LinkCard?) {
        fun hideIfTextEmpty(vararg views: TextView) {
            views.filter { it.text.isNullOrBlank() }.forEach(TextView::gone)
        }

        fun showTextViews(vararg views: TextView) {
            views.forEach(TextView::show)
        }

        dataBinding.run {
            subtitleText.maxLines = 1
            titleText.maxLines = 2
            showTextViews(label2, label31, titleText, subtitleText)

            if (!linkEntry?.articleId.isNullOrBlank()) {
                updateProductText(elementEntry, linkEntry)
                linkEntry?.label?.let { label2.text = it }
                linkEntry?.label2?.let { label31.text = it }
                linkEntry?.title?.let { titleText.text = it }
                linkEntry?.subtitle?.let { subtitleText.text = it }
            } else {
                label2.text = linkEntry?.label
                label31.text = linkEntry?.label2
                titleText.text = linkEntry?.title
                subtitleText.text = linkEntry?.subtitle
            }

            // Must follow the text assignments above, since the colour is chosen from label2's
            // final text.
            setLabelColor()

            // 进行隐藏空视图
            hideIfTextEmpty(label2, label31, titleText, subtitleText)

            // 只有两个标签都有内容时, 才进行line的显示
            if (label2.text.isNotBlank() && label31.text.isNotBlank()) line1.show()
            else line1.gone()

            // 只有商品链接才显示
            if (!linkEntry?.articleId.isNullOrBlank()) allText.show()
            else allText.gone()
        }
    }

    /**
     * removeIf edits the module's own links list, so filtered cards stay removed on later binds
     * and for the adapter, which receives the same module.
     */
    fun onBind(elementEntry: LinkCardPageModule, onClick: (String) -> Unit) = dataBinding.run {
        elementEntry.links?.removeIf { isCGSorHS(elementEntry, it) }

        val links = elementEntry.links
        if (!links.isNullOrEmpty()) {
            root.show()
            // Restores wrap-content height, because an earlier bind of this recycled holder may
            // have collapsed it to 0 in the empty branch.
            root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // Page 0 is rendered directly here, since onPageSelected does not fire for the initial
            // page.
            val card = links.first()
            updateText(elementEntry, card)
            updateIcon(card)

            clickableArea.setOnClickListener {
                itemClicked(card, onClick)
            }

            carousel.isNestedScrollingEnabled = false
            // Drops the listener from any previous bind, so a recycled holder does not keep
            // updating from a stale module and links list.
            carousel.clearOnPageChangeListeners()
            carousel.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) = Unit

                override fun onPageSelected(position: Int) {
                    // The selected page position indexes straight into the filtered links list.
                    links[position].also {
                        updateIcon(it)
                        updateText(elementEntry, it)
                        clickableArea.setOnClickListener { _ ->
                            itemClicked(it, onClick)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            })
            // Carousel taps pass the page index i to the tracker, unlike clickableArea, which goes
            // through itemClicked.
            carousel.adapter = LinkCardHomeAdapter(context, elementEntry) { _, i ->
                val url = deeplink(links[i])
                onClick.invoke(url)
                trackerUtil?.trackLinkcardClick(url,i)
            }

            val count = links.size.orZero()
            // With a single card there is nothing to page through, so the indicator shows only for
            // two or more links. Its sizes are given in dp and converted to pixels.
            if (count <= 1) indicator.gone() else {
                indicator.show()
                indicator.init(
                    count,
                    0,
                    root.context.dp2px(3f).toInt(),
                    root.context.dp2px(16f).toInt(),
                    root.context.dp2px(3f).toInt(),
                    root.context.dp2px(6f).toInt(),
                    false,
                    false,
                    elementEntry.theme,
                )
                indicator.attachToViewPager(carousel)
            }
        } else {
            // Hiding the row alone would leave its space, so the height is also set to 0; the
            // non-empty branch restores it.
            root.gone()
            root.layoutParams.height = 0
        }
    }
}
