/*
 * Debug list that shows one data-bound row per Int in colorList, painting each row's image
 * background with that value as a drawable or colour resource ID.
 */
package cn.lorvidex.confirmed.app.account.ui.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.ItemColorUiBinding

class ColorUiAdapter(private val colorList: List<Int>): RecyclerView.Adapter<ColorUiAdapter.ColorItemVH>() {

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onBindViewHolder(holder: ColorItemVH, position: Int) {
        // Every entry must be a valid resource ID, because setBackgroundResource resolves it when
        // the row is bound.
        holder.dataBinding.image.setBackgroundResource(colorList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorItemVH {
        return ColorItemVH.create(parent)
    }

    /**
     * The private constructor forces creation through create, which inflates item_color_ui with
     * attachToRoot false so RecyclerView can attach the row itself.
     */
    class ColorItemVH private constructor(val dataBinding: ItemColorUiBinding) : RecyclerView.ViewHolder(dataBinding.root) {

        companion object {
            fun create(parent: ViewGroup) = ColorItemVH(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_color_ui, parent, false
                )
            )
        }
    }
}
