/*
 * Singleton Result with no value, so invoke() returns null; it also carries the
 * UninitializedMarker type.
 */
package cn.lorvidex.confirmed.services.ui.utils

object Uninitialized : Result<Nothing>(null), UninitializedMarker
