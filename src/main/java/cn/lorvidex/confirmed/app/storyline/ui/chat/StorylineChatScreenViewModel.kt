/*
 * View model for a chat screen with one endorser. It holds the endorser's id, title, avatar and
 * experience, and hands message loading, history paging and option posting to a lazily built
 * conversation, which reports failures back through the listener callbacks below. The conversation
 * reads endorserId when it is first built, so init has to run before anything touches it. Reward
 * lookups and redemption go straight to the storyline repository and set the shared loading flag
 * around each request. A reward marked with updateRewardWhenReturn is fetched again by
 * updateRewardIfNeeded and written into the conversation.
 */
package cn.lorvidex.confirmed.app.storyline.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.services.entity.StorylineErrorCode
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.storyline.EndorserReward
import cn.lorvidex.confirmed.services.entity.storyline.Option
import cn.lorvidex.confirmed.services.entity.storyline.PostRewardRequest
import cn.lorvidex.confirmed.services.repository.AddressRepository
import cn.lorvidex.confirmed.services.repository.StorylineRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

import kotlin.collections.ArrayDeque

class StorylineChatScreenViewModel : BaseScreenViewModel(), ConversationStateListener {
    private val storylineRepository by lazy { StorylineRepository() }
    private val addressRepository = AddressRepository()

    private var endorserId = ""
    var endorserName = ""
    val endorserAvatar = MutableLiveData("")
    private var updateRewardWhenReturn = false
    val chatTitle = MutableLiveData("")
    val errorLiveData = MutableLiveData<Pair<String, Exception>>()
    val expLiveData = MutableLiveData<Pair<Int, Int>?>()

    private var updateRewardId: String = ""
    private var upDateMessageId: String = ""
    /**
     * The builder reads endorserId on first access, so a read before init builds the conversation
     * with an empty id.
     */
    private val conversation: IConversation by lazy {
        Conversation.Builder()
            .withEndorserId(endorserId)
            .withStateListener(this)
            .withLifeScope(viewModelScope).build()
    }
    /**
     * Read once, on first access; later changes to conversation.storyId do not show here, and it
     * stays null if the value was null at that moment.
     */
    val storyId: String? by lazy {
        conversation.storyId.value
    }

    val noMoreHistoryLiveData by lazy {
        conversation.noMoreHistory
    }
    val isUpToDateLiveData by lazy {
        conversation.isUpToDate
    }

    val hasActiveConversation by lazy {
        conversation.hasActiveConversation
    }

    val gainedExpLiveData by lazy { conversation.gainedExpLiveData }

    /**
     * The callback runs once either way: with the default or first address on success, or with
     * null on any error.
     */
    internal fun getDefaultAddress(onFinish: (AddressInfo?) -> Unit) {
        launchUI {
            addressRepository.getDefaultOrFirstAddress(
                onData = {
                    onFinish.invoke(it)
                },
                onError = {
                    onFinish.invoke(null)
                }
            )
        }
    }

    internal fun setTitle(endorserName: String) {
        this.endorserName = endorserName
        // Only the first non-blank title sticks. For example, init with "Ann" sets the title, and
        // a later endorser name "Bob" updates endorserName but leaves the title built from "Ann".
        if (chatTitle.value.isNullOrBlank()) {
            chatTitle.value = if (endorserName.isBlank())
                ""
            else
                getString(R.string.storyline_chat_title, endorserName)
        }
    }


    val chatMessagesLiveData: LiveData<ArrayDeque<ChatMessage>>
        get() = conversation.chatMessagesLiveData

    fun getEndorserDetail() {
        // Nothing is requested until init has supplied a non-blank id.
        if (endorserId.isBlank()) return
        launchUI {
            storylineRepository.getEndorser(
                endorserId,
                { endorser ->
                    endorser?.let {
                        expLiveData.value = it.currentExp to it.maxExp
                        setTitle(it.name)
                        endorserAvatar.value = it.profileImage.small
                    }

                },
                {
                    // On failure the experience pair is cleared and endorserName is blanked, but a
                    // title that is already set stays.
                    expLiveData.value = null
                    setTitle("")
                }
            )
        }
    }

