/*
 * Wraps a list of Hype items under data, which may be null.
 */
package cn.lorvidex.confirmed.app.core.entry.hype

data class HypeWrap(val data: List<Hype>?)
