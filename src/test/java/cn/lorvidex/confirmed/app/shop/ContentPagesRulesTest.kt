/*
 * Drives the CMS page and editorial view models against the server that setup starts. The tests
 * cover the order and types of a page's modules, the error for an unknown page, the position the
 * editorial pager opens at, and the tarot answer flow. The `Pager` navigator records what the
 * editorial view model reports (the pager's opening position, links and tarot results), and
 * `screen` collects toast texts. The tarot test signs in as an employee first, so its answers are
 * tied to a signed-in user.
 */
package cn.lorvidex.confirmed.app.shop

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.confirmed.app.login.ui.widget.employee.EmployeeLoginViewModel
import cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialScreenViewModel
import cn.lorvidex.confirmed.app.shop.ui.page.PageScreenViewModel
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.entity.editorial.RichContent
import cn.lorvidex.confirmed.services.entity.page.ImagePageModule
import cn.lorvidex.confirmed.services.entity.page.TextPageModule
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.resource.base.GeneralError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the CMS and editorial pages rest on, through their view models against the backend
 * stand-in: a page's modules and a missing page, where the editorial pager opens, and the tarot
 * answer behind an editorial's input field.
 */
@RunWith(RobolectricTestRunner::class)
class ContentPagesRulesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Appended to only by the `screen` callbacks; the tarot test compares the whole list, so order
     * and count matter.
     */
    private val toasts = mutableListOf<String>()

    private val screen = object : BaseScreenViewModel.ContextNavigator {
        override fun toast(resId: Int) { toasts += app.getString(resId) }
        override fun toast(text: String) { toasts += text }
        override fun string(resId: Int, vararg formatArgs: Any?): String = app.getString(resId, *formatArgs)
        override fun getContext(): Context = app
        // Unlike the other toasts, a square toast is not recorded in this class.
        override fun toastSquare(textId: Int, resId: Int, onHidden: () -> Unit) {}
    }

    /** What the editorial screen is told by its view model. */
    private class Pager : EditorialScreenViewModel.Navigator {
        /**
         * Stays null until `initPager` runs; tests poll it to know loading finished.
         */
        var opened: Pair<Int, Boolean>? = null
        val links = mutableListOf<String>()
        val tarots = mutableListOf<Boolean>()
        override fun back() {}
        override fun gotoSeries(seriesProducts: List<RichContent>) {}
        /**
         * Stores the opening position paired with its is-last flag, so `0 to true` means position
         * 0 marked as the last page.
         */
        override fun initPager(position: Int, isLast: Boolean) { opened = position to isLast }
        override fun next() {}
        override fun share(position: Int, type: Int) {}
        override fun updatePagingEnabled(enabled: Boolean) {}
        /**
         * Only the success flag is kept; the title and text are ignored.
         */
        override fun onTarotSubmitted(success: Boolean, tarotTitle: String, text: String) { tarots += success }
        override fun onInputSubmit(editorialTitle: String, id: String, eventType: String, text: String) {}
        override fun onLink(link: String) { links += link }
    }

    @Before
    fun start() {
        AppUnderTest.startServer()
        AppUnderTest.acceptPrivacyPolicy()
        AppUnderTest.initBehindKeyCheck()
    }

    @After
    fun stop() = AppUnderTest.stop()

    @Test
    fun aPageShowsItsModulesInOrderAndAMissingPageIsNotFound() {
        val vm = PageScreenViewModel()
        // Keeps an observer on `error` for the whole test; it is never removed.
        vm.error.observeForever {}
        vm.getPage("jq4110-story") {}
        AppUnderTest.until("the page") { vm.pageEntryLiveData.value != null }
        // Both `pageEntryLiveData.value` and `elements` are asserted non-null here.
        val modules = vm.pageEntryLiveData.value!!.elements!!
        // Compares the runtime class of each module, so both the types and their order must match:
        // a text module first, then an image module.
        assertEquals(listOf(TextPageModule::class, ImagePageModule::class), modules.map { it::class })
        assertEquals("Every pair is tested on the river loop.", (modules[0] as TextPageModule).text)

        val missing = PageScreenViewModel()
        missing.error.observeForever {}
        missing.getPage("no-such-page") {}
        AppUnderTest.until("the error") { missing.error.value != null }
        assertEquals(GeneralError.NOT_FOUND_ERROR, missing.error.value)
    }

    @Test
    fun theEditorialPagerOpensAtTheLinkedEditorialOrAloneWhenItIsNotListed() {
        // A separate `Pager` per view model keeps the two cases' recorded values apart.
        val listed = Pager()
        val vm = EditorialScreenViewModel().apply { setNavigator(listed) }
        vm.getEditorialAndThenList("story-1")
        AppUnderTest.until("the pager") { listed.opened != null }
        assertEquals(0 to true, listed.opened)
        assertEquals("story-1", vm.getEditorial(0)?.path)

        val alone = Pager()
        val terms = EditorialScreenViewModel().apply { setNavigator(alone) }
        // "terms" still opens at position 0 flagged last, and `getEditorial(0)` returns it.
        terms.getEditorialAndThenList("terms")
        AppUnderTest.until("the pager") { alone.opened != null }
        assertEquals(0 to true, alone.opened)
        assertEquals("terms", terms.getEditorial(0)?.path)
    }

    @Test
    fun aRightTarotAnswerOpensTheWinnerLinkOnceAndAnEmptyOneIsRefused() {
        // The employee sign-in runs through its own view model, and the test waits until
        // `LoginHelper` reports the user signed in.
        val login = EmployeeLoginViewModel().apply { setContextNavigator(screen) }
        login.employeeCodeNumber.value = "E1001"
        login.employeePassword.value = "Spring-Field-88"
        login.employeeLogin({}, {}, {})
        AppUnderTest.until("the sign-in") { LoginHelper.isLogin }

        val pager = Pager()
        // The editorial view model needs both navigators: `Pager` for results and links, `screen`
        // for toasts.
        val vm = EditorialScreenViewModel().apply { setNavigator(pager); setContextNavigator(screen) }
        // An empty answer is refused before any request.
        vm.postTarot("Tarot", "T1", "")
        // No wait precedes this check, so the refusal toast was raised synchronously; the
        // whole-list match also shows the sign-in left no toasts.
        assertEquals(listOf(app.getString(R.string.tarot_wrong_answer)), toasts)

        vm.postTarot("Tarot", "T1", "The Star")
        AppUnderTest.until("the answer") { pager.tarots.isNotEmpty() }
        // A right answer reports success once and opens exactly one link.
        assertEquals(listOf(true), pager.tarots)
        assertEquals(listOf("confirmed://cgs?locateInGt=true&scrollToGtDetailPage=false"), pager.links)

        // One answer per user: a second answer is refused with the general error.
        vm.postTarot("Tarot", "T1", "The Moon")
        // Waits for the second result rather than a toast, since both arrive through the
        // callbacks.
        AppUnderTest.until("the refusal") { pager.tarots.size == 2 }
        assertEquals(listOf(true, false), pager.tarots)
        assertEquals(app.getString(R.string.error_message_general_error), toasts.last())
        // The winner link was not opened again after the refused answer.
        assertEquals(1, pager.links.size)
    }
}
