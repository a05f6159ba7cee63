package cn.lorvidex.confirmed.services.entity.preorder

import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.hype.Hype
import java.io.Serializable

/**
 * 预下单数据缓存
 */
class WaitingRoomCache(val preOrderId: String,
                       val hype: Hype,
                       val skuId: String,
                       val productId: String,
                       val address: AddressInfo) : Serializable
