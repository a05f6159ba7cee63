package cn.lorvidex.confirmed.services.entity.pdp

import androidx.annotation.Keep
import java.io.Serializable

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
