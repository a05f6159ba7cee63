package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.page.PageEntry
import com.google.gson.Gson

/**
 * Parses on the caller's thread; malformed JSON throws to the caller.
 */
fun getContent2PageData(identifier: String): PageEntry {
    return Gson().fromJson(identifier, PageEntry::class.java)
}
