package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.page.PageEntry
import com.google.gson.Gson

/**
 * Parses on the caller's thread; exceptions propagate uncaught.
 */
suspend fun parsePageEntry(json:String):PageEntry {
    return Gson().fromJson(json, PageEntry::class.java)
}
