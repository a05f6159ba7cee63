/*
 * Animates a product list switching between single-column and two-column layouts by flying an
 * overlay image from the chosen item's old picture to its new picture. Each direction is a chain
 * of three steps. The first step records the image bounds of an active holder, copies them onto
 * shareImage, fades the list out and calls switcher.setLayout. The second scrolls so the same
 * position lands in a predictable spot, and the third measures the new image, animates shareImage
 * onto it and fades the list back in. Steps link through animator end actions and postDelayed,
 * with all state passed as parameters.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.R.id as ViewIds
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.findFirstAndLastVisibleItemPosition
import com.taltarex.lib.utils.ktx.getActiveViewHolder
import com.taltarex.lib.utils.ktx.screenWidth
import com.taltarex.lib.utils.ktx.orZero

/**
 * shareImage's layoutParams are cast to ConstraintLayout.LayoutParams, so it must be a child of a
 * ConstraintLayout or the cast throws ClassCastException.
 */
class LayoutSwitchAnimationHelper(
    val mainActivity: CoreMainActivity,
    val recyclerView: RecyclerView,
    val shareImage: ImageView,
    val switcher: LayoutSwitchRecyclerView
) : LoggingPlugin {

    companion object {
        /**
         * Gap in dp between cells and rows, turned into pixels with dp2px wherever item sizes and
         * scroll offsets are derived.
         */
        private const val DIVIDER_WIDTH = 0.5f
        /**
         * Single-column row height in dp, used to compute the scroll offset before the new rows
         * have been measured.
         */
        private const val SINGLE_COLUMN_ITEM_HEIGHT = 368f

        /**
         * Durations in milliseconds; POST_DELAY gives the list a frame to lay out after a layout
         * swap or a scroll before views are read.
         */
        private const val FADE_DURATION = 200L
        private const val POST_DELAY = 30L
        private const val MOVE_DURATION = 300L
    }

    /**
     * setLayout is called exactly once per switch, while the list is fully transparent, and must
     * swap the list to the other column mode.
     */
    interface LayoutSwitchRecyclerView {
        fun setLayout()
    }

    /**
     * Single-column to two-column; onAnimationDone runs after the list has faded back in.
     */
    fun toDouble(onAnimationDone: () -> Unit) {
        d("[LayoutSwitchAnimationHelper] animation start")

        // These values stay zero if no SingleColumnVH is found or it has no image view; shareImage
        // then stays hidden and position 0 is targeted.
        var oldImageWidth = 0
        var oldImageHeight = 0
        var oldImageMarginTop = 0
        var oldImageMarginLeft = 0
        var oldItemWidth = 0
        var position = 0
        // Which holder counts as active is decided by the getActiveViewHolder helper; only a
        // SingleColumnVH is accepted here.
        recyclerView.getActiveViewHolder(0.5f) { it is SingleColumnVH }?.let { active ->
            position = active.layoutPosition
            active.itemView.let {
                oldItemWidth = it.width
                it.findViewById<ImageView>(ViewIds.image)?.let { oldImage ->
                    oldImageWidth = oldImage.width
                    oldImageHeight = oldImage.height
                    // The image's offset inside the item plus the item's offset inside the list
                    // gives RecyclerView coordinates, which are then used unchanged as
                    // shareImage's margins.
                    oldImageMarginTop = oldImage.top + it.top
                    oldImageMarginLeft = oldImage.left + it.left
                    d("[LayoutSwitchAnimationHelper] get position of old")

                    d("[LayoutSwitchAnimationHelper] oldImageWidth = $oldImageWidth, oldImageHeight = $oldImageHeight" +
                            ", oldImageMarginTop = $oldImageMarginTop, oldImageMarginLeft = $oldImageMarginLeft")
                    val layoutParams = (shareImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = oldImageWidth
                        height = oldImageHeight
                        leftMargin = oldImageMarginLeft
                        topMargin = oldImageMarginTop
                    }
                    // Scale and translation keep their end values from a previous run's move
                    // animation, so they are reset before the overlay is placed again.
                    shareImage.scaleX = 1f
                    shareImage.scaleY = 1f
                    shareImage.translationX = 0f
                    shareImage.translationY = 0f
                    // Showing the same drawable makes the picture look as if it stays in place
                    // while the list fades out beneath it.
                    shareImage.setImageDrawable(oldImage.drawable)
                    shareImage.requestLayout()
                    d("[LayoutSwitchAnimationHelper] shareImage requestLayout")
                }
            }
        }

        d("[LayoutSwitchAnimationHelper] start hide old  ")
        recyclerView.animate().alpha(0f).setDuration(FADE_DURATION).withStartAction {
            d("[LayoutSwitchAnimationHelper] start show shareImage  ")

            // The overlay becomes visible only when a non-empty size was captured, so a missing
            // holder produces no stray image.
            shareImage.alpha = if (oldImageWidth > 0 && oldImageHeight > 0) 1f else 0f
        }.withEndAction {
            // The layout is swapped only after the fade-out ends, so the change is never visible.
            switcher.setLayout()
            d("[LayoutSwitchAnimationHelper] update layout to new ")

            recyclerView.postDelayed({
                toDouble2(position, oldItemWidth, oldImageWidth, oldImageHeight, oldImageMarginTop, oldImageMarginLeft, onAnimationDone)
            }, POST_DELAY)
        }.start()
    }

    private fun toDouble2(position: Int, oldItemWidth: Int, oldImageWidth: Int, oldImageHeight: Int, oldImageMarginTop: Int, oldImageMarginLeft: Int, onAnimationDone: () -> Unit) {
        val context = recyclerView.context
        // Two cells plus one gap fill the old width, and cells are treated as square; e.g. 1080 px
        // with a 1 px gap gives (1080-1)/2 = 539.
        val newItemWidth = (oldItemWidth - context.dp2px(DIVIDER_WIDTH).toInt()) / 2
        val newItemHeight = newItemWidth
        d("[LayoutSwitchAnimationHelper] get position($position) of new 1")
        d("[LayoutSwitchAnimationHelper] newItemWidth = $newItemWidth, newItemHeight = $newItemHeight ")

        // Scroll so that the selected item ends up vertically centred in the list
        val centerY = recyclerView.getTop() + recyclerView.getHeight() / 2
        val centerItemTop = centerY - newItemHeight / 2
        // position/2 is the row index in two columns; e.g. position 7 is row 3, so 3*(539+1) =
        // 1620 px lie above it.
        val passHeight = position / 2 * (newItemHeight + context.dp2px(DIVIDER_WIDTH).toInt())
        // Example: top 200, height 1600 gives centerY 1000 and centerItemTop 1000-269 = 731, so
        // scrollY = 1620-731 = 889.
        val scrollY = passHeight - centerItemTop
        d("[LayoutSwitchAnimationHelper]  calc recycler top = ${recyclerView.getTop()}")
        d("[LayoutSwitchAnimationHelper]  calc centerY = $centerY")
        d("[LayoutSwitchAnimationHelper]  calc centerItemTop = $centerItemTop")
        d("[LayoutSwitchAnimationHelper]  calc passHeight = $passHeight")
        d("[LayoutSwitchAnimationHelper]  calc scrollY = $scrollY")

        recyclerView.scrollTo(0, 0)
        recyclerView.scrollBy(0, scrollY)
        recyclerView.postDelayed({
            toDouble3(position, oldImageWidth, oldImageHeight, oldImageMarginTop, oldImageMarginLeft, onAnimationDone)

        }, POST_DELAY)
    }

    private fun toDouble3(position: Int, oldImageWidth: Int, oldImageHeight: Int, oldImageMarginTop: Int, oldImageMarginLeft: Int, onAnimationDone: () -> Unit) {
        var newImageWidth = 0
        var newImageHeight = 0
        var newImageMarginTop = 0
        var newImageMarginLeft = 0
        // If the position has no laid-out holder, the new values stay zero, scale becomes 0 and
        // the overlay shrinks away instead of landing on a cell.
        recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let { newItem ->
            newItem.findViewById<ImageView>(ViewIds.image)?.let { newImage ->
                newImageWidth = newImage.width
                newImageHeight = newImage.height
                newImageMarginTop = newItem.top + newImage.top
                newImageMarginLeft = newItem.left + newImage.left
                d("[LayoutSwitchAnimationHelper] get position($position) of new 2")
                d("[LayoutSwitchAnimationHelper] newImageWidth = $newImageWidth, newImageHeight = $newImageHeight" + ", newImageMarginTop = $newImageMarginTop, newImageMarginLeft = $newImageMarginLeft")
            }
        }

        // A ratio of new to old size; e.g. 539/1080 ≈ 0.499. A zero old size keeps scale 1 to
        // avoid dividing by zero.
        val scaleX = if (oldImageWidth > 0) newImageWidth * 1f / oldImageWidth else 1f
        val scaleY = if (oldImageHeight > 0) newImageHeight * 1f / oldImageHeight else 1f
        val translationX = newImageMarginLeft - oldImageMarginLeft
        val translationY = newImageMarginTop - oldImageMarginTop

        // Views scale about their centre pivot, which shifts the top-left corner by half the size
        // difference; this offset cancels that shift. E.g. (1080-539)/2 = 270 in integer math,
        // giving -270f, so the left edge lands at oldLeft + 270.5 + translation - 270 ≈ newLeft.
        val offsetX = (oldImageWidth - newImageWidth) / 2 * -1f
        val offsetY = (oldImageHeight - newImageHeight) / 2 * -1f
        d("[LayoutSwitchAnimationHelper] calc scale and translation")
        d("[LayoutSwitchAnimationHelper] scaleX = $scaleX, scaleY = $scaleY, " + "translationX = $translationX, translationY = $translationY")
        d("[LayoutSwitchAnimationHelper] offsetX = $offsetX, offsetY = $offsetY " )

        d("[LayoutSwitchAnimationHelper] start move")
        shareImage.animate().scaleX(scaleX).scaleY(scaleY).translationX(translationX + offsetX).translationY(translationY + offsetY).setDuration(
            MOVE_DURATION).withEndAction {
            d("[LayoutSwitchAnimationHelper] move end")

            d("[LayoutSwitchAnimationHelper] start hide shareImage")
            // The list fades back in only after the overlay reaches its target, so the real cell
            // appears under the overlay.
            recyclerView.animate().alpha(1f).setDuration(FADE_DURATION).withEndAction {
                d("[LayoutSwitchAnimationHelper] animation end")

                // The overlay is hidden only once the list is opaque, which avoids a frame where
                // neither is visible.
                shareImage.alpha = 0f

                onAnimationDone()

            }.start()
        }.start()
    }

    /**
     * Two-column to single-column. The old item width is not captured because single-column width
     * comes from the screen width.
     */
    fun toSingle(onAnimationDone: () -> Unit) {
        d("[LayoutSwitchAnimationHelper] animation start")

        var oldImageWidth = 0
        var oldImageHeight = 0
        var oldImageMarginTop = 0
        var oldImageMarginLeft = 0
        var position = 0
        recyclerView.getActiveViewHolder(0.5f) { it is DoubleColumnVH }?.let { active ->
            position = active.layoutPosition
            active.itemView.let {
                it.findViewById<ImageView>(ViewIds.image)?.let { oldImage ->
                    oldImageWidth = oldImage.width
                    oldImageHeight = oldImage.height
                    oldImageMarginTop = oldImage.top + it.top
                    oldImageMarginLeft = oldImage.left + it.left
                    d("[LayoutSwitchAnimationHelper] get position of old")

                    d("[LayoutSwitchAnimationHelper] oldImageWidth = $oldImageWidth, oldImageHeight = $oldImageHeight" +
                            ", oldImageMarginTop = $oldImageMarginTop, oldImageMarginLeft = $oldImageMarginLeft")
                    val layoutParams = (shareImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = oldImageWidth
                        height = oldImageHeight
                        leftMargin = oldImageMarginLeft
                        topMargin = oldImageMarginTop
                    }
                    shareImage.scaleX = 1f
                    shareImage.scaleY = 1f
                    shareImage.translationX = 0f
                    shareImage.translationY = 0f
                    shareImage.setImageDrawable(oldImage.drawable)
                    shareImage.requestLayout()
                    d("[LayoutSwitchAnimationHelper] shareImage requestLayout")
                }
            }
        }

        d("[LayoutSwitchAnimationHelper] start hide old  ")
        recyclerView.animate().alpha(0f).setDuration(FADE_DURATION).withStartAction {
            d("[LayoutSwitchAnimationHelper] start show shareImage  ")

            shareImage.alpha = if (oldImageWidth > 0 && oldImageHeight > 0) 1f else 0f
        }.withEndAction {
            // Read before setLayout so it reflects the two-column list the user was viewing;
            // orZero turns a missing result into 0.
            val firstVisibleItemPosition = recyclerView.findFirstAndLastVisibleItemPosition()?.first.orZero()

            switcher.setLayout()
            d("[LayoutSwitchAnimationHelper] update layout to new ")

            recyclerView.postDelayed({
                toSingle2(position, firstVisibleItemPosition, oldImageWidth, oldImageHeight, oldImageMarginTop, oldImageMarginLeft, onAnimationDone)
            }, POST_DELAY)
        }.start()
    }

    private fun toSingle2(position: Int, firstVisibleItemPosition: Int, oldImageWidth: Int, oldImageHeight: Int, oldImageMarginTop: Int, oldImageMarginLeft: Int, onAnimationDone: () -> Unit) {
        val context = recyclerView.context
        // The new row is taken as full screen width and a fixed 368 dp height; these feed the
        // scroll math in place of measured views.
        val newItemWidth = context.screenWidth
        val newItemHeight = context.dp2px(SINGLE_COLUMN_ITEM_HEIGHT).toInt()
        d("[LayoutSwitchAnimationHelper] get position($position) of new 1")
        d("[LayoutSwitchAnimationHelper] newItemWidth = $newItemWidth, newItemHeight = $newItemHeight ")

        // Subtracts the action bar height from the scroll only when the list was not showing
        // position 0 first and the target is not the first item.
        val actionBarHeight = if (firstVisibleItemPosition != 0 && position > 0) {
            context.resources.getDimensionPixelSize(R.dimen.plp_action_bar_height)
        } else {
            0
        }
        // One row per position here; e.g. at density 3, position 3 gives 3*(1104+1) = 3315, minus
        // the action bar height. This puts the item's top near the list top instead of centring
        // it.
        val passHeight = (position) * (newItemHeight + context.dp2px(DIVIDER_WIDTH).toInt()) - actionBarHeight
        val scrollY = passHeight
        d("[LayoutSwitchAnimationHelper]  calc recycler top = ${recyclerView.getTop()}")
        d("[LayoutSwitchAnimationHelper]  calc passHeight = $passHeight")
        d("[LayoutSwitchAnimationHelper]  calc scrollY = $scrollY")

        recyclerView.scrollTo(0, 0)
        recyclerView.scrollBy(0, scrollY)
        // Same one-frame wait as in the two-column path, so toSingle3 measures a laid-out holder.
        recyclerView.postDelayed({
            toSingle3(position, oldImageWidth, oldImageHeight, oldImageMarginTop, oldImageMarginLeft, onAnimationDone)

        }, POST_DELAY)
    }

    private fun toSingle3(position: Int, oldImageWidth: Int, oldImageHeight: Int, oldImageMarginTop: Int, oldImageMarginLeft: Int, onAnimationDone: () -> Unit) {
        var newImageWidth = 0
        var newImageHeight = 0
        var newImageMarginTop = 0
        var newImageMarginLeft = 0
        recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let { newItem ->
            newItem.findViewById<ImageView>(ViewIds.image)?.let { newImage ->
                newImageWidth = newImage.width
                newImageHeight = newImage.height
                newImageMarginTop = newItem.top + newImage.top
                newImageMarginLeft = newItem.left + newImage.left
                d("[LayoutSwitchAnimationHelper] get position($position) of new 2")
                d("[LayoutSwitchAnimationHelper] newImageWidth = $newImageWidth, newImageHeight = $newImageHeight" + ", newImageMarginTop = $newImageMarginTop, newImageMarginLeft = $newImageMarginLeft")
            }
        }

        val scaleX = if (oldImageWidth > 0) newImageWidth * 1f / oldImageWidth else 1f
        val scaleY = if (oldImageHeight > 0) newImageHeight * 1f / oldImageHeight else 1f
        val translationX = newImageMarginLeft - oldImageMarginLeft
        val translationY = newImageMarginTop - oldImageMarginTop

        val offsetX = (oldImageWidth - newImageWidth) / 2 * -1f
        val offsetY = (oldImageHeight - newImageHeight) / 2 * -1f
        d("[LayoutSwitchAnimationHelper] calc scale and translation")
        d("[LayoutSwitchAnimationHelper] scaleX = $scaleX, scaleY = $scaleY, " + "translationX = $translationX, translationY = $translationY")
        d("[LayoutSwitchAnimationHelper] offsetX = $offsetX, offsetY = $offsetY " )

        d("[LayoutSwitchAnimationHelper] start move")
        shareImage.animate().scaleX(scaleX).scaleY(scaleY).translationX(translationX + offsetX).translationY(translationY + offsetY).setDuration(
            MOVE_DURATION).withEndAction {
            d("[LayoutSwitchAnimationHelper] move end")

            d("[LayoutSwitchAnimationHelper] start hide shareImage")
            // Ends the same way as the two-column path: list opaque, overlay hidden, then the
            // callback.
            recyclerView.animate().alpha(1f).setDuration(FADE_DURATION).withEndAction {
                d("[LayoutSwitchAnimationHelper] animation end")

                shareImage.alpha = 0f

                onAnimationDone()

            }.start()
        }.start()
    }
}
