/*
 * Holds only a disabled Boolean; as a data class it gets value-based equality.
 */
package cn.lorvidex.confirmed.services.entity.editorial

data class TarotResponse(val disabled: Boolean)
