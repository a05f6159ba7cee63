/*
 * Loads golden-ticket screen data into LiveData for observers: CMS rule content into richContents
 * and, per ticket, a GoldenTicketDetailUI into goldenTicketDetail. Each loader runs inside
 * launchUI from BaseScreenViewModel and reports results through LiveData rather than return
 * values. The product loader keeps its job in goldenTicketJob so only one runs at a time, and it
 * toggles mIsLoading around its work. Repository failures end up as a null or partial value
 * instead of propagating.
 */
package cn.lorvidex.confirmed.app.cgs.goldenticket

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketDetailUI
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.page.PageEntry
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.repository.PdpRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class GoldenTicketViewModel : BaseScreenViewModel() {
    /**
     * Tracks the running product load; while it is active, further getGoldenTicketProductData
     * calls are dropped rather than queued.
     */
    private var goldenTicketJob: Job? = null

    private val mCmsRepository = CmsRepository()
    private val mPdpRepository = PdpRepository()
    private val mHypeRepository = HypeRepository()

    val goldenTicketUI = MutableLiveData<GoldenTicketUI>()
    val goldenTicketDetail = MutableLiveData<GoldenTicketDetailUI>()

    /**
     * Fetches product info for every product concurrently, waits for all of them, then keeps only
     * the non-null infos flagged isHype, in input order, each parsed with the matching input
     * product's hype; for example, three inputs where the second fetch throws give at most two
     * results.
     */
    private suspend fun hypeProductToPdp(products: List<Product>): List<Product> {
        val results = mutableListOf<Product>()
        val infos = arrayOfNulls<ProductInfo>(products.size)
        val jobs = mutableListOf<Deferred<Unit>>()
        products.forEachIndexed { index, product ->
            val job = viewModelScope.async {
                // Each task writes only its own slot of infos; a failed fetch leaves that slot
                // null, and a null id is sent as an empty string.
                infos[index] = runCatching { mPdpRepository.getProductSync(product.id ?: "") }.getOrNull()
            }
            jobs.add(job)
        }
        jobs.forEach { it.await() }
        infos.forEachIndexed { index, productInfo ->
            if (productInfo != null && productInfo.isHype) {
                val product = products.getOrNull(index)
                results.add(Product.parse(productInfo, product?.hype))
            }
        }
        return results
    }

    val richContents = MutableLiveData<PageEntry>()

    @SuppressLint("VisibleForTests")
    fun getGoldenTicketContent(forceRefresh: Boolean) {
        // Cached content is reused unless a refresh is forced; an error resets it to null, so the
        // next plain call fetches again.
        if (forceRefresh || richContents.value == null) {
            launchUI {
                mCmsRepository.getContent2Page(
                    "goldenticketrules",
                    onData = {
                        richContents.value = it
                    },
                    onError = {
                        richContents.value = null
                    },
                )
            }
        }
    }

    fun getGoldenTicketProductData(ticket: GoldenTicketUI?) {
        if (ticket != null && goldenTicketJob?.isActive != true) {
            goldenTicketJob = launchUI {
                mIsLoading.value = true
                try {
                    if (ticket.isRegistered) {
                        val hypeId = ticket.redeemInfo?.hypeId
                        val articleId = ticket.redeemInfo?.articleId ?: ""
                        // A registered ticket first reuses a supported product matching both the
                        // redeemed article id and hype id; only when none matches are the DRAW
                        // hype result and the product info fetched.
                        var product =
                            ticket.supportedProducts.firstOrNull { it.id == articleId && hypeId == it.hype?.id }
                        if (product == null) {
                            val hype: Hype? = ticket.redeemInfo?.hypeId?.let {
                                mHypeRepository.getHypeResult(it, "DRAW").getOrNull()
                            }
                            product = mPdpRepository.getProductSync(articleId)?.let { p ->
                                Product.parse(p, hype)
                            }
                        }
                        goldenTicketDetail.value = GoldenTicketDetailUI(ticket, registeredProduct = product)
                    } else {
                        goldenTicketDetail.value = GoldenTicketDetailUI(
                            ticket, supportedProducts = ticket.supportedProducts
                        )
                    }
                } catch (e: Throwable) {
                    // Any exception from the steps above still yields a detail holding just the
                    // ticket.
                    goldenTicketDetail.value = GoldenTicketDetailUI(ticket)
                }
                // Set after the try/catch, so the loading flag is cleared on both the success and
                // the caught-error paths.
                mIsLoading.value = false
            }
        }
    }

    val trackGoldenView = MutableLiveData<Pair<Boolean, List<String>>>()
}
