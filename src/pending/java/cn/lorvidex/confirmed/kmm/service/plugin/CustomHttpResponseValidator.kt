package cn.lorvidex.confirmed.kmm.service.plugin

import cn.lorvidex.confirmed.kmm.HttpManager
import cn.lorvidex.confirmed.kmm.exception.AnaErrorData
import cn.lorvidex.confirmed.kmm.exception.AnaException
import cn.lorvidex.confirmed.kmm.exception.ApiException
import cn.lorvidex.confirmed.kmm.exception.CrmErrorData
import cn.lorvidex.confirmed.kmm.exception.CrmException
import cn.lorvidex.confirmed.kmm.exception.EcpErrorData
import cn.lorvidex.confirmed.kmm.exception.EcpException
import cn.lorvidex.confirmed.kmm.exception.GeneralException
import cn.lorvidex.confirmed.kmm.exception.GwError
import cn.lorvidex.confirmed.kmm.exception.GwException
import cn.lorvidex.confirmed.kmm.exception.HypeErrorData
import cn.lorvidex.confirmed.kmm.exception.HypeException

import io.ktor.client.call.body
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

/**
 * Failures that are not ResponseException fall through this handler unchanged. Each
 * ResponseException is rethrown as the ApiException type that matches its endpoint.
 */
val responseValidator: (HttpCallValidator.Config) -> Unit = {
    it.validateResponse { }
    it.handleResponseExceptionWithRequest { exception, _ ->
        if (exception is ResponseException) {
            throw handleError(exception)
        }
    }
}

suspend fun handleError(cause: ResponseException): ApiException {
    val host = cause.response.request.url.toString()
    // The endpoint is picked from the full request URL, not just the host. Anything unmatched
    // keeps the raw body text in a GeneralException.
    return when (HttpManager.Endpoint.parse(host)) {
        HttpManager.Endpoint.GW -> cause.toGwException()
        HttpManager.Endpoint.ECP -> cause.toEcpException()
        HttpManager.Endpoint.HYPE -> cause.toHypeException()
        HttpManager.Endpoint.CRM -> cause.toCrmException()
        HttpManager.Endpoint.ANA -> cause.toAnaException()
        else -> cause.toGeneralException()
    }
}

fun HttpStatusCode.isClientError(): Boolean {
    // The range is inclusive, so 404 counts and 500 does not.
    return value in 400..499
}

fun HttpStatusCode.isServerSideError(): Boolean {
    return value in 500..599
}

/**
 * Reads the error body into the endpoint's own error shape. The converters below follow the same
 * pattern.
 */
suspend fun ResponseException.toAnaException(): AnaException {
    return AnaException(response.call.body<AnaErrorData>())
}

suspend fun ResponseException.toCrmException(): CrmException {
    return CrmException(response.call.body<CrmErrorData>())
}

suspend fun ResponseException.toEcpException(): EcpException {
    return EcpException(response.call.body<EcpErrorData>())
}

suspend fun ResponseException.toGeneralException(): GeneralException {
    return GeneralException(response.call.body<String>())
}

suspend fun ResponseException.toGwException(): GwException {
    return GwException(response.call.body<GwError>())
}

suspend fun ResponseException.toHypeException(): HypeException {
    return HypeException(response.call.body<HypeErrorData>())
}
