/*
 * Shows one full-page entry item with a title, a logo sized to its asset's aspect ratio, and a
 * next-page control. That control passes the item's root view to onNextPage. Binding stores the
 * content layout so that contentRisingAnimation can later slide it up. The animation depends on
 * onBindViewHolder having run first, and it plays only once.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageImmersiveBinding
import cn.lorvidex.confirmed.services.entity.page.PageEntry

import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick

/**
 * 页面入场
 */
class PageImmersiveAdapter(
    private val title: String,
    private val theme: String?,
    private val logo: PageEntry.Asset?,
    private val onNextPage: (View) -> Unit
) : RecyclerView.Adapter<PageImmersiveAdapter.ItemVH>(), LoggingPlugin {

    /**
     * Set on each bind, so the animation moves the view from the last bind.
     */
    private var content: View? = null
    /**
     * Becomes true after the first run, so later calls do nothing and the upward offset never
     * stacks.
     */
    private var contentRise = false

    @SuppressLint("Recycle", "ObjectAnimatorBinding")
    fun contentRisingAnimation() {
        if (contentRise) return
        // Animates from 0 to minus 52dp in pixels over 300ms; at density 3 that ends at -156px.
        ObjectAnimator.ofFloat(content, "translationY", 0f, -WclUtils.app.dp2px(52f)).apply {
            duration = 300L
            start()
        }
        contentRise = true
    }

    /**
     * There is exactly one item, so only position 0 is ever bound.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemVH.create(parent)

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val dataBinding = holder.dataBinding

        // The click passes the item's root view rather than the clicked control.
        dataBinding.nextPageView.onClick { onNextPage(dataBinding.root) }

        dataBinding.titleText.text = title

        // Posting to the view's queue defers the sizing and loading until the logo view has been
        // attached.
        dataBinding.logoImage.post {
            logo?.resolution?.let { resolution ->
                // scale the logo width to keep the asset's aspect ratio at the current height
                val layoutParams = dataBinding.logoImage.layoutParams as ViewGroup.LayoutParams
                // A 400x200 asset at a height of 60px gives a width of 2.0 × 60 = 120px.
                layoutParams.width = (resolution.width.toFloat() / resolution.height * layoutParams.height).toInt()
                dataBinding.logoImage.layoutParams = layoutParams
            }

            // Loading still runs when logo is null or has no resolution; it then passes a null
            // url.
            dataBinding.logoImage.load(url = logo?.url, scaleType = ImageView.ScaleType.CENTER_INSIDE)
        }

        content = dataBinding.contentLayout
    }

    class ItemVH private constructor(val dataBinding: ItemPageImmersiveBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): ItemVH {
                return ItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_page_immersive,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
