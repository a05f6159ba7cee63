/*
 * Binds the customer-service row. The chat icon and chat title both send TYPE_CS_CHAT to the
 * adapter's onItemClick callback, and the call icon and call title both send TYPE_CS_CALL. The
 * bound data is never read.
 */
package cn.lorvidex.confirmed.app.account

import android.view.ViewGroup
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountListCsBinding
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.utils.ktx.onClick

class AccountCsVH(parent: ViewGroup) :
    BaseVH<AccountScreenRvAdapter, ItemAccountListCsBinding, Any>(parent, R.layout.item_account_list_cs) {

    override fun onBind(adapter: AccountScreenRvAdapter, position: Int, data: Any?) {
        // Item ids passed to the adapter's click callback
        dataBinding.chatIcon.onClick { adapter.onItemClick.invoke(AccountScreenRvAdapter.TYPE_CS_CHAT) }
        dataBinding.chatTitleText.onClick { adapter.onItemClick.invoke(AccountScreenRvAdapter.TYPE_CS_CHAT) }


        // The icon and the text send the same id, so tapping either one has the same effect.
        dataBinding.callIcon.onClick { adapter.onItemClick.invoke(AccountScreenRvAdapter.TYPE_CS_CALL) }
        dataBinding.callTitleText.onClick { adapter.onItemClick.invoke(AccountScreenRvAdapter.TYPE_CS_CALL) }

    }

}
