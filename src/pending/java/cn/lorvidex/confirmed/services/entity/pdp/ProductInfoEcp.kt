package cn.lorvidex.confirmed.services.entity.pdp

import androidx.annotation.Keep
import java.io.Serializable
import cn.lorvidex.confirmed.services.entity.common.Cover
import cn.lorvidex.confirmed.services.entity.common.PriceCents
import cn.lorvidex.confirmed.services.entity.plp.EcpPlpProduct
import cn.lorvidex.confirmed.services.ktx.EcpProduct
import com.taltarex.lib.imageloader.ktx.Resize
import com.taltarex.lib.imageloader.ktx.transform
import com.taltarex.lib.utils.ktx.orZero

@Keep
data class ProductInfoEcp(
    val id: String? = null,
    val soldOut: Boolean = false,
    val source: String?,
    val itemId: Long,
    val articleId: String,
    val articleName: String?,
    val subTitle: String?,
    val gender: String?,
    val brandName: String?,
    //吊牌价
    val salePrice: Double,
    var discountPrice: Double?,
    //同款商品
    val aggregateArticleList: List<AggregateArticle>?,
    val articleAbbreviation: String?,
    val labelList: List<Label>?,
    val colorName: String?,
    val colorDisplay: String?,
    // 商品状态
    val shelfStatusCode: String,
    val stockFlag: Int,
    val purchaseLimitNum: Int?,
    val articleTypeCodeList: List<String>?,
    val modelNo: String?,
    val videoUrl: String?,
    //沉浸式文案
    val immersiveText: String?,
    val immersiveUrl: String?,
    //沉浸式视频
    val immersiveVideo: String?,
    val sourceCollection: String?,
    val sourceCollectionCode: String?,
    val sourceReleaseTime: String?,
    val reverse: String?,
    val contentLink: String?,
    val collectionArticleShowFlag: Int?,
    val hotSaleShowFlag: Int?,
    //图片地址
    val imageUrlList: List<String>?,
    val skuList: List<Sku>?,
    val gtSkuList: List<Sku>?,
    val plpImageUrl: String?,
    val colorImageUrl: String?,
    //是否可积分支付
    val pointFlag: Int,
    //是否可hype
    val hypeFlag: Int,
    val hypeLevel: String?,
    //是否可购买 默认可买
    val purchaseFlag: Int? = 1,
    //是否可退货
    val returnFlag: Int,
    //是否可换货
    val exchangeFlag: Int,
    //尺码表
    val sizeTableList: List<String>?,
    val hypeId: String?,
    val hypeType: String?,
    val personalizationInfoFlag: Int?,
    val pdpShareImageUrl: String?,
    val immersiveIconUrl: String?,
    val goldenTicketQuota: Map<String, Long>?,
    val actualArticleInfoList: List<ActualArticleInfo>?,
    val fittingReport: String?
) : Serializable {
    @Keep
    data class ActualArticleInfo(
        val actualArticleId: String,
        val actualArticleName: String,
        val actualImageUrlList: List<String>?,
        val actualColorDisplay: String,
        val actualArticleSalePrice: Double,
        val probability: String?
    ) : Serializable

    @Keep
    data class AggregateArticle(
        val itemId: Long,
        val articleId: String,
        val articleName: String,
        val imageUrl: String
    ) : Serializable

    @Keep
    data class Label(
        val labelText: String?,
        val fontColor: String,
        val backgroundColor: String,
        val labelType: String
    ) : Serializable

    // skuPurchaseFlag defaults to 1 only when the argument is left out. An explicit null stays
    // null.
    @Keep
    data class Sku(
        val id: String?,
        val skuId: String,
        val skuCode: String?,
        val sizeName: String?,
        val displaySize: String?,
        val sizeAlias: String?,
        val sizeRemark: String?,
        val skuPurchaseFlag: Int? = 1
    ) : Serializable {
        //sizeName 为空时使用 displaySize
        fun getSizeNameOrDisplaySize(): String? {
            // An empty sizeName falls back too, not just null. The result is null only when
            // displaySize is also null.
            return if (sizeName.isNullOrEmpty()) displaySize else sizeName
        }
    }

    // Only checks that the map exists and has at least one entry. A quota value of 0 still counts
    // as available.
    val gtAvailable: Boolean
        get() = !goldenTicketQuota.isNullOrEmpty()

    // A null flag, or any value other than 1, means no personalization.
    val needPersonalize: Boolean
        get() = personalizationInfoFlag == 1
}

/**
 * Builds a ProductInfo from an ECP product. Null source lists become empty lists, except
 * colorAlternaties and actualArticleDetail, which stay null. Flags count as true only when they
 * are exactly 1.
 */
