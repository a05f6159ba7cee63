/*
 * Carries sign-in results: user and member ids, access and refresh tokens, and new-user and
 * previewer flags, all defaulted.
 */
package cn.lorvidex.confirmed.app.core.entry.auth

import androidx.annotation.Keep

@Keep
data class AccessTokenInfo(
    val userId: String? = null,
    val memberId: String? = null,
    val isNewUser: Boolean = false,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val isPreviewer: Boolean = false
)
