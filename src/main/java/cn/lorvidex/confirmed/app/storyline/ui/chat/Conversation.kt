/*
 * Keeps the chat transcript for one endorser in a LiveData deque and feeds it from
 * StorylineRepository: latest messages with their history, older pages, replies to chosen options
 * and polled follow-ups. parseChatMessage turns each server conversation into ChatMessage bubbles,
 * and the enqueue methods append or prepend them. Endorser messages can go through
 * newMessageChannel, where a coroutine started in init shows a typing bubble, holds the message in
 * messageWaitingList for a random pause and then flushes it. While a typing bubble is last, other
 * appends are held in that waiting list. Callers build it through Builder and call close when
 * done, which stops the channel loop.
 */
package cn.lorvidex.confirmed.app.storyline.ui.chat

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.entity.storyline.EndorserChat
import cn.lorvidex.confirmed.services.entity.storyline.EndorserReward
import cn.lorvidex.confirmed.services.entity.storyline.Message
import cn.lorvidex.confirmed.services.entity.storyline.Option
import cn.lorvidex.confirmed.services.repository.StorylineRepository
import com.taltarex.lib.utils.ktx.orZero
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.retryWhen

/**
 * The repository is also the CoroutineScope for the background work, while viewModelScope is only
 * used for polling in fetchNewMessages.
 */
