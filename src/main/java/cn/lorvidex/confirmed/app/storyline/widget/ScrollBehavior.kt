package cn.lorvidex.confirmed.app.storyline.widget

/**
 * The scroll directions that ShakeFilter keeps (the behaviour's base holds no more that the build uses):
 * none yet, up (content moves down) and down.
 */
abstract class ScrollBehavior {
    companion object {
        const val SCROLL_NONE = 0
        const val SCROLL_DIRECTION_UP = 1
        const val SCROLL_DIRECTION_DOWN = -1
    }
}
