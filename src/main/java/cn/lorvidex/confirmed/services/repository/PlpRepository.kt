/*
 * Loads product-listing data through mApi, wrapping each request in the inherited process helper,
 * and turns the responses into Assortment, Collection, Series and HomeElement objects. Before
 * products are handed out, their releaseAt string is parsed into releaseDate and their hype data
 * is initialised. The paged methods report results through onData and onError callbacks. The home
 * and content methods return values instead: a failed request gives an empty HomeElement or null.
 * The ids "onsale" and "upcoming" map to the types "now" and "soon"; any other id is fetched as a
 * "custom" series.
 */
package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting

import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.home.HomeElement
import cn.lorvidex.confirmed.services.entity.home.HomeImages
import cn.lorvidex.confirmed.services.entity.home.HomeTagState
import cn.lorvidex.confirmed.services.entity.plp.Assortment
import cn.lorvidex.confirmed.services.entity.plp.Collection
import cn.lorvidex.confirmed.services.entity.plp.EcpPlpData
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.entity.plp.Series
import cn.lorvidex.confirmed.services.entity.plp.convert
import cn.lorvidex.confirmed.services.entity.plp.toSeries
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil

import com.taltarex.lib.utils.ktx.orZero

import java.util.Date

class PlpRepository : BaseRepository() {
    @VisibleForTesting
    suspend fun getAssortments(onData: (List<Assortment>) -> Unit) {
        // Fallback tabs, kept when the request throws, is unsuccessful or converts to an empty
        // list.
        var default = listOf(Assortment("onsale"), Assortment("upcoming"))
        try {
            val response = process { mApi.getShop() }
            if (response.isSuccessful) {
                val entity = response.body()?.convert()
                if (!entity.isNullOrEmpty()) {
                    entity.forEach {
                        // Renames the server types to the ids that the rest of this class branches
                        // on, such as getPlpForHome and getPlpSeriesForContent.
                        if (it.type == "now") {
                            it.id = "onsale"
                        }
                        if (it.type == "soon") {
                            it.id = "upcoming"
                        }
                    }
                    // Keeps at most five, highest position first. For example, positions 1 to 7
                    // give 7, 6, 5, 4, 3.
                    default = entity.sortedByDescending { it.position }.take(5)
                }
            }
        } catch (e: Exception) {
            // keep the default assortments when the request fails
        }
        // Runs once whatever happened above, so callers always get a list, never an error.
        onData(default)
    }

    /**
     * Changes the products in place. A product with null or empty releaseAt keeps whatever
     * releaseDate it already had.
     */
    private fun covertLabelTime(result: List<Product>?) {
        result?.forEach {
            if (!it.releaseAt.isNullOrEmpty()) {
                it.releaseDate = Date(DateUtil.getTimeStamp(it.releaseAt))
            }
        }
    }

    @VisibleForTesting
    suspend fun getCollection(
        id: String,
        page: Int,
        onData: (Collection, Int) -> Unit,
        onError: (Exception) -> Unit
    ) {
        d("getCollection: $id")
        // The second lambda gets the fetched data and the third gets the exception, which is
        // passed straight on to onError.
        process({ mApi.getCollection(id, page) }, {
            val result = it.convert(id)
            covertLabelTime(result.products)
            result.products?.forEach {
                it.hype?.initData()
            }
            // The count comes from the converted Collection's productsCount, not from a
            // totalElements field as in the other paged methods.
            onData(result, result.productsCount )
        }, {
            onError(it)
        })
    }


