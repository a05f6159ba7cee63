/*
 * Error payload in the Hype shape. parseErrorResponse rewrites it as ApiErrorData JSON, so both
 * error shapes reach callers the same way.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep
import com.google.gson.Gson
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

@Keep
class HypeErrorData(
        val code: Int,
        val detail: String?,
        val message: String?,
        val name: String?,
        val transactionId: String?
) {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun parseErrorResponse(body: ResponseBody?): ResponseBody {
            val errorData = body?.toHypeError()
            val errorDataJson: String? =
                    errorData?.let {
                        // Only code and detail are carried over; message, name and transactionId
                        // are dropped.
                        val hypeErrorData = ApiErrorData.build(it.code, it.detail)
                        Gson().toJson(hypeErrorData)
                    }
            // With no body or no parsed error, the result is an empty JSON body.
            return (errorDataJson
                    ?: "").toResponseBody("application/json".toMediaTypeOrNull())
        }
    }
}
