/*
 * Contract for a chat session that exposes its story id, message deque, gained experience and
 * status flags as observable MutableLiveData, and that loads latest or older messages, posts
 * options, updates rewards and closes.
 */
package cn.lorvidex.confirmed.app.storyline.ui.chat

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.entity.storyline.EndorserReward
import cn.lorvidex.confirmed.services.entity.storyline.Option

interface IConversation {

    val storyId: MutableLiveData<String>

    val chatMessagesLiveData: MutableLiveData<ArrayDeque<ChatMessage>>

    val gainedExpLiveData: MutableLiveData<Int>

    var isUpToDate: MutableLiveData<Boolean>

    val hasActiveConversation: MutableLiveData<Boolean>

    var noMoreHistory: MutableLiveData<Boolean>

    fun getHistoryMessages(lastConversationId: String)

    fun getLatestMessages()

    fun postOption(option: Option)

    fun updateReward(reward: EndorserReward, messageId: String)

    fun close()
}
