/*
 * Lets item data supply a string id that AdapterDiffCallback compares to decide whether contents
 * changed.
 */
package cn.lorvidex.confirmed.services.ui.utils

interface AdapterEntityIdentifier {
    fun uniqueId(): String
}
