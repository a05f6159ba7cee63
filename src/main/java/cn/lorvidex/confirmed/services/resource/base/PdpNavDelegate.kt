/*
 * Declares the navigation calls around a product page: checkout, the winning and result screens,
 * the waiting room, the map, address picking and editing, feedback, order detail, and routes back
 * to earlier screens. Only signatures and default values live here.
 */
package cn.lorvidex.confirmed.services.resource.base

import androidx.navigation.NavOptions

import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.geo.ALocation

interface PdpNavDelegate : BaseNavDelegate {

    fun toRegularCheckout(
        order: OrderCreateResponse,
        productInfos: List<ProductInfo>? = null
    )

    fun toWinningScreen(productInfo: ProductInfo, useGT: Boolean = false)

    fun toPdp(id: String, from: String? = null)

    fun toMap(hype: Hype, location: ALocation?, productInfo: ProductInfo, navOptions: NavOptions?)

    fun toWaitingRoom(productInfo: ProductInfo, skuId: String, orderId: String, hype: Hype, addressInfo: AddressInfo)

    /**
     * Both result calls take identical parameters, so the types cannot tell them apart and the
     * caller chooses by method name.
     */
    fun pdpToResult(productInfo: ProductInfo, hype: Hype, isPause: Boolean = false)
    fun waitingRoomToResult(productInfo: ProductInfo, hype: Hype, isPause: Boolean = false)

    fun toAuthorization(productInfo: ProductInfo, checkItems: Int? = null)

    fun toFeedback(type: Int, orderId: String? = null, hypeId: String? = null)

    fun toAddressPicker()

    fun toAddressEdit(addressInfo: AddressInfo? = null)

    fun toOrderDetail(orderId: String, isPayed: Boolean? = false)

    /**
     * sizeName is required yet follows eight defaulted parameters, so a caller that skips any of
     * them must pass sizeName by name.
     */
    fun toCheckout(productInfo: ProductInfo, hypeType: String? = null, termAndConditionContent: String? = null, termAndConditionLink: String? = null, orderId: String? = null, showWinningAnimation: Boolean = false, isUseGT: Boolean = false, isSecondChance: Boolean = false, sizeName: String)

    fun toInvitationLetter(withoutAnim: Boolean = false)

    /**
     * This overload takes only an order ID and is told apart from the longer form by its single
     * String parameter.
     */
    fun toCheckout(orderId: String)

    fun backToCgs()
    fun backToHome()
    fun backToPlp()

    fun backToPdp()
}
