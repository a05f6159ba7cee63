/*
 * Holds one live-chat order card as an immutable value, with amounts and order status kept as
 * strings.
 */
package cn.lorvidex.confirmed.services.livechat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CSOrderEntity(
    val id: String,
    val cardGuide: String,
    val cardDesc: String,
    val cardLink: String,
    val customCardName: String,
    val customCardThumbnail: String,
    val customCardAmountName: String,
    val customCardAmount: String,
    val orderStatus: String,
    val isExchange: Boolean
) : Parcelable
