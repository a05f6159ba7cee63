/*
 * Fills the member row of the account list from MyInfo. It shows the profile photo, a tier label
 * colored through a design token, the name or a placeholder, and the points. It also sets a
 * progress bar tinted with skin colors and a hint about reaching the next tier. As in the employee
 * row, the photo loads before the null check. A tap on the row sends TYPE_MY_INFO to the adapter.
 */
package cn.lorvidex.confirmed.app.account

import android.view.ViewGroup
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountListMyInfoBinding
import cn.lorvidex.confirmed.services.common.PriceUtil
import cn.lorvidex.confirmed.services.entity.account.MyInfo
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.skin.applyToken
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.imageloader.ktx.load

@NBSInstrumented
class AccountMyInfoVH(parent: ViewGroup) :
    BaseVH<AccountScreenRvAdapter, ItemAccountListMyInfoBinding, MyInfo?>(parent,  R.layout.item_account_list_my_info) {

    override fun onBind(adapter: AccountScreenRvAdapter, position: Int, data: MyInfo?) {
        val context = dataBinding.root.context
        
        // Load profile image
        adapter.vm.getProfileHeaderImage()?.let { url ->
            if (url.isNotEmpty()) {
                dataBinding.profileImage.load(url)
            }
        }

        if (data == null) return
        // Member level 
        dataBinding.member.text = MyInfo.getLevelText(context, data.memberTier)
        val levelColor = MyInfo.getLevelColor(data.memberTier)
        dataBinding.member.applyDesignToken(levelColor)

        // Member name
        if (!data.fullName.isNullOrEmpty()) {
            dataBinding.name.text = data.fullName
        } else {
            dataBinding.name.text = context.getString(R.string.member_name_placeholder)
        }

        // Progress
        dataBinding.score.text = data.currentPoints
        // The progress value is multiplied by 100 and truncated, so 0.425 sets the bar to 42.
        dataBinding.progressBar.progress = (data.progress * 100).toInt()
        dataBinding.progressBar.applyToken(
            SkinManager.getColor("color/container/fill/primary-inv"),
            SkinManager.getColor("color/container/border/secondary"))

        // Bottom tips
        val amountText = data.amountToNextLevel?.let { PriceUtil.format(it.toDouble()) } ?: "\uffe5--"
        // The tier is compared to a literal string. That one tier gets its own hint, and every
        // other tier gets the amount to the next tier plus the next tier's name, followed by the
        // normal hint.
        dataBinding.memberTip.text = if (data.memberTier == "金牌会员") {
            context.getString(R.string.profile_memberlevel_gold_hint)
        } else {
            context.getString(
                R.string.account_next_level_amount_reskin,
                amountText,
                MyInfo.getLevelText(context, data.nextTier)
            ) + " " + context.getString(R.string.profile_memberlevel_normal_hint)
        }

        dataBinding.root.setOnClickListener {
            adapter.onItemClick.invoke(AccountScreenRvAdapter.TYPE_MY_INFO)
        }


    }
}
