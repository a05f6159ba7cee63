/*
 * Links an element's top 22 dp below qrImg's bottom. Only the top edge is constrained, and
 * horizontal placement is left unset.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainTopBelowQrImage(
	private val qrImg: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) = with(scope) {
		top.linkTo(qrImg.bottom, 22.dp)
	}
}
