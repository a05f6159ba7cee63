package cn.lorvidex.confirmed.app.account

import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountListNormalBinding
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.entity.account.ArticleLikeAddRequest
import cn.lorvidex.confirmed.services.entity.hype.HypeOrderCreateRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpProductReturnRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderEntry
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.AmsRepository
import cn.lorvidex.confirmed.services.repository.AppConfigurationRepository
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.LoginRepository
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.confirmed.services.resource.base.MainNavDelegate
import cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telvezo.cckf.VXIChatActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The account tab's jobs from the app's start behind the key check, against the backend stand-in:
 * the signed-in account page and its customer-service entry, an employee's quota, settings and the
 * language switch, editing the profile, member levels, favourites and the order lists.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @After
    fun stop() = AppUnderTest.stop()

    private fun destination() = (AppUnderTest.activity as CoreMainActivity).getCurrentDestination()?.id

    /** The nav host, for the pages no screen links to. */
    private fun nav() = (AppUnderTest.activity as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.navDelegate) as MainNavDelegate

    /**
     * Starts the app signed in as the seed user, closes the hype-surprise popup that the start brings,
     * opens the account tab and waits for the member's name on it.
     */
    private fun startSignedIn() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.closeSurprise()
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.waitText("李伟")
    }

    @Test
    fun theAccountPageShowsTheProfileOrdersFavouritesAndOpensCustomerService() {
        startSignedIn()
        runBlocking { AmsRepository().likeProduct("JQ4110", true) }
        AppUnderTest.tapTab(R.id.nav_home)
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.waitText("李伟")
        AppUnderTest.until("the wishlist row") { AppUnderTest.scrollLists(); AppUnderTest.hasText(AppUnderTest.string(R.string.account_wishlist)) }

        AppUnderTest.tapId(R.id.chat_title_text)
        val chat = shadowOf(AppUnderTest.activity).nextStartedActivity
        assertEquals(VXIChatActivity::class.java.name, chat.component!!.className)
        val url = android.net.Uri.parse(chat.getStringExtra("chatUrl"))
        assertEquals("U1", url.getQueryParameter("identity_id"))
        assertEquals("31111", url.getQueryParameter("x-entry"))
    }

    @Test
    fun settingsSignOut() {
        startSignedIn()
        AppUnderTest.tap(AppUnderTest.string(R.string.account_setting))
        AppUnderTest.tapId(R.id.logout)
        AppUnderTest.until("the sign-out") { !LoginHelper.isLogin }
    }

    @Test
    fun myOrdersListTheSignedInUsersOrder() {
        startSignedIn()
        AppUnderTest.scrollLists()
        AppUnderTest.tap(AppUnderTest.string(R.string.my_account_order_list))
        AppUnderTest.waitText("Runner 4110")
    }

    @Test
    fun cancellingAnUnpaidOrderFromTheUnpaidTabDropsItThere() {
        AppUnderTest.start(signedIn = true, settleMs = 8000, prepare = { setOrderStatus("PO90001", "TO_BE_PAY") })
        AppUnderTest.closeSurprise()
        // The payment count-downs' frames run as app time passes, not on every idle.
        ShadowChoreographer.setPaused(true)
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.tap(AppUnderTest.string(R.string.account_order_wait_payment))
        // The order shows in the "All" tab and, once loaded, in the "Unpaid" tab opened here.
        AppUnderTest.until("the unpaid tab") { AppUnderTest.texts().count { it == "Runner 4110" } == 2 }
        AppUnderTest.tap("Runner 4110")
        AppUnderTest.tap(AppUnderTest.string(R.string.order_detail_cancel_order))
        AppUnderTest.tap(AppUnderTest.string(R.string.order_return_cancel_confirm))
        AppUnderTest.waitText(AppUnderTest.string(R.string.order_cancelled))
        AppUnderTest.back()
        assertEquals(R.id.myOrderScreenFragment, destination())
        AppUnderTest.waitText(AppUnderTest.string(R.string.error_page_empty_order_list))
        assertFalse(AppUnderTest.texts().toString(), AppUnderTest.hasText(AppUnderTest.string(R.string.order_waiting_for_payment)))
    }

    /** Opens the unpaid-orders row's order (its Pay now), cancels it in the order detail and goes back. */
    private fun cancelTheRowsOrderInItsDetail() {
        AppUnderTest.tap(AppUnderTest.string(R.string.order_cta_pay))
        assertEquals(R.id.orderDetailScreenFragment, destination())
        AppUnderTest.tap(AppUnderTest.string(R.string.order_detail_cancel_order))
        AppUnderTest.tap(AppUnderTest.string(R.string.order_return_cancel_confirm))
        AppUnderTest.waitText(AppUnderTest.string(R.string.order_cancelled))
        AppUnderTest.back()
    }

    @Test
    fun leavingAnUnpaidHypeOrdersCheckoutCancelsItOnTheAccountPage() {
        AppUnderTest.start(signedIn = true, settleMs = 8000, stored = {
            val deliver = PreOrderRequest.Deliver("Li Wei", "13800138000", "310000", "310100", "310104", "上海市", "上海市", "徐汇区", "漕溪北路 88 号")
            runBlocking { HypeRepository().createHypeOrder("H-RTB-1", HypeOrderCreateRequest("HP-RTB-1", "INV-RTB-40", deliver), {}, { throw it }) }
            // A second unpaid order, due a second later (the server counts whole seconds): the row shows the hype order first.
            Thread.sleep(1000)
            val oms = OmsRepository()
            runBlocking { oms.createOrder("JQ5200-M", null, { oms.submitOrder(it.settlementCode, {}, { e -> throw e }) }, { throw it }) }
        })
        AppUnderTest.closeSurprise()
        ShadowChoreographer.setPaused(true)
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.waitText(AppUnderTest.string(R.string.order_waiting_for_payment))
        AppUnderTest.tap(AppUnderTest.string(R.string.order_cta_pay))
        assertEquals(R.id.checkoutScreenFragment, destination())
        AppUnderTest.back()
        AppUnderTest.tapId(R.id.positive_button)
        AppUnderTest.until("the account page") { destination() == R.id.accountScreen }
        // The other order, cancelled in its detail, changes the shared unpaid list: the hype order stays out of the row.
        cancelTheRowsOrderInItsDetail()
        AppUnderTest.until("the account page without the orders") {
            destination() == R.id.accountScreen && !AppUnderTest.hasText(AppUnderTest.string(R.string.order_waiting_for_payment))
        }
    }

    @Test
    fun cancellingAnUnpaidOrderInItsDetailDropsItFromTheAccountPage() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.closeSurprise()
        ShadowChoreographer.setPaused(true)
        // The order is placed in this run: the event page's hoodie, its cart and the checkout (the stand-in leaves it unpaid).
        AppUnderTest.openLink("confirmed://page?id=spring-drop")
        AppUnderTest.waitText("Hoodie")
        for (text in listOf("Buy now", "M", "Yes")) AppUnderTest.tap(text)
        AppUnderTest.press(R.id.cta)
        AppUnderTest.waitText("1 selected")
        AppUnderTest.idle(600)
        AppUnderTest.press(R.id.pay_button)
        AppUnderTest.waitText("漕溪北路 88 号 8 楼")
        AppUnderTest.idle(600)
        AppUnderTest.views().filterIsInstance<CheckBox>().last().performClick()
        AppUnderTest.press(R.id.pay_button)
        AppUnderTest.until("the order") { destination() == R.id.orderDetailScreenFragment }
        repeat(3) { AppUnderTest.back() }
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.waitText(AppUnderTest.string(R.string.order_waiting_for_payment))
        cancelTheRowsOrderInItsDetail()
        // At once on this back, with no tab switch.
        AppUnderTest.until("the account page without the order", 2) {
            destination() == R.id.accountScreen && !AppUnderTest.hasText(AppUnderTest.string(R.string.order_waiting_for_payment))
        }
    }

    @Test
    fun settingsPushSwitchAndPrivacyLink() {
        startSignedIn()
        AppUnderTest.tap(AppUnderTest.string(R.string.account_setting))
        val push = LocalRepository().isEnablePush
        AppUnderTest.tap(AppUnderTest.string(R.string.setting_push))
        assertEquals(!push, LocalRepository().isEnablePush)
        AppUnderTest.idle(600)
        AppUnderTest.tap(AppUnderTest.string(R.string.setting_push))
        assertEquals(push, LocalRepository().isEnablePush)

        // The configuration's privacy link opens the privacy page (the bundled link stands in until it has come).
        AppUnderTest.until("the app configuration") { AppConfigurationRepository.getAppConfiguration() != null }
        AppUnderTest.tap(AppUnderTest.string(R.string.t_and_c_private_policy))
        AppUnderTest.waitText("This policy explains which data the app keeps")
    }

    @Test
    fun languageSwitchRecreatesTheActivityInChinese() {
        startSignedIn()
        AppUnderTest.tap(AppUnderTest.string(R.string.account_setting))
        AppUnderTest.tap(AppUnderTest.string(R.string.setting_language))
        AppUnderTest.tap("中文")
        val before = AppUnderTest.activity
        AppUnderTest.press(R.id.confirm_button)
        assertTrue(before.isDestroyed)
        assertEquals("zh", AppUnderTest.activity.resources.configuration.locales[0].language)
        assertTrue(LocalRepository().isChinese())
    }

    @Test
    fun editUserInfoWithTheBirthdayGenderAndSizeSheets() {
        // A new member: no name, birthday or gender yet.
        AppUnderTest.start(settleMs = 8000)
        AppUnderTest.signIn("13700137000")
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.until("the profile row") { AppUnderTest.scrollLists(); AppUnderTest.hasText(AppUnderTest.string(R.string.profile_title)) }
        AppUnderTest.tap(AppUnderTest.string(R.string.profile_title))
        AppUnderTest.waitText(AppUnderTest.string(R.string.edit_info_name))
        AppUnderTest.views().filterIsInstance<AdiLineInputFields>()
            .first { it.title == AppUnderTest.string(R.string.edit_info_name) }.editText.setText("Lin Yu")
        val confirm = AppUnderTest.string(R.string.account_preferred_size_confirm)
        for (field in listOf(R.string.edit_info_birthday, R.string.profile_gender, R.string.edit_info_preferred_size)) {
            AppUnderTest.tap(AppUnderTest.string(field))
            AppUnderTest.tap(confirm)
        }
        AppUnderTest.press(R.id.save_button)
        AppUnderTest.until("the saved profile") { AppUnderTest.lastToast() == AppUnderTest.string(R.string.profile_update_success) }

        // Back on the account page (its name updated) and in again: the saved values show.
        AppUnderTest.tapId(R.id.close_btn)
        // The account list is where the profile row was tapped: back at its top, the member card.
        AppUnderTest.until("the new name") { AppUnderTest.shown<RecyclerView>(R.id.recyclerView).scrollToPosition(0); AppUnderTest.hasText("Lin Yu") }
        AppUnderTest.tap(AppUnderTest.string(R.string.profile_title))
        for (text in listOf("Lin Yu", "Male", "35")) AppUnderTest.waitText(text)
        assertTrue(AppUnderTest.texts().toString(), AppUnderTest.texts().any { it.matches(Regex("\\d{4} \\. \\d\\d \\. \\d\\d")) })
    }

    @Test
    fun memberLevelPages() {
        startSignedIn()
        // The member card opens them.
        AppUnderTest.tap("李伟")
        assertEquals(R.id.memberLevelScreenFragment, destination())
        for (text in listOf("New", "Bronze", "Silver", "Gold", "Welcome, new member", "Member benefit 1")) AppUnderTest.waitText(text)
        // A tab's view takes taps without a click listener: the tab is selected as its tap does.
        AppUnderTest.shown<TabLayout>(R.id.tabs).getTabAt(3)!!.select()
        AppUnderTest.waitText("Gold members get the most benefits")
        // As after a rotation: the pages come back from their saved state.
        AppUnderTest.recreate()
        AppUnderTest.waitText("Gold members get the most benefits")
    }

    @Test
    fun favouriteProductsListDropsAProductUnlikedOnItsPage() {
        startSignedIn()
        runBlocking { AmsRepository().likeProduct("JQ4110", true); AmsRepository().likeProduct("HQ1001", true) }
        AppUnderTest.tapTab(R.id.nav_home)
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.tap(AppUnderTest.string(R.string.account_wishlist))
        AppUnderTest.waitText("Runner 4110")
        AppUnderTest.waitText("Archive Low")

        AppUnderTest.tap("Runner 4110")
        AppUnderTest.waitText("Buy now")
        AppUnderTest.tapId(R.id.like_btn)
        untilLiked("JQ4110", false)
        // Back to the list through the tabs: it loads again, without the unliked product.
        AppUnderTest.tapTab(R.id.nav_home)
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.tap(AppUnderTest.string(R.string.account_wishlist))
        AppUnderTest.waitText("Archive Low")
        assertFalse(AppUnderTest.texts().toString(), AppUnderTest.hasText("Runner 4110"))
    }

    /** The count that the account page's row [title] shows, or null. */
    private fun rowCount(title: Int) = AppUnderTest.views()
        .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemAccountListNormalBinding }
        .first { it.root.isShown && it.text.text == AppUnderTest.string(title) }.tips.takeIf { it.isShown }?.text

    /** Waits until the server holds the like of product (or [article]) [id] as [liked]: the tap's request is through. */
    private fun untilLiked(id: String, liked: Boolean, article: Boolean = false) = AppUnderTest.until("the like of $id on the server") {
        var v = -1
        runBlocking {
            if (article) AmsRepository().getArticleLike(id, { v = it.isInArticleWishlist })
            else AmsRepository().getProductLike(id, { v = it.isInProductWishlist ?: -1 })
        }
        v == if (liked) 1 else 0
    }

    @Test
    fun aProductUnlikedOnItsPageLeavesTheWishlistOnBack() {
        startSignedIn()
        AppUnderTest.openLink("confirmed://pdp?id=JQ4110")
        AppUnderTest.waitText("Buy now")
        AppUnderTest.tapId(R.id.like_btn)
        untilLiked("JQ4110", true)
        AppUnderTest.back()
        AppUnderTest.until("the wishlist count") { rowCount(R.string.account_wishlist) == "1" }
        AppUnderTest.tap(AppUnderTest.string(R.string.account_wishlist))
        AppUnderTest.waitText("Runner 4110")

        AppUnderTest.tap("Runner 4110")
        AppUnderTest.waitText("Buy now")
        AppUnderTest.tapId(R.id.like_btn)
        untilLiked("JQ4110", false)
        AppUnderTest.back()
        AppUnderTest.waitText(AppUnderTest.string(R.string.empty_no_like_products))
        assertFalse(AppUnderTest.hasText("Runner 4110"))
        AppUnderTest.back()
        AppUnderTest.until("no wishlist count") { rowCount(R.string.account_wishlist) == null }
    }

    @Test
    fun anArticleUnlikedOnItsPageLeavesTheArticlesListOnBack() {
        startSignedIn()
        AppUnderTest.openLink("confirmed://page?id=jq4110-story")
        AppUnderTest.waitText("Every pair is tested on the river loop.")
        AppUnderTest.tapId(R.id.like_btn)
        untilLiked("jq4110-story", true, article = true)
        AppUnderTest.back()
        AppUnderTest.tap(AppUnderTest.string(R.string.account_article))
        AppUnderTest.waitText("Runner 4110 story")

        AppUnderTest.tap("Runner 4110 story")
        AppUnderTest.waitText("Every pair is tested on the river loop.")
        AppUnderTest.tapId(R.id.like_btn)
        untilLiked("jq4110-story", false, article = true)
        AppUnderTest.back()
        AppUnderTest.waitText(AppUnderTest.string(R.string.empty_no_like_articles))
        assertFalse(AppUnderTest.hasText("Runner 4110 story"))
        AppUnderTest.back()
        AppUnderTest.until("no articles count") { rowCount(R.string.account_article) == null }
    }

    @Test
    fun favouriteArticlesListDeletesOne() {
        startSignedIn()
        runBlocking {
            AmsRepository().likeArticle("story-1", true, ArticleLikeAddRequest("story-1", "confirmed://editorial?id=story-1", "On the river loop"))
            AmsRepository().likeArticle("terms", true, ArticleLikeAddRequest("terms", "confirmed://content?id=terms", "Terms of use"))
        }
        AppUnderTest.tapTab(R.id.nav_home)
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.tap(AppUnderTest.string(R.string.account_article))
        AppUnderTest.waitText("On the river loop")
        AppUnderTest.waitText("Terms of use")

        // The last row is the first liked: "On the river loop".
        AppUnderTest.tap(AppUnderTest.string(R.string.favorite_editorial_delete))
        AppUnderTest.shown<SmartRefreshLayout>(R.id.x_refresh_view).autoRefresh()
        AppUnderTest.settle()
        AppUnderTest.waitText("Terms of use")
        assertFalse(AppUnderTest.hasText("On the river loop"))
    }

    @Test
    fun afterSaleOrdersListTheReturn() {
        startSignedIn()
        runBlocking {
            val oms = OmsRepository()
            var entry = ""
            oms.getEcpOrderDetail("PO90001", { entry = it.orderEntries.first().platformOrderEntryId }, { throw it })
            oms.createReturn(EcpProductReturnRequest("PO90001", null, "R01", "R01-1", null, ReturnOrderEntry(entry, 1), null), {}, { throw it })
        }
        AppUnderTest.scrollLists()
        AppUnderTest.tapId(R.id.after_sale_text)
        assertEquals(R.id.myAfterSaleOrderScreenFragment, destination())
        AppUnderTest.waitText("Runner 4110")
        assertTrue(AppUnderTest.texts().toString(), AppUnderTest.hasText("Under review"))
        // The exchange tab has none, also when it comes back from its saved state (as after a rotation).
        AppUnderTest.shown<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        AppUnderTest.waitText(AppUnderTest.string(R.string.error_page_empty_order_list))
        AppUnderTest.recreate()
        AppUnderTest.waitText(AppUnderTest.string(R.string.error_page_empty_order_list))
    }

    @Test
    fun anEmployeeAccountShowsItsQuota() {
        AppUnderTest.start(settleMs = 8000)
        runBlocking { LoginRepository().employeeLogin("E1001", "Spring-Field-88", {}, { throw it }) }
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.waitText("Fang Wang")
        for (text in listOf("E1001", "fang.wang@example.com", "Employee discount available: ¥ 4,200", " / Total available: ¥ 5,000"))
            assertTrue(AppUnderTest.texts().toString(), AppUnderTest.hasText(text))
    }

    @Test
    fun settingsAccountRowsOpenTheAccountPagesAndAMemberHasNoPreviewSwitch() {
        startSignedIn()
        AppUnderTest.tap(AppUnderTest.string(R.string.account_setting))
        // The preview switch shows only for a previewer, which the build data (withheld by the key check) decides.
        assertFalse(AppUnderTest.texts().toString(), AppUnderTest.hasText(AppUnderTest.string(R.string.setting_preview)))
        AppUnderTest.tap(AppUnderTest.string(R.string.setting_account))
        AppUnderTest.tap(AppUnderTest.string(R.string.account_info))
        val web = shadowOf(AppUnderTest.activity).nextStartedActivity
        assertEquals(AppUnderTest.string(R.string.link_account_info_prod), web.dataString)
        AppUnderTest.idle(600)
        // The configuration's deregistration link opens its page.
        AppUnderTest.tap(AppUnderTest.string(R.string.deactivate_account))
        AppUnderTest.waitText("Deleting your account removes your orders and points")
    }

    @Test
    fun uiLibraryShowsItsToastAndPopup() {
        startSignedIn()
        // Its danmaku view draws every frame: frames run only as the clock advances.
        ShadowChoreographer.setPaused(true)
        // The account list's entry 0 opens it, and no row sends 0: opened as that entry does.
        nav().toUiLibrary()
        AppUnderTest.settle()
        assertEquals(R.id.uiLibraryScreenFragment, destination())
        AppUnderTest.tapId(R.id.show_toast)
        assertEquals(AppUnderTest.string(R.string.network_error), AppUnderTest.lastToast())
        AppUnderTest.tapId(R.id.show_popup)
        AppUnderTest.waitText(AppUnderTest.string(R.string.apply_exchange_success))
    }
}
