/*
 * Models a backend error body as errcode and errmsg. The companion rewrites a failed Retrofit
 * response's error body into an ApiErrorData JSON body by calling toAnaError and then
 * toErrorResponse. When there is no error body, it returns an empty application/json body instead.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep
import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

@Keep
@SuppressWarnings("SpellCheckingInspection")
class AnaErrorData {

    var errcode: Int = 0
    var errmsg: String? = null

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun parseErrorResponse(response: Response<*>): ResponseBody {
            // toAnaError reads the error body to a string, so that body cannot be read again
            // afterwards.
            return response.errorBody()?.toAnaError()
                ?.toErrorResponse()
                ?: "".toResponseBody("application/json".toMediaTypeOrNull())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseErrorResponse(body: ResponseBody?): ResponseBody {
            return body
                ?.toAnaError()
                ?.toErrorResponse()
                ?: "".toResponseBody("application/json".toMediaTypeOrNull())
        }
    }
}
