/*
 * Bundles reservation details into a composable function object. Invoking it forwards each field
 * unchanged to ReservationMessageInfo.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

internal class ReservationMessageContent(
	private val image: String,
	private val title: String,
	private val qrCodeImage: MutableState<ImageBitmap?>,
	private val date: String,
	private val location: String,
	private val onRetry: () -> Unit,
): @Composable () -> Unit{
	@Composable
	override fun invoke() {
		// qrCodeImage is passed on as the MutableState holder rather than its current value, so
		// later writes to it stay visible to ReservationMessageInfo.
		ReservationMessageInfo(
			image = image,
			title = title,
			qrCodeImage = qrCodeImage,
			date = date,
			location = location,
			onRetry = onRetry,
		)
	}
}
