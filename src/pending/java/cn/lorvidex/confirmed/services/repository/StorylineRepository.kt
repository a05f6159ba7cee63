package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.storyline.EndorserChat
import cn.lorvidex.confirmed.services.entity.storyline.EndorserConversation
import cn.lorvidex.confirmed.services.entity.storyline.EndorserReward
import cn.lorvidex.confirmed.services.entity.storyline.Event
import cn.lorvidex.confirmed.services.entity.storyline.PostRewardRequest
import cn.lorvidex.confirmed.services.entity.storyline.PostUnlockRequest
import cn.lorvidex.confirmed.services.ktx.storyline.isNotStart
import cn.lorvidex.confirmed.services.ktx.storyline.isStart

/**
 * Every call reports through the callbacks instead of throwing. An exception raised inside onData
 * or onSuccess also goes to onError, so one call can reach both callbacks.
 */
class StorylineRepository : BaseRepository() {

    /**
     * A null lastConversationId asks for the latest page; a non-null id asks for the history after
     * it.
     */
    private suspend fun getEndorserChat(
        endorserId: String,
        lastConversationId: String? = null,
        onData: (EndorserChat?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // The request failure returns early so that a later failure in handling the response is
        // reported separately, through the second try.
        val res = try {
            processWithAuth { mApi.getEndorserChat(endorserId, lastConversationId) }
        } catch (e: Exception) {
            onError(e)
            return
        }
        try {
            if (res.isSuccessful) {
                onData(res.body())
            } else {
                onError(ResponseException(res))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun getEndorser(
        endorserId: String,
        onData: (Event.Endorser?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val res = try {
            processWithAuth { mApi.getEndorser(endorserId) }
        } catch (e: Exception) {
            onError(e)
            return
        }
        try {
            if (res.isSuccessful) {
                // A successful response with no body or no data still calls onData, with null,
                // rather than onError.
                val data = res.body()?.data
                onData(data)
            } else {
                onError(ResponseException(res))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun getEndorserChatHistory(
        endorserId: String,
        lastConversationId: String,
        onData: (EndorserChat?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // A blank id is rejected before any request is made; only getEndorserChatLatest may pass
        // null here.
        if (lastConversationId.isBlank()) {
            onError(Exception("Conversation id cannot be empty."))
            return
        }
        getEndorserChat(
            endorserId = endorserId,
            lastConversationId = lastConversationId,
            onData = onData,
            onError = onError
        )
    }

    suspend fun getEndorserChatLatest(
        endorserId: String,
        onData: (EndorserChat?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        return getEndorserChat(endorserId, null, onData, onError)
    }

    @VisibleForTesting
    suspend fun getEndorsers(
        id: String,
        onData: (List<Event.Endorser>?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val res = try {
            processWithAuth { mApi.getEndorsers(id) }
        } catch (e: Exception) {
            onError(e)
            return
        }
        try {
            if (res.isSuccessful) {
                onData(res.body()?.data)
            } else {
                onError(ResponseException(res))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun getEvent(
        onData: (Event?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val res = try {
            processWithAuth { mApi.getEvents() }
        } catch (e: Exception) {
            onError(e)
            return
        }
        try {
            if (res.isSuccessful) {
                // The list order decides which event wins: the first one that is either not
                // started or started. The result is null when none match or the body is missing.
                onData(res.body()?.data?.find { it.isNotStart || it.isStart })
            } else {
                onError(ResponseException(res))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun getReward(
        rewardId: String,
        messageId: String,
        onData: (EndorserReward?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val res = try {
            // The check sits inside the try so a blank id goes to onError through the same path as
            // a failed request, with no request sent.
            if (rewardId.isBlank()) throw Exception("reward id cannot be empty.")
            processWithAuth { mApi.getReward(rewardId, messageId) }
        } catch (e: Exception) {
            onError(e)
            return
        }
        try {
            if (res.isSuccessful) {
                onData(res.body()?.data)
            } else {
                onError(ResponseException(res))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun getUnlock(
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        val res = try {
            processWithAuth { mApi.getUnlock() }
        } catch (e: Exception) {
            onError(e)
            return
        }
        try {
            if (res.isSuccessful) {
                // Only the status code matters here; the response body is ignored.
                onSuccess()
            } else {
                onError(ResponseException(res))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun postOption(
        conversationId: String,
        endorserId: String,
        optionRuleId: String,
        optionBody: String?,
        onData: (EndorserChat) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val res = try {
            // As with the reward id, a blank conversation id fails before any request is sent.
            if (conversationId.isBlank()) throw Exception("Conversation id cannot be empty.")
            processWithAuth { mApi.postOption(conversationId, optionRuleId, optionBody) }
        } catch (e: Exception) {
            onError(e)
            return
        }
        try {
            if (res.isSuccessful) {
                val reply = res.body()?.data
                // Only the messages, conversationId and endorserId carry meaning in this chat; the
                // other fields are empty strings. A missing reply gives an empty message list.
                val chat = EndorserChat(
                    EndorserConversation(
                        "",
                        "",
                        reply?.messages ?: emptyList(),
                        conversationId,
                        "",
                        endorserId,
                        ""
                    )
                )
                // With no body or no data, expGained falls back to 0.
                chat.expGained = reply?.expGained ?: 0
                onData(chat)
            } else {
                onError(ResponseException(res))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun postRewardRedeem(
        rewardId: String,
        body: PostRewardRequest,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        val res = try {
            if (rewardId.isBlank()) throw Exception("reward id cannot be empty.")
            processWithAuth { mApi.postRewardRedeem(rewardId, body) }
        } catch (e: Exception) {
            onError(e)
            return
        }
        try {
            if (res.isSuccessful) {
                onSuccess()
            } else {
                onError(ResponseException(res))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun postUnlock(
        code: String,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        val res = try {
            processWithAuth { mApi.postUnlock(PostUnlockRequest(code)) }
        } catch (e: Exception) {
            onError(e)
            return
        }
        try {
            if (res.isSuccessful) {
                onSuccess()
            } else {
                onError(ResponseException(res))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    // Only "pdp" and "checkout" events with an article id are sent; failures are ignored.
    suspend fun triggerStoryline(event: String, articleId: String?) {
        // Event matching ignores case, so "PDP" passes, but the event string is sent exactly as it
        // was given.
        try {
            when (event.lowercase()) {
                "pdp", "checkout" -> {}
                else -> return
            }
            if (articleId.isNullOrBlank()) return
            processWithAuth { mApi.triggerStoryline(event, articleId) }
        } catch (_: Exception) {
        }
    }
}
