/*
 * A single callback that hands the tapped original refund order entry to its handler.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.listener

import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo

/**
 *  描 述 : 原退单列表子项点击
 */
interface OnRefRefundOrderItemListener {
    fun onClick(refRefundOrder: EcpReturnOrderInfo.RefRefundOrder)
}
