package cn.lorvidex.confirmed.services.entity.pdp

import cn.lorvidex.confirmed.services.entity.common.Cover
import cn.lorvidex.confirmed.services.entity.common.PriceCents
import cn.lorvidex.confirmed.services.entity.plp.EcpPlpProduct
import cn.lorvidex.confirmed.services.ktx.EcpProduct
import com.taltarex.lib.imageloader.ktx.Resize
import com.taltarex.lib.imageloader.ktx.transform
import com.taltarex.lib.utils.ktx.orZero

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
        articleId = articleId,
        oldId = articleId,
        type = "MysteryBox"
            .takeIf { articleTypeCodeList?.contains("MysteryBox") == true }
            ?: "virtual"
                .takeIf { articleTypeCodeList?.contains("Virtual") == true }
            ?: "",
        hypeId = hypeId.takeIf { hypeFlag == 1 },
        hypeType = hypeType,
        hypeLevel = if (EcpProduct.isYeezy(hypeLevel)) "Yeezy" else "",
        collectionArticle = sourceCollection,
        collectionId = sourceCollection,
        author = null,
        title = articleName.orEmpty(),
        name = articleName.orEmpty(),
        nameInAbbreviation = articleAbbreviation,
        // the discounted price when present, otherwise the sale price
        price = PriceCents.convert(discountPrice ?: salePrice),
        discount = PriceCents.convert(salePrice),
        gender = gender,
        genderCode = gender,
        brand = brandName.orEmpty(),
        brandCode = brandName.orEmpty(),
        hitSoldOut = purchaseFlag == 0,
        boost = labelList?.any { it.labelText == "售罄" } ?: false,
        windowItems = ArrayList<ProductInfo.ColorAlternaties>().apply {
            // A null collections argument gives an empty windowItems list, not null.
            collections?.forEach {
                add(
                    ProductInfo.ColorAlternaties(
                        articleId = it.articleId,
                        cover = Cover(colorImageUrl = it.colorImageUrl?.transform(Resize.MIDDLE)),
                    )
                )
            }
        },
        collectionEligible = collectionArticleShowFlag == 1,
        hotSale = hotSaleShowFlag == 1,
        publishedDate = sourceReleaseTime,
        color = colorDisplay,
        fullColor = colorDisplay,
        description = productDescription?.description.orEmpty(),
        descriptionShort = productDescription?.description.orEmpty(),
        descriptionSnkrs = productDescription,
        cover = ProductInfo.Asset(
            thumbnail = colorImageUrl?.transform(Resize.MIDDLE)
        ),
        carouselItems = ArrayList<ProductInfo.Asset>().apply {
            // Each carousel image is resized to MIDDLE. A null imageUrlList gives an empty
            // carousel.
            imageUrlList?.forEach {
                add(
                    ProductInfo.Asset(
                        thumbnail = it.transform(Resize.MIDDLE)
                    )
                )
            }
        },
        // color alternatives are only shown when more than one aggregate article exists
        colorAlternaties = if (aggregateArticleList?.size.orZero() > 1) {
            // With one or zero aggregate articles the field is null rather than an empty list.
            ArrayList<ProductInfo.ColorAlternaties>().apply {
                aggregateArticleList?.forEach {
                    add(
                        ProductInfo.ColorAlternaties(
                            articleId = it.articleId,
                            cover = Cover(colorImageUrl = it.imageUrl.transform(Resize.MIDDLE)),
                        )
                    )
                }
            }
        } else null,
        productLinkContent = contentLink,
        productUrl = contentLink,
        skuList = ArrayList<ProductInfo.Inventory>().apply {
            // A SKU is sold out only when skuPurchaseFlag is exactly 0, so a null flag leaves it
            // available.
            skuList?.forEach {
                add(
                    ProductInfo.Inventory(
                        id = it.skuId,
                        size = it.sizeNameOrDisplaySize.orEmpty(),
                        sizeAlias = it.sizeAlias.orEmpty(),
                        soldOut = it.skuPurchaseFlag == 0
                    )
                )
            }
        },
        storyContent = immersiveText,
        storyShortenContent = immersiveText,
        roundVideoInfo = ProductInfo.Asset(immersiveVideo),
        coverInfo = ProductInfo.Asset(immersiveUrl?.transform(Resize.MIDDLE)),
        sizeTableText = this.sizeTableList.orEmpty().joinToString(","),
        returnable = returnFlag == 1,
        exchangeable = exchangeFlag == 1,
        hasPoint = pointFlag == 1,
        status = shelfStatusCode == "ON",
        shareInfo = pdpShareImageUrl,
        immersiveIconUrl = immersiveIconUrl,
        plpImageUrl = plpImageUrl?.transform(Resize.MIDDLE),
        actualArticleDetail = actualArticleInfoList?.map {
            // Only the first actual image is used. A null or empty image list gives a null
            // actualImageUrl.
            ProductInfo.ActualArticleItem(
                actualArticleId = it.actualArticleId,
                actualArticleName = it.actualArticleName,
                actualArticleSalePrice = PriceCents.convert(it.actualArticleSalePrice),
                actualImageUrl = it.actualImageUrlList?.firstOrNull()?.transform(Resize.MIDDLE),
                actualColorDisplay = it.actualColorDisplay,
                probability = it.probability.orEmpty()
            )
        },
        reverse = reverse,
        fittingReport = fittingReport,
    )
}
