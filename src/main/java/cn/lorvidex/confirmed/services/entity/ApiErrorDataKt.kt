/*
 * Converts raw error bodies into typed error objects with Gson, and turns an AnaErrorData back
 * into an ApiErrorData JSON body. Each parser first reads the whole body as a string, which
 * consumes it. When JSON parsing throws, each parser falls back to a default object instead.
 */
package cn.lorvidex.confirmed.services.entity

import com.google.gson.Gson
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

private fun AnaErrorData.toApiErrorData(): ApiErrorData {
    // The data argument is left null, so the resulting JSON carries only code and message.
    return ApiErrorData.build(errcode, errmsg)
}

fun AnaErrorData.toErrorResponse(): ResponseBody {
    return toApiErrorData()
        .let {
            Gson().toJson(it)
        }.toResponseBody(CONTENT_TYPE.toMediaTypeOrNull())
}

@Throws(IOException::class)
internal fun ResponseBody.toAnaError(): AnaErrorData {
    val errorStr = this.string()
    return try {
        Gson().fromJson(errorStr, AnaErrorData::class.java)
    } catch (e: Exception) {
        // On malformed JSON, the raw text becomes errmsg and errcode stays 0.
        AnaErrorData().also { it.errmsg = errorStr }
    }
}

@Throws(IOException::class)
internal fun ResponseBody.toHypeError(): HypeErrorData {
    val errorStr = this.string()
    return try {
        Gson().fromJson(errorStr, HypeErrorData::class.java)
    } catch (e: Exception) {
        // An unparseable body yields 9999 with every other field null, and the raw text is
        // discarded.
        HypeErrorData(9999, null, null, null, null) //未知的errorCode
    }
}

@Throws(IOException::class)
internal fun ResponseBody.toEcpError(): EcpErrorData {
    return this.string().let { errorStr ->
        try {
            Gson().fromJson(errorStr, EcpErrorData::class.java)
        } catch (e: Exception) {
            EcpErrorData().also { it.message = errorStr }
        }
    }
}

private const val CONTENT_TYPE = "application/json"
