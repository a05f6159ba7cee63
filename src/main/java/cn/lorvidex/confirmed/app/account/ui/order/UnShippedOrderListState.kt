package cn.lorvidex.confirmed.app.account.ui.order

/**
 * 待发货
 */
class UnShippedOrderListState : BaseOrderListState()
