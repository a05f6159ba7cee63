/*
 * Maps a raw log-list download result onto a LogListResult. A successful download has its JSON
 * bytes handed to the injected parser, and the parser's result is returned unchanged. Each failure
 * kind is reduced to an invalid result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.appmattus.certificatetransparency.internal.loglist.parser

import com.appmattus.certificatetransparency.loglist.LogListResult.Invalid.LogListJsonFailedLoading
import com.appmattus.certificatetransparency.loglist.LogListResult.Invalid.LogListZipFailedLoadingWithException
import com.appmattus.certificatetransparency.internal.loglist.RawLogListJsonFailedLoadingWithException
import com.appmattus.certificatetransparency.internal.loglist.RawLogListSigFailedLoadingWithException
import com.appmattus.certificatetransparency.loglist.LogListResult
import com.appmattus.certificatetransparency.loglist.RawLogListResult

internal class AppleRawLogListToLogListResultTransformer(
  private val logListJsonParser: LogListJsonParser = LogListJsonParserV3()
) {

  fun transform(rawLogListResult: RawLogListResult): LogListResult {
    return when (rawLogListResult) {
      is RawLogListResult.Success -> transformSuccess(rawLogListResult)
      is RawLogListResult.Failure -> transformFailure(rawLogListResult)
    }
  }

  /**
   * JSON and signature load exceptions both become the same zip-loading failure, which carries the
   * original exception. Any other failure kind becomes LogListJsonFailedLoading, which carries no
   * cause.
   */
  private fun transformFailure(rawLogListResult: RawLogListResult.Failure): LogListResult.Invalid {
    return when (rawLogListResult) {
      is RawLogListJsonFailedLoadingWithException ->
        LogListZipFailedLoadingWithException(
          exception = rawLogListResult.exception
        )
      is RawLogListSigFailedLoadingWithException ->
        LogListZipFailedLoadingWithException(
          exception = rawLogListResult.exception
        )
      else ->
        LogListJsonFailedLoading
    }
  }

  private fun transformSuccess(rawLogListResult: RawLogListResult.Success): LogListResult {
    // Only the first component, the raw JSON bytes, is kept. Kotlin's String(ByteArray) decodes
    // them as UTF-8.
    val (rawJson, _) = rawLogListResult
    // the signature is not verified here
    return logListJsonParser.parseJson(String(rawJson))
  }
}
