/*
 * Keeps the like (wishlist) state of product and article views in step with the server and with
 * login state. getLike fetches state through AmsRepository, and toggleLike flips it optimistically
 * and undoes the flip in handleError when the request fails. While logged out, a tapped model and
 * any models waiting to be fetched are stored, then replayed by login(). The login listener that
 * triggers login() and logout() is registered in init and removed in onCleared.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.widget.ImageView

import cn.lorvidex.confirmed.services.api.data.SharedLoginListener
import cn.lorvidex.confirmed.services.entity.account.ArticleLikeAddRequest
import cn.lorvidex.confirmed.services.entity.editorial.ArticleLikeRequest
import cn.lorvidex.confirmed.services.repository.AccountRepository
import cn.lorvidex.confirmed.services.repository.AmsRepository
import cn.lorvidex.confirmed.services.repository.BaseRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper.LikeType
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil

import com.taltarex.lib.utils.ktx.invisible

class LikeViewViewModel : BaseScreenViewModel() {
    internal val amsRepository = AmsRepository()

    //页面的like view
    val map = hashMapOf<String, LikeModel<*>>()

    //点击登录前的like view
    private var viewClickBeforeLogin: LikeModel<*>? = null

    //获取登录前的like view
    val viewGetBeforeLoginMap = hashMapOf<String, LikeModel<*>>()

    private val accountRepository = AccountRepository()

    /**
     * Callback saved by a toggleLike made while logged out; login passes it into the replayed
     * toggle, which invokes it once and then sets it back to null.
     */
    private var onLikeAction: ((Boolean, LikeType) -> Unit)? = null

    /**
     * A true value replays the pending click and pending fetches; a false value resets every
     * tracked model to unliked.
     */
    val listener: SharedLoginListener = object : SharedLoginListener {
        override fun onChange(loggedIn: Boolean) {
            if (loggedIn) {
                login()
            } else {
                logout()
            }
        }
    }

    /**
     * Registered at construction; onCleared removes this same listener instance, so it must stay a
     * single val.
     */
    init {
        BaseRepository.SHARE_DATA.setListener(listener)
    }

    /**
     * Undoes the optimistic toggle by flipping like back, unless the business code is 70007 or
     * 70005, which keep the new state. A 401 also sends the user to auth; for example, like true
     * after a tap plus error (401, other code) gives like false and calls toAuthGraph. A null
     * error pair reverts nothing. isLoading is cleared in every case so the next tap is accepted.
     */
    internal fun handleError(e: Exception, likeModel: LikeModel<*>) {
        val errorPair = getResponseErrorCode(e)
        errorPair?.let { (httpCode, businessCode) ->
            if (businessCode != 70007 && businessCode != 70005) {
                likeModel.updateLike(!likeModel.like)
                if (httpCode == 401) {
                    likeModel.toAuthGraph()
                }
            }
        }
        likeModel.isLoading = false
    }

    /**
     * 用于获取点赞数据，刷新点赞的时候调用
     */
    fun getLike(
        likeModel: LikeModel<*>,
        currentImageView: ImageView,
        onLikeResult: (Boolean) -> Unit = {}
    ) {
        //未登录状态，默认全部为未点赞
        if (!accountRepository.isLogin()) {
            // Logged out means unliked; the model is kept by id so login can fetch it, and a later
            // model with the same id replaces the earlier one.
            likeModel.updateLike(false)
            viewGetBeforeLoginMap[likeModel.id] = likeModel
            return
        }

        // Drops overlapping fetches; each data and error callback below resets isLoading.
        if (likeModel.isLoading) return
        likeModel.isLoading = true
        // Icon stays hidden during the fetch unless the model asks to stay visible.
        if (!likeModel.isVisibleWhenFetch) {
            currentImageView.invisible()
        }
        launchUI {
            when (likeModel.type) {
                LikeType.PROD -> {
                    // The server flag is an int where 1 means liked; an error is shown as unliked.
                    // This branch does not call onLikeResult.
                    amsRepository.getProductLike(likeModel.id, onData = {
                        val isInProductWishlist = it.isInProductWishlist == 1
                        likeModel.updateLike(isInProductWishlist)
                        likeModel.isLoading = false
                    }, onError = {
                        likeModel.updateLike(false)
                        likeModel.isLoading = false
                    })
                }

                LikeType.ARTICLE -> {
                    amsRepository.getArticleLike(likeModel.id, onData = {
                        val isInArticleWishlist = it.isInArticleWishlist == 1
                        likeModel.updateLike(isInArticleWishlist)
                        onLikeResult(isInArticleWishlist)
                        likeModel.isLoading = false
                    }, onError = {
                        likeModel.updateLike(false)
                        onLikeResult(false)
                        likeModel.isLoading = false
                    })
                }

                else -> {}
            }
        }
    }

    /**
     * 用于与登陆登出同步
     */
    fun login() {
        // forceLike true makes the replayed click a like, whatever the current state is.
        viewClickBeforeLogin?.let {
            toggleLike(it, true) { liked, type ->
                onLikeAction?.invoke(liked, type)
                onLikeAction = null
            }
            it.imageViews.clear()
        }
        viewClickBeforeLogin = null
        //此处为加载页面数据
        for (entry in viewGetBeforeLoginMap.entries) {
            // Only the first bound image view is passed to the refetch; a model with no views is
            // removed from map instead of being fetched.
            val imageView = entry.value.imageViews.firstOrNull()
            if (imageView == null) {
                map.remove(entry.value.id)
            } else {
                getLike(entry.value, imageView.view)
            }
        }
    }

    fun logout() {
        // Each tracked model is set to unliked and loses its views, then the whole map is emptied.
        for (entry in map.entries) {
            entry.value.updateLike(false)
            entry.value.imageViews.clear()
        }
        map.clear()

        viewClickBeforeLogin?.imageViews?.clear()
        viewClickBeforeLogin = null
    }

    override fun onCleared() {
        super.onCleared()
        BaseRepository.SHARE_DATA.removeListener(listener)
        viewClickBeforeLogin?.imageViews?.clear()
        viewClickBeforeLogin = null
        map.clear()
    }

    fun toggleLike(
        likeModel: LikeModel<*>,
        forceLike: Boolean = false,
        onLike: (Boolean, LikeType) -> Unit = { _, _ -> }
    ) {
        //未登录状态，点击后直接跳转登录
        if (!accountRepository.isLogin()) {
            // Stored so login can finish this click after the user signs in.
            onLikeAction = onLike
            viewClickBeforeLogin = likeModel
            likeModel.toAuthGraph()
            return
        }

        //防抖动
        if (likeModel.isLoading) return
        likeModel.isLoading = true
        // With forceLike the result is always liked; otherwise it flips, for example like false
        // gives true.
        val newLikeState = forceLike || !likeModel.like
        likeModel.updateLike(newLikeState, true)
        launchUI {
            when (likeModel.type) {
                LikeType.PROD -> {
                    onLike(newLikeState, likeModel.type)
                    // Set as soon as the request starts, before its result is known.
                    LikeViewHelper.isProLikeChange = true
                    amsRepository.likeProduct(likeModel.id,
                        likeModel.like,
                        onData = { likeModel.isLoading = false },
                        onError = { handleError(it, likeModel) })
                }

                LikeType.ARTICLE -> {
                    onLike(newLikeState, likeModel.type)
                    // A request is built and sent only when data is an ArticleLikeRequest.
                    val articleLikeRequest = likeModel.data as? ArticleLikeRequest
                    articleLikeRequest?.let { request ->
                        val articleLikeAddRequest = ArticleLikeAddRequest(
                            articleCode = likeModel.id,
                            articleUrl = if (likeModel.isContent2) DeepLinkUtil.getPageDeeplink(likeModel.id)
                            else DeepLinkUtil.getEditorialDeeplink(likeModel.id),
                            title = request.title,
                            subtitle = request.subtitle,
                            label = request.label,
                            imageUrl = request.firstImageUrl,
                            videoUrl = request.firstVideoUrl
                        )
                        // likeModel.like already holds the new state; the link is a page deeplink
                        // when isContent2 is set and an editorial deeplink otherwise.
                        amsRepository.likeArticle(
                            likeModel.id,
                            likeModel.like,
                            articleLikeAddRequest,
                            onData = {
                                LikeViewHelper.isArticleLikeChange = true
                                likeModel.isLoading = false
                            },
                            onError = { handleError(it, likeModel) }
                        )
                    }
                }

                else -> {}
            }

        }
    }

    /**
     * 切换文章点赞状态
     */
    fun toggleLike(
        like: Boolean,
        request: ArticleLikeAddRequest,
        onSuccess: () -> Unit = {},
        onError: (Exception) -> Unit = {}
    ) {
        // Unlike the model-based overload, this one has no login check, no loading guard and no
        // optimistic update; an unlike only drops the article's entry from map.
        if (!like) {
            map.remove(request.articleCode ?: "")
        }
        launchUI {
            amsRepository.likeArticle(
                request.articleCode ?: "", like, request, onSuccess, onError
            )
        }
    }
}
