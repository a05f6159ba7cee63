/*
 * Binds one content row of a member-level page from a PageItemData: a coloured icon tile, a title
 * and body text.
 */
package cn.lorvidex.confirmed.app.account.ui.member

import android.view.ViewGroup
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.ItemMemberLevelPageContentListBinding
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

internal class ContentVH(parent: ViewGroup) :
    BaseVH<MemberLevelListRvAdapter, ItemMemberLevelPageContentListBinding, MemberLevelScreenFragment.PageItemData>(
        parent,
        R.layout.item_member_level_page_content_list
    ) {
    override fun onBind(
        adapter: MemberLevelListRvAdapter,
        position: Int,
        data: MemberLevelScreenFragment.PageItemData?
    ) {
        if (data == null) {
            return
        }

        val binding = dataBinding
        // The background colour comes from the page's title colour, which the page fragment copies
        // into each item before the list is set.
        binding.image.setBackgroundColor(data.iconBgColor)
        binding.image.setImageResource(data.icon)
        binding.title.text = data.title
        binding.text.text = data.text
    }
}
