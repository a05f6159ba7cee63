/*
 * Keeps the like state for one item, its id and data, plus every image view that shows it.
 * updateLike stores the flag and redraws each registered view, and checkSelf reapplies the stored
 * state. Each view's icon depends on its LikeStyle and dark flag. toAuthGraph navigates through
 * the last registered view.
 */
package cn.lorvidex.confirmed.services.resource.widget

import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.base.findNavDelegate
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper.LikeStyle
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper.LikeType
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.show

class LikeModel<T>(
        var id: String = "",
        val type: LikeType,
        var data: T? = null,
        var imageViews: ArrayList<LikeThemeImageView> = ArrayList(),
        var like: Boolean = false,
        var isVisibleWhenFetch: Boolean = true,
        var isLoading: Boolean = false,
        var isContent2: Boolean = false
) : LoggingPlugin {
    private fun updateLikeSingle(themeImage: LikeThemeImageView, doAnimation: Boolean = false) {
        // PROTECTION views get the filled or outline protection icon. Every other style gets
        // ic_vec_like when liked; when not liked it gets the white icon on dark and the black icon
        // otherwise.
        val pair = when (themeImage.style) {
            LikeStyle.PROTECTION -> {
                if (like) {
                    Pair(R.drawable.ic_vec_like_with_protection_filled, R.raw.like)
                } else {
                    Pair(R.drawable.ic_vec_like_with_protection, R.raw.unlike)
                }
            }
            else -> {
                if (like) {
                    Pair(R.drawable.ic_vec_like, R.raw.like)
                } else {
                    if (themeImage.dark) {
                        Pair(R.drawable.ic_vec_unlike_white, R.raw.unlike)
                    } else {
                        Pair(R.drawable.ic_vec_unlike_black, R.raw.unlike)
                    }
                }
            }
        }
        // Every update calls show() on the view as well as setting its drawable.
        themeImage.view.show()
        themeImage.view.setImageResource(pair.first)
    }

    fun checkSelf() {
        updateLike(like, false)
    }

    fun toAuthGraph() {
        // Only the last view in imageViews is used; an empty list, or no nav delegate found, does
        // nothing.
        imageViews.lastOrNull()?.view?.let {
            it.findNavDelegate()?.toAuthGraph()
        }
    }


    fun updateLike(isLike: Boolean, doAnimation: Boolean = false) {
        // like is set before the loop because updateLikeSingle reads it to choose each icon.
        like = isLike
        imageViews.forEach {
            updateLikeSingle(it, doAnimation)
        }
    }
}
