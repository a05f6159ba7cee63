/*
 * Puts an element's top 4 dp below dateText's bottom. Only the top edge is set, so horizontal
 * placement stays unconstrained.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainTopBelowDate(
	private val dateText: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) = with(scope) {
		top.linkTo(dateText.bottom, 4.dp)
	}
}
