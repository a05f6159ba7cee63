/*
 * Supplies either one padding row or no row to a RecyclerView. The show flag, background colour
 * and optional height are mutable fields that are read only at bind time, so the update methods
 * affect what the next count query or bind produces.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichPaddingBinding
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show

@NBSInstrumented
class BottomPaddingAdapter(

    private var show: Boolean,

    private var bgColor: Int,

    private var height: Int? = null

) : RecyclerView.Adapter<BottomPaddingAdapter.ItemVH>(), LoggingPlugin {

    /**
     * The count follows the show flag, so hiding the row removes it from the list rather than
     * leaving an empty slot.
     */
    override fun getItemCount(): Int {
        return if (show) 1 else 0
    }

    /**
     * Only stores the flag. It takes effect the next time RecyclerView queries the count or
     * rebinds the row.
     */
    fun update(show: Boolean) {
        this.show = show
    }

    fun updateBackgroundColor(color: Int) {
        bgColor = color
    }

    fun updateHeight(height: Int) {
        this.height = height
    }

    /**
     * Returns 0 when no height has been given.
     */
    fun getHeight(): Int {
        return height.orZero()
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        with(holder.dataBinding) {
            if (show) {
                this.root.show()
                // A null height leaves the layout's own height in place. Only a set value
                // overrides it.
                height?.let { root.layoutParams.height = it }
                root.setBackgroundColor(bgColor)
            } else {
                // Hides the view even if it is still bound, which covers a bind that happens after
                // show turns false.
                this.root.gone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH.create(parent)
    }

    /**
     * The private constructor makes create the only way to build a holder.
     */
    class ItemVH private constructor(val dataBinding: ItemRichPaddingBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        companion object {

            fun create(parent: ViewGroup): ItemVH {
                // attachToRoot is false because RecyclerView attaches item views itself.
                val dataBinding: ItemRichPaddingBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rich_padding,
                    parent,
                    false
                )
                return ItemVH(dataBinding)
            }
        }
    }
}
