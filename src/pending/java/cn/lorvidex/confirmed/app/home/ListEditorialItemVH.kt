/*
 * Binds one editorial-pick row of the home list: label, title, subtitle and the first image,
 * scaled to fit. A divider line is shown or hidden depending on the type of the next list item.
 * Tapping the row sends a "click"/"editorpick" feed event with the row's position through the
 * adapter's link handler.
 */
package cn.lorvidex.confirmed.app.home

import android.view.ViewGroup
import android.widget.ImageView
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeInnerItemEditorialBinding
import cn.lorvidex.confirmed.services.entity.home.HomeElement
import cn.lorvidex.confirmed.services.entity.home.HomeFeed
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

class ListEditorialItemVH(parent: ViewGroup) :
    BaseVH<HomeListRvAdapter,
            ItemHomeScreenListTypeInnerItemEditorialBinding,
            HomeElement>(
        parent,
        R.layout.item_home_screen_list_type_inner_item_editorial
    ) {
    override fun onBind(adapter: HomeListRvAdapter, position: Int, data: HomeElement?) {
        val dataBinding = dataBinding
        // On null data the holder returns early and keeps whatever views and click listener an
        // earlier bind left.
        if (data == null) {
            return
        }
        // Hidden when a following item exists that is not of type 8
        if (position + 1 < adapter.list.size && adapter.list[position + 1].type != 8) {
            // For example, at position 3 of 5 with list[4].type == 8, the divider is shown. The
            // last row also always shows it.
            dataBinding.divider.gone()
        } else {
            dataBinding.divider.show()
        }
        dataBinding.label.text = data.label
        dataBinding.title.text = data.title
        dataBinding.subtitle.text = data.subtitle
        // When images is null or empty, the URL passed to load is null.
        dataBinding.image.load(data.images?.firstOrNull()?.url, scaleType = ImageView.ScaleType.FIT_CENTER)
        dataBinding.root.onClick {
            adapter.itemClick.toLink(
                it, position,
                HomeFeed.convert("click", "editorpick", data)
            )
        }
    }
}
