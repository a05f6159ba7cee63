package com.belvevia.certificatetransparency.internal.loglist.parser

import com.belvevia.certificatetransparency.internal.loglist.LogListJsonFailedLoading
import com.belvevia.certificatetransparency.internal.loglist.LogListJsonFailedLoadingWithException
import com.belvevia.certificatetransparency.internal.loglist.LogListSigFailedLoadingWithException
import com.belvevia.certificatetransparency.internal.loglist.RawLogListJsonFailedLoadingWithException
import com.belvevia.certificatetransparency.internal.loglist.RawLogListSigFailedLoadingWithException
import com.belvevia.certificatetransparency.loglist.LogListResult
import com.belvevia.certificatetransparency.loglist.RawLogListResult

class AppleRawLogListToLogListResultTransformer(
  private val logListJsonParser: LogListJsonParser = LogListJsonParserV2()
) {

  fun transform(rawLogListResult: RawLogListResult): LogListResult {
    return when (rawLogListResult) {
      is RawLogListResult.Success -> transformSuccess(rawLogListResult)
      is RawLogListResult.Failure -> transformFailure(rawLogListResult)
    }
  }

  private fun transformFailure(rawLogListResult: RawLogListResult.Failure): LogListResult.Invalid {
    return when (rawLogListResult) {
      is RawLogListJsonFailedLoadingWithException ->
        LogListJsonFailedLoadingWithException(
          logListJsonException = rawLogListResult.exception
        )
      is RawLogListSigFailedLoadingWithException ->
        LogListSigFailedLoadingWithException(
          logListSigException = rawLogListResult.exception
        )
      else ->
        LogListJsonFailedLoading
    }
  }

  private fun transformSuccess(rawLogListResult: RawLogListResult.Success): LogListResult {
    val (rawJson, _) = rawLogListResult
    // the signature is not verified here
    return logListJsonParser.parseJson(String(rawJson))
  }
}
