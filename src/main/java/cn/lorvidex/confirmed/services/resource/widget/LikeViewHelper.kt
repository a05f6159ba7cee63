/*
 * Connects like buttons for articles and products to shared LikeModel entries, keyed by id, that
 * live in an activity-scoped LikeViewViewModel. Each bind call either creates a model and asks the
 * view model to fetch its state, or reuses the cached model and attaches one more view to it. In
 * both cases it then calls checkSelf and makes a click on the view call toggleLike. Product
 * toggles also send a wishlist tracking event. Bound id and view pairs are recorded so that
 * destroy can detach those views from the shared models.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import cn.lorvidex.comfirmed.services.analytics.SensorEnv
import cn.lorvidex.comfirmed.services.analytics.TrackerImpl
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.services.entity.editorial.ArticleLikeRequest
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero

class LikeViewHelper(val activity: AppCompatActivity, val fragment: BaseScreenFragment, val lifecycleOwner: LifecycleOwner? = null) :
    LifecycleObserver {

    /**
     * Scoped to the activity, so every helper built on the same activity shares one map of models.
     */
    private val mVm by activity.viewModels<LikeViewViewModel>()

    /**
     * A set of id and view pairs, so binding the same view to the same id twice records it once.
     */
    private val currentLifecycleIds = hashSetOf<Pair<String, ImageView>>()

    private val mTracker = TrackerImpl.getInstance()

    init {
        // Remove first so the observer is never registered twice
        lifecycleOwner?.apply {
            // The qualified this is needed because inside apply the receiver is the
            // LifecycleOwner, not the helper.
            lifecycle.removeObserver(this@LikeViewHelper)
            lifecycle.addObserver(this@LikeViewHelper)
        }
    }

    fun bindArticle(
        id: String,
        image: ImageView?,
        articleLikeRequest: ArticleLikeRequest,
        dark: Boolean = false,
        isVisibleWhenFetch: Boolean = true,
        isContent2: Boolean = false,
        style: LikeStyle = LikeStyle.NORMAL,
        onLikeChange: (Boolean) -> Unit = {},
        onLikeResult: (Boolean) -> Unit = {}
    ) {
        // A null view ends the call with nothing recorded, fetched or bound.
        image ?: return
        currentLifecycleIds.add(Pair(id, image))
        // Type arguments are erased, so the cast only checks for a LikeModel. Null means no model
        // exists yet under this id.
        var article = mVm.map[id] as? LikeModel<ArticleLikeRequest>
        if (article == null) {
            article = LikeModel(
                id,
                LikeType.ARTICLE,
                articleLikeRequest,
                arrayListOf(LikeThemeImageView(image, style, dark)),
                false,
                isVisibleWhenFetch,
                isContent2 = isContent2
            )
            mVm.map[id] = article
            // Only the first binding of an id fetches state, and onLikeResult is passed along for
            // when that fetch completes.
            mVm.getLike(article, image, onLikeResult)
        } else {
            article.data = articleLikeRequest
            article.imageViews.add(LikeThemeImageView(image, style, dark))
            article.isVisibleWhenFetch = isVisibleWhenFetch
            // A cached model reports its current like value at once instead of waiting for a
            // fetch.
            onLikeResult.invoke(article.like)
        }
        // Runs after both branches so the newly attached view is included.
        article.checkSelf()
        // Copied into a val so the click lambda captures a fixed, non-null reference to the model
        // chosen above.
        val liveModel = article
        image.onClick {
            mVm.toggleLike(liveModel) { isLike, _ ->
                onLikeChange.invoke(isLike)
            }
        }
    }

    /**
     * Same flow as bindArticle, but with no onLikeResult, and isVisibleWhenFetch defaults to
     * false.
     */
    fun bindProduct(
        id: String,
        image: ImageView?,
        product: ProductInfo? = null,
        style: LikeStyle,
        dark: Boolean = false,
        isVisibleWhenFetch: Boolean = false,
        onLikeChange: (Boolean) -> Unit = {}
    ) {
        image ?: return
        currentLifecycleIds.add(Pair(id, image))
        var likeModel = mVm.map[id] as? LikeModel<ProductInfo>
        if (likeModel == null) {
            likeModel = LikeModel(
                id,
                LikeType.PROD,
                product,
                arrayListOf(LikeThemeImageView(image, style, dark)),
                false,
                isVisibleWhenFetch
            )
            mVm.map[id] = likeModel
            mVm.getLike(likeModel, image)
        } else {
            likeModel.data = product
            likeModel.imageViews.add(LikeThemeImageView(image, style, dark))
            likeModel.isVisibleWhenFetch = isVisibleWhenFetch
        }
        likeModel.checkSelf()
        val liveModel = likeModel
        image.onClick {
            mVm.toggleLike(liveModel) { it, type ->
                if (type == LikeType.PROD) {
                    // Tracking runs only when the toggle callback reports PROD. It reads
                    // liveModel.like at that moment as the add status.
                    trackWishListAdd(liveModel)
                }
                onLikeChange.invoke(it)
            }
        }
    }

    /**
     * Identical to bindProduct except that it holds a list-page Product. trackWishListAdd tells
     * the two apart by the type of the data.
     */
    fun bindPlpProduct(
        id: String,
        image: ImageView?,
        product: Product? = null,
        style: LikeStyle,
        dark: Boolean = false,
        isVisibleWhenFetch: Boolean = false,
        onLikeChange: (Boolean) -> Unit = {}
    ) {
        image ?: return
        currentLifecycleIds.add(Pair(id, image))
        var likeModel = mVm.map[id] as? LikeModel<Product>
        if (likeModel == null) {
            likeModel = LikeModel(
                id,
                LikeType.PROD,
                product,
                arrayListOf(LikeThemeImageView(image, style, dark)),
                false,
                isVisibleWhenFetch
            )
            mVm.map[id] = likeModel
            mVm.getLike(likeModel, image)
        } else {
            likeModel.data = product
            likeModel.imageViews.add(LikeThemeImageView(image, style, dark))
            likeModel.isVisibleWhenFetch = isVisibleWhenFetch
        }
        likeModel.checkSelf()
        val liveModel = likeModel
        image.onClick {
            mVm.toggleLike(liveModel) { it, type ->
                if (type == LikeType.PROD) {
                    trackWishListAdd(liveModel)
                }
                onLikeChange.invoke(it)
            }
        }
    }

    private fun trackWishListAdd(likeModel: LikeModel<*>) {
        // The when has no else branch, so data of any other type, or null data, sends no event.
        likeModel.data.let {
            when (it) {
                is ProductInfo -> {
                    mTracker.trackWishListAdd(
                        sensorScreen = fragment.getSensorScreen(),
                        product_articleid = it.articleNo ?: "",
                        product_gender = it.gender.lowercase(),
                        product_category = SensorEnv.getCategory(it.isShoes),
                        product_name = it.name,
                        product_color = it.color ?: "",
                        product_price = it.priceCents?.amount.orZero().toString(),
                        product_originalprice = it.origPriceCents?.amount.orZero().toString(),
                        page_source = "PDP",
                        wishlist_add_status = likeModel.like,
                        pdp_type = it.hypeType,
                        is_yeezy = it.isYeezy
                    )
                }
                is Product -> {
                    // The list-page event sends an empty category and colour, and passes gender
                    // through without lowercasing it.
                    mTracker.trackWishListAdd(
                        sensorScreen = fragment.getSensorScreen(),
                        product_articleid = it.id ?: "",
                        product_gender = it.gender ?: "",
                        product_category = "",
                        product_name = it.nameForPlp ?: "",
                        product_color = "",
                        product_price = it.priceCents?.amount.orZero().toString(),
                        product_originalprice = it.origPriceCents?.amount.orZero().toString(),
                        page_source = "PLP",
                        wishlist_add_status = likeModel.like,
                        pdp_type = it.hype?.type,
                        is_yeezy = it.isYeezy
                    )
                }
            }
        }
    }

    /**
     * Called automatically only when a lifecycleOwner was given to the constructor.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Detaches the recorded views from both maps but keeps the models, so later binds of the
        // same id reuse the cached state.
        currentLifecycleIds.forEach {
            (mVm.map[it.first] as? LikeModel<*>)?.imageViews?.removeIf { like ->
                like.view == it.second
            }
            (mVm.viewGetBeforeLoginMap[it.first] as? LikeModel<*>)?.imageViews?.removeIf { like ->
                like.view == it.second
            }
        }
        // Cleared so a repeated call finds nothing to remove.
        currentLifecycleIds.clear()
    }

    /**
     * Scans every model in map for this view, but not viewGetBeforeLoginMap, and leaves
     * currentLifecycleIds unchanged. A later destroy just finds no match for this view.
     */
    fun recycleWhenInViewHolder(image: ImageView?) {
        image ?: return
        mVm.map.values.forEach {
            it.imageViews.removeIf { like ->
                like.view == image
            }
        }
    }

    /**
     * Passed into each LikeThemeImageView together with the dark flag.
     */
    enum class LikeStyle {
        NORMAL,
        PROTECTION
    }

    /**
     * The toggle callback reports this type, and only PROD triggers wishlist tracking.
     */
    enum class LikeType {
        PROD,
        ARTICLE
    }

    companion object {
        /**
         * Companion fields, so these flags are shared by every helper instance.
         */
        var isProLikeChange = false

        var isArticleLikeChange = false
    }

}
