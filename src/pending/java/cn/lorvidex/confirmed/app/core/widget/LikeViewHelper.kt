/*
 * Binds like buttons on product and article image views to LikeModels in an activity-scoped
 * LikeViewViewModel. The models are keyed by id, so all views bound with one id share a model. The
 * first bind for an id creates the model and calls onLikeClicked; later binds attach the view to
 * that model and replace its data. Each id and view pair is recorded. When the optional lifecycle
 * owner is destroyed, those views are detached from both the liked and pending-login models, while
 * the models stay in place.
 */
package cn.lorvidex.confirmed.app.core.widget

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelLazy
import cn.lorvidex.confirmed.app.core.entry.editorial.ArticleLikeRequest
import cn.lorvidex.confirmed.app.core.entry.pdp.ProductInfo
import common.app.base.core.like.model.LikeItem
import common.app.base.core.like.model.LikeModel
import lib.ui.base.view.ext.setOnSingleClickListener

class LikeViewHelper constructor(
  val activity: AppCompatActivity,
  val lifecycleOwner: LifecycleOwner? = null
) : LifecycleObserver {

  companion object {
    var likeStatusDirty = false
    var likeListDirty = false
  }

  enum class Kind {
    PROD, ARTICLE
  }

  enum class Style {
    NORMAL, PROD
  }

  /**
   * Scoped to the activity's ViewModelStore, so every helper in the same activity sees the same
   * maps.
   */
  private val viewModel: LikeViewViewModel by ViewModelLazy(
    LikeViewViewModel::class,
    { activity.viewModelStore },
    { activity.defaultViewModelProviderFactory }
  )

  /**
   * Holds only the views bound through this helper, so destroy leaves views bound by other helpers
   * attached.
   */
  private var pendingViews = HashSet<Pair<String, ImageView>>()

  init {
    // With no lifecycle owner, destroy never runs on its own, and views stay attached until
    // removed another way.
    lifecycleOwner?.lifecycle?.removeObserver(this)
    lifecycleOwner?.lifecycle?.addObserver(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun destroy() {
    pendingViews.forEach { pair ->
      viewModel.likedModels[pair.first]?.let { likeModel ->
        likeModel.imageViews.removeAll { it.imageView == pair.second }
      }
      viewModel.pendingLoginModels[pair.first]?.let { likeModel ->
        likeModel.imageViews.removeAll { it.imageView == pair.second }
      }
    }
    pendingViews.clear()
  }

  fun bindProductLike(id: String, view: ImageView?, product: ProductInfo? = null, style: Style, showPrice: Boolean = false, showDeleteWhenRedundant: Boolean = false) {
    view?.let {
      pendingViews.add(id to it)
      var likeModel = viewModel.likedModels[id] as? LikeModel<ProductInfo?>
      if (likeModel == null) {
        likeModel = LikeModel(id, Kind.PROD, product, arrayListOf(LikeItem(it, style, showPrice)), overrideList = false, showDeleteWhenRedundant = showDeleteWhenRedundant)
        viewModel.likedModels[id] = likeModel
        viewModel.onLikeClicked(likeModel, it)
      } else {
        // An existing model keeps its kind and earlier views; only its data and delete flag are
        // replaced, and this view is appended.
        likeModel.data = product
        likeModel.imageViews.add(LikeItem(it, style, showPrice))
        likeModel.showDeleteWhenRedundant = showDeleteWhenRedundant
      }
      likeModel.refreshViews()
      // The click toggles the shared model, not state held per view.
      it.setOnSingleClickListener { viewModel.toggleLike(likeModel) }
    }
  }

  fun bindArticleLike(id: String, view: ImageView?, articleLikeRequest: ArticleLikeRequest, showPrice: Boolean = false, showDeleteWhenRedundant: Boolean = true) {
    view?.let {
      pendingViews.add(id to it)
      var likeModel = viewModel.likedModels[id] as? LikeModel<ArticleLikeRequest>
      if (likeModel == null) {
        likeModel = LikeModel(id, Kind.ARTICLE, articleLikeRequest, arrayListOf(LikeItem(it, Style.NORMAL, showPrice)), overrideList = false, showDeleteWhenRedundant = showDeleteWhenRedundant)
        viewModel.likedModels[id] = likeModel
        viewModel.onLikeClicked(likeModel, it)
      } else {
        likeModel.data = articleLikeRequest
        likeModel.imageViews.add(LikeItem(it, Style.NORMAL, showPrice))
        likeModel.showDeleteWhenRedundant = showDeleteWhenRedundant
      }
      likeModel.refreshViews()
      it.setOnSingleClickListener { viewModel.toggleLike(likeModel) }
    }
  }

  /**
   * Detaches the view from every model in both maps, not only from ids this helper bound; the
   * models themselves remain.
   */
  fun removeViewFromAll(view: ImageView?) {
    view?.let { _it ->
      viewModel.likedModels.forEach { (_, v) ->
        v.imageViews.removeAll { it.imageView == _it }
      }
      viewModel.pendingLoginModels.forEach { (_, v) ->
        v.imageViews.removeAll { it.imageView == _it }
      }
    }
  }
}
