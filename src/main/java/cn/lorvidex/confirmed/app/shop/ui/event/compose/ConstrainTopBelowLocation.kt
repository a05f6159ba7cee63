/*
 * Links an element's top 36 dp below locationText's bottom, the largest gap among these top-link
 * helpers. No other edge is set.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainTopBelowLocation(
	private val locationText: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) = with(scope) {
		top.linkTo(locationText.bottom, 36.dp)
	}
}
