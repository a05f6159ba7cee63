package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.data.StaticDataManager
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.configuration.AppConfiguration
import cn.lorvidex.confirmed.services.entity.configuration.CheckoutPageNote
import cn.lorvidex.confirmed.services.entity.configuration.PdpStyleWrap
import cn.lorvidex.confirmed.services.entity.configuration.ShopConfiguration
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnReasonData
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderCache
import cn.lorvidex.confirmed.services.entity.preorder.WaitingRoomCache
import cn.lorvidex.confirmed.services.ktx.hype.isHypeEndAndWithin24h
import com.taltarex.lib.logger.LoggingPlugin
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import java.util.Date

class LocalRepository : BaseRepository(), LoggingPlugin {
    /**
     * Per-user lists are stored under the user id plus a suffix; with no user id they read as
     * empty.
     */
    private val drawFailPreOrders: List<String>
        get() {
            val ids =
                mAccountSpManager.userId?.let {
                    GsonUtils.fromJson(
                        mAppSpManager.getString(it + "drawFailed"),
                        Array<String>::class.java
                    )?.toList()
                }
            return ids ?: emptyList()
        }

    private val goldenTicketPanelShowCache: List<String>
        get() {
            val ids =
                mAccountSpManager.userId?.let {
                    GsonUtils.fromJson(
                        mAppSpManager.getString(it + "goldenTicketPanelShow"),
                        Array<String>::class.java
                    )?.toList()
                }
            return ids ?: emptyList()
        }

    private val hypeSurprise: Hype?
        get() {
            // initData() runs on every read because the object is rebuilt from JSON each time.
            val data =
                mAppSpManager.getString("hypeSurprise")
                    ?.let { GsonUtils.fromJson(it, Hype::class.java)?.apply { initData() } }
            return data
        }

    fun setHypeSurprise(hype: Hype?) {
        mAppSpManager.put("hypeSurprise", GsonUtils.toJson(hype))
    }

    private val votedList: List<String>
        get() {
            val ids =
                mAccountSpManager.userId?.let {
                    GsonUtils.fromJson(
                        mAppSpManager.getString(it + "lookBookVote"),
                        Array<String>::class.java
                    )?.toList()
                }
            return ids ?: emptyList()
        }

    /**
     * With no user id the write is skipped and the cache is left unchanged.
     */
    private fun saveGoldenTicketPanelShowCache(value: List<String>) {
        mAccountSpManager.userId?.let {
            mAppSpManager.put(
                it + "goldenTicketPanelShow",
                GsonUtils.toJson(value)
            )
        }
    }

    fun addGoldenTicketPanelCache(goldenTicketId: String, hypeId: String, productId: String) {
        // Entries are "goldenTicketId:hypeId:productId" and must keep this format for
        // isGoldenTicketNeedShow to match them.
        saveGoldenTicketPanelShowCache(goldenTicketPanelShowCache + "$goldenTicketId:$hypeId:$productId")
    }

    fun clearGoldenTicketPanelCache() {
        mAccountSpManager.userId?.let { mAppSpManager.remove(it + "goldenTicketPanelShow") }
    }

    val preOrderCache: List<PreOrderCache>
        get() {
            val caches =
                mAccountSpManager.userId?.let {
                    GsonUtils.fromJson(
                        mAppSpManager.getString(it + "preOrder"),
                        Array<PreOrderCache>::class.java
                    )?.toList()
                }
            return caches ?: emptyList()
        }

    /**
     * Removes only the first entry matching both ids; an empty productId never matches, and the
     * list is written back even when nothing was removed.
     */
    fun removePreOrderCache(hypeId: String, productId: String) {
        val caches =
            GsonUtils.fromJson(
                mAccountSpManager.userId?.let { mAppSpManager.getString(it + "preOrder") },
                Array<PreOrderCache>::class.java
            )?.toMutableList()
                ?: mutableListOf()
        val size = caches.size
        // Breaking right after removeAt keeps the index loop within the shrunk list.
        for (i in 0 until size) {
            if (caches[i].productId.isNotEmpty() && caches[i].productId == productId && caches[i].hypeId == hypeId) {
                caches.removeAt(i)
                break
            }
        }
        mAccountSpManager.userId?.let {
            mAppSpManager.put(
                it + "preOrder",
                GsonUtils.toJson(caches)
            )
        }
    }

