package cn.lorvidex.confirmed.services.api.manager

import cn.lorvidex.confirmed.services.api.manager.auth.AuthApiManager
import cn.lorvidex.confirmed.services.api.manager.cart.CartApiManager
import cn.lorvidex.confirmed.services.api.manager.content.ContentApiManager
import cn.lorvidex.confirmed.services.api.manager.feedback.FeedbackApiManager
import cn.lorvidex.confirmed.services.api.manager.hype.HypeApiManager
import cn.lorvidex.confirmed.services.api.manager.membership.MembershipApiManager
import cn.lorvidex.confirmed.services.api.manager.notification.NotificationApiManager
import cn.lorvidex.confirmed.services.api.manager.order.OrderApiManager
import cn.lorvidex.confirmed.services.api.manager.privacy.PrivacyApiManager
import cn.lorvidex.confirmed.services.api.manager.product.ProductApiManager
import cn.lorvidex.confirmed.services.api.manager.storyline.StorylineApiManager
import cn.lorvidex.confirmed.services.api.manager.subscription.SubscriptionApiManager

/**
 * One type for every API area. An implementation must provide every member of all twelve
 * interfaces, and members with the same signature must be reconciled.
 */
interface CombinedApiManager :
    AuthApiManager,
    OrderApiManager,
    ProductApiManager,
    StorylineApiManager,
    HypeApiManager,
    ContentApiManager,
    NotificationApiManager,
    MembershipApiManager,
    FeedbackApiManager,
    CartApiManager,
    SubscriptionApiManager,
    PrivacyApiManager
