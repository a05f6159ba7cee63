/*
 * Pins an element's top directly to topImg's bottom with no margin. No other edge is constrained.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainTopBelowImage(
	private val topImg: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) = with(scope) {
		top.linkTo(topImg.bottom)
	}
}
