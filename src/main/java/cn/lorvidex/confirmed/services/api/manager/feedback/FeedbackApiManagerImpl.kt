/*
 * Exposes feedback endpoints as suspend calls. Each one calls the matching FeedbackApiService
 * method inside RequestUtils.request and returns the Retrofit Response that block yields. The
 * wrapped service, held in rest, is the only state. Most methods pass their argument through
 * unchanged. feedbackSubmitAnswer alone first builds an authorization value from the stored access
 * token.
 */
package cn.lorvidex.confirmed.services.api.manager.feedback

import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.services.api.manager.RequestUtils
import cn.lorvidex.confirmed.services.api.restful.FeedbackApiService
import cn.lorvidex.confirmed.services.entity.feedback.ArticleLikeFeedback
import cn.lorvidex.confirmed.services.entity.feedback.ArticleLikeFeedbackBlock
import cn.lorvidex.confirmed.services.entity.feedback.ArticleTextFeedback
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackCancelation
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackHype
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackNps
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackPlp
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackState
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackSubmitRequest
import cn.lorvidex.confirmed.services.entity.feedback.NpsShowState
import cn.lorvidex.confirmed.services.entity.feedback.NpsTimeRecordRequest

import retrofit2.Response

/**
 * FeedbackApiManager 的实现类
 */
class FeedbackApiManagerImpl(val rest: FeedbackApiService) : FeedbackApiManager {
    /**
     * articleCode is forwarded as given, with no local check on its content.
     */
    override suspend fun getArticleLikeFeedback(articleCode: String): Response<List<ArticleLikeFeedbackBlock>> {
        return RequestUtils.request {
            rest.getArticleLikeFeedback(articleCode)
        }
    }

    override suspend fun postArticleLikeFeedback(request: ArticleLikeFeedback): Response<Any> {
        return RequestUtils.request {
            rest.postArticleLikeFeedback(request)
        }
    }

    override suspend fun postArticleTextFeedback(request: ArticleTextFeedback): Response<Any> {
        return RequestUtils.request {
            rest.postArticleTextFeedback(request)
        }
    }

    /**
     * NPS, PLP, hype and cancellation submissions share this shape, and their body type is Any, so
     * callers get no typed result from the body.
     */
    override suspend fun feedbackNps(request: FeedbackNps): Response<Any> {
        return RequestUtils.request {
            rest.feedbackNps(request)
        }
    }

    override suspend fun feedbackPlp(request: FeedbackPlp): Response<Any> {
        return RequestUtils.request {
            rest.feedbackPlp(request)
        }
    }

    override suspend fun feedbackHype(request: FeedbackHype): Response<Any> {
        return RequestUtils.request {
            rest.feedbackHype(request)
        }
    }

    override suspend fun feedbackCancellation(request: FeedbackCancelation): Response<Any> {
        return RequestUtils.request {
            rest.feedbackCancellation(request)
        }
    }

    /**
     * The type string goes to the service unchanged.
     */
    override suspend fun npsShowState(type: String): Response<NpsShowState> {
        return RequestUtils.request {
            rest.npsShowState(type)
        }
    }

    override suspend fun npsTimeRecord(request: NpsTimeRecordRequest): Response<Any> {
        return RequestUtils.request {
            rest.npsTimeRecord(request)
        }
    }

    /**
     * Same shape as npsShowState, but the body is typed as FeedbackState.
     */
    override suspend fun feedbackState(type: String): Response<FeedbackState> {
        return RequestUtils.request {
            rest.feedbackState(type)
        }
    }

    override suspend fun feedbackSubmitAnswer(request: FeedbackSubmitRequest): Response<Any> {
        return RequestUtils.request {
            // The token is read inside the block, so each call uses the value stored at that
            // moment rather than one fixed when this object was built.
            val accessToken = AccountSpManager.instance.accessToken
            // A null, empty or whitespace-only token gives a null header. A token such as "abc"
            // gives "Bearer abc".
            val authHeader = if (accessToken.isNullOrBlank()) {
                null
            } else {
                "Bearer $accessToken"
            }
            // authorization receives either the Bearer string or null, never a blank token.
            rest.submitAnswer(request, authorization = authHeader)
        }
    }
}
