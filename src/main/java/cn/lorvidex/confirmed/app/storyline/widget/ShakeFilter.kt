/*
 * Drops scroll steps of at most one pixel that reverse the last recorded direction, and passes
 * every other step through unchanged while recording its sign as the new direction.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import kotlin.math.abs

/**
 * 描述：过滤抖动
 */
class ShakeFilter {

    var mScrollDirection = ScrollBehavior.SCROLL_NONE

    companion object {
        private const val MAX = 1
    }

    fun filter(dy: Int): Int {
        // Example: after scrolling up, dy = 1 returns 0 and the direction stays up, while dy = 2
        // returns 2 and switches the direction to down; dy = 0 returns 0 and leaves the direction
        // as it was.
        if (abs(dy) <= MAX) {
            if (dy > 0 && mScrollDirection == ScrollBehavior.SCROLL_DIRECTION_UP) {
                return 0
            } else if (dy < 0 && mScrollDirection == ScrollBehavior.SCROLL_DIRECTION_DOWN) {
                return 0
            }
        }
        if (dy > 0) {
            mScrollDirection = ScrollBehavior.SCROLL_DIRECTION_DOWN
        } else if (dy < 0) {
            mScrollDirection = ScrollBehavior.SCROLL_DIRECTION_UP
        }
        return dy
    }
}
