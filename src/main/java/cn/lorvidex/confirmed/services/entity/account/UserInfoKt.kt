/*
 * Converts MyInfo to UserInfo, replacing null text fields with empty strings and passing
 * genderCode through orZero.
 */
@file:JvmName("UserInfoKt")

package cn.lorvidex.confirmed.services.entity.account

import com.taltarex.lib.utils.ktx.orZero

fun MyInfo.toUserInfo() = UserInfo(memberId, fullName ?: "", genderCode.orZero(), birthdate ?: "", mobilePhone ?: "")
