/*
 * Contract pairing a login call that takes an access token and a refresh token with a logout call
 * that takes nothing.
 */
package cn.lorvidex.confirmed.kmm.bridge

interface KmmStateChannel {
    fun kmmLogin(accessToken: String, refreshToken: String)

    fun kmmLogout()
}
