/*
 * Wraps the key-value map returned by the Alipay SDK's payV2 call, copying the resultStatus,
 * result and memo entries into nullable fields; other keys are ignored and absent keys stay null.
 */
package com.taltarex.lib.payment.alipay

import android.text.TextUtils

class AliPayResult(rawResult: Map<String, String>) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    init {
        for (key in rawResult.keys) {
            when {
                TextUtils.equals(key, "resultStatus") -> resultStatus = rawResult[key]
                TextUtils.equals(key, "result") -> result = rawResult[key]
                TextUtils.equals(key, "memo") -> memo = rawResult[key]
            }
        }
    }

    override fun toString() = "Alipay Result -> resultStatus={$resultStatus}; memo={$memo}; result={$result}"
}
