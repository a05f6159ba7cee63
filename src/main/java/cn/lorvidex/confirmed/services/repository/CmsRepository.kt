/*
 * Fetches CMS pages, editorial content and app configuration as JSON and parses them with Gson.
 * Most calls go through the inherited get helper and pass results to onData/onError callbacks. The
 * host and path switch to preview endpoints for previewers who have preview turned on, and CMS
 * paths also include the current language. Content pages go through a fixed pipeline: parse, map
 * to UI modules, optionally drop hidden ones, load product lists and link-card products
 * concurrently, then split product grids into rows.
 */
package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting

import cn.lorvidex.confirmed.services.api.HttpModule
import cn.lorvidex.confirmed.services.entity.configuration.AppConfiguration
import cn.lorvidex.confirmed.services.entity.configuration.CfyTheme
import cn.lorvidex.confirmed.services.entity.configuration.CheckoutPageNote
import cn.lorvidex.confirmed.services.entity.configuration.PdpStyleWrap
import cn.lorvidex.confirmed.services.entity.configuration.ShopConfiguration
import cn.lorvidex.confirmed.services.entity.configuration.StorylineGainUnlockCodeData
import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry
import cn.lorvidex.confirmed.services.entity.editorial.EditorialList
import cn.lorvidex.confirmed.services.entity.editorial.RichContent
import cn.lorvidex.confirmed.services.entity.home.HomeElement
import cn.lorvidex.confirmed.services.entity.home.HomeElements
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.page.CollectionPageModule
import cn.lorvidex.confirmed.services.entity.page.LinkCardPageModule
import cn.lorvidex.confirmed.services.entity.page.PageCollectionEvent
import cn.lorvidex.confirmed.services.entity.page.PageEntry
import cn.lorvidex.confirmed.services.entity.page.PageModule
import cn.lorvidex.confirmed.services.entity.page.PageModuleUI
import cn.lorvidex.confirmed.services.entity.page.PlpPageModule
import cn.lorvidex.confirmed.services.entity.shoes.ProductResponse

import com.google.gson.Gson
import com.taltarex.lib.utils.ktx.orZero

