/*
 * Builds a serializable display model for an exchange application. It copies the media URL, SKU
 * title, article ID and size description from an EcpExchangeApplyInfo, formats its sale price as
 * text, and attaches a size panel.
 */
package cn.lorvidex.confirmed.services.resource.entity.order

import cn.lorvidex.confirmed.services.common.PriceUtil
import cn.lorvidex.confirmed.services.entity.exchange.EcpExchangeApplyInfo
import java.io.Serializable

class ExchangeApplyUI(val productImageUrl: String,
                      val productTitle: String,
                      val articleNumber: String,
                      val size: String,
                      val salePrice: String,
                      val sizePanel: SizePanelUI) : Serializable {

    companion object {
        @JvmStatic
        fun mapEcpExchangeApply(exchangeApply: EcpExchangeApplyInfo) =
                ExchangeApplyUI(
                        productImageUrl = exchangeApply.mediaUrl,
                        productTitle = exchangeApply.skuTitle,
                        articleNumber = exchangeApply.articleId,
                        size = exchangeApply.sizeDescription,
                        salePrice = PriceUtil.format(exchangeApply.salePrice, null, false),
                        sizePanel = exchangeApply.mapToSizePanelUI())
    }
}
