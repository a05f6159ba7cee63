/*
 * Error payload in the ECP shape, with a string code, message, type and data list.
 * parseErrorResponse turns such a body into ApiErrorData JSON, so callers handle one error format.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep
import com.google.gson.Gson
import com.blankj.utilcode.util.GsonUtils
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

@Keep
class EcpErrorData  {
    val code : String = "9999"
    var message: String? = null
    var type : String? = null
        private set
    var data : List<Any>? = null
        private set

    val failed : Boolean = true

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun parseErrorResponse(body: ResponseBody?): ResponseBody {
            val errorData = body?.toEcpError()
            val errorDataJson : String? =
                errorData?.let {
                    // The string code becomes an Int with 0 as the fallback: "9999" gives 9999,
                    // while "E1" gives 0.
                    val hypeErrorData = ApiErrorData.build(it.code.toIntOrNull() ?: 0, it.message, GsonUtils.toJson(it.data))
                    Gson().toJson(hypeErrorData)
                }
            // A null body or a null parse result gives an empty JSON-typed body, never null.
            return (errorDataJson ?: "").toResponseBody("application/json".toMediaTypeOrNull())
        }
    }


}
