package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.page.LinkCardPageModule

/**
 * Cards with no article id never count as missing.
 */
internal fun isMissingLinkCardProduct(
    card: LinkCardPageModule.LinkCard,
    module: LinkCardPageModule
): Boolean =
    !card.articleId.isNullOrBlank() && module.getProductById(card.articleId!!) == null
