/*
 * Formats each size through its sizeDescRes string resource, ordered by that pair's second value,
 * and joins the results with semicolons.
 */
@file:JvmName("EcpOrderProductKt")

package cn.lorvidex.confirmed.services.entity.order

import android.content.Context

fun List<MysteryPreferSizeInfo>.getMysteryBoxSizeDesc(context: Context) = sortedWith(
    Comparator { lro, rro ->
        compareValues(lro.sizeDescRes.second, rro.sizeDescRes.second)
    }
).joinToString(";") { context.getString(it.sizeDescRes.first, it.size) }
