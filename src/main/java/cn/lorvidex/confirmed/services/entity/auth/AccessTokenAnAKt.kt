/*
 * Builds an AccessTokenInfo by decoding the access token as a JWT and reading its claims. Each
 * read is wrapped in runCatching, so a failure falls back to a default instead of throwing.
 */
package cn.lorvidex.confirmed.services.entity.auth

import cn.lorvidex.confirmed.services.common.JWTUtils

import java.util.Locale

fun AccessTokenAnA.toAccessTokenInfo(): AccessTokenInfo {
    val decoded = kotlin.runCatching { JWTUtils.decoded(accessToken) }.getOrNull()

    // If decoding fails, decoded is null and this gives null, not the empty-string default, which
    // applies only when reading the claim throws.
    val id = kotlin.runCatching { decoded?.getClaim("user_id")?.asString() }.getOrDefault("")

    val memberId = kotlin.runCatching { decoded?.getClaim("member_id")?.asString() }.getOrDefault("")

    val userRoles = kotlin.runCatching {
        decoded?.getClaim("role")?.asArray(String::class.java)?.run {
            // 所有用户都带有 normal 角色
            toMutableSet().apply { add("normal") }.map { it.lowercase(Locale.ROOT) }
        } ?: listOf("normal")
    }.getOrDefault(listOf("normal"))

    val phoneNumber = kotlin.runCatching { decoded?.getClaim("mobile")?.asString() }.getOrNull()

    // 获取员工密码过期标识
    val employeeNeedPasswordUpdate = runCatching {
        // Gives true only for the text "true" in any case; a missing claim gives false.
        decoded?.getClaim("need_password_update")?.asString().toBoolean()
    }.getOrDefault(false)

    return AccessTokenInfo(
        id,
        memberId,
        isNewUser ?: false,
        accessToken,
        refreshToken,
        userRoles = userRoles,
        phoneNumber = phoneNumber,
        employeeNeedPasswordUpdate = employeeNeedPasswordUpdate
    )
}
