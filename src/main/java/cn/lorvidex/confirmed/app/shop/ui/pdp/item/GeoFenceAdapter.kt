/*
 * Shows at most one geo-fence row on the product detail screen, with a rules link and a map image,
 * and only when the hype reports isGeo(). onCreateViewHolder caches the layout's skin attribute
 * tokens, onBindViewHolder applies them with the chosen theme and fills the row, and
 * onDetachedFromRecyclerView clears them. Both clicks go through navDelegate, which is looked up
 * from the fragment's nav host the first time it is used. The row's background comes from the
 * fragment's itemBgColor.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemGeoFenceBinding
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenFragment
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.geo.ALocation
import cn.lorvidex.confirmed.services.resource.base.MainNavDelegate
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.utils.findNavHostFragment
import cn.lorvidex.confirmed.services.ui.utils.NavUtils

import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.onClick

class GeoFenceAdapter(
    val context: Context,
    val fragment: ProductDetailScreenFragment,
    val productInfo: ProductInfo,
    val hype: Hype?,
    val theme: String = "content3",
    private val location: ALocation?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoggingPlugin {
    /**
     * Lazy, so the nav host is first looked up on a click rather than when the adapter is built.
     * The cast throws if that host does not implement MainNavDelegate.
     */
    private val navDelegate: MainNavDelegate by lazy {
        fragment.findNavHostFragment() as MainNavDelegate
    }

    // A single geo-fence item is shown only for geo hypes
    override fun getItemCount(): Int = if (hype?.isGeo() == true) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Copies the nullable property into a non-null local that the click lambdas capture, and
        // stops binding when there is no hype.
        val hype = hype ?: return
        // Only ItemVH is bound, and onCreateViewHolder only ever returns that type.
        when (holder) {
            is ItemVH -> {
                SkinManager.applyDesignToken(holder.dataBinding.root, ItemVH.layoutId, theme)
                holder.dataBinding.apply {
                    root.setBackgroundColor(fragment.itemBgColor)
                    linkTitleView.text = context.getString(R.string.geo_event_terms_title)
                    linkTitleView.onClick {
                        // If geofencing or its ruleUrl is null, an empty URL is passed.
                        navDelegate.handleTac(
                            context.getString(R.string.geo_event_terms_title),
                            hype.geofencing?.ruleUrl.orEmpty(),
                            true
                        )
                    }
                    linkTitleView.updateUnderlineColor()
                    // FIT_XY stretches the map image to the view's bounds without keeping its
                    // aspect ratio.
                    imageView.load(hype.geofencing?.mapImage?.url, scaleType = ImageView.ScaleType.FIT_XY)
                    imageView.onClick {
                        // Location may be null here, and it is passed through as it is.
                        navDelegate.toMap(hype, location, productInfo, NavUtils.POPUP_NAV_OPTIONS_BUILDER.build())
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored because the adapter has only one row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemVH.create(parent).apply {
            SkinManager.cacheLayoutAttrTokens(ItemVH.layoutId)
        }
    }

    class ItemVH private constructor(val dataBinding: ItemGeoFenceBinding) : RecyclerView.ViewHolder(dataBinding.root) {

        companion object {
            fun create(parent: ViewGroup): ItemVH {
                return DataBindingUtil.inflate<ItemGeoFenceBinding>(
                    LayoutInflater.from(parent.context),
                    layoutId,
                    parent,
                    false
                ).run {
                    ItemVH(this)
                }
            }

            val layoutId: Int
                get() = R.layout.item_geo_fence
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clears the skin attributes that onCreateViewHolder cached for this layout.
        SkinManager.clearLayoutAttrs(ItemVH.layoutId)
    }
}
