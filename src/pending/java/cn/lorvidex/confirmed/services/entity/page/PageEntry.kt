package cn.lorvidex.confirmed.services.entity.page

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PageEntry(
    val name: String,
    val path: String,
    val category: String? = null,
    val theme: String? = null,
    val shareImage: Asset? = null,
    val immersiveImage: Asset? = null,
    val immersiveVideo: Asset? = null,
    val logoImage: Asset? = null,
    val immersiveTitle: String?,
    val header: Header?,
    @SerializedName("elements") var _elements: List<PageModule>? = null,
    @SerializedName("event") val pageEvent: PageCollectionEvent? = null,
) {

    @Keep
    data class Asset(
        val url: String?,
        val resolution: Resolution?,
    ) : Serializable

    @Keep
    data class Resolution(
        val width: Int,
        val height: Int,
    ) : Serializable

    @Keep
    data class Header(
        val type: String?,
        val icons: Icons,
    ) : Serializable

    @Keep
    data class Icons(
        val like: Boolean,
        val share: Boolean,
    )

    var geoExistWithNoLocationGranted = false

    /**
     * Gson skips transient fields, so elements and tabPageModule are filled at runtime, never read
     * from the elements JSON.
     */
    @Transient
    var elements: List<PageModuleUI>? = null

    @Transient
    var tabPageModule: TabPageModule? = null

    val cover get() = immersiveImage?.url

    val hasHeaderBar get() = header?.type == HEADER_TYPE_TRANSPARENT || header?.type == HEADER_TYPE_REGULAR || header?.type == HEADER_TYPE_NONE

    val hasImmersive get() = !immersiveImage?.url.isNullOrEmpty() || !immersiveVideo?.url.isNullOrEmpty()

    /**
     * A none header hides the share button even when its icon flag is set, and a null header gives
     * false. Like follows the same rule.
     */
    val hasShareButton get() = header?.let { it.icons.share && it.type != HEADER_TYPE_NONE } == true

    val ecpCartActivityId: String? get() = pageEvent?.ecpId

    val hasLikeButton get() = header?.let { it.icons.like && it.type != HEADER_TYPE_NONE } == true

    val isValid get() = path != null

    val hasTab get() = tabPageModule != null

    val isEventPage get() = pageEvent?.ecpId?.isNotBlank() == true

    companion object {
        const val HEADER_TYPE_NONE = "none"
        const val HEADER_TYPE_REGULAR = "regular"
        const val HEADER_TYPE_TRANSPARENT = "transparent"
    }

    fun toPageModulesUI(): List<PageModuleUI> {
        val result = _elements?.map { toPageModuleUI(it) } ?: emptyList()
        // Only the first tab module is kept. hasTab stays false until this runs, since nothing
        // else in this class sets tabPageModule.
        tabPageModule = result.filterIsInstance<TabPageModule>().firstOrNull()
        return result
    }
}
