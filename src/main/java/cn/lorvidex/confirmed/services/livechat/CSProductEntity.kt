/*
 * Holds one live-chat product card as an immutable value, including original amount and color; it
 * does not implement Parcelable.
 */
package cn.lorvidex.confirmed.services.livechat

data class CSProductEntity(
    val articleId: String,
    val cardLink: String,
    val customCardName: String,
    val customCardThumbnail: String,
    val customCardAmountName: String,
    val customCardAmount: String,
    val customCardOriginalAmount: String,
    val color: String
)
