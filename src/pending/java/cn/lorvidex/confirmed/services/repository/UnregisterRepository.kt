package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.GeneralException
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.AnaErrorData
import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeAnA
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils

/**
 * Wraps unregister calls and reports each outcome through the onSuccess and onError callbacks.
 */
class UnregisterRepository : BaseRepository() {
    suspend fun sendUnregisterSmsCode(
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.unregisterSendOtp()
            }
            if (response.isSuccessful) {
                // The body is turned into text here, so a null body becomes the string "null".
                val responseStr = "${response.body()}"
                // Text containing "data" is read as ApiData. Anything else is read as
                // AnaErrorData, and its errcode and errmsg become a GeneralException.
                if (responseStr.contains("data")) {
                    val data =
                        GsonUtils.fromJson<ApiData<SmsCodeAnA>>(
                            responseStr,
                            object : TypeToken<ApiData<SmsCodeAnA>>() {}.type
                        ).data
                    if (data?.success == true) {
                        onSuccess()
                    } else {
                        // A missing or false success flag is reported as a plain Exception with no
                        // message.
                        onError(Exception())
                    }
                } else {
                    val data = GsonUtils.fromJson(responseStr, AnaErrorData::class.java)
                    onError(GeneralException(data.errcode, data.errmsg ?: ""))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun unregister(
        smsCode: String,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.unregister(smsCode)
            }
            if (response.isSuccessful) {
                // Unlike sendUnregisterSmsCode, the typed body is used directly. A null body or a
                // false flag gives a plain Exception.
                val apiData = response.body()
                val data = apiData?.data
                if (data?.success == true) {
                    onSuccess()
                } else {
                    onError(Exception())
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }
}