    /**
     * Entries are matched by preOrderId; a match only takes the new address and sku and keeps its
     * other fields, otherwise payData is appended.
     */
    fun savePreOderCache(payData: PreOrderCache) {
        var contain = false
        val caches =
            GsonUtils.fromJson(
                mAccountSpManager.userId?.let { mAppSpManager.getString(it + "preOrder") },
                Array<PreOrderCache>::class.java
            )?.toMutableList()
                ?: mutableListOf()
        val size = caches.size
        for (i in 0 until size) {
            if (caches[i].preOrderId == payData.preOrderId) {
                caches[i].apply {
                    addressInfo = payData.addressInfo
                    skuId = payData.skuId
                }
                contain = true
                break
            }
        }
        if (!contain) {
            caches.add(payData)
        }
        mAccountSpManager.userId?.let {
            mAppSpManager.put(
                it + "preOrder",
                GsonUtils.toJson(caches)
            )
        }
    }

    fun saveWaitingRoomCache(waitingRoomCache: WaitingRoomCache) {
        mAccountSpManager.userId?.let {
            mAppSpManager.put(
                it + "waitingRoom",
                GsonUtils.toJson(
                    waitingRoomCache
                )
            )
        }
    }

    val waitingRoomCache: WaitingRoomCache?
        get() {
            return mAccountSpManager.userId?.let {
                GsonUtils.fromJson(
                    mAppSpManager.getString(it + "waitingRoom"),
                    WaitingRoomCache::class.java
                )
            }
        }

    fun clearWaitingRoomCache() {
        mAccountSpManager.userId?.let {
            mAppSpManager.remove(
                it + "waitingRoom"
            )
        }
    }

    fun getPlpLayout(productListKey: String): String? {
        return mAppSpManager.getString("plpDefaultLayout" + productListKey)
    }

    fun setPlpLayout(productListKey: String, value: String) {
        mAppSpManager.put("plpDefaultLayout" + productListKey, value)
    }

    val orderReturnReasons: Array<ReturnReasonData>
        get() = if (isChinese()) {
            StaticDataManager.orderReturnReasonZh
        } else {
            StaticDataManager.orderReturnReasonEn
        }

    val orderExchangeReasons: Array<ReturnReasonData>
        get() = if (isChinese()) {
            StaticDataManager.orderExchangeReasonZh
        } else {
            StaticDataManager.orderExchangeReasonEn
        }

    fun switchLanguage() {
        // Any value other than "zh", including none, switches to "zh".
        mAppSpManager.language = if (mAppSpManager.language == "zh") "en" else "zh"
        d("[i18n]switchLanguage, ${mAppSpManager.language}")
    }

    var isEnableAutoPlayVideo: Boolean
        get() = mAppSpManager.enableAutoVideoPlay
        set(bo) {
            mAppSpManager.enableAutoVideoPlay = bo
        }

    var isEnablePreview: Boolean
        get() = mAppSpManager.enablePreview
        set(bo) {
            mAppSpManager.enablePreview = bo
        }

    var isEnablePush: Boolean
        get() = mAppSpManager.enablePush
        set(bo) {
            mAppSpManager.enablePush = bo
        }

    fun getIsVoted(activityId: String): Boolean {
        // An empty id is never reported as voted.
        return if (activityId.isNotEmpty()) {
            votedList.contains(activityId)
        } else false
    }

    /**
     * Empty ids are ignored; the same id saved twice is stored twice.
     */
    fun saveIsVoted(activityId: String) {
        if (activityId.isNotEmpty()) {
            mAccountSpManager.userId?.let {
                mAppSpManager.put(
                    it + "lookBookVote",
                    GsonUtils.toJson(votedList + activityId)
                )
            }
        }
    }

    fun saveDrawFailPreOrder(hypeId: String, productId: String) {
        val list =
            GsonUtils.fromJson(
                mAccountSpManager.userId?.let { mAppSpManager.getString(it + "drawFailed") },
                Array<String>::class.java
            )?.toMutableList()
                ?: mutableListOf<String>()
        // Entries are "hypeId:productId", matching containDrawFailPreOrders; repeated calls add
        // duplicates.
        list.add("$hypeId:$productId")
        mAccountSpManager.userId?.let {
            mAppSpManager.put(
                it + "drawFailed",
                GsonUtils.toJson(list)
            )
        }
    }

    fun containDrawFailPreOrders(hypeId: String, productId: String) =
        drawFailPreOrders.contains("$hypeId:$productId")

    var isPrivacyPolicyShow: Boolean
        get() = mAppSpManager.privacyPolicyShow
        set(value) {
            mAppSpManager.privacyPolicyShow = value
        }

    var isPrivacyPolicyShowForCfy: Boolean
        get() = mAppSpManager.privacyPolicyShowForCfy
        set(value) {
            mAppSpManager.privacyPolicyShowForCfy = value
        }

    var isPrivacyPolicyShowForLogin: Boolean
        get() = mAppSpManager.privacyPolicyShowForLogin
        set(value) {
            mAppSpManager.privacyPolicyShowForLogin = value
        }

