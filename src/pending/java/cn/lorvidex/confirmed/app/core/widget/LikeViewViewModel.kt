/*
 * Handles like taps on products and articles, holding taps made while logged out and replaying
 * them after login. In init, a login listener is registered on the like repository's rawValue. It
 * routes state changes to onLogin or onLogout, and onCleared removes it. onLikeClicked sets the
 * model's liked state from the hasLiked result of likeProduct or likeArticle. performLike instead
 * flips the state at once, tracks product likes, sends the update and undoes the flip through
 * handleLikeFailure. Both entry points return early for a model that is already loading, so only
 * one request per model runs at a time.
 */
package cn.lorvidex.confirmed.app.core.widget

import android.view.View
import android.widget.ImageView
import b.l.b.f_2
import common.app.base.shared.core.like.LikeModel
import common.app.base.shared.core.listener.LoginStateListener
import common.app.base.shared.core.repository.AccountRepository
import common.app.base.shared.core.repository.LikeRepository
import common.app.base.shared.core.tracking.TrackerService
import cn.lorvidex.confirmed.app.core.api.ResponseException
import cn.lorvidex.confirmed.app.core.entry.editorial.ArticleLikeRequest
import cn.lorvidex.confirmed.app.core.entry.pdp.ProductInfo
import cn.lorvidex.confirmed.app.core.ui.BaseScreenViewModel

