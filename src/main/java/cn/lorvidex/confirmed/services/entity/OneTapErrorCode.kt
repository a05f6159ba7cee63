/*
 * Error code for a one-tap login tried with no data network.
 */
package cn.lorvidex.confirmed.services.entity

class OneTapErrorCode {
    companion object {
        const val ONE_TAP_LOGIN_NO_DATA_NETWORK_CODE: Int = -20202
    }
}
