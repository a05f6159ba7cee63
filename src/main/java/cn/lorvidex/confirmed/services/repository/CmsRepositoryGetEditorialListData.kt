/*
 * Parses identifier as JSON into an EditorialList synchronously, creating a new Gson instance on
 * each call.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.editorial.EditorialList
import com.google.gson.Gson

fun getEditorialListData(identifier: String): EditorialList {
    return Gson().fromJson(identifier, EditorialList::class.java)
}