class LikeViewViewModel @f_2 constructor(
    private val amsRepository: LikeRepository,
    private val accountRepository: AccountRepository,
    private val mTracker: TrackerService
) : BaseScreenViewModel() {

    /**
     * On logout each model here is shown as unliked, its items are cleared and the map is emptied.
     */
    val likedModels = HashMap<String, LikeModel<*>>()
    /**
     * Taps from onLikeClicked made while logged out, keyed by getKey, so a second tap on the same
     * key replaces the first. onLogin replays them once and then clears the map.
     */
    val pendingLoginModels = HashMap<String, LikeModel<*>>()

    val loginListener: LoginStateListener = object : LoginStateListener {
        override fun onChange(state: Boolean) {
            if (state) {
                onLogin()
            } else {
                onLogout()
            }
        }
    }

    /**
     * Registering here lets every login change during this view model's life reach onLogin or
     * onLogout, until onCleared removes the listener.
     */
    init {
        amsRepository.rawValue.addListener(loginListener)
    }

    /**
     * A single slot: if performLike is called several times while logged out, only the last model
     * is kept.
     */
    private var pendingLikeModel: LikeModel<*>? = null

    fun onLikeClicked(
        likeModel: LikeModel<*>,
        currentImageView: ImageView
    ) {
        // While logged out, the model is shown as unliked and queued for onLogin, and no request
        // is sent.
        if (!accountRepository.isLoggedIn) {
            likeModel.setLiked(false)
            pendingLoginModels[likeModel.getKey()] = likeModel
            return
        }

        // A like request has fired off, cannot start another one
        if (likeModel.isLoading()) return

        // Loading is set before the coroutine starts, so a repeat tap during the request stops at
        // the isLoading check.
        likeModel.setLoading(true)

        if (!likeModel.isImageVisible()) {
            // Keep the view's space while the request is running
            currentImageView.visibility = View.INVISIBLE
        }

        launchWithDispatcher {
            when (likeModel.getKind()) {
                LikeViewHelper.Kind.PROD -> {
                    // On a network error the model is shown as unliked and loading is released, so
                    // the view accepts taps again.
                    amsRepository.likeProduct(likeModel.getKey(), ifSuccess = {
                        likeModel.setLiked(it.hasLiked)
                        likeModel.setLoading(false)
                    }, ifNetError = {
                        likeModel.setLiked(false)
                        likeModel.setLoading(false)
                    })
                }
                LikeViewHelper.Kind.ARTICLE -> {
                    amsRepository.likeArticle(likeModel.getKey(), ifSuccess = {
                        likeModel.setLiked(it.hasLiked)
                        likeModel.setLoading(false)
                    }, ifNetError = {
                        likeModel.setLiked(false)
                        likeModel.setLoading(false)
                    })
                }
                else -> {
                }
            }
        }
    }

    /**
     * Undoes performLike's early flip. For example, a model toggled from false to true goes back
     * to false. On a 401, the like state is also reset. Loading is released last.
     */
    private fun handleLikeFailure(e: Exception, model: LikeModel<*>) {
        model.setLiked(!model.isLiked())
        if (e is ResponseException && e.code == 401) {
            // Unauthorized
            model.resetLikeState()
        }
        model.setLoading(false)
    }

    /**
     * The held performLike is replayed with beLiked set to true, so it always ends liked rather
     * than toggling again. Each queued tap is replayed with its first item's imageView, and models
     * with no items are skipped.
     */
    fun onLogin() {
        pendingLikeModel?.let {
            performLike(it, true)
            it.items.clear()
        }
        pendingLikeModel = null
        for (entry in pendingLoginModels.entries) {
            entry.value.items.firstOrNull()?.let {
                onLikeClicked(entry.value, it.imageView)
            }
        }
        pendingLoginModels.clear()
    }

    /**
     * Besides likedModels, the held performLike model loses its items, so nothing is replayed
     * after a later login.
     */
    fun onLogout() {
        for (entry in likedModels) {
            entry.value.setLiked(false)
            entry.value.items.clear()
        }
        likedModels.clear()
        pendingLikeModel?.items?.clear()
        pendingLikeModel = null
    }

    /**
     * beLiked set to true forces the liked state. The default of false toggles it, so a model with
     * isLiked true is sent as an unlike.
     */
    fun performLike(likeModel: LikeModel<*>, beLiked : Boolean = false) {
        // While logged out, the model replaces any earlier held one and its like state is reset
        // until onLogin.
        if (!accountRepository.isLoggedIn) {
            pendingLikeModel = likeModel
            likeModel.resetLikeState()
            return
        }

        // A like request is already running, cannot start another one
        if (likeModel.isLoading()) return

        likeModel.setLoading(true)
        if(beLiked){
            likeModel.setLiked(true)
        }else{
            likeModel.setLiked(!likeModel.isLiked())
        }

        launchWithDispatcher {
            when (likeModel.getKind()) {
                LikeViewHelper.Kind.PROD -> {
                    // Track the like before sending it
                    if (likeModel.isLiked()) {
                        (likeModel.getData() as? ProductInfo)?.let { productInfo ->
                            mTracker.trackProductLike(
                                productInfo.articleNo ?: "",
                                productInfo.gender.toLowerCase(),
                                productInfo.category,
                                productInfo.name,
                                productInfo.color
                            )
                        }
                    }
                    amsRepository.updateProductLike(
                        likeModel.getKey(),
                        likeModel.isLiked(),
                        ifSuccess = {
                            LikeViewHelper.setFlagB(true)
                            likeModel.setLoading(false)
                        },
                        ifFailed = {
                            // Revert if failed
                            handleLikeFailure(it, likeModel)
                        })
                }
                // An article request is sent only when getData is an ArticleLikeRequest, which
                // updateArticleLike needs as its payload.
                LikeViewHelper.Kind.ARTICLE -> {
                    (likeModel.getData() as? ArticleLikeRequest)?.let { request ->
                        amsRepository.updateArticleLike(
                            likeModel.getKey(),
                            likeModel.isLiked(),
                            request,
                            ifSuccess = {
                                LikeViewHelper.setFlagA(true)
                                likeModel.setLoading(false)
                            },
                            ifFailed = {
                                // Revert if failed
                                handleLikeFailure(it, likeModel)
                            }
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Removing the listener stops the repository from calling onLogin or onLogout on a cleared
     * view model.
     */
    override fun onCleared() {
        super.onCleared()
        amsRepository.rawValue.removeListener(loginListener)
        pendingLikeModel?.items?.clear()
        pendingLikeModel = null
        likedModels.clear()
    }
}
