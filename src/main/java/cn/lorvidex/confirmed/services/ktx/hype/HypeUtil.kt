/*
 * Resolves the terms-and-conditions link and text for a hype product. A non-empty explicit value
 * from the caller wins; otherwise the result is chosen by hypeType, and for links the app
 * configuration is checked before the bundled string resources.
 */
package cn.lorvidex.confirmed.services.ktx.hype

import android.content.Context
import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.entity.configuration.AppConfiguration

object HypeUtil {

    fun getHypeTAndCLink(
        context: Context,
        hypeType: String?,
        appConfiguration: AppConfiguration?,
        isGiveaway: Boolean = false,
        hypeCoreTAndCLink: String? = null
    ): String {

        // A null or empty override falls through to the lookup by type.
        return if (!hypeCoreTAndCLink.isNullOrEmpty()) {
            hypeCoreTAndCLink
        } else {
            // hypeType is matched exactly and is case-sensitive. Only "DRAW" is special, so "RTB",
            // null and any other type share the rtb deeplink.
            when (hypeType) {
                "DRAW" -> {
                    if (isGiveaway) {
                        // Each ?. step gives null when the configuration or a nested section is
                        // missing, and the elvis then uses the bundled string.
                        appConfiguration?.termsAndConditions?.giveaway?.deeplink
                            ?: context.getString(R.string.link_confirmed_giveaway_terms_condition)
                    } else {
                        appConfiguration?.termsAndConditions?.draw?.deeplink
                            ?: context.getString(R.string.link_confirmed_draw_terms_condition)
                    }
                }
                else -> {
                    appConfiguration?.termsAndConditions?.rtb?.deeplink
                        ?: context.getString(R.string.link_confirmed_hype_terms_condition)
                }
            }
        }
    }


    fun getHypeTAndCText(
        context: Context,
        hypeType: String?,
        hypeCoreTAndCText: String? = null
    ): String {

        return if (!hypeCoreTAndCText.isNullOrEmpty()) {
            hypeCoreTAndCText
        } else {
            // Unlike the link lookup, "RTB" has its own text here; null and other types get the
            // generic text.
            when (hypeType) {
                "DRAW" -> {
                    context.getString(R.string.draw_sale_tc)
                }
                "RTB" -> {
                    context.getString(R.string.member_sale_first_tc)
                }
                else -> {
                    context.getString(R.string.t_and_c_confirmed_terms_for_limit_time_product)
                }
            }
        }
    }

}
