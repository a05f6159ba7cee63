/*
 * Places an element 22 dp below titleText's bottom and centers it horizontally in the parent.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainTopBelowTitle(
	private val titleText: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) = with(scope) {
		top.linkTo(titleText.bottom, 22.dp)
		// This is the only top-link helper here that also fixes horizontal position.
		centerHorizontallyTo(parent)
	}
}
