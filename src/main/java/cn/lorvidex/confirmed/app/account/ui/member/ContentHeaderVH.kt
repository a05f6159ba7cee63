/*
 * Binds the header row of a member-level page, showing one PageData's content title in its title
 * colour and the subtitle beneath it.
 */
package cn.lorvidex.confirmed.app.account.ui.member

import android.view.ViewGroup
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.ItemMemberLevelPageHeaderListBinding
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

internal class ContentHeaderVH(parent: ViewGroup) :
    BaseVH<MemberLevelListRvAdapter, ItemMemberLevelPageHeaderListBinding, MemberLevelScreenFragment.PageData>(
        parent,
        R.layout.item_member_level_page_header_list
    ) {
    override fun onBind(
        adapter: MemberLevelListRvAdapter,
        position: Int,
        data: MemberLevelScreenFragment.PageData?
    ) {
        // A null item leaves the row's views as they were, including any text from an earlier
        // bind.
        if (data == null) {
            return
        }

        val binding = dataBinding
        binding.titleView.text = data.contentTitle
        binding.titleView.setTextColor(data.contentTitleColor)
        binding.subTitleView.text = data.subContentTitle
    }
}
