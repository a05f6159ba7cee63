/*
 * Declares the account and address calls, covering creating, listing, updating and deleting
 * addresses, reading the user's info and quota, and updating user info, each as a suspend function
 * returning a Retrofit Response.
 */
package cn.lorvidex.confirmed.services.api.manager.membership

import cn.lorvidex.confirmed.services.entity.account.MyInfo
import cn.lorvidex.confirmed.services.entity.account.UserInfo
import cn.lorvidex.confirmed.services.entity.account.UserQuota
import cn.lorvidex.confirmed.services.entity.address.AddressInfo

import retrofit2.Response

interface MembershipApiManager {
    suspend fun createAddress(addressInfo: AddressInfo): Response<AddressInfo>
    /**
     * Deletion takes only a Long id, while create and update pass a whole AddressInfo.
     */
    suspend fun deleteAddress(id: Long): Response<Any>
    suspend fun getAddresses(): Response<List<AddressInfo>>
    suspend fun getMyInfo(): Response<MyInfo>
    suspend fun getUserQuota(): Response<UserQuota>
    suspend fun updateAddress(addressInfo: AddressInfo): Response<AddressInfo>
    suspend fun updateUserInfo(userInfo: UserInfo): Response<Any>
}
