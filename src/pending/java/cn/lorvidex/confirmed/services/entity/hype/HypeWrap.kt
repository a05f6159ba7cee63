package cn.lorvidex.confirmed.services.entity.hype

/**
 * data is nullable, so callers must handle null as well as an empty list.
 */
data class HypeWrap(val data: List<Hype>?)
