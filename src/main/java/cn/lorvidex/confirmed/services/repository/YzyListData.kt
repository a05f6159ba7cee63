/*
 * Parses a JSON string into a ProductResponse with a fresh Gson instance.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.shoes.ProductResponse
import com.google.gson.Gson

internal fun parseYzyList(json: String): ProductResponse =
    Gson().fromJson(
        json,
        ProductResponse::class.java
    )
