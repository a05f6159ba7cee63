/*
 * Holds the tokens and the user data taken from the decoded claims.
 */
package cn.lorvidex.confirmed.services.entity.auth

import androidx.annotation.Keep

import com.google.gson.annotations.Expose

@Keep
data class AccessTokenInfo(
    val userId: String? = null,
    val memberId: String? = null,
    val isNewUser: Boolean = false,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val isPreviewer: Boolean = false,
    @Expose val userRoles: List<String> = listOf("normal"),
    @Expose val phoneNumber: String? = null,
    @Expose val employeeNeedPasswordUpdate: Boolean = false, // 员工是否需要修改密码
)
