/*
 * Parcelable snapshot of an event's detail, built from the shared model by mapToParcelable so it
 * can travel in Android bundles.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.data

import android.os.Parcelable

import cn.lorvidex.confirmed.kmm.get.model.EventDetailModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class EventAllocationsParcel(
    val title: String?,
    val address: String?,
    val image: String?,
    val tcLinks: List<Pair<String, String>>?,
    val list: List<EventAllocationDetail>?
): Parcelable

/**
 * Null lists stay null rather than becoming empty; each tcLinks entry becomes a name-to-link pair,
 * in order.
 */
fun EventDetailModel.mapToParcelable(): EventAllocationsParcel = EventAllocationsParcel(
    title = title,
    image = image,
    address = address,
    tcLinks = tcLinks?.map { Pair(it.name, it.link) },
    list = allocations?.map { item -> EventAllocationDetail(item.id, item.date, item.enable) }
)
