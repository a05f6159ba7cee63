/*
 * Maps an address book entry to the reward's address, and that address to the request body for
 * claiming a reward. Fields are passed by position.
 */
@file:JvmName("EndorserRewardKt")

package cn.lorvidex.confirmed.services.entity.storyline

import cn.lorvidex.confirmed.services.entity.address.AddressInfo

fun RewardAssignmentAddress.toRequestAddress(): PostRewardAddress {
    return PostRewardAddress(
        address,
        province,
        city,
        area,
        phone,
        name
    )
}

fun RewardAssignmentAddress.toRequestReward(messageId: String): PostRewardRequest {
    return PostRewardRequest(messageId, toRequestAddress())
}

fun AddressInfo.toRewardAddress(): RewardAssignmentAddress {
    return RewardAssignmentAddress(
        detail, provinceName, cityName, areaName, mobilePhone ?: "", consignee
    )
}
