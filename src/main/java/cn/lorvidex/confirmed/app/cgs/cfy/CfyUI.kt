/*
 * Builds the section's view state from the hypes, an optional golden ticket and an optional theme
 * configuration. parse gives each hype a theme, with the exclusive one as the default. It then
 * drops from a working copy of the themes any theme a hype already uses, and also the
 * golden-ticket theme when a ticket exists. The remaining themes become locked cards, while the
 * hypes sorted by end date, followed by the ticket card, become unlocked cards.
 */
package cn.lorvidex.confirmed.app.cgs.cfy

import cn.lorvidex.confirmed.services.entity.configuration.CfyTheme
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI
import cn.lorvidex.confirmed.services.entity.hype.Hype
import java.util.LinkedList

data class CfyUI(
    val unlockedCards: List<CfyCardModule>,
    val lockedCards: List<CfyCardModule.LockedCard>
) {
    companion object {
        const val EXCLUSIVES_ACCESS_THEME = "exclusive"
        const val GOLDEN_TICKET_THEME = "goldenTicket"
        fun parse(
            hypes: List<Hype>,
            goldenTicketUI: GoldenTicketUI?,
            cfyTheme: CfyTheme?
        ): CfyUI {
            // Keyed by Hype equality, so equal hypes share one entry and one theme.
            val hypeThemeMap = HashMap<Hype, String>()
            hypes.forEach {
                hypeThemeMap[it] = EXCLUSIVES_ACCESS_THEME
            }
            // The LinkedList copy keeps the removals below off the configuration's own list. A
            // null configuration yields an empty list, so no locked cards are built.
            val themeList = LinkedList(cfyTheme?.themes ?: emptyList())
            val hypeIdList = hypeThemeMap.keys.map { it.id }
            // Later themes overwrite earlier ones: if themes "a" and "b" both list hype 7, hype 7
            // ends in "b". Only the first hype with a matching id is reassigned.
            themeList.forEach { theme ->
                theme.events?.forEach { event ->
                    if (hypeIdList.contains(event)) {
                        hypes.find { it.id == event }?.let { hype ->
                            hypeThemeMap[hype] = theme.name ?: EXCLUSIVES_ACCESS_THEME
                        }
                    }
                }
            }
            // Drops every theme a hype uses, including the exclusive theme once any hype kept the
            // default. For example, hype 1 in "spring" and an unassigned hype 2 remove "spring"
            // and "exclusive".
            hypeThemeMap.values.forEach { categoryName ->
                themeList.removeAll {
                    it.name == categoryName
                }
            }
            var goldenTicketCard: CfyCardModule.GoldenTicketCard? = null
            goldenTicketUI?.let {
                themeList.removeAll {
                    it.name == GOLDEN_TICKET_THEME
                }
                goldenTicketCard = CfyCardModule.GoldenTicketCard(goldenTicketUI)
            }
            val lockedCfyCardList = mutableListOf<CfyCardModule.LockedCard>()
            themeList.forEach { theme ->
                // Without a remote theme configuration, the built-in locked cards are reused
                val lockedCard: CfyCardModule.LockedCard = if (cfyTheme == null || cfyTheme.localDefault == true) {
                    when (theme.name) {
                        GOLDEN_TICKET_THEME -> {
                            CfyCardModule.GoldenTicketLockedCard
                        }
                        EXCLUSIVES_ACCESS_THEME -> {
                            CfyCardModule.ExclusiveAccessLockedCard
                        }
                        else -> {
                            CfyCardModule.ExclusiveAccessLockedCard
                        }
                    }.apply {
                        bgUrl = theme.image?.url ?: ""
                        title = theme.title ?: ""
                        subtitle = theme.subtitle ?: ""
                        theme.tips?.let {
                            tips = it
                        }
                        theme.tcLink?.let {
                            tipsLink = it
                        }
                        theme.tipsLinkText?.let {
                            tipsLinkText = it
                        }
                    }
                } else {
                    CfyCardModule.LockedCard(
                        themeName = theme.name ?: "",
                        bgUrl = theme.image?.url ?: "",
                        title = theme.title ?: "",
                        subtitle = theme.subtitle ?: "",
                        tips = theme.tips ?: "",
                        tipsLinkText = theme.tipsLinkText ?: "",
                        tipsLink = theme.tcLink ?: ""
                    )
                }
                lockedCfyCardList.add(lockedCard)
            }

            // Iterates the input list rather than the map, so a repeated hype gives a repeated
            // card, each with its recorded theme.
            val entryList = hypes.sortedBy { it.hypeEndDate }.map {
                val categoryName = hypeThemeMap[it] ?: EXCLUSIVES_ACCESS_THEME
                CfyCardModule.ExclusiveAccessProductCard(
                    categoryName,
                    it
                )
            }
            val unLockedCardList = mutableListOf<CfyCardModule>(
                *entryList.toTypedArray()
            )
            // When present, the ticket card comes after every hype card.
            goldenTicketCard?.let {
                unLockedCardList.add(it)
            }
            return CfyUI(unLockedCardList, lockedCfyCardList)
        }
    }

}
