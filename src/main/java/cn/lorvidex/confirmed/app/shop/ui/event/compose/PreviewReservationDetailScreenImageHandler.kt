/*
 * A Bitmap callback that ignores the image it receives and does nothing.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

import android.graphics.Bitmap

private val PreviewReservationDetailScreenImageHandler: (Bitmap) -> Unit = { image ->
}
