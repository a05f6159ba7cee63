/*
 * An extension lambda on ConstrainScope that pins an element's top to the parent's top.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

import androidx.constraintlayout.compose.ConstrainScope

private val ConstrainTopToParent: ConstrainScope.() -> Unit = {
	top.linkTo(parent.top)
}
