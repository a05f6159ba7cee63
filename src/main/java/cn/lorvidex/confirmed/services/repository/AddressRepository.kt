/*
 * Wraps address and region calls in suspend functions that report through onData and onError
 * callbacks instead of returning values or throwing. Authenticated calls go through
 * processWithAuth on mApi. A successful response with a body reaches onData, while a null body or
 * non-success status reaches onError. Any exception thrown is caught and passed to onError.
 * getAddressById and getDefaultOrFirstAddress reuse getAddressList, so they see only entries that
 * pass isValid. The last chosen address is kept in mAppSpManager under a per-member key.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.division.DivisionData
import cn.lorvidex.confirmed.services.entity.division.Province
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddressRepository : BaseRepository() {
    companion object {
        /**
         * Message sent to onError when a response succeeds but has no body.
         */
        private const val DATA_NULL = "data is null"
    }

    suspend fun createAddress(
        addressInfo: AddressInfo, onData: suspend (AddressInfo) -> Unit = {},
        onError: suspend (Exception) -> Unit = {}
    ) {
        // onData is called inside the try, so an exception thrown by the caller's own onData is
        // also caught and delivered to onError.
        try {
            val resp = processWithAuth { mApi.createAddress(addressInfo) }
            if (resp.isSuccessful) {
                // A successful status with a null body is still reported as an error.
                resp.body()?.let {
                    onData(it)
                } ?: run {
                    onError(Exception(DATA_NULL))
                }
            } else {
                onError(ResponseException(resp))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun deleteAddress(
        id: Long, onData: suspend () -> Unit = {},
        onError: suspend (Exception) -> Unit = {}
    ) {
        try {
            val resp = processWithAuth { mApi.deleteAddress(id) }
            // Only the status is checked here; any response body is ignored.
            if (resp.isSuccessful) {
                onData()
            } else {
                onError(ResponseException(resp))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun getAddressById(
        id: Long, onData: suspend (AddressInfo?) -> Unit = {},
        onError: suspend (Exception) -> Unit = {}
    ) {
        // The lookup runs on the filtered list, so an invalid or unknown id gives onData(null),
        // not onError, because let is applied without a null check.
        getAddressList(onData = { data ->
            data.find { it.addressId == id }.let {
                onData(it)
            }
        }, onError)
    }

    suspend fun getAddressList(
        onData: suspend (List<AddressInfo>) -> Unit = {},
        onError: suspend (Exception) -> Unit = {}
    ) {
        try {
            val resp = processWithAuth { mApi.getAddresses() }
            if (resp.isSuccessful) {
                // Entries failing isValid are dropped before onData, and an empty result still
                // goes to onData.
                resp.body()?.let { data ->
                    onData(data.filter { it.isValid() })
                } ?: run {
                    onError(Exception(DATA_NULL))
                }
            } else {
                onError(ResponseException(resp))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun getDefaultOrFirstAddress(
        onData: suspend (AddressInfo?) -> Unit = {},
        onError: suspend (Exception) -> Unit = {}
    ) {
        getAddressList(
            onData = { data ->
                val defaultAddress = data.find { it.defaultFlag == 1 }
                if (defaultAddress == null) {
                    onData(data.firstOrNull())
                } else {
                    onData(defaultAddress)
                }
            }, onError
        )

    }

    suspend fun getDivision(
        onData: suspend (List<DivisionData>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The region file is fetched without auth as raw content, so it is not wrapped in the
            // response checks the other calls use.
            val data = processOkHttpResponse {
                // 获取内容
                mNoneRestNoneAuthApi.get("https://static1.shop.example/ecp-metadata/cdn-file/region/0/country-region-es.json")
            }
            // Parsing runs on the IO dispatcher. The result nests province, city and area. Areas
            // are leaves with children = null, and name is copied into nameZh at every level.
            val result = withContext(Dispatchers.IO) {
                // Malformed JSON throws here and reaches onError through the catch below.
                val resultList =
                    Gson().fromJson<ArrayList<Province>>(data, object : TypeToken<ArrayList<Province>>() {}.type)
                resultList.map {
                    DivisionData(
                        code = it.id,
                        name = it.name,
                        nameZh = it.name,
                        nameEn = it.nameEn,
                        children = it.cities.map { city ->
                            DivisionData(
                                code = city.id,
                                name = city.name,
                                nameZh = city.name,
                                nameEn = city.nameEn,
                                children = city.areas.map { area ->
                                    DivisionData(
                                        code = area.id, name = area.name, nameZh = area.name,
                                        nameEn = area.nameEn, children = null
                                    )
                                }
                            )
                        }
                    )
                }
            }
            // withContext has returned by this point, so onData runs on the caller's dispatcher,
            // not on IO.
            onData(result)
        } catch (e: Exception) {
            onError(e)
        }

    }

    suspend fun updateAddress(
        addressInfo: AddressInfo, onData: suspend (AddressInfo) -> Unit = {},
        onError: suspend (Exception) -> Unit = {}
    ) {
        try {
            val resp = processWithAuth { mApi.updateAddress(addressInfo) }
            if (resp.isSuccessful) {
                resp.body()?.let {
                    onData(it)
                } ?: run {
                    onError(Exception(DATA_NULL))
                }
            } else {
                onError(ResponseException(resp))
            }
        } catch (e: Exception) {
            onError(e)
        }

    }

    /**
     * The address last chosen for a purchase, kept on this device for the signed-in member; null
     * when none was kept.
     */
    fun getCachedAddress(): AddressInfo? =
        mAppSpManager.getString(cachedAddressKey())?.let { Gson().fromJson(it, AddressInfo::class.java) }

    fun saveAddress(address: AddressInfo?) {
        // Stored as JSON under the same key getCachedAddress reads, so the two must keep using
        // cachedAddressKey.
        mAppSpManager.put(cachedAddressKey(), address?.let { Gson().toJson(it) })
    }

    /**
     * The member id is appended, so each member on the device gets a separate entry. After the
     * member id changes, an address saved earlier is no longer read.
     */
    private fun cachedAddressKey() = "cachedAddress" + mAccountSpManager.memberId.orEmpty()
}