    val isEmployee: Boolean
        get() = mAccountSpManager.isEmployee

    val isPreviewer: Boolean
        get() = mAccountSpManager.isPreviewer

    fun setPreviewer(pvl: String?, key: String?, iv: String?) {

        // Previewer is granted only when pvl decrypts with key and iv (AES/CBC/PKCS5) to text
        // containing the stored phone number; no phone number, a null result or any decryption
        // exception all store false.
        val isPreviewer = try {
            mAccountSpManager.phoneNumber?.let {
                val text = EncryptUtils.decryptBase64AES(
                    (pvl ?: "").toByteArray(),
                    (key ?: "").toByteArray(),
                    "AES/CBC/PKCS5PADDING",
                    (iv ?: "").toByteArray()
                )?.let { b -> String(b) }
                return@let text?.contains(it)
            } ?: false
        } catch (e: Exception) {
            false
        }

        mAccountSpManager.isPreviewer = isPreviewer
    }

    var cgsInvitedEndTime: Long
        get() = mAccountSpManager.cgsInvitedEndTime
        set(value) {
            mAccountSpManager.cgsInvitedEndTime = value
        }

    /**
     * True only if every given id is stored; an empty list is always true, and null is always
     * false.
     */
    fun hasCgsEventInvitedId(ids: List<String>?): Boolean {
        if (null == ids) {
            return false
        }
        return (mAccountSpManager.userId?.let {
            GsonUtils.fromJson(
                mAppSpManager.getString(it + "cgsEventInvited"),
                Array<String>::class.java
            )?.toList()
        } ?: emptyList()).containsAll(ids)
    }

    fun addCgsEventInvitedId(ids: List<String>?) {
        if (null == ids) {
            return
        }
        val list =
            GsonUtils.fromJson(
                mAccountSpManager.userId?.let { mAppSpManager.getString(it + "cgsEventInvited") },
                Array<String>::class.java
            )?.toMutableList()
                ?: mutableListOf<String>()
        // Dropping ids already stored before appending keeps the list free of duplicates and moves
        // re-added ids to the end.
        list.removeIf { it in ids }
        list.addAll(ids)
        mAccountSpManager.userId?.let {
            mAppSpManager.put(
                it + "cgsEventInvited",
                GsonUtils.toJson(list)
            )
        }
    }

    /**
     * An empty ids list is always a match.
     */
    fun matchCgsEventStoppedId(ids: List<String>) =
        (mAccountSpManager.userId?.let {
            GsonUtils.fromJson(
                mAppSpManager.getString(it + "cgsEventStopped"),
                Array<String>::class.java
            )?.toList()
        } ?: emptyList()).containsAll(ids)

    fun saveCgsEventStoppedId(ids: List<String>) {
        val list =
            GsonUtils.fromJson(
                mAccountSpManager.userId?.let { mAppSpManager.getString(it + "cgsEventStopped") },
                Array<String>::class.java
            )?.toMutableList()
                ?: mutableListOf<String>()
        // Ids are appended without checking for duplicates.
        list.addAll(ids)
        mAccountSpManager.userId?.let {
            mAppSpManager.put(
                it + "cgsEventStopped",
                GsonUtils.toJson(list)
            )
        }
    }

    fun addHypeSurpriseEventId(id: String) {
        val list =
            GsonUtils.fromJson(
                mAccountSpManager.userId?.let { mAppSpManager.getString(it + "hypesurpriseEvent") },
                Array<String>::class.java
            )?.toMutableList()
                ?: mutableListOf<String>()
        // Ids are appended without checking for duplicates.
        list.add(id)
        mAccountSpManager.userId?.let {
            mAppSpManager.put(
                it + "hypesurpriseEvent",
                GsonUtils.toJson(list)
            )
        }
    }

    fun matchHypeSurpriseEventId(id: String) =
        (mAccountSpManager.userId?.let {
            GsonUtils.fromJson(
                mAppSpManager.getString(it + "hypesurpriseEvent"),
                Array<String>::class.java
            )?.toList()
        } ?: emptyList()).contains(id)

    /**
     * 取出并清除本地保存的 hype surprise，若该 hype 已结束且在24小时内则返回其 id
     * @return hype id
     */
    fun checkAndGetNpsHypeSurprise(): String? {
        // The stored surprise is cleared before the 24h check, so it is returned at most once,
        // even when it is too old to use.
        return hypeSurprise?.let { hypeData ->
            setHypeSurprise(null)
            if (hypeData.isHypeEndAndWithin24h()) hypeData.id else null
        }
    }

