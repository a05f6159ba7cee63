package cn.lorvidex.confirmed.app.account.ui.order

/**
 * 已退款
 */
class ReturnOrderListState : BaseOrderListState()
