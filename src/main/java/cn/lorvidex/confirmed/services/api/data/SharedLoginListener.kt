/*
 * Callback that receives the new login state from SharedDataManager.
 */
package cn.lorvidex.confirmed.services.api.data

interface SharedLoginListener {
    fun onChange(login: Boolean)
}
