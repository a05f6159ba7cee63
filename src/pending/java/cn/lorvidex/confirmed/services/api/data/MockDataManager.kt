package cn.lorvidex.confirmed.services.api.data

import android.app.Application

import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry
import cn.lorvidex.confirmed.services.entity.editorial.EditorialList
import cn.lorvidex.confirmed.services.entity.editorial.RichContentWrap
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.hype.HypeWrap

import com.google.gson.Gson
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.readAssetsFile

/**
 * Each mock file is parsed once on first access and cached per instance.
 */
class MockDataManager {
    
    /**
     * This is read at construction, so WclUtils.app must already be set by then.
     */
    private val context: Application = WclUtils.app
    
    val hypeRich: RichContentWrap by lazy { parse("hype-rich" , RichContentWrap::class.java) }
    val article: EditorialEntry by lazy { parse("editorial-article", EditorialEntry::class.java) }
    val colp: EditorialEntry by lazy { parse("editorial-colp", EditorialEntry::class.java) }
    val lookbook: EditorialEntry by lazy { parse("editorial-lookbook", EditorialEntry::class.java) }
    val editorialList: EditorialList by lazy { parse("editorial-list", EditorialList::class.java) }
    /**
     * Only the wrapper's data field is kept, and it may be null.
     */
    val hypes: List<Hype>? by lazy { parse("hypes", HypeWrap::class.java).data }
    val pdpRich: RichContentWrap by lazy {
        parse("pdp-rich-content", RichContentWrap::class.java)
    }
    
    private fun <T> parse(file: String, clazz: Class<T>): T {
        return Gson().fromJson(context.readAssetsFile("mock/$file.json"), clazz)
    }
    
}
