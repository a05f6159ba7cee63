package cn.lorvidex.confirmed.app.shop.ui.event.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import cn.lorvidex.confirmed.services.compose_ui.theme.Colors
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor

/**
 * 二维码图片底部的横线
 */
private val QrImageBottomLine: DrawScope.() -> Unit = {
	drawLine(
		tokenColor("color/buttontext/fill/primary", defaultColor = Colors.ButtonPrimary),
		Offset(0f, size.height),
		Offset(size.width, size.height),
		strokeWidth = 1.dp.toPx(),
	)
}
