package cn.lorvidex.confirmed.app.account.ui.order

/**
 * 待付款
 */
class UnPaidOrderListState : BaseOrderListState()
