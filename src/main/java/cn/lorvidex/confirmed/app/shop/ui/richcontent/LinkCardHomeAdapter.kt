package cn.lorvidex.confirmed.app.shop.ui.richcontent

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import cn.lorvidex.confirmed.services.entity.page.LinkCardPageModule
import cn.lorvidex.confirmed.services.entity.page.LinkCardPageModule.LinkCard
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil

import com.taltarex.lib.imageloader.ktx.Resize
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.onClick

/**
 * A [PagerAdapter] for displaying link card images within a [ViewPager].
 *
 * @param context The context used to inflate layouts and views.
 * @param elementEntry The link card module to display.
 */
class LinkCardHomeAdapter(
  private val context: Context,
  private var elementEntry: LinkCardPageModule,
  /**
   * A lambda function to handle click events on the [ImageView] items.
   *
   * @param v The view that was clicked.
   */
  private val listener: (View, position: Int) -> Unit,
) : PagerAdapter() {
  /**
   * Gives one URL per link: singleImage, else the cover of the product found by articleId, else
   * "". It is computed once at construction, so the page count equals the number of links at that
   * time.
   */
  private val imageUrls = elementEntry.links?.map { linkEntry ->
    linkEntry.singleImage
      ?: linkEntry.articleId?.let { articleId ->
        elementEntry.getProductById(articleId)?.cover?.url
      }.orEmpty()
  }.orEmpty()

  private fun deeplink(linkEntry: LinkCard): String {
    val link = linkEntry.link
    // A null or blank link falls back to the PDP deeplink for articleId.
    return if (link.isNullOrBlank()) {
      DeepLinkUtil.getPdpDeeplink(linkEntry.articleId)
    } else {
      link
    }
  }

  override fun getCount(): Int {
    return imageUrls.size
  }

  override fun isViewFromObject(view: View, `object`: Any): Boolean {
    // Identity holds because instantiateItem returns the ImageView itself as the key object.
    return view == `object`
  }

  /**
   * Creates and configures a view for the given position in the [ViewPager].
   *
   * @param container The container in which the view will be added.
   * @param position The position of the view in the adapter.
   * @return The newly created view.
   */
  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val imageView = ImageView(context)

    // Load image using the image loader library
    imageView.load(
      url = imageUrls.getOrNull(position),
      context = imageView.context,
      resize = Resize.MIDDLE,
      scaleType = ImageView.ScaleType.CENTER_CROP
    )

    // Handle click events
    imageView.onClick {
      // The listener receives the position, not the link; callers resolve the target themselves.
      listener(imageView, position)
    }

    // Handle nonexistent links
    elementEntry.links?.get(position)?.let { linkEntry ->
      deeplink(linkEntry) // Retrieve the deeplink
    }

    // Add the ImageView to the container
    container.addView(imageView)
    return imageView
  }

  /**
   * Destroys a view for the given position in the [ViewPager].
   *
   * @param container The container from which the view will be removed.
   * @param position The position of the view in the adapter.
   * @param object The object that was created in [instantiateItem].
   */
  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    // Only ImageViews are removed, matching what instantiateItem adds.
    if (`object` is ImageView) {
      container.removeView(`object`)
    }
  }
}