    fun getRewardDetail(
        rewardId: String,
        messageId: String,
        onData: (EndorserReward) -> Unit
    ) {
        launchUI {
            mIsLoading.value = true
            storylineRepository.getReward(rewardId, messageId,
                { reward ->
                    reward?.let {
                        // A reward that is not yet picked waits for a second request that fills
                        // defaultAddress before onData runs; a picked reward is delivered at once.
                        if (!it.isPicked) getDefaultAddress { address ->
                            mIsLoading.value = false
                            reward.defaultAddress = address
                            onData.invoke(it)
                        }
                        else {
                            mIsLoading.value = false
                            onData.invoke(it)
                        }
                    } ?: run {
                        mIsLoading.value = false
                    }

                },
                { e ->
                    mIsLoading.value = false
                    toast(R.string.conversation_error)
                }
            )
        }
    }

    fun init(endorserId: String, endorserName: String) {
        this.endorserId = endorserId
        setTitle(endorserName)
    }

    fun isUpToDate(): Boolean {
        // A null value counts as not up to date.
        return conversation.isUpToDate.value == true
    }

    fun loadHistory(lastConversationId: String) {
        // Once the conversation reports no more history, further requests stop here.
        if (conversation.noMoreHistory.value == true) return
        conversation.getHistoryMessages(lastConversationId)
    }

    /**
     * Return true if your go through the current timeline and there are no more history messages
     */
    fun noMoreHistory(): Boolean {
        return conversation.noMoreHistory.value == true
    }

    fun loadLatest() {
        conversation.getLatestMessages()
    }

    override fun onCleared() {
        super.onCleared()
        // If nothing touched the conversation earlier, this lazy access builds it just to close
        // it.
        conversation.close()
    }

    /**
     * called when loading history data is started
     */
    override fun onStartLoadingHistory() {

    }

    /**
     * called when loading latest data is started
     */
    override fun onStartLoadingLatest() {

    }

    /**
     * called when posting an option is started
     */
    override fun onStartPostingOption(optionId: String) {

    }

    /**
     * called when loading history data returned error
     */
    override fun onLoadingHistoryError(e: Exception) {
        toast(R.string.conversation_error)
        // The tag ("history", "latest" or "option") tells observers which request failed.
        errorLiveData.value = "history" to e
    }

    /**
     * called when loading latest data returned error
     */
    override fun onLoadingLatestError(e: Exception) {
        toast(R.string.conversation_error)
        errorLiveData.value = "latest" to e
    }

    /**
     * called when posting an option returned error
     */
    override fun onPostingOptionError(e: Exception) {
        toast(R.string.conversation_error)
        errorLiveData.value = "option" to e
    }

    /**
     * User posts a player dialogue (an option response provided by servers)
     */
    fun postOption(option: Option) {
        conversation.postOption(option)
    }

    fun redeemReward(
        rewardId: String,
        messageId: String,
        cb: (verified: Boolean) -> Unit
    ) {
        launchUI {
            mIsLoading.value = true
            // A successful redeem reports false. Only the out-of-stock error reports true. An
            // already-redeemed error or any other error shows a toast and never calls cb.
            storylineRepository.postRewardRedeem(rewardId, PostRewardRequest(messageId), {
                mIsLoading.value = false
                cb.invoke(false)
            }, {
                mIsLoading.value = false
                val errorCode = getResponseErrorCode(it)
                when (errorCode?.second) {
                    StorylineErrorCode.REWARD_OUT_OF_STOCK -> {
                        cb.invoke(true)
                    }
                    StorylineErrorCode.REWARD_ALREADY_REDEEMED -> {
                        toast(R.string.storyline_reward_invite_code_redeem_error)
                    }
                    else -> {
                        toast(R.string.conversation_error)
                    }
                }
            })
        }
    }

    fun updateRewardIfNeeded() {
        if (updateRewardWhenReturn && updateRewardId.isNotBlank()) {
            // The pending reward is fetched again with its stored message id, and the new reward
            // replaces it in the conversation. The flags are cleared right away, before the fetch
            // returns, so a second call does nothing.
            getRewardDetail(updateRewardId, upDateMessageId) {
                conversation.updateReward(it, upDateMessageId)
            }
            updateRewardWhenReturn = false
            updateRewardId = ""
        }
    }

    /**
     * Marks a reward to fetch again on the next updateRewardIfNeeded call, replacing any reward
     * that was already pending.
     */
    fun updateRewardWhenReturn(rewardId: String, messageId: String) {
        updateRewardWhenReturn = true
        updateRewardId = rewardId
        upDateMessageId = messageId
    }

}
