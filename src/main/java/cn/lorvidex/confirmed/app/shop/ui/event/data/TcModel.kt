/*
 * Parcelable pair of a display name and its link.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TcModel(
    val name: String,
    val link: String,
) : Parcelable
