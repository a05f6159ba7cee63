/*
 * Draws a dashed horizontal line along the top edge (y = 0) of the drawing area, using the primary
 * separator token color.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import cn.lorvidex.confirmed.services.compose_ui.theme.Colors
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor

/**
 * Dashes are 10 px on and 10 px off from phase 0, so a 100 px wide area gets five dashes. No
 * strokeWidth is given, so drawLine's default hairline width applies.
 */
private val SeparatorDashLine: DrawScope.() -> Unit = {
	drawLine(
		color = tokenColor("color/separator/fill/primary", defaultColor = Colors.SeparatorPrimary),
		start = Offset(0f, 0f),
		end = Offset(size.width, 0f),
		pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(10f, 10f), phase = 0f)
	)
}
