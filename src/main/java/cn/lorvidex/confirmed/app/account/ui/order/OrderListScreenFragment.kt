package cn.lorvidex.confirmed.app.account.ui.order

/**
 * Argument key for the order state string.
 */
private const val ARG_STATE = "ARG_STATE"
