/*
 * One rating option: type, selector, label text, score and its click handler.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.view.View

data class CesRating(val type: Int, val selector: Int, val text: String, val score : Int, val onClick: (View, CesRating) -> Unit)
