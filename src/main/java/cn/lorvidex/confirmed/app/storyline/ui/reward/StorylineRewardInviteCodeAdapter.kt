/*
 * Shows each invite-code string as one RecyclerView row and reports taps on that row's share
 * button through onShareClick with the row's code. onCreateViewHolder builds holders only through
 * InviteCodeVH.create, which inflates the data-bound row layout. onBindViewHolder then fills in
 * the code text and sets the click listener.
 */
package cn.lorvidex.confirmed.app.storyline.ui.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineRewardInviteCodeBinding
import com.taltarex.lib.utils.ktx.onClick

class StorylineRewardInviteCodeAdapter(
    private val codes: List<String>,
    private val onShareClick: (code: String) -> Unit
) : RecyclerView.Adapter<StorylineRewardInviteCodeAdapter.InviteCodeVH>() {

    /**
     * The private constructor means holders can only come from create, so every holder wraps a
     * binding of this row layout.
     */
    class InviteCodeVH private constructor(val dataBinding: ItemStorylineRewardInviteCodeBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        companion object {
            fun create(parent: ViewGroup): InviteCodeVH {
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                val binding = DataBindingUtil.inflate<ItemStorylineRewardInviteCodeBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_storyline_reward_invite_code,
                    parent,
                    false
                )
                return InviteCodeVH(binding)
            }
        }
    }

    override fun getItemCount(): Int = codes.size

    override fun onBindViewHolder(holder: InviteCodeVH, position: Int) {
        val dataBinding = holder.dataBinding

        val code = codes[position]

        dataBinding.inviteCode.text = code

        // The listener is replaced on every bind, so a recycled row shares the code it currently
        // shows and not the one from an earlier position.
        dataBinding.shareButton.onClick {
            onShareClick(code)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteCodeVH = InviteCodeVH.create(parent)
}