fun ProductInfoEcp.toProductInfo(
    productDescription: ProductDescription?,
    collections: List<EcpPlpProduct>?
): ProductInfo {
    // MysteryBox wins over Virtual when both codes are present. With neither code, or a null code
    // list, type is an empty string.
    return ProductInfo(
        idForHype = articleId,
        id = articleId,
        type = "MysteryBox"
            .takeIf { articleTypeCodeList?.contains("MysteryBox") == true }
            ?: "virtual"
                .takeIf { articleTypeCodeList?.contains("Virtual") == true }
            ?: "",
        hypeId = hypeId.takeIf { hypeFlag == 1 },
        hypeType = hypeType,
        layout = if (EcpProduct.isYeezy(hypeLevel)) "Yeezy" else "",
        collectionNameZh = sourceCollection,
        collectionNameEn = sourceCollection,
        background = null,
        nameZh = articleName.orEmpty(),
        nameEn = articleName.orEmpty(),
        plpName = articleAbbreviation,
        // the discounted price when present, otherwise the sale price
        priceCents = PriceCents.convert(discountPrice ?: salePrice),
        origPriceCents = PriceCents.convert(salePrice),
        genderZh = gender,
        genderEn = gender,
        brandZh = brandName.orEmpty(),
        brandEn = brandName.orEmpty(),
        disabled = purchaseFlag == 0,
        soldOut = labelList?.any { it.labelText == "售罄" } ?: false,
        collectionItems = ArrayList<ProductInfo.ColorAlternaties>().apply {
            // A null collections argument gives an empty collectionItems list, not null.
            collections?.forEach {
                add(
                    ProductInfo.ColorAlternaties(
                        productId = it.articleId,
                        cover = Cover(url = it.colorImageUrl?.transform(Resize.MIDDLE)),
                    )
                )
            }
        },
        collectionToggle = collectionArticleShowFlag == 1,
        recommendationToggle = hotSaleShowFlag == 1,
        releaseAt = sourceReleaseTime,
        colorZh = colorDisplay,
        colorEn = colorDisplay,
        descriptionZh = productDescription?.description.orEmpty(),
        descriptionEn = productDescription?.description.orEmpty(),
        descriptionNew = productDescription,
        cover = ProductInfo.Asset(
            url = colorImageUrl?.transform(Resize.MIDDLE)
        ),
        assets = ArrayList<ProductInfo.Asset>().apply {
            // Each carousel image is resized to MIDDLE. A null imageUrlList gives an empty
            // carousel.
            imageUrlList?.forEach {
                add(
                    ProductInfo.Asset(
                        url = it.transform(Resize.MIDDLE)
                    )
                )
            }
        },
        // color alternatives are only shown when more than one aggregate article exists
        colorAlternatives = if (aggregateArticleList?.size.orZero() > 1) {
            // With one or zero aggregate articles the field is null rather than an empty list.
            ArrayList<ProductInfo.ColorAlternaties>().apply {
                aggregateArticleList?.forEach {
                    add(
                        ProductInfo.ColorAlternaties(
                            productId = it.articleId,
                            cover = Cover(url = it.imageUrl.transform(Resize.MIDDLE)),
                        )
                    )
                }
            }
        } else null,
        richContentZh = contentLink,
        richContentEn = contentLink,
        inventories = ArrayList<ProductInfo.Inventory>().apply {
            // A SKU is sold out only when skuPurchaseFlag is exactly 0, so a null flag leaves it
            // available.
            skuList?.forEach {
                add(
                    ProductInfo.Inventory(
                        id = it.skuId,
                        size = it.getSizeNameOrDisplaySize().orEmpty(),
                        name = it.sizeAlias.orEmpty(),
                        disabled = it.skuPurchaseFlag == 0
                    )
                )
            }
        },
        immersiveCaptionZh = immersiveText,
        immersiveCaptionEn = immersiveText,
        immersiveVideo = ProductInfo.Asset(immersiveVideo),
        immersiveImage = ProductInfo.Asset(immersiveUrl?.transform(Resize.MIDDLE)),
        sizeTableList = this.sizeTableList.orEmpty().joinToString(","),
        returnable = returnFlag == 1,
        exchangeable = exchangeFlag == 1,
        canEarnPoint = pointFlag == 1,
        shelfOn = shelfStatusCode == "ON",
        pdpShareImageUrl = pdpShareImageUrl,
        immersiveIconUrl = immersiveIconUrl,
        plpImageUrl = plpImageUrl?.transform(Resize.MIDDLE),
        actualArticleItems = actualArticleInfoList?.map {
            // Only the first actual image is used. A null or empty image list gives a null
            // imageUrl.
            ProductInfo.ActualArticleItem(
                articleId = it.actualArticleId,
                articleName = it.actualArticleName,
                originalPriceCents = PriceCents.convert(it.actualArticleSalePrice),
                imageUrl = it.actualImageUrlList?.firstOrNull()?.transform(Resize.MIDDLE),
                colorDisplay = it.actualColorDisplay,
                probability = it.probability.orEmpty()
            )
        },
        reverse = reverse,
        sizeRecommendationTip = fittingReport,
    )
}
