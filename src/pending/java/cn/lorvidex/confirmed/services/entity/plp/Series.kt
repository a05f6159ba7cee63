package cn.lorvidex.confirmed.services.entity.plp

import androidx.annotation.Keep

@Keep
data class Series(
    val highlight: List<Assortment>?,
    val series: List<Collection>?,
)
