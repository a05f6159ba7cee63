/*
 * Base view holder for product grids laid out three per row. It turns a position's show-all flag
 * and item count into a pixel height. It reads per-position show-all and collapsed flags from maps
 * that subclasses keep, and swaps two arrow icons after a rotation.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.landingpage

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.services.entity.shoes.ShoesPackage
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.dp2px

open class BaseProductItemVH<A : RecyclerView.Adapter<*>, DB : ViewDataBinding>(
    parent: ViewGroup,
    layoutId: Int
) : BaseVH<A, DB, ShoesPackage>(parent, layoutId) {
    /**
     * Height of one grid row, 112dp converted to pixels; calHeight multiplies it by the row count.
     */
    var singleHeight: Float = WclUtils.app.dp2px(112f)

    /**
     * For example, 10 items without show-all give 3 rows, so 3 × singleHeight; with show-all, the
     * same 10 items give 4 rows.
     */
    fun calHeight(position: Int, size: Int): Int {
        val hasShowAll = hasShowAll(position, size)
        return (singleHeight * calRow(hasShowAll, size)).toInt()
    }

    private fun calRow(hasShowAll: Boolean, size: Int): Int {
        return when {
            hasShowAll -> {
                // Rows needed at three per row, rounded up: 7 items give 2 + 1 = 3.
                size / 3 + if (size % 3 > 0) 1 else 0
            }
            else -> {
                3
            }
        }
    }

    // Subclasses supply the persistent state; the base returns a fresh empty map on each access
    open val showAllMap: HashMap<Int, Boolean>
        get() = HashMap()
    open val closeMap: HashMap<Int, Boolean>
        get() = HashMap()

    fun hasShowAll(position: Int, size: Int): Boolean {
        // Elvis binds tighter than ||, so nine or fewer items always count as shown in full, and a
        // missing map entry counts as false.
        return showAllMap[position] ?: false || size <= 9
    }

    fun isExpand(position: Int): Boolean {
        // A position counts as expanded unless closeMap holds true for it.
        return !(closeMap[position] ?: false)
    }

    /**
     * Spins hiddenView about its own centre from 0 to `to` degrees, then hides it and shows
     * visibleVIew, so only the second icon stays visible after the swap.
     */
    fun rotate(hiddenView: AppCompatImageView, visibleVIew: AppCompatImageView, to: Float) {
        // 创建旋转动画
        val rotateAnimation = RotateAnimation(0f, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 500 // 设置动画时长为500毫秒
        // 设置动画完成后的监听器
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // 动画结束后更新UI
                hiddenView.visibility = View.GONE
                visibleVIew.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // 启动动画
        hiddenView.startAnimation(rotateAnimation)
    }
}
