/*
 * Interface with no members; the Uninitialized object implements it.
 */
package cn.lorvidex.confirmed.services.ui.utils

interface UninitializedMarker
