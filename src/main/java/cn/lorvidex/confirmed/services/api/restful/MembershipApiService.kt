/*
 * Declares Retrofit suspend endpoints for the member profile, the user's receiving addresses and
 * the quota info call. Listing, creating and updating addresses share one path and differ only by
 * HTTP method; create, update and delete carry the Akamai annotation while reading the list does
 * not.
 */
package cn.lorvidex.confirmed.services.api.restful

import cn.lorvidex.confirmed.services.api.enhance.AkamaiEnhance as Akamai
import cn.lorvidex.confirmed.services.entity.account.MyInfo
import cn.lorvidex.confirmed.services.entity.account.UserInfo
import cn.lorvidex.confirmed.services.entity.account.UserQuota
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST

interface MembershipApiService {
    @GET("https://crm.api.shop.example/membership/shop/cn/member/query/Trilogy")
    suspend fun getMyInfo(): Response<MyInfo>

    /**
     * The reply is typed Any, so callers learn success only from the Response status.
     */
    @PUT("https://crm.api.shop.example/membership/shop/cn/member/update")
    suspend fun updateUserInfo(@Body body: UserInfo): Response<Any>


    @GET("https://ecp-public.api.shop.example/o2vip/v1/receiving/address")
    suspend fun getAddressList(): Response<List<AddressInfo>>


    @Akamai
    @POST("https://ecp-public.api.shop.example/o2vip/v1/receiving/address")
    suspend fun createAddress(@Body body: AddressInfo): Response<AddressInfo>

    @Akamai
    @PUT("https://ecp-public.api.shop.example/o2vip/v1/receiving/address")
    suspend fun updateAddress(@Body body: AddressInfo): Response<AddressInfo>

    /**
     * The Long id is written into the path as decimal text.
     */
    @Akamai
    @DELETE("https://ecp-public.api.shop.example/o2vip/v1/receiving/address/{id}")
    suspend fun deleteAddress(@Path(value = "id") id: Long): Response<Any>

    // 获取当前用户保持名额条件
    @GET("https://ecp-public.api.shop.example/o2vip/v1/user-quota/info")
    suspend fun getUserQuota(): Response<UserQuota>
}
