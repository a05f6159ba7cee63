/*
 * Declares suspending storyline calls covering unlock state, reward lookup and redemption,
 * endorser lookups, endorser chat and option replies, event triggering and the event list. Eight
 * of the ten calls wrap their result in ApiData inside a Retrofit Response; getEndorserChat and
 * triggerStoryline return bare payloads.
 */
package cn.lorvidex.confirmed.services.api.manager.storyline

import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.storyline.EndorserChat
import cn.lorvidex.confirmed.services.entity.storyline.EndorserOptionReply
import cn.lorvidex.confirmed.services.entity.storyline.EndorserReward
import cn.lorvidex.confirmed.services.entity.storyline.Event
import cn.lorvidex.confirmed.services.entity.storyline.PostRewardRequest
import cn.lorvidex.confirmed.services.entity.storyline.PostUnlockRequest

import retrofit2.Response

interface StorylineApiManager {

    suspend fun getUnlock(): Response<ApiData<Any?>>

    suspend fun postUnlock(body: PostUnlockRequest): Response<ApiData<Any?>>

    suspend fun getReward(rewardId: String, messageId: String): Response<ApiData<EndorserReward>>

    suspend fun postRewardRedeem(rewardId: String, body: PostRewardRequest): Response<ApiData<Any?>>

    suspend fun getEndorser(endorserId: String): Response<ApiData<Event.Endorser?>>

    suspend fun getEndorsers(id: String): Response<ApiData<List<Event.Endorser>?>>

    suspend fun getEndorserChat(endorserId: String, lastConversationId: String? = null): Response<EndorserChat>

    /**
     * articleId may be null, and the body is typed Any?, so callers get no structured result from
     * this call.
     */
    suspend fun triggerStoryline(
        event: String,
        articleId: String?
    ): Response<Any?>

    /**
     * optionBody is nullable, and the reply inside ApiData may itself be null even when the
     * Response succeeds.
     */
    suspend fun postOption(conversationId: String, optionRuleId: String, optionBody: String?): Response<ApiData<EndorserOptionReply?>>

    suspend fun getEvents(): Response<ApiData<List<Event>?>>
}
