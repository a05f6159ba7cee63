package cn.lorvidex.confirmed.services.api

import cn.lorvidex.confirmed.services.api.restful.AuthApiService
import cn.lorvidex.confirmed.services.api.restful.CartApiService
import cn.lorvidex.confirmed.services.api.restful.ContentApiService
import cn.lorvidex.confirmed.services.api.restful.FeedbackApiService
import cn.lorvidex.confirmed.services.api.restful.HypeApiService
import cn.lorvidex.confirmed.services.api.restful.MembershipApiService
import cn.lorvidex.confirmed.services.api.restful.NotificationApiService
import cn.lorvidex.confirmed.services.api.restful.OrderApiService
import cn.lorvidex.confirmed.services.api.restful.PrivacyApiService
import cn.lorvidex.confirmed.services.api.restful.ProductApiService
import cn.lorvidex.confirmed.services.api.restful.StorylineApiService
import cn.lorvidex.confirmed.services.api.restful.SubscriptionApiService

/**
 * Combining every endpoint group into one interface lets a single Retrofit create() serve all of
 * them. The managers differ only in which client backs that service.
 */
interface RestfulApiService :
    AuthApiService,
    ProductApiService,
    StorylineApiService,
    OrderApiService,
    MembershipApiService,
    HypeApiService,
    FeedbackApiService,
    NotificationApiService,
    ContentApiService,
    CartApiService,
    SubscriptionApiService,
    PrivacyApiService
