/*
 * Models a section's cards as a closed set: cards backed by a hype or a golden ticket, and locked
 * cards made of a background, texts and a tips link. Each type overrides equals and hashCode so
 * that cards compare by content, and no comparison includes the theme name. The two locked-card
 * objects are single shared instances whose fields stay writable, so any write to those fields is
 * seen by every later reader.
 */
package cn.lorvidex.confirmed.app.cgs.cfy

import cn.lorvidex.confirmed.app.cgs.R
import cn.lorvidex.confirmed.app.cgs.cfy.CfyUI.Companion.EXCLUSIVES_ACCESS_THEME
import cn.lorvidex.confirmed.app.cgs.cfy.CfyUI.Companion.GOLDEN_TICKET_THEME
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI
import cn.lorvidex.confirmed.services.entity.hype.Hype
import com.taltarex.lib.utils.WclUtils

sealed class CfyCardModule(val themeName: String) {
    class ExclusiveAccessProductCard(themeName: String, val data: Hype) : CfyCardModule(themeName) {
        // Equality depends on the hype only, not on the theme name
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExclusiveAccessProductCard) return false
            if (data != other.data) return false
            return true
        }

        override fun hashCode(): Int = data.hashCode()
    }

    /**
     * The theme name is always the golden-ticket constant, and equality and hash use only the
     * ticket data.
     */
    class GoldenTicketCard(val data: GoldenTicketUI) : CfyCardModule(GOLDEN_TICKET_THEME) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoldenTicketCard) return false
            if (data != other.data) return false
            return true
        }

        override fun hashCode(): Int = data.hashCode()
    }

    open class LockedCard(
        themeName: String,
        var bgUrl: String,
        var title: String,
        var subtitle: String,
        var tips: String,
        var tipsLinkText: String,
        var tipsLink: String
    ) : CfyCardModule(themeName) {
        /**
         * The !is check also accepts the two locked-card objects, so one of them equals a plain
         * LockedCard with the same six texts; themeName is not compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LockedCard) return false
            if (bgUrl != other.bgUrl) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (tips != other.tips) return false
            if (tipsLinkText != other.tipsLinkText) return false
            if (tipsLink != other.tipsLink) return false
            return true
        }

        /**
         * Folds the same six fields that equals compares, using the factor 31, so equal cards get
         * equal hashes.
         */
        override fun hashCode(): Int {
            return ((((bgUrl.hashCode() * 31 + title.hashCode()) * 31 + subtitle.hashCode()) * 31 + tips.hashCode()) *
                    31 + tipsLinkText.hashCode()) * 31 + tipsLink.hashCode()
        }
    }

    /**
     * The string resources are read through WclUtils.getApp() once, when the object is first
     * accessed. By position they fill subtitle, tips and tipsLink, and they leave the background,
     * title and link text empty.
     */
    object ExclusiveAccessLockedCard : LockedCard(
        EXCLUSIVES_ACCESS_THEME, "", "",
        WclUtils.getApp().getString(R.string.cfy_exclusive_access_unlock_tips),
        WclUtils.getApp().getString(R.string.cfy_golden_ticket_more), "",
        WclUtils.getApp().getString(R.string.link_exclusive_gain_rules)
    )

    object GoldenTicketLockedCard : LockedCard(
        GOLDEN_TICKET_THEME, "", "",
        WclUtils.getApp().getString(R.string.cfy_exclusive_access_unlock_tips),
        WclUtils.getApp().getString(R.string.cfy_exclusive_access_more), "",
        WclUtils.getApp().getString(R.string.link_goldenticket_gain_rules)
    )
}