    fun getVisitedPdpTimesToday(): Int {
        // stored as "date&times"
        val visitedPDP: List<String>? = mAppSpManager.visitedPDPTimes?.split("&")
        // Stored as "<date>&<count>"; "<today>&3" gives 3, while another day's date or an
        // unparsable count gives 0, so the count resets daily.
        return if ((visitedPDP?.getOrNull(0)
            ?: null) == DateUtil.getDateYYMMDD(Date())
        ) visitedPDP?.getOrNull(1)?.toIntOrNull() ?: 0 else 0
    }

    fun increaseVisitedPdpTimesToday(currentTimes: Int? = null) {
        // A passed currentTimes skips re-reading storage; currentTimes = 3 writes "<today>&4".
        mAppSpManager.visitedPDPTimes = DateUtil.getDateYYMMDD(Date()) + "&" + (currentTimes ?: this.getVisitedPdpTimesToday()).plus(1)
    }

    fun setPreferredSize(value: String?) {
        mAppSpManager.setPreferredSize(mAccountSpManager.userId, value)
    }

    fun getPreferredSize(): String? {
        return mAppSpManager.getPreferredSize(mAccountSpManager.userId)
    }


    fun setSearchIconClicked() {
        mAppSpManager.isSearchIconClicked = true
    }

    fun isSearchIconClicked() = mAppSpManager.isSearchIconClicked

    fun saveAppConfiguration(value: AppConfiguration?) {
        mAppSpManager.appConfiguration = GsonUtils.toJson(value)
    }

    val checkoutPageNote: CheckoutPageNote?
        get() {
            // A parse failure returns null instead of throwing.
            return try {
                GsonUtils.fromJson(mAppSpManager.checkoutPageNote, CheckoutPageNote::class.java)
            } catch (e: Exception) {
                null
            }
        }

    fun saveCheckoutPageNote(value: CheckoutPageNote?) {
        mAppSpManager.checkoutPageNote = GsonUtils.toJson(value)
    }

    fun saveShopConfiguration(value: ShopConfiguration?) {
        mAppSpManager.shopConfiguration = GsonUtils.toJson(value)
    }

    var cfyThemes: String?
        get() {
            return mAppSpManager.cfyThemes
        }
        set(value) {
            // Null or empty values are ignored, so the previous themes stay stored.
            if (value.isNullOrEmpty()) {
                return
            }
            mAppSpManager.cfyThemes = value
        }

    fun getShopConfiguration(): ShopConfiguration? {
        // A parse failure returns null instead of throwing.
        return try {
            GsonUtils.fromJson(mAppSpManager.shopConfiguration, ShopConfiguration::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun setEditorialGuideShowed(isShowed: Boolean) {
        mAppSpManager.isEditorialGuideShowed = isShowed
    }

    fun isEditorialGuideShowed(): Boolean = mAppSpManager.isEditorialGuideShowed

    fun savePdpStyles(value: PdpStyleWrap?) {
        mAppSpManager.pdpStyles = GsonUtils.toJson(value)
    }

    fun getPdpStyles(): PdpStyleWrap? {
        // A parse failure returns null instead of throwing.
        return try {
            GsonUtils.fromJson(mAppSpManager.pdpStyles, PdpStyleWrap::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun getRecentlyPaymentMethod(): String? {
        return mAccountSpManager.recentPaymentMethod
    }

    fun setRecentlyPaymentMethod(paymentMethod: String) {
        // 花呗分期按支付宝记录
        mAccountSpManager.recentPaymentMethod = if (paymentMethod == "huabeifenqi") "alipay" else paymentMethod
    }

    fun addSearchHistory(word: String): Int {
        // Moves the word to the front and keeps at most 7 entries; one removal suffices because
        // only one word is added per call.
        val history = GsonUtils.fromJson(mAppSpManager.searchHistory, Array<String>::class.java).toMutableList()
        val index = history.indexOf(word)
        if (index != -1) {
            history.removeAt(index)
        }
        history.add(0, word)
        if (history.size > 7) {
            history.removeLastOrNull()
        }
        mAppSpManager.searchHistory = GsonUtils.toJson(history)
        // Returns the word's previous position, or -1 if it was new.
        return index
    }

    fun getSearchHistory(): List<String> {
        return GsonUtils.fromJson(mAppSpManager.searchHistory, Array<String>::class.java).toList()
    }

    fun clearSearchHistory() {
        mAppSpManager.searchHistory = null
    }


    fun isVisitedPlpToday() =
        mAppSpManager.visitedPLPDate == DateUtil.getDateYYMMDD(Date())

    fun isGoldenTicketNeedShow(goldenTicketId: String, hypeId: String, productId: String): Boolean {
        // True until addGoldenTicketPanelCache has recorded this exact id triple for the current
        // user.
        return !goldenTicketPanelShowCache.contains("$goldenTicketId:$hypeId:$productId")
    }
}
