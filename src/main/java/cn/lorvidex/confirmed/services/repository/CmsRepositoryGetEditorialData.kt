/*
 * Parses identifier as JSON into an EditorialEntry on the caller's thread; getEditorial runs it on
 * the IO dispatcher.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry
import com.google.gson.Gson

suspend fun getEditorialData(identifier: String): EditorialEntry {
    return Gson().fromJson(identifier, EditorialEntry::class.java)
}
