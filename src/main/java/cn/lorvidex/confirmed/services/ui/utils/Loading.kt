/*
 * A single shared Result with no value, tagged UninitializedMarker rather than Failure.
 */
package cn.lorvidex.confirmed.services.ui.utils

object Loading : Result<Nothing>(null), UninitializedMarker