import kotlin.math.ceil

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CmsRepository : BaseRepository() {

    val pdpRepository = PdpRepository()

    /**
     * Cuts source into exactly size consecutive chunks, and the first source.size % size chunks
     * get one extra item. With 5 items and size 3: number=1 and remainder=2, giving [0,2), [2,4)
     * and [4,5). offset counts the extra items already handed out, so each chunk starts where the
     * previous one ended. size must be positive, or the % operation throws. The chunks are subList
     * views of source, not copies.
     */
    private fun <T> averageAssign(source: List<T>, size: Int): List<List<T>> {
        val result = mutableListOf<List<T>>()
        var remainder = source.size % size
        val number = source.size / size
        var offset = 0
        for (i in 0 until size) {
            var value: List<T>
            if (remainder > 0) {
                value = source.subList(i * number + offset, (i + 1) * number + offset + 1)
                remainder--
                offset++
            } else {
                value = source.subList(i * number + offset, (i + 1) * number + offset)
            }
            result.add(value)
        }
        return result
    }

    /**
     * The preview configuration is used only when the account is a previewer and preview is also
     * enabled in app settings. Either flag alone falls back to the live file.
     */
    private fun getAppConfigBaseUrl() =
        if (mAccountSpManager.isPreviewer && mAppSpManager.enablePreview) {
            "https://static.cdn.example/confirmed/preview/configuration.json"
        } else {
            "https://static.cdn.example/confirmed/configuration.json"
        }

    /**
     * This uses the same preview condition as the app configuration URL, but builds the path from
     * the API base URL and appends the current language.
     */
    private fun getCmsBaseUrl() = when (mAccountSpManager.isPreviewer && mAppSpManager.enablePreview) {
        true -> HttpModule.provideBaseUrl() + "/preview/cms/" + mAppSpManager.language
        false -> HttpModule.provideBaseUrl() + "/cms/" + mAppSpManager.language
    }

    /**
     * Starts one async load per link card across all LinkCardPageModules. Every load shares
     * pdpNotLinkIDList and pdpDeferredMap. The pruning pass runs only after every load has been
     * awaited, so each missing-product check sees its card after the load finished.
     */
    internal suspend fun initElementsLinkCard(page: PageEntry) {
        val list: MutableList<Deferred<Unit>> = mutableListOf()
        val pdpNotLinkIDList = arrayListOf<String>()
        val pdpDeferredMap = hashMapOf<String, Deferred<Hype?>>()
        val linkCardModules = page.elements?.filterIsInstance<LinkCardPageModule>()
        linkCardModules?.apply {
            forEach { element ->
                element.links?.forEach { linkcard ->
                    list.add(async {
                        loadLinkCardProduct(
                            linkcard, element, this@CmsRepository,
                            pdpNotLinkIDList, pdpDeferredMap
                        )
                    })
                }
            }
        }
        list.forEach { it.await() }

        linkCardModules?.apply {
            forEach { element ->
                (element.links as? MutableList<LinkCardPageModule.LinkCard>)?.removeAll { isMissingLinkCardProduct(it, element) }
            }
        }
    }

    /**
     * Replaces page.elements with a new list that keeps the original order. Each PlpPageModule
     * with more than two products is expanded into several copies, one per row. All other modules,
     * including PLPs with 0–2 products, are passed through as they are.
     */
    private fun splitPlp(page: PageEntry) {
        val list: MutableList<PageModuleUI> = mutableListOf()
        // This returns early when there is no PLP module, so the elements list is not rebuilt for
        // nothing. If elements is null, the count is null rather than 0, but the apply block below
        // then does nothing.
        if (page.elements?.count { it is PlpPageModule } == 0) return
        page.elements?.apply {
            forEach { element ->
                if (element is PlpPageModule) {
                    if (!element.products.isNullOrEmpty() && element.products?.size.orZero() > 2) {
                        element.products?.apply {
                            // split the products into rows of GROUP_SIZE items
                            val sublist = averageAssign(
                                this,
                                ceil(this.size / GROUP_SIZE).toInt()
                            )
                            sublist.forEachIndexed { index, rowProducts ->
                                val row = element.run {
                                    // Only the first row keeps the module's top margin and only
                                    // the last keeps its bottom margin, so the stacked rows look
                                    // like one block. Left and right margins are copied to every
                                    // row.
                                    copy(
                                        margin = PageModule.Margin(
                                            if (index == 0) element.margin?.top.orZero() else 0,
                                            element.margin?.left.orZero(),
                                            element.margin?.right.orZero(),
                                            if (index == sublist.size - 1) element.margin?.bottom.orZero() else 0
                                        )
                                    )
                                }
                                // Each row gets its own mutable copy of the chunk, so it no longer
                                // points into the original products list.
                                row.products = rowProducts.toMutableList()
                                row.pageEvent = page.pageEvent
                                list.add(row)
                            }
                        }
                    } else {
                        list.add(element)
                    }
                } else {
                    list.add(element)
                }
            }
            page.elements = list
        }
    }

    /**
     * Loads PLP and collection modules in parallel and waits for all of them. It splits the PLP
     * grids only afterwards, because splitting needs the final product counts.
     */
    internal suspend fun initElementsPlp(page: PageEntry) {
        val plpRepository = PlpRepository()
        val deferredList: MutableList<Deferred<*>> = mutableListOf()
        page.elements?.apply {
            forEach { element ->
                if (element is PlpPageModule) {
                    // pageEvent is set before loading so it is available to the load and carried
                    // into the rows created by splitPlp.
                    element.pageEvent = page.pageEvent
                    deferredList.add(async {
                        try {
                            loadPlpProducts(element, plpRepository)
                        } catch (e: Exception) {
                            // A failed load leaves this module with an empty product list and does
                            // not fail the whole page. An empty PLP is then kept unsplit.
                            element.products = mutableListOf()
                        }
                    })
                }
                if (element is CollectionPageModule) {
                    deferredList.add(async {
                        try {
                            element.loadPlpProducts(plpRepository)
                        } catch (e: Exception) {
                            element.products = mutableListOf()
                        }
                    })
                }
            }
        }
        deferredList.forEach { it.await() }
        splitPlp(page)
    }

    @VisibleForTesting
    suspend fun getAppConfiguration(
        onData: suspend (AppConfiguration) -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) {
        get(
            url = getAppConfigBaseUrl(),
            withQuickSpFor304 = false,
            onData = { loadAppConfiguration(it, onData, onError) },
            onError = onError,
        )
    }

    suspend fun getCfyThemes(): CfyTheme? {
        val url = "https://config.app.example/config/${mAppSpManager.language}/cfy-theme-center.json"
        // If get returns null, the result is null. A malformed body makes Gson throw to the
        // caller.
        return get(url, withQuickSpFor304 = false)?.let {
            Gson().fromJson(it, CfyTheme::class.java)
        }
    }

    suspend fun getCheckoutPageNote(
        onData: suspend (CheckoutPageNote) -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) {
        get(
            url = HttpModule.provideBaseUrl() + "/config/checkout-page-note.json",
            withQuickSpFor304 = false,
            onData = { loadCheckoutPageNote(it, onData, onError) },
            onError = onError,
        )
    }

    @VisibleForTesting
    suspend fun getCollectionEvent(path: String): PageCollectionEvent? {
        // Any failure, including network or parse errors, gives null, as does a null or blank
        // body. The request runs on the IO dispatcher.
        return try {
            withContext(Dispatchers.IO) {
                val url = HttpModule.provideBaseUrl() +
                    "/cms/collection-event/$path.json"
                val result = mNoneRestNoneAuthApi.get(url, true).body?.string()
                if (result.isNullOrBlank()) null else Gson().fromJson(
                    result,
                    PageCollectionEvent::class.java,
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    @VisibleForTesting
    suspend fun getContent(
        url: String,
        onData: suspend (List<RichContent>) -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) {
        get(
            url = url,
            onData = { loadContent(it, { list -> onData(list.orEmpty()) }, onError) },
            onError = onError,
        )
    }

    @VisibleForTesting
    suspend fun getContent2(
        url: String,
        onData: suspend (List<PageModuleUI>) -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) {
        get(
            url = url,
            onData = { loadContent2(it, onData, onError) },
            onError = onError,
        )
    }

    @VisibleForTesting
    suspend fun getContent2Page(
        path: String,
        filterInvisible: Boolean = false,
        onData: suspend (PageEntry) -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) {
        val url = getCmsBaseUrl() + "/content-page/$path.json"
        // Wraps the caller's callback so it works on the raw JSON string. Inside the lambda,
        // onData still refers to the onData parameter, because the local value is not in scope
        // within its own initializer.
        val onData: (suspend (result: String) -> Unit) = { result ->
            try {
                val fullPage = withContext(Dispatchers.IO) {
                    Gson().fromJson(result, PageEntry::class.java)
                }
                fullPage.elements = fullPage.toPageModulesUI()
                // Invisible modules are dropped before the loads below, so no products are fetched
                // for modules that will not be shown.
                if (filterInvisible) fullPage.elements = fullPage.elements?.filter { it.needToShow }
                // PLP loading, which includes row splitting, runs before link-card loading. The
                // link-card step then filters the already split element list.
                initElementsPlp(fullPage)
                initElementsLinkCard(fullPage)
                onData(fullPage)
            } catch (e: Exception) {
                // Any exception from parsing or loading is sent to onError and does not propagate
                // out of get.
                onError(e)
            }
        }

        get(
            url = url,
            withQuickSpFor304 = false,
            onData = onData,
            onError = onError,
        )
    }

    @VisibleForTesting
    suspend fun getEditorial(
        path: String,
        onData: suspend (EditorialEntry) -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) {
        get(
            url = getCmsBaseUrl() + "/editorial/$path.json",
            withQuickSpFor304 = false,
            onData = { cn.lorvidex.confirmed.services.repository.getEditorial(it, onData, onError) },
            onError = onError,
        )
    }

    @VisibleForTesting
    suspend fun getEditorialContent(
        url: String,
        onData: suspend (EditorialEntry) -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) {
        get(
            url = url,
            onData = { cn.lorvidex.confirmed.services.repository.getEditorialContent(it, onData, onError) },
            onError = onError,
        )
    }

    /**
     * This is the only request in this class that passes withQuickSpFor304 = true.
     */
    @VisibleForTesting
    suspend fun getEditorialList(
        onData: suspend (EditorialList) -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) {
        get(
            url = getCmsBaseUrl() + "/editorial/list.json",
            withQuickSpFor304 = true,
            onData = { fetchEditorialList(it, onData, onError) },
            onError = onError,
        )
    }

    @VisibleForTesting
    suspend fun getHomeContent(): List<HomeElement> {
        val url = getCmsBaseUrl() + "/home.json"
        val homeContentResponse = processOkHttpResponse {
            mNoneApi.get(url)
        }
        // A missing elements field gives an empty list.
        return Gson().fromJson(homeContentResponse as String?, HomeElements::class.java).elements.orEmpty()
    }

    suspend fun getPdpStyles(
        onData: suspend (PdpStyleWrap) -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) {
        get(
            url = HttpModule.provideBaseUrl() + "/config/pdp-style.json",
            withQuickSpFor304 = false,
            onData = { fetchPdpStyles(it, onData, onError) },
            onError = onError,
        )
    }

    @VisibleForTesting
    fun getPositionInEditorialList(path: String, list: List<EditorialEntry>): Int {
        var position = -1
        run loop@{
            list.forEachIndexed { index, editorial ->
                if (editorial.path == path) {
                    position = index
                    return@loop
                }
            }
        }
        return position
    }

    suspend fun getShop(
        onData: suspend (ShopConfiguration) -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) {
        get(
            url = HttpModule.provideBaseUrl() + "/config/shop.json",
            withQuickSpFor304 = false,
            onData = { fetchShop(it, onData, onError) },
            onError = onError,
        )
    }

    suspend fun getStorylineGainUnlockCode(
        onData: suspend (StorylineGainUnlockCodeData) -> Unit,
        onError: suspend (Exception) -> Unit = { }
    ) {
        get(url = "https://static.cdn.example/confirmed/storylineunlockcode.json",
            withQuickSpFor304 = false,
            onData = { fetchStorylineGainUnlockCode(this, it, onData, onError) },
            onError = onError
        )
    }

    @VisibleForTesting
    suspend fun getYzyList(
        path: String,
        onData: suspend (ProductResponse) -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) {
        get(
            url = getCmsBaseUrl() + "/yzy/$path.json",
            withQuickSpFor304 = false,
            onData = { loadYzyList(it, onData, onError) },
            onError = onError,
        )
    }

    companion object {
        /**
         * This is a Double so that the division in splitPlp is not integer division, which would
         * round 5/2 down to 2 rows instead of 3.
         */
        private const val GROUP_SIZE = 2.0
    }
}
