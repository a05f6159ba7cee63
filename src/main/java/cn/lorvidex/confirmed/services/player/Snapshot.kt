/*
 * Pairs a mutable position with an optional bitmap, defaulting to 0 and null.
 */
package cn.lorvidex.confirmed.services.player

import android.graphics.Bitmap

data class Snapshot(var position: Int = 0, var bitmap: Bitmap? = null)
