/*
 * Throttles refreshes for each nav graph using the last two recorded fragment names and one
 * timestamp per graph. Callers record names through updateLastScreen or
 * updateLastScreenAsVirtualTab, then call needRefresh. It first checks whether the previous screen
 * qualifies, then whether the interval has passed, and a passing check stamps the time.
 * markTimeout clears a graph's stamp and refresh sets it to now. Any id other than Home, Shop or
 * Cgs shares the profile timestamp.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.resource.R.id

import com.taltarex.lib.logger.LoggingPlugin

/**
 * @description: BottomNav子页面切换时，对Home, Shop, Cgs的refresh增加节流逻辑，避免多次refresh。
 *
 */
class TopScreenRefreshManager : LoggingPlugin {

    companion object {
        const val SCREEN_NAME_VIRTUAL_TAB = "VirtualTabScreenFragment"
    }

    private fun isAccountScreen(screen: String) =
        screen == "AccountScreenFragment" || screen == "SettingScreenFragment"

    private fun isCgsScreen(screen: String) =
        screen == "CarouselCardFragment" || screen == "GoldenTicketScreenFragment" || screen == "HypeSurpriseScreenFragment"

    /**
     * Uses a strict greater-than and stamps only on true. With homeRefreshTime at 1,000,000, a
     * call at 1,120,000 gives exactly 120,000, so it returns false and keeps the stamp. A call at
     * 1,120,001 returns true and moves the stamp. A stamp of 0 passes.
     */
    private fun isTimeToRefresh(screenId: Int): Boolean {
        val currentTime: Long = System.currentTimeMillis()
        return when (screenId) {
            id.navGraphHome -> {
                (currentTime - homeRefreshTime > refreshInterval).also {
                    if (it) {
                        homeRefreshTime = currentTime
                    }
                }
            }

            id.navGraphShop -> {
                (currentTime - shopRefreshTime > refreshInterval).also {
                    if (it) {
                        shopRefreshTime = currentTime
                    }
                }
            }

            id.navGraphCgs -> {
                (currentTime - cgsRefreshTime > refreshInterval).also {
                    if (it) {
                        cgsRefreshTime = currentTime
                    }
                }
            }

            else -> {
                (currentTime - profileRefreshTime > profileRefreshInterval).also {
                    if (it) {
                        profileRefreshTime = currentTime
                    }
                }
            }
        }
    }

    private fun isWelcomeScreen(screen: String) =
        screen == "WelcomeScreenOneTapFragment" || screen == "WelcomeScreenFragment"

    private fun isShopScreen(screen: String) =
        screen == "ShopScreenFragment" || screen == "PlpUpcomingPageScreenFragment" || screen == "PlpOnSalePageScreenFragment" || screen == "PlpScreenFragment"

    /**
     * Milliseconds of each graph's last counted refresh; 0 means never, or reset by markTimeout.
     */
    private var cgsRefreshTime = 0L
    private var shopRefreshTime = 0L
    private var homeRefreshTime = 0L
    private var profileRefreshTime = 0L
    /**
     * Intervals in milliseconds, held as Int: 120,000 for Home, Shop and Cgs and 300,000 for every
     * other graph.
     */
    private val refreshInterval = 2 * 60 * 1000
    private val profileRefreshInterval = 5 * 60 * 1000


    /**
     * Previous and latest recorded fragment names, in that order; null before the first update, so
     * isFromTopScreen returns false until then.
     */
    private var lastScreen: Pair<String?, String?>? = null

    private fun isVirtualTabScreen(screen: String): Boolean =
        screen == SCREEN_NAME_VIRTUAL_TAB

    private fun isHomeScreen(screen: String) = screen == "HomeScreenFragment"

    private fun isOtherScreenNeedRefreshCgs(screen: String) =
        screen == "ProductDetailScreenFragment" || screen == "GoldenTicketPiecesWinningScreenFragment"

    private fun isAuthVerifySmsScreen(screen: String) =
        screen == "AuthVerifySmsScreenFragment" || screen == "EmployeeVerifyScreenFragment" || screen == "OneTapVerifyScreenFragment" || screen == "WechatVerifySmsScreenFragment"

