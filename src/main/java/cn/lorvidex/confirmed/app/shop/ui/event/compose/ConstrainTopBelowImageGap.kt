/*
 * Links an element's top to topImg's bottom with a 22 dp gap. It is the spaced form of
 * ConstrainTopBelowImage and also sets only the top edge.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainTopBelowImageGap(
	private val topImg: ConstrainedLayoutReference,
): (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) = with(scope) {
		top.linkTo(topImg.bottom, 22.dp)
	}
}
