/*
 * Reads the expiry claim of a JWT as epoch millis through the auth0 decoder. A null, empty or
 * undecodable token gives 0 instead of an exception.
 */
package cn.lorvidex.confirmed.services.common

import com.auth0.android.jwt.JWT
import com.taltarex.lib.utils.ktx.orZero

object JWTUtils {

    fun decoded(token: String) = JWT(token)

    fun getExpiresTime(token: String?): Long {
        token ?: return 0
        if (token.isEmpty())
            return 0
        return try {
            val jwt = decoded(token)
            jwt.expiresAt?.time.orZero()
        } catch (ex: Exception) {
            return 0
        }
    }
}
