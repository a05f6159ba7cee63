/*
 * Declares the navigation actions the account screens can request: settings, orders, after-sale
 * returns and exchanges, logistics, favorites and profile. It extends BaseNavDelegate, holds no
 * state and leaves each destination to the implementer. Arguments carry the data the target screen
 * needs, such as order entities or product UI models.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.Logistic
import cn.lorvidex.confirmed.services.entity.order.SfPickupInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.PhotoItem
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI

interface AccountNavDelegate : BaseNavDelegate {
    // 跳转设置页面
    fun toSetting()

    // 跳转我的订单页面
    fun toMyOrder(state: String)

    //跳转售后订单
    fun toMyAfterSaleOrder(state: String)

    //跳转到会员等级页
    fun toMemberLevel()

    //跳转收藏商品页
    fun toFavoriteProd()

    fun toFavoriteEditorial()

    //跳转账号设置页
    fun toAccountSetting()

    //跳转编辑用户信息页
    fun toEditUserInfo()

    fun toLanguageSwitch()

    fun toUiLibrary()

    fun toLogisticsList(order: EcpOrderInfo)

    fun toLogisticsDetail(logistic: Logistic)

    fun popBackExchangeDetail()

    fun backToOrderDetail()

    fun backToOrderList()

    /**
     * orderId and productUI are nullable here, unlike toExchangeApply, where both are required.
     */
    fun toReturnReason(
        applyType: String,
        orderId: String?,
        productUI: OrderProductUI?,
        quantity: Int
    )

    /**
     * exchangeOrderCode may be null, while platformOrderCode is required.
     */
    fun toReturnApply(
        platformOrderCode: String,
        exchangeOrderCode: String?,
        productUI: OrderProductUI,
        quantity: Int
    )

    fun toExchangeApply(
        orderId: String,
        productUI: OrderProductUI,
        quantity: Int
    )

    /**
     * Calls through this interface that omit showSuccessPopup pass false, and overrides cannot
     * declare their own default.
     */
    fun toExchangeDetail(orderId: String, showSuccessPopup: Boolean = false)

    fun toPhotoViewPager(photoItem: PhotoItem)

    fun toCreateSFPickup(
        refundCode: String,
        sfPickupInfo: SfPickupInfo,
        orderInfo: EcpReturnOrderInfo
    )

    fun toLogisticsCompany()

    fun toReturnDetail(orderId: String)
}