    @VisibleForTesting
    suspend fun getPlpOnSale(
        page: Int,
        onData: (Assortment?, Int) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val assortment: Assortment?
            val count: Int

            // An unsuccessful response is not treated as an error. It reaches onData as a null
            // assortment with count 0, and only a thrown exception goes to onError.
            process { mApi.getOnSale(page) }.let {
                assortment =
                    if (it.isSuccessful) it.body()?.convert("tip", "now")?.apply {
                        products?.forEach {
                            it.hype?.initData()
                        }
                    } else null
                // orZero covers a null totalElements, and the elvis covers a null body. Both cases
                // give 0.
                count = if (it.isSuccessful) it.body()?.totalElements?.orZero() ?: 0 else 0
            }
            // Runs after the hype setup and only on the converted products, and it is a no-op when
            // assortment is null.
            covertLabelTime(assortment?.products)
            onData(assortment, count)
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun getPlpUpcoming(
        page: Int,
        onData: (Assortment?, Int) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val assortment: Assortment?
            val count: Int
            process { mApi.getUpcoming(page) }.let {
                assortment =
                    if (it.isSuccessful) it.body()?.convert("tip", "soon")?.apply {
                        products?.forEach {
                            it.hype?.initData()
                        }
                    } else null
                count = if (it.isSuccessful) it.body()?.totalElements?.orZero() ?: 0 else 0
            }
            covertLabelTime(assortment?.products)
            onData(assortment, count)
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun getPlpSeries(
        plpId: String,
        page: Int,
        onData: (Assortment?, Int) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val assortment: Assortment?
            val count: Int
            process { mApi.getPlpSeries(plpId, page) }.let {
                assortment = if (it.isSuccessful)
                    // The series id becomes the assortment id, and the type is fixed as "custom".
                    it.body()?.convert(plpId, "custom")?.apply {
                        products?.forEach {
                            it.hype?.initData()
                        }
                    }?.also { it.title = it.nameCompat.orEmpty() } else null
                count = if (it.isSuccessful) it.body()?.totalElements?.orZero() ?: 0 else 0
            }
            covertLabelTime(assortment?.products)
            onData(assortment, count)
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun getSeries(onData: (Series?) -> Unit, onError: (Exception) -> Unit) {
        try {
            val series: Series?
            process { mApi.getSeries() }.let {
                // As in the PLP methods, a failed response gives onData(null) rather than onError.
                series = if (it.isSuccessful)
                    it.body()?.toSeries()
                else null
            }
            onData(series)
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * The receiver may be null. In that case images and hype stay unset and only totalSize and
     * moduleType are filled in. totalSize is passed in separately because the list holds just the
     * first page.
     */
    private fun List<Product>?.toHomeElement(totalSize: Int): HomeElement {
        return HomeElement().apply {
            this.totalSize = totalSize
            // The whole element shows the first product's hype.
            this.hype = this@toHomeElement?.firstOrNull()?.hype
            moduleType = "plp"
            // At most six previews, so a list of 10 products gives six images while totalSize
            // still reports the server total.
            this.images = this@toHomeElement?.take(6)?.map {
                HomeImages().apply {
                    // Unlike covertLabelTime, this sets releaseDate even when releaseAt is null,
                    // passing an empty string to getTimeStamp. It also writes back into the
                    // product, which the preview keeps a reference to.
                    it.releaseDate = Date(DateUtil.getTimeStamp(it.releaseAt.orEmpty()))
                    releaseDate = it.releaseDate
                    priceString = it.priceStringForHome
                    originalPriceString = it.originalPriceForHome
                    // Disabled products are shown as sold out.
                    soldOut = it.soldOut || it.disabled
                    isYeezy = it.isYeezy
                    isVirtual = false
                    title = it.nameForPlp
                    url = it.coverForPlp
                    link = DeepLinkUtil.getPdpDeeplink(it.id)
                    state = HomeTagState.getStateForPlp(it)
                    hype = it.hype
                    product = it
                }
            }
        }
    }

    suspend fun getCollectionForHome(id: String): HomeElement {
        var result: Collection? = null
        var totalElements = 0
        // Any exception is swallowed into null, so the method falls through to an empty
        // HomeElement.
        val plpData: EcpPlpData? = try {
            process { mApi.getCollection(id, 0) }.let {
                if (it.isSuccessful) it.body() else null
            }
        } catch (e: Exception) {
            null
        }
        plpData?.let {
            result = it.convert(id).apply {
                products?.forEach {
                    it.hype?.initData()
                }
            }
            // This is the server's total, not the size of page 0.
            totalElements = it.totalElements.orZero()
        }
        return result?.products.toHomeElement(totalElements)
    }

    suspend fun getPlpForHome(id: String): HomeElement {
        var result: Assortment? = null
        var totalElements = 0
        // The id decides which endpoint is called, and always for page 0.
        val plpData: EcpPlpData? = try {
            (when (id) {
                "onsale" -> process { mApi.getOnSale(0) }.let {
                    if (it.isSuccessful) it.body() else null
                }
                "upcoming" -> process { mApi.getUpcoming(0) }.let {
                    if (it.isSuccessful) it.body() else null
                }
                else -> process { mApi.getPlpSeries(id, 0) }.let {
                    if (it.isSuccessful) it.body() else null
                }

            })
        } catch (e: Exception) {
            null
        }
        plpData?.let {
            // This must stay in step with the endpoint branches above so that the converted
            // assortment gets the matching type.
            val type = when (id) {
                "onsale" -> "now"
                "upcoming" -> "soon"
                else -> "custom"
            }
            result = it.convert(id, type)?.apply {
                products?.forEach {
                    it.hype?.initData()
                }
            }
            totalElements = it.totalElements.orZero()
        }
        // result stays null when the fetch failed, which yields an element with no images and
        // totalSize 0.
        return result?.products.toHomeElement(totalElements)
    }

    /**
     * This is a single request for page 0 of up to pageSize items, and no later pages are
     * requested.
     */
    suspend fun getPlpCollectionForContent(id: String, pageSize: Int = 1000): MutableList<Product>? {
        var result: Collection? = null
        val plpData: EcpPlpData? = try {
            process { mApi.getCollection(id, 0, pageSize) }.let {
                if (it.isSuccessful) it.body() else null
            }
        } catch (e: Exception) {
            null
        }
        plpData?.let {
            result = it.convert(id).apply {
                products?.forEach {
                    // The release date is parsed for every product here, even when releaseAt is
                    // null.
                    it.releaseDate = Date(DateUtil.getTimeStamp(it.releaseAt.orEmpty()))
                    it.hype?.initData()
                }
            }
        }
        // Returns a new mutable copy, or null when the request failed or there were no products.
        return result?.products?.toMutableList()
    }

    suspend fun getPlpSeriesForContent(id: String, pageSize: Int = 1000): MutableList<Product>? {
        var result: Assortment? = null
        val plpData: EcpPlpData? = try {
            // The id mapping and the exception handling match getPlpForHome, but pageSize is
            // forwarded to each endpoint.
            when (id) {
                "onsale" -> process { mApi.getOnSale(0, pageSize) }.let {
                    if (it.isSuccessful) it.body() else null
                }
                "upcoming" -> process { mApi.getUpcoming(0, pageSize) }.let {
                    if (it.isSuccessful) it.body() else null
                }
                else -> process { mApi.getPlpSeries(id, 0, pageSize) }.let {
                    if (it.isSuccessful) it.body() else null
                }
            }
        } catch (e: Exception) {
            null
        }
        plpData?.let {
            val type = when (id) {
                "onsale" -> "now"
                "upcoming" -> "soon"
                else -> "custom"
            }
            result = it.convert(id, type)?.apply {
                products?.forEach {
                    // Each product gets the same unconditional date parsing and hype setup as in
                    // getPlpCollectionForContent.
                    it.releaseDate = Date(DateUtil.getTimeStamp(it.releaseAt.orEmpty()))
                    it.hype?.initData()
                }
            }
        }
        // Null means the request failed or the assortment had no products.
        return result?.products?.toMutableList()
    }
}