internal class Conversation private constructor(
    private val endorserId: String,
    private var stateListener: ConversationStateListener?,
    private val viewModelScope: CoroutineScope?,
) : IConversation {

    /**
     * Each Conversation creates its own repository, so its launched jobs belong to this instance.
     */
    private val repository: StorylineRepository = StorylineRepository()

    /**
     * The same deque instance is mutated in place, and reassigning or posting it is what notifies
     * observers.
     */
    override val chatMessagesLiveData: MutableLiveData<ArrayDeque<ChatMessage>> =
        MutableLiveData<ArrayDeque<ChatMessage>>().apply { value = ArrayDeque() }

    /**
     * Receives accumulated experience from the latest story or the experience gained by a posted
     * option, with null posted as 0.
     */
    override val gainedExpLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Set to true once a history request returns no conversation.
     */
    override var noMoreHistory: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set to true when the latest request has no messages or a posted option returns no
     * conversation.
     */
    override var isUpToDate: MutableLiveData<Boolean> = MutableLiveData(false)

    override val storyId: MutableLiveData<String> = MutableLiveData()

    /**
     * True while a latest conversation exists, false when there is none, and null after a loading
     * error.
     */
    override val hasActiveConversation: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * A buffered channel, so sending from enqueueMessages usually does not wait for the typing
     * loop to catch up.
     */
    private val newMessageChannel: Channel<List<ChatMessage>> = Channel(Channel.BUFFERED)

    // Block new messages
    private val messageWaitingList: ArrayDeque<ChatMessage> = ArrayDeque()

    /**
     * This block must stay below newMessageChannel and messageWaitingList because property
     * initializers and init blocks run in source order.
     */
    init {
        repository.launch {
            // The loop ends after close cancels the channel, since receive then throws and ends
            // the coroutine.
            while (!newMessageChannel.isClosedForReceive) {
                newMessageChannel.receive().map {
                    // Lists are handled one message at a time, so three endorser texts give three
                    // typing pauses in a row, while user messages and narratives skip the pause.
                    if (it.message?.isFromEndorser() == true && it !is ChatMessage.Narrative) {
                        showTyping()
                        // Locked because dismissTyping and enqueueMessages touch the same list
                        // from other coroutines.
                        synchronized(messageWaitingList) {
                            messageWaitingList.addLast(it)
                        }
                        // The upper bound is exclusive, so a typing bubble stays between 3 s and
                        // just under 10 s.
                        delay(Random.nextLong(3000, 10000))
                        dismissTyping()
                    } else {
                        enqueueMessage(it)
                    }
                }
            }
        }
    }

    /**
     * Wraps the outer listener so close can null it, and only option posting adds local work.
     */
    private val innerStateListener = object : ConversationStateListener {

        override fun onLoadingHistoryError(e: Exception) {
            stateListener?.onLoadingHistoryError(e)
        }

        override fun onLoadingLatestError(e: Exception) {
            stateListener?.onLoadingLatestError(e)
        }

        override fun onPostingOptionError(e: Exception) {
            stateListener?.onPostingOptionError(e)
        }

        override fun onStartLoadingHistory() {
            stateListener?.onStartLoadingHistory()
        }

        override fun onStartLoadingLatest() {
            stateListener?.onStartLoadingLatest()
        }

        // Swaps the options bubble for a placeholder reply, so the choice shows before the server
        // answers.
        override fun onStartPostingOption(optionId: String) {
            // Immediately update any options of the last conversation
            chatMessagesLiveData.value?.apply {
                val lastMessage: ChatMessage? = lastOrNull()
                when (lastMessage) {
                    is ChatMessage.UserOptionText -> {
                        // With options whose ruleIds are a and b and optionId b, option b becomes
                        // a UserText flagged isSending, and if no ruleId matches, the options
                        // bubble stays.
                        val mockedReplyMessage = lastMessage.textOptions.firstOrNull { o ->
                            o.ruleId == optionId
                        }?.let { option ->
                            Message.mockReply(option)
                        }?.let { mockedReply ->
                            ChatMessage.UserText(mockedReply, isSending = true)
                        }

                        if (mockedReplyMessage != null) {
                            // The options bubble must be removed first, because enqueueMessage
                            // appends to the end.
                            removeLastOrNull()
                            enqueueMessage(mockedReplyMessage)
                        }
                    }
                    is ChatMessage.UserOptionImage -> {
                    }
                    is ChatMessage.UserOptionInput -> {

                    }
                    else -> {}
                }
            }
            // The listener is told only after the local list has been updated.
            stateListener?.onStartPostingOption(optionId)
        }
    }

    /**
     * Removes every typing bubble, wherever it is in the list, before flushing.
     */
    private fun dismissTyping() {
        val chatMessages = chatMessagesLiveData.value
        chatMessages?.removeIf { chatMessage ->
            chatMessage is ChatMessage.EndorserTyping
        }
        synchronized(messageWaitingList) {
            // The copy, the post and the clear happen under one lock, so no message can be queued
            // between the copy and the clear and be lost.
            messageWaitingList.forEach { chatMessages?.addLast(it) }
            chatMessagesLiveData.postValue(chatMessages)
            messageWaitingList.clear()
        }
    }

    /**
     * Prepends in the given order, as used for older history pages.
     */
    internal fun enqueueHeadMessages(messages: List<ChatMessage>) {
        val chatMessages = chatMessagesLiveData.value
        chatMessages?.addAll(0, messages)
        chatMessagesLiveData.value = chatMessages
    }

    /**
     * While a typing bubble is last, the message is held back and appears when dismissTyping
     * flushes the waiting list.
     */
    internal fun enqueueMessage(message: ChatMessage) {
        val chatMessages = chatMessagesLiveData.value
        if (chatMessages?.lastOrNull() is ChatMessage.EndorserTyping) {
            messageWaitingList.addLast(message)
            return
        }
        chatMessagesLiveData.value?.add(message)
        // Reassigns the same instance only to trigger observers.
        chatMessagesLiveData.value = chatMessagesLiveData.value
    }

    /**
     * With showTyping true the list goes through the channel loop, and otherwise it is appended at
     * once unless a typing bubble is last.
     */
    internal fun enqueueMessages(messages: List<ChatMessage>, showTyping: Boolean = false) {
        // An empty list returns early and never sends anything to the channel.
        if (messages.isEmpty()) return
        if (showTyping) {
            repository.launch(Dispatchers.IO) {
                newMessageChannel.send(messages)
            }
        } else {
            val chatMessages = chatMessagesLiveData.value
            if (chatMessages?.lastOrNull() is ChatMessage.EndorserTyping) {
                synchronized(messageWaitingList) {
                    messageWaitingList.addAll(messages)
                }
                return
            }
            chatMessagesLiveData.value?.addAll(messages)
            chatMessagesLiveData.value = chatMessagesLiveData.value
        }
    }

    /**
     * Does nothing when no lifecycle scope was given, and the polling job is cancelled with that
     * scope.
     */
    internal fun fetchNewMessages() {
        viewModelScope?.let { it ->
            retryMessageFlow()
                .retryWhen { cause, attempt ->
                    if (cause is Exception && attempt < RETRY_TIME) {
                        delay(RETRY_INTERVAL)
                        true
                    } else {
                        false
                    }
                }
                .catch {
                    // errors left after the last retry are ignored
                }
                .launchIn(it)
        }
    }

    // Return a list of chat messages wrapped in message bubbles and their option view entities
    internal fun parseChatMessage(endorserChat: EndorserChat): List<ChatMessage> {
        // Every message and option is stamped with the conversation id so a later postOption can
        // send it back.
        return endorserChat.conversation.run {
            messages.map { m ->
                m.conversationId = conversationId
                m.options?.onEach { it.conversationId = conversationId }
                // Endorser messages map text, image, reward and narrative, user messages map text
                // and image, and any other content type becomes Unknown.
                if (m.isFromEndorser()) {
                    when (m.contentType) {
                        "text" -> ChatMessage.EndorserText(m)
                        "image" -> ChatMessage.EndorserImage(m)
                        "reward" -> {
                            ChatMessage.Reward(m).also {
                                // The parsed reward is stored now so updateReward can match on its
                                // id later.
                                it.reward = it.parseReward()
                            }
                        }
                        "narrative" -> ChatMessage.Narrative(m)
                        else -> ChatMessage.Unknown(m)
                    }
                } else {
                    when (m.contentType) {
                        "text" -> ChatMessage.UserText(m, false)
                        "image" -> ChatMessage.UserImage(m)
                        else -> ChatMessage.Unknown(m)
                    }
                }
            }.toMutableList().also { chatMessages ->
                chatMessages.indexOfLast { cm -> cm.message?.hasOptions == true }.let {
                    // Only the last message with options gets an options bubble right after it, so
                    // for messages 0 to 2 where 1 has options, the bubble goes to index 2 and
                    // message 2 moves to 3.
                    if (it != -1) {
                        val options = chatMessages[it].message?.options
                        val userOptions = ChatMessage.UserOptionText(options ?: emptyList())
                        if (it == chatMessages.size - 1) {
                            chatMessages.add(userOptions)
                        } else {
                            chatMessages.add(it.inc(), userOptions)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each collection issues one latest request, and retryWhen in fetchNewMessages repeats it.
     */
    private fun retryMessageFlow(): Flow<Unit> = channelFlow {
        repository.getEndorserChatLatest(endorserId, {
            // A missing reply or the story already shown counts as a failure, so the retry logic
            // polls again.
            if (it == null) throw Exception("no new story")
            if (it.conversation.storyId == storyId.value) throw Exception("no new story")
            storyId.postValue(it.conversation.storyId)
            gainedExpLiveData.postValue(it.conversation.accExp.orZero())
            // New story messages go through the typing pauses.
            enqueueMessages(parseChatMessage(it), true)
        }) {
            // Rethrowing the repository error makes the flow fail, so retryWhen decides whether to
            // try again.
            throw it
        }
    }

    private fun showTyping() {
        val chatMessages = chatMessagesLiveData.value
        // Once this bubble is last, enqueueMessage and enqueueMessages hold their messages in the
        // waiting list.
        chatMessages?.addLast(ChatMessage.EndorserTyping())
        chatMessagesLiveData.postValue(chatMessagesLiveData.value)
    }

    override fun close() {
        newMessageChannel.cancel()
        // Cancelling ends the receiving loop in init, and the listener is dropped so later
        // callbacks reach no one.
        newMessageChannel.close()
        stateListener = null
        // Clears the list without notifying observers.
        chatMessagesLiveData.value?.clear()
    }

    override fun getHistoryMessages(lastConversationId: String) {
        repository.launch {
            innerStateListener.onStartLoadingHistory()
            // lastConversationId is the cursor, so the page returned holds messages before that
            // conversation.
            repository.getEndorserChatHistory(endorserId, lastConversationId, {
                val conversation = it?.conversation
                if (it == null || conversation == null) {
                    // An empty reply is read as the start of the chat being reached.
                    noMoreHistory.value = true
                } else {
                    // Records the story id only if no latest load has set it yet.
                    if (storyId.value == null) storyId.value = conversation.storyId
                    // history messages carry no selectable options
                    conversation.messages.map { message ->
                        if (message.options != null) {
                            // With options removed, parseChatMessage adds no options bubble to old
                            // pages.
                            message.options = null
                        }
                    }
                    val chatMessages = parseChatMessage(it)
                    enqueueHeadMessages(chatMessages)
                }
            }) {
                innerStateListener.onLoadingHistoryError(it)
            }
        }
    }

    /**
     * On success the list is rebuilt as the history before the latest conversation followed by the
     * latest messages.
     */
    override fun getLatestMessages() {
        innerStateListener.onStartLoadingLatest()
        repository.launch {
            repository.getEndorserChatLatest(endorserId, {
                val conversation = it?.conversation
                if (it != null && conversation != null && conversation.messages.isNotEmpty()) {
                    storyId.value = conversation.storyId
                    hasActiveConversation.value = true
                    // clear out new message list
                    chatMessagesLiveData.value?.clear()
                    // parse new message into chat messages
                    val chatMessages = parseChatMessage(it)
                    // This id is the cursor for loading the history just before it.
                    val latestConversationId = it.conversation.conversationId
                    // fetch history messages with latest message conversation Id
                    repository.launch {
                        repository.getEndorserChatHistory(
                            endorserId,
                            latestConversationId,
                            { history ->
                                val historyConversation = history?.conversation
                                if (history == null || historyConversation == null) {
                                    noMoreHistory.value = true
                                    // With no history, the latest messages are appended without
                                    // typing pauses.
                                    enqueueMessages(chatMessages)
                                } else {
                                    // history messages carry no selectable options
                                    historyConversation.messages.map { m ->
                                        if (m.options != null) {
                                            m.options = null
                                        }
                                    }
                                    val historyChatMessages = parseChatMessage(history).toMutableList()
                                    // History comes first and the latest messages last, and they
                                    // are prepended together into the cleared list.
                                    historyChatMessages.addAll(chatMessages)
                                    enqueueHeadMessages(historyChatMessages)
                                }
                            }) {
                            // On history failure the latest messages are still shown, then the
                            // error is reported.
                            enqueueMessages(chatMessages)
                            innerStateListener.onLoadingLatestError(it)
                            hasActiveConversation.value = null
                        }
                    }
                } else {
                    // An empty latest reply means no active conversation and nothing newer to
                    // load.
                    hasActiveConversation.value = false
                    isUpToDate.value = true
                }
            }) {
                innerStateListener.onLoadingLatestError(it)
                // Null separates a failed load from a false meaning no conversation.
                hasActiveConversation.value = null
            }
        }
    }

    override fun postOption(option: Option) {
        // The placeholder reply is shown before the request starts.
        innerStateListener.onStartPostingOption(option.ruleId)
        repository.launch {
            // Waits 350 ms after the placeholder appears before sending.
            delay(350)
            // A missing conversation id is sent as an empty string, and the option body is sent
            // only for dynamic options.
            repository.postOption(
                option.conversationId ?: "",
                endorserId,
                option.ruleId,
                if (option.dynamic) option.body else null,
                {
                    gainedExpLiveData.postValue(it?.expGained.orZero())
                    // remove the mocked reply shown while the option was being sent
                    chatMessagesLiveData.value?.removeIf { chatMessage ->
                        chatMessage is ChatMessage.UserText && chatMessage.isSending
                    }
                    if (it == null || it.conversation == null) {
                        isUpToDate.value = true
                    } else {
                        val newMessageList = parseChatMessage(it)
                        // New messages get typing pauses.
                        enqueueMessages(newMessageList, true)
                        // Continue fetching next messages if current chat node ends with leaf message
                        val lastChatMessage = newMessageList.lastOrNull()
                        // When the returned node ends on a leaf message, polling for the next
                        // story starts.
                        if (lastChatMessage?.message?.isLeaf == true) fetchNewMessages()
                    }
                }) {
                chatMessagesLiveData.value?.removeIf { chatMessage ->
                    chatMessage is ChatMessage.UserText && chatMessage.isSending
                }
                // Reassigns the list so observers see the removed placeholder.
                chatMessagesLiveData.value = chatMessagesLiveData.value
                innerStateListener.onPostingOptionError(it)
            }
        }
    }

    /**
     * Builds a new deque so observers get a new instance even when only one reward changes.
     */
    override fun updateReward(reward: EndorserReward, messageId: String) {
        val newList = ArrayDeque<ChatMessage>()
        chatMessagesLiveData.value?.forEach {
            // A bubble is replaced only when both the reward id and the message id match, and all
            // other bubbles are kept as they are.
            if (it is ChatMessage.Reward && reward.id == it.reward?.id && messageId == it.message?.messageId)
                // A fresh Reward bubble carries the updated reward instead of changing the old
                // bubble.
                newList.add(ChatMessage.Reward(it.message).also { ch ->
                    ch.reward = reward
                })
            else
                newList.add(it)
        }
        chatMessagesLiveData.value = newList
    }

    class Builder {

        private var endorserId: String? = null

        private var stateListener: ConversationStateListener? = null

        private var viewModelScope: CoroutineScope? = null

        fun build(): Conversation {
            // Null, empty and blank ids are rejected, while the listener and scope are optional.
            if (endorserId.isNullOrBlank()) throw IllegalArgumentException("Endorser Id cannot be null or empty.")

            return Conversation(
                endorserId.orEmpty(),
                stateListener,
                viewModelScope
            )
        }

        fun withEndorserId(endorserId: String) = apply {
            this.endorserId = endorserId
        }

        fun withLifeScope(scope: CoroutineScope) = apply {
            viewModelScope = scope
        }

        fun withStateListener(listener: ConversationStateListener) = apply {
            stateListener = listener
        }
    }

    companion object {

        // Internal setting for repeat time
        private const val RETRY_TIME = 4L

        /**
         * Wait in milliseconds between polling retries, so 10 s.
         */
        private const val RETRY_INTERVAL = 10000L
    }
}