    /**
     * Home checks the latest recorded name, while Shop, Cgs and the other graphs check the name
     * before it; a null in that slot gives false.
     */
    fun isFromTopScreen(screenId: Int): Boolean {
        return when (screenId) {
            id.navGraphHome -> {
                lastScreen?.second?.let {
                    d("isFromTopScreen check last screen: $it")
                    isCgsScreen(it) || isShopScreen(it) || isAccountScreen(it) || isWelcomeScreen(
                        it
                    ) || isAuthVerifySmsScreen(it) || isVirtualTabScreen(it)
                } ?: false
            }

            id.navGraphShop -> {
                lastScreen?.first?.let {
                    d("isFromTopScreen check last screen: $it")
                    isHomeScreen(it) || isCgsScreen(it) || isAccountScreen(it) || isWelcomeScreen(
                        it
                    ) || isVirtualTabScreen(it)
                } ?: false
            }

            // Only the Cgs branch also accepts the names from isOtherScreenNeedRefreshCgs.
            id.navGraphCgs -> {
                lastScreen?.first?.let {
                    d("isFromTopScreen check last screen: $it")
                    isHomeScreen(it) || isShopScreen(it) || isAccountScreen(it) || isWelcomeScreen(
                        it
                    ) || isAuthVerifySmsScreen(it) || isVirtualTabScreen(it) || isOtherScreenNeedRefreshCgs(
                        it
                    )
                } ?: false
            }

            else -> {
                lastScreen?.first?.let {
                    d("isFromTopScreen check last screen: $it")
                    isHomeScreen(it) || isShopScreen(it) || isCgsScreen(it) || isAuthVerifySmsScreen(
                        it
                    ) || isVirtualTabScreen(it)
                } ?: false
            }
        }
    }

    /**
     * A zero stamp makes this graph's next time check pass, since the current time minus 0 is far
     * above either interval.
     */
    fun markTimeout(screenId: Int) {
        updateRefreshTime(screenId, 0)
    }

    fun markCfyTimeout() {
        markTimeout(id.navGraphCgs)
    }

    /**
     * Stamps now, so this graph's time check fails until the interval passes again.
     */
    fun refresh(screenId: Int) {
        updateRefreshTime(screenId, System.currentTimeMillis())
    }

    /**
     * Only a literal true forces a refresh; null and false take the normal path. The forced path
     * still runs the time check, which moves the stamp only if the interval had already passed. On
     * the normal path, a previous screen that does not qualify returns false and leaves the stamp
     * untouched.
     */
    fun needRefresh(screenId: Int, otherOrConditionsOfIfRefresh: Boolean? = null): Boolean {
        return when (otherOrConditionsOfIfRefresh == true) {
            // 特殊case 强制要求refresh
            true -> true.also {
                // 仅用于更新刷新时间
                isTimeToRefresh(screenId)
            }

            else -> {
                isFromTopScreen(screenId).let { fromTopScreen ->
                    when (fromTopScreen) {
                        true -> isTimeToRefresh(screenId).also {
                            d("isTimeToRefresh: $it")
                        }

                        false -> {
                            d("isTimeToRefresh false")
                            false
                        }
                    }
                }
            }
        }
    }

    /**
     * Shifts the pair left: from (null, null), recording A gives (null, A), then recording B gives
     * (A, B).
     */
    fun updateLastScreen(fragmentName: String) {
        lastScreen = Pair(lastScreen?.second, fragmentName)
    }

    fun updateLastScreenAsVirtualTab() {
        lastScreen = Pair(lastScreen?.second, SCREEN_NAME_VIRTUAL_TAB)
    }

    private fun updateRefreshTime(screenId: Int, time: Long) {
        when (screenId) {
            id.navGraphHome -> {
                homeRefreshTime = time
            }

            id.navGraphShop -> {
                shopRefreshTime = time
            }

            id.navGraphCgs -> {
                cgsRefreshTime = time
            }

            else -> {
                profileRefreshTime = time
            }
        }

    }
}
