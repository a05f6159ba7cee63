/*
 * Parcelable holder for one allocation's id, date string and enabled flag.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EventAllocationDetail(
    val id: Long,
    val date: String,
    val enable: Boolean,
) : Parcelable
