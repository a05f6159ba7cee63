/*
 * Holds one size button's data: state decides enabled and in-stock, and content falls back to size
 * when name is empty.
 */
package cn.lorvidex.confirmed.services.entity.stock

data class SkuUI(
    val id: String,
    val name: String,
    val size: String,
    var state: SkuState, // not null
    var pressed: Boolean,
    val available: Long? = 0
) {
    val content: String
        get() = if (name.isEmpty()) size else name

    val enabled: Boolean
        get() = state != SkuState.OUT_OF_STOCK

    val isInStock: Boolean
        get() = state == SkuState.IN_STOCK
}
