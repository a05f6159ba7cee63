/*
 * Binds one hype product to a square cover card inside the hype inner adapter. The cover's side
 * comes from the screen width, its image from the product's cover url, and the root takes the
 * product's background. A tap hands the product's article number to the adapter's click callback.
 */
package cn.lorvidex.confirmed.app.home

import android.view.ViewGroup
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeInnerItemHypeItemBinding
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.screenWidth
import com.taltarex.lib.utils.ktx.setBackgroundSafely

internal class InnerHypeProdItemVH(parent: ViewGroup) :
    BaseVH<HomeHypeInnerAdapter, ItemHomeScreenListTypeInnerItemHypeItemBinding, Hype.HypeProductInfo>(
        parent,
        R.layout.item_home_screen_list_type_inner_item_hype_item
    ) {
    override fun onBind(
        adapter: HomeHypeInnerAdapter,
        position: Int,
        data: Hype.HypeProductInfo?
    ) {
        // A null item returns early, so a reused holder keeps showing whatever it was bound to
        // before.
        data ?: return
        dataBinding.apply {
            // The side is the screen width minus 100dp; if dp2px(100f) gives 300 on a 1080px-wide
            // screen, the cover is 780 by 780px.
            val size =
                root.context.screenWidth - root.context.dp2px(
                    100f
                ).toInt()
            coverImage.layoutParams
                .apply {
                    width = size
                    height = size
                }
                .let { coverImage.layoutParams = it }

            coverImage.load(data.cover?.url)
            root.setBackgroundSafely(data.background)

            root.setOnClickListener {
                // A missing article number is sent as an empty string, so the callback still
                // fires.
                adapter.click?.invoke(data.articleNo ?: "")
            }
        }
    }
}
