package com.taltarex.lib.utils.ktx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * LiveData 的增强合并版本，支持 null 值，类似 Flow 的 combine
 * 任一上游 LiveData 有新值就触发合并（允许部分为 null）
 *
 * 使用示例：
 * 
 * 示例 1：基础使用（处理 null 值）
 * val liveData1: LiveData<String?> = MutableLiveData()
 * val liveData2: LiveData<Int?> = MutableLiveData()
 * 
 * val combined = liveData1.combineWith(liveData2) { value1, value2 ->
 *     // value1 和 value2 可能为 null，需要处理
 *     "String: ${value1 ?: "null"}, Int: ${value2 ?: 0}"
 * }
 * 
 * 示例 2：数值加和运算
 * val numberLiveData1: LiveData<Int?> = MutableLiveData()
 * val numberLiveData2: LiveData<Int?> = MutableLiveData()
 * 
 * val sum = numberLiveData1.combineWith(numberLiveData2) { num1, num2 ->
 *     (num1 ?: 0) + (num2 ?: 0)  // null 视为 0
 * }
 * 
 * 示例 3：可空类型运算
 * val optional1: LiveData<Double?> = MutableLiveData()
 * val optional2: LiveData<Double?> = MutableLiveData()
 * 
 * val safeResult = optional1.combineWith(optional2) { val1, val2 ->
 *     if (val1 != null && val2 != null) {
 *         val1 + val2  // 仅当两个值都存在时才计算
 *     } else {
 *         null  // 否则返回 null
 *     }
 * }
 * 
 * 示例 4：可空类型运算（使用 takeIf）
 * val result = optional1.combineWith(optional2) { val1, val2 ->
 *     val1?.plus(val2 ?: 0.0)?.takeIf { val1 != null && val2 != null }
 * }
 * 
 * @param T 当前 LiveData 的值类型（可空）
 * @param K 传入 LiveData 的值类型（可空）
 * @param R 合并后返回的值类型
 * @param liveData 要合并的 LiveData
 * @param block 合并逻辑闭包，接收当前值和传入值（可能为 null），返回合并后的结果（即类的invoke方法）
 * @return 合并后的 MediatorLiveData，自动观察两个源
 */
fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T, K) -> R
): LiveData<R> {
    return MediatorLiveData<R>().also { result ->
        val onChanged: () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            result.value = block(this.value as T, liveData.value as K)
        }
        // Either source emitting recomputes from both current values. Sources are observed only
        // while the result has an active observer. Passing this LiveData as its own argument makes
        // the second addSource throw IllegalArgumentException.
        result.addSource(this, { onChanged() })
        result.addSource(liveData, { onChanged() })
    }
}
