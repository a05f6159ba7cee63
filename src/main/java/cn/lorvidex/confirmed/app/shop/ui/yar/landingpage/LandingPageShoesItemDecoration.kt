/*
 * Gives every item in a RecyclerView a one-dp gap on its top and left edges.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.landingpage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.dp2px

class LandingPageShoesItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This runs on every call through the application context, and toInt drops any fraction,
        // so 1 dp at 2.625 px per dp gives 2.
        val size = WclUtils.app.dp2px(1f).toInt()
        outRect.top = size
        outRect.left = size
    }
}
