/*
 * A callback that does nothing, usable wherever a () -> Unit is required.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

internal val noOpUpdatePayment: () -> Unit = {}
