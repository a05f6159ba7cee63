package cn.lorvidex.confirmed.services.entity.plp

import cn.lorvidex.confirmed.services.entity.common.Cover
import cn.lorvidex.confirmed.services.entity.common.PriceCents
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.ktx.EcpProduct

/**
 * PLP(Product Listing Page)，列表页面
 */

// 把 PLP 上的 EcpPlpHype 转成 Hype 数据
fun EcpPlpHype.convert(hypeId: String?): Hype {
    // A null hypeId becomes an empty-string id rather than null.
    val hype = Hype(
        hypeId ?: "", "", null, null, type, null, null, null,
        purchaseEnabledTime, purchaseEndedTime, null, 0L, 0L, null, null,
        null, emptyList(), false, null, null, null, null, null, draw, null,
        null, null, null, null, null, null, null, null, null, null
    )
    hype.initData()
    return hype
}

// 把 EcpCategory 列表转成 Assortment 列表，未知的分类类型按 "custom" 处理
fun List<EcpCategory>.convert(): List<Assortment> {
    return this.map {
        val categoryCode = it.categoryCode
        val categoryName = it.categoryName
        // Matching is case-sensitive, so "now" or "Soon" fall through to "custom".
        val categoryType = when (it.categoryType) {
            "NOW" -> "now"
            "SOON" -> "soon"
            else -> "custom"
        }
        Assortment(
            categoryCode,
            categoryName,
            categoryName,
            categoryName,
            categoryType,
            0,
            null,
            null
        )
    }
}

// 把 EcpCollection 列表转成 Series（Series 里持有多个专辑的 Collection）
fun List<EcpCollection>.toSeries(): Series {
    val collections = map { collection ->
        Collection(
            collection.collectionCode ?: "",
            collection.collectionName ?: "",
            collection.collectionName ?: "",
            collection.collectionPinyin ?: "",
            "",
            "",
            true,
            null,
            0
        )
    }
    return Series(
        null,
        collections
    )
}

// 把 EcpPlpData 转成 Assortment 对象
fun EcpPlpData.convert(id: String, type: String): Assortment = Assortment(
    id,
    "",
    "",
    "",
    type,
    0,
    null,
    content?.map { it.convert() },
    deepLink,
    plpType
)

// 把 EcpPlpData 转成 Collection 对象
fun EcpPlpData.convert(id: String): Collection =
    Collection(
        id,
        "",
        "",
        "",
        "",
        "",
        true,
        content?.map { it.convert() },
        totalElements
    )

// 把 EcpPlpProduct 转成 Product 对象
fun EcpPlpProduct.convert(): Product {
    // The display price prefers discountPrice whenever it is present, while originPrice below
    // always comes from salePrice; for example, discount 899 and sale 1099 give price from 899 and
    // originPrice from 1099.
    val price = if (discountPrice == null) PriceCents.convert(salePrice) else PriceCents.convert(
        discountPrice!!.toDouble()
    )
    val originPrice = PriceCents.convert(salePrice)
    val cover = Cover.convert(colorImageUrl)
    // Sold out only when a label's text matches "售罄" exactly; a null labelList counts as not sold
    // out.
    val soldOut = labelList?.any { it.labelText == "售罄" } ?: false
    // Any purchaseFlag other than 1 disables the product.
    val disabled = purchaseFlag != 1
    // Non-Yeezy products get an empty string, never null.
    val labelTexts = if (EcpProduct.isYeezy(hypeLevel)) "Yeezy" else ""
    val images = Cover.convert(imageUrl)
    val hype = this.hype?.convert(hypeId)

    return Product(
        articleId,
        articleName,
        articleName,
        price,
        originPrice,
        sourceReleaseTime,
        cover,
        null,
        soldOut,
        null,
        disabled,
        labelTexts,
        articleAbbreviation,
        articleAbbreviation,
        images,
        hype,
        sourceCollection,
        sourceCollection,
        genderShow
    )
}
