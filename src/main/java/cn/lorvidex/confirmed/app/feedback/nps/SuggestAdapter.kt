/*
 * Lists suggestion strings as toggleable chips and reports the current selection back to the
 * caller. Diffing compares strings by equality. Selections are kept in selectedItem, keyed by
 * adapter position. Each click toggles that row's entry, passes the map to onItemSelected and
 * rebinds the row so its selected state is redrawn. Each chip gets a state-list border with one
 * design-token colour when selected and another when not.
 */
package cn.lorvidex.confirmed.app.feedback.nps

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.feedback.R
import cn.lorvidex.confirmed.app.feedback.databinding.ItemSuggestBinding
import cn.lorvidex.confirmed.services.resource.binding.findFragmentLayoutInflater
import cn.lorvidex.confirmed.services.resource.binding.findFragmentTheme
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick

internal class SuggestAdapter(private val onItemSelected: (Map<Int, String>, nextEnable: Boolean) -> Unit = { _, _ -> }) :
    ListAdapter<String, SuggestAdapter.SuggestVH>(object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }) {

    // Maps adapter position to the suggestion text, and isSelected is true whenever at least one
    // entry exists.
    private val selectedItem: HashMap<Int, String> = HashMap()

    val isSelected: Boolean get() = selectedItem.isNotEmpty()

    override fun onBindViewHolder(holder: SuggestVH, position: Int) {
        val item = getItem(position) ?: return
        val binding = holder.binding
        binding.suggest.apply {
            text = item
            // The selected state is looked up by value, so rows sharing the same text all appear
            // selected when any one of them is chosen.
            isSelected = selectedItem.containsValue(item)
        }
        binding.root.onClick {
            // The decision uses the chip's current drawn state, which reflects the map as of the
            // last bind.
            if (binding.suggest.isSelected) selectedItem.remove(position)
            else selectedItem[position] = item
            // The flag is based on the state before the toggle. Selecting a row passes true, and
            // deselecting passes false even if other rows remain selected.
            onItemSelected(selectedItem, !binding.suggest.isSelected)
            // Rebinding re-reads selectedItem, so the chip's isSelected flag and its border colour
            // follow the new state.
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestVH {
        return SuggestVH.create(parent)
    }

    class SuggestVH(val binding: ItemSuggestBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): SuggestVH {
                // The 1 dp border width is converted to pixels and truncated to an int for
                // setStroke.
                val strokeWith = parent.context.dp2px(1F).toInt()
                val theme = parent.findFragmentTheme()
                val inflate =
                    DataBindingUtil.inflate<ItemSuggestBinding>(parent.findFragmentLayoutInflater(), R.layout.item_suggest, parent, false)
                val vh = SuggestVH(inflate)
                inflate.suggest.apply {
                    background = StateListDrawable().apply {
                        // A negative state attribute matches chips that are not selected, and
                        // these get the disabled border colour.
                        addState(intArrayOf(-android.R.attr.state_selected), GradientDrawable().apply {
                            setStroke(strokeWith, getDesignTokenColor("color/container/border/disabled", theme))
                        })
                        addState(intArrayOf(android.R.attr.state_selected), GradientDrawable().apply {
                            setStroke(strokeWith, getDesignTokenColor("color/container/border/primary", theme))
                        })
                    }
                }
                return vh
            }
        }
    }
}
