/*
 * Checkout failures as enum constants implementing ResourceMarker, covering address update, order
 * creation and submission, status queries, WeChat and Alipay payment outcomes, and unknown cases.
 */
package cn.lorvidex.confirmed.app.shop.error

import cn.lorvidex.confirmed.services.resource.base.ResourceMarker

enum class CheckoutError : ResourceMarker {
    UPDATE_ADDRESS_ERROR,
    ORDER_CREATE_ERROR,
    ORDER_SUBMIT_ERROR,
    ORDER_SUBMIT_NO_STOCK_ERROR,
    QUERY_STATUS_FAILED,
    QUERY_STATUS_NETWORK_DISCONNECT,
    QUERY_STATUS_NETWORK,
    UNKNOWN,
    WECHAT_INSTALL_OR_UPDATE,
    WECHAT_USER_CANCELED,
    WECHAT_FAILED,
    ALIPAY_USER_CANCELED,
    ALIPAY_FAILED,
    UNKNOWN_PAYMENT_METHOD,
}
