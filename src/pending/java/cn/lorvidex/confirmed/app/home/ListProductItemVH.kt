/*
 * Binds one home-feed element to a horizontal image carousel and shows a tag, a price or item
 * count, and a title for the image currently in view. onBind builds the pager adapter, the page
 * indicator and the click targets, then registers one page-change listener. That listener stores
 * the selected page in index and calls updateText. Clicks on the text block or the root then open
 * the image at that stored index through toLink. Because a holder is reused, onBind resets index
 * and removes the previous listener before adding a new one.
 */
package cn.lorvidex.confirmed.app.home

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeProductBinding
import cn.lorvidex.confirmed.services.entity.home.HomeElement
import cn.lorvidex.confirmed.services.entity.home.HomeFeed
import cn.lorvidex.confirmed.services.entity.home.HomeImages
import cn.lorvidex.confirmed.services.entity.home.HomeTagState
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.ktx.hype.getTagStringForPlp
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import cn.lorvidex.confirmed.services.ui.utils.calculateLineCount
import cn.lorvidex.confirmed.services.ui.utils.setFont
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.getOnSaleString
import com.taltarex.lib.utils.ktx.screenWidth
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

class ListProductItemVH(parent: ViewGroup) :
    BaseVH<HomeListRvAdapter, ItemHomeScreenListTypeProductBinding, HomeElement>(parent, R.layout.item_home_screen_list_type_product) {
    var id: String? = null
    var moduleType: String = ""
    var index: Int = 0
    /**
     * Holds the listener added on the last bind so the next bind can detach it; without this, a
     * recycled carousel would collect listeners that still refer to earlier elements.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onBind(adapter: HomeListRvAdapter, position: Int, data: HomeElement?) {
        with(dataBinding) {
            data ?: return
            // Missing URLs become empty strings rather than being dropped, so positions in list
            // still line up with data.images.
            val list = data.images?.map { it.url ?: "" } ?: emptyList()
            id = data.id
            moduleType = data.moduleType ?: ""
            // Reset because a recycled holder may still hold the page selected for a different
            // element.
            index = 0
            val innerAdapter = HomeProductInnerPagerAdapter(
                root.context,
                list
            ) { view, index -> data.images?.getOrNull(index)?.toLink(adapter, view, position) }
            carousel.isNestedScrollingEnabled = false
            carousel.adapter = innerAdapter
            carousel.pageMargin = root.context.dp2px(30f).toInt()
            // The height is the screen width minus two 30dp margins; for example, 1080px at
            // density 3 gives 1080 - 90 * 2 = 900px.
            carousel.layoutParams.height =
                root.context.screenWidth  - root.context.dp2px(30f).toInt() * 2

            // Needed because the height was changed on the existing layout params object, which
            // alone does not trigger a new layout.
            carousel.requestLayout()
            pageChangeListener?.let { carousel.removeOnPageChangeListener(it) }
            carousel.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // A position with no matching image leaves index and the texts unchanged.
                    data.images?.getOrNull(position)?.let {
                        index = position
                        updateText(it, list.size)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // A swipe is reported only when scrolling settles, not on every scroll frame.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        adapter.itemClick.onScrollStop(
                            position,
                            HomeFeed.convert(homeActionType = "swipe_horizontal", moduleType, data)
                        )
                    }
                }
            }.also { pageChangeListener = it })
            // A single image gets no indicator.
            if (list.size > 1) {
                indicator.show()
                indicator.attachToViewPager(carousel)
                indicator.init(
                    list.size,
                    dotSize = root.context.dp2px(3f).toInt(),
                    normalWidth = root.context.dp2px(10f).toInt(),
                    circleGap = root.context.dp2px(1f).toInt(),
                    dashesRadius = root.context.dp2px(3f).toInt()
                )
            } else {
                indicator.gone()
            }
            // Reads index when the click happens, so it follows the page the user swiped to.
            allText.onClick {
                data.images?.getOrNull(index)?.toLink(adapter, it, position)
            }
            root.onClick {
                data.images?.getOrNull(index)?.toLink(adapter, it, position)
            }
            if (data.hype?.geofencing?.title != null) {
                geoText.text = data.hype?.geofencing?.title
                geoText.show()
            } else {
                geoText.gone()
            }
            data.images?.getOrNull(0)?.let { image ->
                updateText(image, list.size)
                // The title's line count is measured after a 60 ms delay. It uses only the first
                // image's title, so swiping to other pages never changes the height. A title
                // needing more than one line gets 2 lines and 52dp, otherwise 1 line and 26dp.
                titleText.postDelayed({
                    if (titleText.calculateLineCount(image.title.orEmpty()) > 1) {
                        titleText.maxLines = 2
                        titleText.layoutParams.height = titleText.context.dp2px(52f).toInt()
                    } else {
                        titleText.maxLines = 1
                        titleText.layoutParams.height = titleText.context.dp2px(26f).toInt()
                    }
                }, 60)

            }
        }
    }

    private fun HomeImages.toLink(adapter: HomeListRvAdapter, view: View, position: Int) {
        // moduleType here is the holder's field, set in onBind. A null link is parsed as an empty
        // string for the id but passed unchanged as the scheme.
        adapter.itemClick.toLink(view, position, HomeFeed(homeId = DeepLinkUtil.parseDeepLinkId(link.orEmpty()), actionType = "click", scheme = link, contentType = moduleType, materialName = title))
    }

    private fun updateText(image: HomeImages, imageSize: Int) {
        with(dataBinding) {
            val context = root.context
            val hype = image.hype

            // The tag is chosen in this order: a non-empty dropdown label, then the hype tag when
            // the module type is "hype", then a tag based on the product type. Each product branch
            // falls back to the on-sale string.
            val tagStr = if (hype?.dropdownLabel.isNullOrEmpty().not()) {
                hype?.dropdownLabel
            } else if (moduleType == "hype") {
                image.hype?.getTagStringForPlp(context)
            } else {
                val product = image.product
                when (product) {
                    is Product -> {
                        val productState = HomeTagState.getTagStringForPlp(context, product)
                        productState ?: context.getString(R.string.home_product_on_sale)
                    }
                    is ProductInfo -> {
                        val productState = HomeTagState.getTagStringForPlp(context, product, image.hype)
                        productState ?: context.getString(R.string.home_product_on_sale)
                    }
                    else -> context.getString(R.string.home_product_on_sale)
                }
            }
            stateText.text = tagStr
            stateText.setTextColor(context.getColor(HomeTagState.getStyleByState(image.state)))
            // With several images the price line shows a count instead, e.g. 3 images formats the
            // string with "3 ". A single virtual image hides line1 and clears the price.
            priceText.text =
                if (imageSize > 1) {
                    line1.show()
                    context.getString(R.string.homepage_product_count, "$imageSize ")
                } else {
                    if (image.isVirtual) {
                        line1.gone()
                        ""
                    } else {
                        line1.show()
                        context.getOnSaleString(
                            image.priceString,
                            image.originalPriceString,
                            ContextCompat.getColor(
                                root.context,
                                R.color.adi_text_grey_strike
                            ),
                            false
                        )
                    }
                }
            titleText.text = image.title
            titleText.setFont(image.isYeezy, true)
        }
    }
}
