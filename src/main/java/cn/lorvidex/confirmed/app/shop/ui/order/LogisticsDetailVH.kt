/*
 * Binds one scan record of a shipment into a timeline row: its remark, its formatted scan date, a
 * dot and two connector lines. The row at position 0 gets the title colour token, while later rows
 * get subtitle text and a disabled-coloured dot. Connector lines are hidden at the ends of the
 * list, so the timeline starts at the first dot and stops at the last.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.view.ViewGroup
import androidx.core.view.isGone
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemLogisticsDetailBinding
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.order.LogisticsInfoBarRecordSubViewCommand
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

internal class LogisticsDetailVH(
    parent: ViewGroup
) : BaseVH<LogisticsDetailAdapter, ItemLogisticsDetailBinding, LogisticsInfoBarRecordSubViewCommand>(
    parent,
    R.layout.item_logistics_detail
) {
    companion object {
        private const val TITLE_COLOR_TOKEN = "color/bodytext/fill/title"
    }

    override fun onBind(
        adapter: LogisticsDetailAdapter,
        position: Int,
        data: LogisticsInfoBarRecordSubViewCommand?
    ) {
        // A null record returns early, leaving a recycled row showing whatever it last bound.
        val record = data ?: return
        dataBinding.descText.text = record.remark
        dataBinding.timeText.text = DateUtil.getDate5(record.barScanDate ?: "")
        if (position == 0) {
            dataBinding.descText.applyDesignToken(TITLE_COLOR_TOKEN)
            dataBinding.timeText.applyDesignToken(TITLE_COLOR_TOKEN)
            dataBinding.dotImage.setBackgroundColor(getDesignTokenColor(TITLE_COLOR_TOKEN))
        } else {
            dataBinding.descText.applyDesignToken("color/bodytext/fill/subtitle")
            dataBinding.timeText.applyDesignToken("color/bodytext/fill/subtitle")
            dataBinding.dotImage.setBackgroundColor(getDesignTokenColor("color/bodytext/fill/disabled"))
        }
        // Example: with 3 items, row 0 hides line1View, row 2 hides line2View and row 1 shows
        // both; with a single item, both lines are hidden.
        dataBinding.line1View.isGone = position == 0
        dataBinding.line2View.isGone = position == adapter.itemCount - 1
    }
}
