/*
 * Binds one Product into a single-column list cell: image, optional tag, title, collection
 * subtitle, struck original price and an action label. Display state comes from
 * PlpTagState2.getPlpUI. Its state flags choose the tag colours, whether the original price shows,
 * which string the action label shows and whether the label is enabled. Both click handlers record
 * the position and state on the adapter before calling its handler, so the adapter can act on that
 * target later.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp

import android.view.ViewGroup
import android.widget.ImageView

import cn.lorvidex.comfirmed.services.analytics.SensorUtil
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageShopPlpBinding
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.setStrikeThroughPrice
import cn.lorvidex.confirmed.services.skin.applyDesignToken
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

import com.taltarex.lib.imageloader.ktx.Resize
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show

class SingleColumnVH(parent: ViewGroup) :
    BaseVH<PlpPageRvAdapter, ItemPageShopPlpBinding, Product>(parent, R.layout.item_page_shop_plp) {
    override fun onBind(adapter: PlpPageRvAdapter, position: Int, data: Product?) {
        // A null item leaves the views as they were from any earlier bind.
        data ?: return
        with(dataBinding) {
            val context = root.context
            // The login state is passed to getPlpUI as its isLogin argument.
            val isLogin = adapter.vm.isLogin()
            // A/B test image first, falling back to the plp cover
            val url = data.id?.let { SensorUtil.abTestByCache(it, "") }?.takeIf { it.isNotBlank() }
                ?: data.plpCover?.url
                ?: ""
            // An empty url is passed to load when neither the A/B test cache nor the cover
            // provides one.
            val title = data.nameForPlp ?: ""
            val plpUI = PlpTagState2.getPlpUI(context, data, data.hype, null, isLogin)
            imageView.load(
                url,
                resize = Resize.MIDDLE,
                scaleType = ImageView.ScaleType.CENTER_CROP
            )
            if (plpUI.tagString.isEmpty()) {
                // gone removes the tag from the layout, unlike the original price below, which
                // stays invisible and keeps its space.
                tagText.gone()
            } else {
                tagText.show()
                tagText.text = plpUI.tagString
                // These are the design-token defaults for a plain tag. The hype checks below
                // override them, and since the ended check runs last it wins if both flags are
                // true.
                var textColor = "color/bodytext/fill/title"
                var backgroundColor = "color/container/fill/primary"
                var strokeColor = "color/container/border/primary"
                if (plpUI.hypeInProgress()) {
                    backgroundColor = "color/container/fill/accent"
                    strokeColor = "color/container/fill/accent"
                    textColor = "color/buttontext/fill/primary-inv"
                }
                if (plpUI.hypeEnded()) {
                    strokeColor = "color/container/border/disabled"
                    textColor = "color/bodytext/fill/disabled"
                    backgroundColor = "color/container/fill/primary"
                }
                tagText.applyDesignToken(
                    hashMapOf(
                        R.styleable.ViewDesignToken_token_text_color to textColor,
                        R.styleable.ViewDesignToken_token_font to "font/en/label8",
                        R.styleable.ViewDesignToken_token_background_state_normal to backgroundColor,
                        R.styleable.ViewDesignToken_token_background_state_stroke_color to strokeColor
                    ),
                    ""
                )
            }
            titleText.text = title
            titleText.applyDesignToken(
                "color/bodytext/fill/title",
                if (data.isYeezy) "font/yzy/label3" else "font/en/label3"
            )
            subtitleText.text = data.getCollectionName()
            subtitleText.applyDesignToken("color/bodytext/fill/subtitle", "font/en/label5")
            // The struck original price is dropped while a hype is being prepared or a normal
            // product is upcoming or sold out, even if plpUI carries one.
            val discountPrice =
                if (plpUI.hypePrepare() || plpUI.normalUpcoming() || plpUI.normalSoldOut()) null else plpUI.discountPrice
            discountPrice?.let {
                originalPriceText.show()
                originalPriceText.setStrikeThroughPrice(it)
                originalPriceText.applyDesignToken("color/bodytext/fill/disabled", "font/en/label8-md")
            } ?: originalPriceText.invisible()
            actionText.text =
                if (plpUI.normalUpcoming() || plpUI.normalSoldOut()) plpUI.buttonString else plpUI.priceString
            actionText.applyDesignToken("color/bodytext/fill/title", "font/en/label5")
            actionText.updateUnderlineColor()
            // Every hype phase keeps the label enabled whatever buttonEnable says; other products
            // follow buttonEnable.
            if (plpUI.hypePrepare() || plpUI.hypeInProgress() || plpUI.hypeEnded()) {
                actionText.setEnable(true)
            } else {
                actionText.setEnable(plpUI.buttonEnable)
            }
            // Listeners are set on every bind, so a recycled view reports the position and state
            // of the item bound most recently.
            actionText.onClick {
                adapter.targetPosition = position.orZero()
                adapter.targetState = plpUI.state
                adapter.onActionClick(plpUI.state, position)
            }
            root.setOnClickListener {
                adapter.targetPosition = position.orZero()
                adapter.targetState = plpUI.state
                adapter.onRootClick(plpUI.state, position)
            }
        }
    }
}
