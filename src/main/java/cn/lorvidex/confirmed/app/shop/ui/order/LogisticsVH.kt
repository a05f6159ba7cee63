/*
 * Fills one logistics row from a Logistic: the first sub-record's remark, the labelled transport
 * code, a product image grid and its image count. The grid's column count comes from the screen
 * width, and its spacing comes from NormalGridDecoration, which is attached only on the first bind
 * so that a recycled holder never stacks decorations. A tap hands the bound Logistic to the
 * adapter's itemClick.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemLogisticsListBinding
import cn.lorvidex.confirmed.services.entity.order.Logistic
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.screenshot.ScreenUtils

internal class LogisticsVH(viewGroup: ViewGroup) : BaseVH<LogisticsListAdapter, ItemLogisticsListBinding, Logistic>(viewGroup, R.layout.item_logistics_list) {
    companion object {
        const val SIZE_IMAGE = 60f
        const val SIZE_MARGIN = 8f
        const val SIZE_MARGIN_START = 20f
    }


    override fun onBind(adapter: LogisticsListAdapter, position: Int, data: Logistic?) {
        val binding = dataBinding
        // A null item returns early and leaves the views showing whatever was bound last.
        data ?: return
        // The text is blank when the sub-record list is null or empty.
        binding.descText.text = data.logisticsInfoBarRecordSubViewCommandList?.firstOrNull()?.remark
        binding.transCodeLabel.text = "${binding.root.context.getString(R.string.logistics_id)} ${data.transCode}"
        binding.imagesList.adapter = LogisticsListProductAdapter().apply {
            setEntityList(data.productImages.orEmpty().map {
                AdapterEntity(data = it)
            })
        }
        // Number of image columns that fit into the screen width
        val columnCount = binding.root.context.run {
            (ScreenUtils.getScreenWidth(this) - dp2px(32f)) / dp2px(SIZE_IMAGE + SIZE_MARGIN)
        }.toInt()
        // For example, a 1080 px screen with dp2px scaling by 3 gives (1080 - 96) / 204 ≈ 4.8,
        // which truncates to 4 columns; the layout's manager must be a GridLayoutManager for the
        // cast below.
        if (binding.imagesList.itemDecorationCount == 0) binding.imagesList.addItemDecoration(NormalGridDecoration(columnCount, 0, SIZE_MARGIN))
        (binding.imagesList.layoutManager as GridLayoutManager).spanCount = columnCount
        binding.countDescText.text = binding.root.context.getString(
            R.string.cgs_total_product_count, data.productImages?.size.orZero().toString()
        )
        binding.clickableArea.onClick {
            adapter.itemClick(data)
        }
    }

}
