/*
 * Declares two hooks, appLogin and appLogout, which take no arguments, return nothing, and must be
 * supplied by every implementer.
 */
package cn.lorvidex.confirmed.kmm.bridge

interface IKmmCallback {
    fun appLogin()
    fun appLogout()
}
