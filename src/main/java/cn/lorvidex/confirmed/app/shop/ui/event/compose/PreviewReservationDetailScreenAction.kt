/*
 * A no-argument callback whose body is empty, so invoking it does nothing.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

private val PreviewReservationDetailScreenAction = {}
