/*
 * Adapts a MultiContentMeasurePolicy to a plain MeasurePolicy. Each of the five overrides ignores
 * the flat measurables list it receives. Instead it calls getChildrenOfVirtualChildren() on its
 * scope and passes the result to the matching method of the wrapped policy. So measure and all
 * four intrinsic queries see the same child grouping.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.node.getChildrenOfVirtualChildren

@PublishedApi
internal fun MultiContentMeasurePolicy.createMeasurePolicy() = object : MeasurePolicy {
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ) = this@createMeasurePolicy.maxIntrinsicHeight(this, getChildrenOfVirtualChildren(), width)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ) = this@createMeasurePolicy.maxIntrinsicWidth(this, getChildrenOfVirtualChildren(), height)

    // The constraints pass through unchanged; only the child list is replaced.
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ) = this@createMeasurePolicy.measure(this, getChildrenOfVirtualChildren(), constraints)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ) = this@createMeasurePolicy.minIntrinsicHeight(this, getChildrenOfVirtualChildren(), width)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ) = this@createMeasurePolicy.minIntrinsicWidth(this, getChildrenOfVirtualChildren(), height)
}
