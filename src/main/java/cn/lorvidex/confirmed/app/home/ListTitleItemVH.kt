/*
 * Recycler view holder that inflates the home-screen title item layout and shows one HomeElement's
 * text in its title view.
 */
package cn.lorvidex.confirmed.app.home

import android.view.ViewGroup
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeTitleBinding
import cn.lorvidex.confirmed.services.entity.home.HomeElement
import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

class ListTitleItemVH(parent: ViewGroup) : BaseVH<BaseRvAdapter, ItemHomeScreenListTypeTitleBinding, HomeElement>(parent, R.layout.item_home_screen_list_type_title) {
    override fun onBind(adapter: BaseRvAdapter, position: Int, data: HomeElement?) {
        // A null element sets the text to null, which clears any text left from a recycled item.
        dataBinding.titleText.text = data?.text
    }
}
