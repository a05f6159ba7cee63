package cn.lorvidex.confirmed.app.account.ui.order

/**
 * 已发货
 */
class ShippedOrderListState : BaseOrderListState()
