/*
 * Binds one text line of the countdown section. The pair's first value is the text and its second
 * is a colour string, and main_white is used whenever parsing that colour throws.
 */
package cn.lorvidex.confirmed.app.home

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeCountdownContentBinding
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

internal class ListCountdownContentItemVH(parent: ViewGroup) :
    BaseVH<HomeCountdownInnerAdapter, ItemHomeScreenListTypeCountdownContentBinding, Pair<String, String>>(
        parent,
        R.layout.item_home_screen_list_type_countdown_content
    ) {
    override fun onBind(
        adapter: HomeCountdownInnerAdapter,
        position: Int,
        data: Pair<String, String>?
    ) {
        dataBinding.countdownText.apply {
            try {
                setTextColor(Color.parseColor(data?.second))
            } catch (e: Exception) {
                setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.main_white
                    )
                )
            }
            // A null pair sets null text, which a TextView shows as empty.
            text = data?.first
        }
    }
}
