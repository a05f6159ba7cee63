/*
 * Supplies a single placeholder row sized to realView's height. When changeAlpha is set,
 * realView's alpha follows that row: 0 when the holder is created or detached, and 1 while it is
 * attached to the window.
 */
package cn.lorvidex.confirmed.app.shop.ui.editorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPlaceholderBinding
import cn.lorvidex.confirmed.services.resource.widget.PassThrough

import com.taltarex.lib.logger.LoggingPlugin

class PlaceholderAdapter(
    private val realView: View,
    private val changeAlpha: Boolean,
    private val passThrough: PassThrough
) :
    RecyclerView.Adapter<PlaceholderAdapter.ItemVH>(), LoggingPlugin {

    class ItemVH private constructor(val dataBinding: ItemPlaceholderBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        companion object {
            fun create(parent: ViewGroup): ItemVH {
                val binding = DataBindingUtil.inflate<ItemPlaceholderBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_placeholder,
                    parent,
                    false
                )
                return ItemVH(binding)
            }
        }
    }

    /**
     * There is exactly one row, so onBindViewHolder only ever sees position 0.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        holder.dataBinding.run {
            passThrough.from(root)
            // The height is read at bind time. If realView has not been laid out yet, this is 0,
            // and the row only picks up a later size when it is bound again.
            root.layoutParams.height = realView.height
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH.create(parent).apply {
            // Without changeAlpha, realView is set fully opaque here, which overrides any alpha it
            // had before.
            realView.alpha = if (changeAlpha) {
                0f
            } else {
                1f
            }
        }
    }

    /**
     * Attach and detach come in pairs, so with changeAlpha realView is visible just while the
     * placeholder is in the window.
     */
    override fun onViewAttachedToWindow(holder: ItemVH) {
        if (changeAlpha) {
            realView.alpha = 1f
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: ItemVH) {
        if (changeAlpha) {
            realView.alpha = 0f
        }
        super.onViewDetachedFromWindow(holder)
    }
}
