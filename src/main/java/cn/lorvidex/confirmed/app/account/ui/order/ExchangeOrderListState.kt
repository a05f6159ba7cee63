/*
 * Concrete state for the exchange-order list, using every inherited default.
 */
package cn.lorvidex.confirmed.app.account.ui.order

class ExchangeOrderListState : BaseOrderListState()
