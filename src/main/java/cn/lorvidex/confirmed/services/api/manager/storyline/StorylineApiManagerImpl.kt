/*
 * Implements StorylineApiManager by forwarding each call to the matching StorylineApiService
 * endpoint, always inside RequestUtils.request. The class keeps no state beyond the injected
 * service, and its methods need no call order. The only work beyond forwarding is building the
 * option map in postOption and the StorylineTriggerRequest in triggerStoryline.
 */
package cn.lorvidex.confirmed.services.api.manager.storyline

import cn.lorvidex.confirmed.services.api.manager.RequestUtils
import cn.lorvidex.confirmed.services.api.restful.StorylineApiService
import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.storyline.PostRewardRequest
import cn.lorvidex.confirmed.services.entity.storyline.PostUnlockRequest
import cn.lorvidex.confirmed.services.entity.storyline.StorylineTriggerRequest
import retrofit2.Response

class StorylineApiManagerImpl(val rest: StorylineApiService) : StorylineApiManager {

    override suspend fun getEndorser(endorserId: String) = RequestUtils.request {
        rest.getEndorser(endorserId)
    }

    override suspend fun getEndorserChat(endorserId: String, lastConversationId: String?) = RequestUtils.request {
        rest.getEndorserChat(endorserId, lastConversationId)
    }

    override suspend fun getEndorsers(id: String) = RequestUtils.request {
        rest.getEndorsers(id)
    }

    override suspend fun getEvents() = RequestUtils.request {
        rest.getEvents()
    }

    override suspend fun getReward(rewardId: String, messageId: String) = RequestUtils.request {
        rest.getReward(rewardId, messageId)
    }

    /**
     * Only this method states its return type; the others take theirs from what
     * RequestUtils.request returns.
     */
    override suspend fun getUnlock(): Response<ApiData<Any?>> = RequestUtils.request {
        rest.getUnlock()
    }

    /**
     * The rule id and body go in a two-key map, not a typed request, so a null optionBody still
     * keeps the "body" key with a null value.
     */
    override suspend fun postOption(conversationId: String, optionRuleId: String, optionBody: String?) = RequestUtils.request {
        val request = mapOf(
            "ruleId" to optionRuleId,
            "body" to optionBody
        )
        rest.postConversationOption(conversationId, request)
    }

    override suspend fun postRewardRedeem(rewardId: String, body: PostRewardRequest) = RequestUtils.request {
        rest.postRewardRedeem(rewardId, body)
    }

    override suspend fun postUnlock(body: PostUnlockRequest) = RequestUtils.request {
        rest.postUnlock(body)
    }

    /**
     * event and the optional articleId are passed by position, so their order must match the
     * StorylineTriggerRequest constructor.
     */
    override suspend fun triggerStoryline(event: String, articleId: String?) = RequestUtils.request {
        val triggerRequest = StorylineTriggerRequest(
            event, articleId
        )
        rest.triggerStoryline(triggerRequest)
    }
}
