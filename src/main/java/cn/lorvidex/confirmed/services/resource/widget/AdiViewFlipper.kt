/*
 * Extends ViewFlipper with a flippable flag for each child, kept in a map. Children added through
 * addView or inflated from XML start as flippable, setFlippable changes the flag, and removeViewAt
 * and removeAllViews drop entries. setDisplayedChild wraps the index, steps past children that are
 * not flippable, and tells flipListener which child is shown. startFlipping will not animate with
 * fewer than two flippable children.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper

/**
 * 自定义ViewFlipper，允许每个子View动态设置是否允许滚动
 */
class AdiViewFlipper : ViewFlipper {

    private val viewsFlippableMap = HashMap<View, Boolean>()
    var flipListener: OnViewFlipListener? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 使用代码动态向ViewFlipper添加子View时，将其缓存为可滚动View
     *
     * @param child       将要添加的View
     * @param index       添加到ViewFlipper中的索引位置
     * @param params      子View的布局参数
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        child?.run { viewsFlippableMap[this] = true }
        super.addView(child, index, params)
    }

    val flippableViews: Map<View, Boolean>
        get() {
            // The map is built fresh on each read and holds only the true entries, in the
            // HashMap's iteration order rather than child order.
            val flippableView = LinkedHashMap<View, Boolean>()
            for ((key, value) in viewsFlippableMap) {
                if (value) {
                    flippableView[key] = value
                }
            }
            return flippableView
        }

    fun isFlippable(child: View): Boolean {
        // Children missing from the map count as not flippable.
        return viewsFlippableMap[child] == true
    }

    /**
     * ViewFlipper的布局文件中的子View被解析完毕后回调，
     * 在这里将所有子View缓存为可滚动View
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val count = childCount
        var i = 0
        while (i < count) {
            val childAt = getChildAt(i)
            viewsFlippableMap[childAt] = true
            i++
        }
    }

    override fun removeAllViews() {
        super.removeAllViews()
        viewsFlippableMap.clear()
    }

    override fun removeViewAt(index: Int) {
        val removedChild = getChildAt(index)
        viewsFlippableMap.remove(removedChild)
        super.removeViewAt(index)
    }

    /**
     * 设置ViewFlipper的显示索引为指定的子View，不可滚动的子View会被跳过
     *
     * @param whichChild 要显示的子View的索引。超出末尾时使用第一个View，小于0时使用最后一个View
     */
    override fun setDisplayedChild(whichChild: Int) {
        // With 3 children, 3 wraps to 0 and -1 wraps to 2. If children 0 and 2 are flippable and
        // child 1 is not, a request for 1 recurses with 2 and shows child 2.
        var newWhichChild = if (whichChild >= childCount) {
            0
        } else if (whichChild < 0) {
            childCount - 1
        } else {
            whichChild
        }
        val newChild = getChildAt(newWhichChild)
        if (!viewsFlippableMap.isEmpty() && !flippableViews.isEmpty()) {
            if (!isFlippable(newChild)) {
                setDisplayedChild(newWhichChild + 1)
                return
            }
            super.setDisplayedChild(newWhichChild)
            flipListener?.onFlipped(newChild)
        } else {
            // With no tracked children, or none flippable, flipping stops and the shown child
            // stays as it is.
            stopFlipping()
        }
    }

    /**
     * 设置指定的View是否可滚动
     *
     * @param child    要设置状态的View
     * @param flippable 是否允许滚动View中的内容
     */
    fun setFlippable(child: View, flippable: Boolean) {
        val childCount = childCount
        // Only current children are updated. A view that is not a child is ignored.
        for (index in 0 until childCount) {
            val flipChild = getChildAt(index)
            if (child == flipChild) {
                viewsFlippableMap[flipChild] = flippable
                break
            }
        }
    }

    override fun startFlipping() {
        val flippableView = flippableViews
        // With one flippable child, that child is shown directly. With none, indexOfChild(null)
        // gives -1, which setDisplayedChild wraps to the last child, finds nothing flippable, and
        // so only stops flipping.
        if (flippableView.size <= 1) {
            stopFlipping()
            val singleView = flippableView.keys.firstOrNull()
            val index = indexOfChild(singleView)
            this.displayedChild = index
            return
        }
        super.startFlipping()
    }

    interface OnViewFlipListener {
        fun onFlipped(current: View)
    }
}
