/*
 * Makes an element span from the parent's top down to the top of bottomWave.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainBottomWave(
	private val bottomWave: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) = with(scope) {
		// The height comes from the gap between the two links below, so removing either link
		// leaves it undefined.
		height = Dimension.fillToConstraints
		top.linkTo(parent.top)
		bottom.linkTo(bottomWave.top)
	}
}
