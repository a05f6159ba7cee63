/*
 * Loads a CMS page by path and exposes it, and its first lookbook module, as LiveData, while also
 * running hype user-group sign-up and local vote flags. getLookbook fills pageEntryLiveData, which
 * drives lookBookLiveData. The vote methods build their keys from that module's id, so before a
 * page loads they use an empty id. addHypeUserGroup chains a status check, a sign-up and a product
 * lookup.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.page.LookBookPageModule
import cn.lorvidex.confirmed.services.entity.page.PageEntry
import cn.lorvidex.confirmed.services.entity.page.PageModule
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.PdpRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LookBook2ViewModel : BaseScreenViewModel() {
    private val cmsRepository = CmsRepository()
    private val mLocalRepository = LocalRepository()
    private val mHypeRepository = HypeRepository()
    private val mPdpRepository = PdpRepository()

    val pageEntryLiveData = MutableLiveData<PageEntry>()

    // First lookbook module among the page's elements
    val lookBookLiveData = pageEntryLiveData.map {
        it.elements?.filterIsInstance<LookBookPageModule>()?.firstOrNull()
    }

    fun addHypeUserGroup(hypeId: String, onData: (ProductInfo) -> Unit) {
        // A blank id returns without any request, and onData is never called.
        if (hypeId.isBlank())
            return
        launchUI {
            mHypeRepository.getCgsHypeUgStatus(
                hypeId,
                { status ->
                    if (status.isCapped == true) {
                        // A capped group ends the chain here, so no sign-up is attempted.
                        return@getCgsHypeUgStatus
                    }
                    mHypeRepository.addHypeUserGroup(hypeId, {
                        // The product lookup needs the first product's article number; if the
                        // response or any link in it is null, onData never runs.
                        it?.firstProduct?.articleNo?.let { articleNo ->
                            mPdpRepository.getProduct(articleNo, {
                                onData.invoke(it)
                            })
                        }
                    }) {}
                },
                {})

        }
    }

    /**
     * Returns the repository's own LiveData, so observers see whatever the repository posts to it.
     */
    fun getCgsLiveData(): LiveData<List<Hype>> {
        return mHypeRepository.cgsLiveData
    }

    @SuppressLint("VisibleForTests")
    fun getLookbook(path: String) {
        if (path.isBlank()) return
        // The loading flag is raised before the request, and both the success and error callbacks
        // clear it.
        mIsLoading.value = true
        launchUI {
            cmsRepository.getContent2Page(path, onData = {
                mIsLoading.value = false
                pageEntryLiveData.value = it
            }) {
                mIsLoading.value = false
                setGeneralError(it)
            }
        }
    }

    fun isLogin() = LoginHelper.isLogin

    fun saveIsVoted(data: PageModule.LookbookAsset) {
        mLocalRepository.saveIsVoted(data.getVotedKeyById(lookBookLiveData.value?.id ?: ""))
    }

    fun isVoted(data: PageModule.LookbookAsset?): Boolean {
        // Assets that do not show danmaku always count as not voted, without reading local
        // storage.
        if (data == null || !data.isNeedShowDanmaku()) return false
        return mLocalRepository.getIsVoted(data.getVotedKeyById(lookBookLiveData.value?.id ?: ""))
    }

    fun refreshIOCache(scope: CoroutineScope) {
        // The refresh runs in the caller's scope, so that scope decides how long it lives.
        scope.launch {
            mHypeRepository.refreshCgsCache()
        }
    }
}
