/*
 * Bottom navigation bar that styles itself from skin and design-token colours, inflates the main
 * menu and exposes tab selection, slide and fade animations, and badges. updateCgsIcon drives a
 * CGS box state of 0, 1 or 2. It combines the old and new state into a transition key, and each
 * transition decides whether the CGS badge is shown or hidden and whether the view model's CGS
 * countdown is stopped or restarted. Every call also sets cgsUnlocked, whose setter refreshes the
 * CGS icon.
 */
package cn.lorvidex.confirmed.app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.ui.widget.main.MainViewModel
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.skin.SkinManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px

/**
 * 描述：底部导航栏
 */
class BottomTabBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr), LoggingPlugin {

    /**
     * Read by initCgsIcon to choose the employee icon.
     */
    private val mAccountSpManager = AccountSpManager.instance

    /**
     * These lookups are lazy and run after init has inflated the menu. selectItem uses safe calls
     * in case an item is missing.
     */
    private val homeTab by lazy { menu.findItem(R.id.nav_home) }

    private val shopTab by lazy { menu.findItem(R.id.nav_shop) }

    private val cgsTab by lazy { menu.findItem(R.id.nav_cgs) }

    private val accountTab by lazy { menu.findItem(R.id.nav_account) }

    /**
     * The last state applied by updateCgsIcon, starting at 0.
     */
    private var boxState = 0

    init {
        itemTextColor = context.getColorStateList(R.color.selector_menu_text)
        labelVisibilityMode = LABEL_VISIBILITY_UNLABELED
        itemTextAppearanceActive = R.style.BottomNavigationViewActive
        itemTextAppearanceInactive = R.style.BottomNavigationViewInactive
        inflateMenu(R.menu.menu_main)
        setBackgroundColor(SkinManager.getColor("color/container/fill/secondary"))
        val defaultColor = getDesignTokenColor("color/icon/fill/withoutProtection")
        // Alpha 61 of 255 gives unselected icons about 24% opacity.
        val backDefaultColor = ColorUtils.setAlphaComponent(defaultColor, 61)
        // The first row matches any non-selected item and the second matches selected ones, giving
        // dim and full colours.
        itemIconTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_selected),  /* 0 */
                intArrayOf(android.R.attr.state_selected) /* 1 */
            ),
            intArrayOf(backDefaultColor, defaultColor)
        )
        itemIconSize = context.dp2px(30f).toInt()
    }

    /**
     * The icon depends only on the employee flag, not on the cgsUnlocked value.
     */
    private fun initCgsIcon() {
        val cgsTab = menu.findItem(R.id.nav_cgs)
        if (mAccountSpManager.isEmployee) {
            cgsTab.setIcon(R.drawable.ic_vec_menu_cgs_cfy_employee_selected)
        } else {
            cgsTab.setIcon(R.drawable.ic_vec_menu_cgs_cfy_selected)
        }
    }

    /**
     * This only raises alpha to 1; nothing shown lowers it.
     */
    fun easeIn() {
        animate().alpha(1f).setDuration(NAVIGATION_TRANSLATION_DURATION).start()
    }

    /**
     * Slides the bar down by its own height dimension; show slides it back to 0.
     */
    fun hide() {
        animate().translationY(resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
                .toFloat()).setDuration(NAVIGATION_TRANSLATION_DURATION).start()
    }

    fun hideTabMenuBadge(@IdRes menuId: Int) {
        removeBadge(menuId)
    }

    /**
     * 选择指定的tab
     */
    fun selectItem(tab: AdiTab) {
        when (tab) {
            AdiTab.TAB_HOME -> homeTab?.isChecked = true
            AdiTab.TAB_SHOP -> shopTab?.isChecked = true
            AdiTab.TAB_CGS -> cgsTab?.isChecked = true
            AdiTab.TAB_ACCOUNT -> accountTab?.isChecked = true
        }
    }

    fun show(endAction: () -> Unit) {
        animate().translationY(context.dp2px(0f)).setDuration(NAVIGATION_TRANSLATION_DURATION)
            .withEndAction {
                endAction()
            }.start()
    }

    fun showTabMenuBadge(@IdRes menuId: Int) {
        // getOrCreateBadge reuses an existing badge, so repeated calls only recolour it.
        getOrCreateBadge(menuId).setBackgroundColor(ContextCompat.getColor(context,
            R.color.main_confirmed_blue))
    }

    /**
     * Transitions not listed, such as 0->0, 2->2 or unknown values, change nothing but
     * cgsUnlocked. Example: from state 1, newState 2 records the ids as invited, hides the badge
     * and sets state 2, while the countdown keeps running.
     */
    fun updateCgsIcon(newState: Int, hypeIds: List<String>?, mvm: MainViewModel) {
        d("updateCgsIcon, state:$boxState->$newState")
        cgsUnlocked = newState != 0
        when ("$boxState->$newState") {
            "0->1" -> {
                // The badge appears only for a non-empty id list that the view model does not
                // report as already invited.
                if (!hypeIds.isNullOrEmpty()) {
                    if (!mvm.hasCgsEventInvitedId(hypeIds)) {
                        showTabMenuBadge(R.id.nav_cgs)
                    }
                }
                boxState = newState
                // Leaving state 0 stops and then starts the countdown again, so it begins from a
                // fresh start.
                mvm.stopCgsCountDown()
                mvm.startCgsCountdown()
            }
            "0->2" -> {
                mvm.addCgsEventInvitedId(hypeIds)
                hideTabMenuBadge(R.id.nav_cgs)
                boxState = newState
                mvm.stopCgsCountDown()
                mvm.startCgsCountdown()
            }
            "1->0" -> {
                boxState = newState
                mvm.stopCgsCountDown()
                hideTabMenuBadge(R.id.nav_cgs)
            }
            "1->1" -> {
                if (!hypeIds.isNullOrEmpty()) {
                    if (!mvm.hasCgsEventInvitedId(hypeIds)) {
                        showTabMenuBadge(R.id.nav_cgs)
                    }
                }
            }
            "1->2" -> {
                mvm.addCgsEventInvitedId(hypeIds)
                hideTabMenuBadge(R.id.nav_cgs)
                boxState = newState
            }
            "2->0" -> {
                boxState = newState
                mvm.stopCgsCountDown()
            }
            "2->1" -> {
                boxState = newState
            }
        }
    }

    /**
     * Every assignment, even of the same value, calls initCgsIcon.
     */
    var cgsUnlocked = false
        set(value) {
            field = value
            initCgsIcon()
        }

    companion object {
        /** 底部导航动画时长 */
        private const val NAVIGATION_TRANSLATION_DURATION = 200L
    }
}
