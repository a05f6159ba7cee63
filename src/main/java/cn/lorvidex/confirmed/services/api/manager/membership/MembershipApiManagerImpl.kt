/*
 * Implements MembershipApiManager by forwarding each call to the injected MembershipApiService
 * inside RequestUtils.request, passing the service call as a lambda. The class keeps no state
 * besides rest and adds no logic of its own. What happens on a failed or thrown call therefore
 * depends entirely on RequestUtils.request.
 */
package cn.lorvidex.confirmed.services.api.manager.membership

import cn.lorvidex.confirmed.services.api.manager.RequestUtils
import cn.lorvidex.confirmed.services.api.restful.MembershipApiService
import cn.lorvidex.confirmed.services.entity.account.MyInfo
import cn.lorvidex.confirmed.services.entity.account.UserInfo
import cn.lorvidex.confirmed.services.entity.account.UserQuota
import cn.lorvidex.confirmed.services.entity.address.AddressInfo

import retrofit2.Response

class MembershipApiManagerImpl(val rest: MembershipApiService) : MembershipApiManager {
    override suspend fun createAddress(addressInfo: AddressInfo): Response<AddressInfo> {
        // The service call is passed as a lambda, so RequestUtils.request controls when and how it
        // runs.
        return RequestUtils.request { rest.createAddress(addressInfo) }
    }

    override suspend fun deleteAddress(id: Long): Response<Any> {
        return RequestUtils.request { rest.deleteAddress(id) }
    }

    override suspend fun getAddresses(): Response<List<AddressInfo>> {
        // getAddresses maps to the service method getAddressList. Because the names differ, search
        // for both when changing this call.
        return RequestUtils.request { rest.getAddressList() }
    }

    override suspend fun getMyInfo(): Response<MyInfo> {
        return RequestUtils.request { rest.getMyInfo() }
    }

    override suspend fun getUserQuota(): Response<UserQuota> {
        return RequestUtils.request { rest.getUserQuota() }
    }

    override suspend fun updateAddress(addressInfo: AddressInfo): Response<AddressInfo> {
        return RequestUtils.request { rest.updateAddress(addressInfo) }
    }

    override suspend fun updateUserInfo(userInfo: UserInfo): Response<Any> {
        return RequestUtils.request { rest.updateUserInfo(userInfo) }
    }
}
