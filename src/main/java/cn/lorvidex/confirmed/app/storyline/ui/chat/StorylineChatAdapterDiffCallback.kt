/*
 * Compares two chat message lists for DiffUtil, where a null list counts as empty.
 */
package cn.lorvidex.confirmed.app.storyline.ui.chat

import androidx.recyclerview.widget.DiffUtil
import com.taltarex.lib.utils.ktx.orZero

class StorylineChatAdapterDiffCallback(
    private val oldList: List<ChatMessage>?,
    private val newList: List<ChatMessage>?,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList?.size.orZero()

    override fun getNewListSize(): Int = newList?.size.orZero()

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList?.get(oldItemPosition) ?: return false
        val newItem = newList?.get(newItemPosition)
        // User text rows are matched by the message's ruleId, all other rows by messageId; a null
        // id on the old item never matches, so such rows are treated as removed and reinserted.
        return if (oldItem is ChatMessage.UserText && newItem is ChatMessage.UserText) {
            oldItem.message?.ruleId != null && oldItem.message?.ruleId == newItem.message?.ruleId
        } else {
            oldItem.message?.messageId != null && oldItem.message?.messageId == newItem?.message?.messageId
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList?.get(oldItemPosition) ?: return false
        val newItem = newList?.get(newItemPosition)
        // Contents match only when the old message is non-null and equal to the new one, and for
        // two Reward rows their reward fields must also be equal.
        return oldItem.message != null && oldItem.message == newItem?.message && rewardStateSame(oldItem, newItem)
    }

    private fun rewardStateSame(old: ChatMessage, new: ChatMessage?): Boolean {
        if (old is ChatMessage.Reward && new is ChatMessage.Reward) {
            return old.reward == new.reward
        }
        return true
    }
}
