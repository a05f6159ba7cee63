/*
 * DiffUtil callback over two AdapterEntity lists, used by BaseRvAdapter.setEntityList to turn a
 * list swap into granular adapter updates.
 */
package cn.lorvidex.confirmed.services.ui.utils

import androidx.recyclerview.widget.DiffUtil

class AdapterDiffCallback(
    private var oldItems: List<AdapterEntity>,
    private val newItems: List<AdapterEntity>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * 比较可以理解为id或 Key (所以这个方法才起名areItemsTheSame) 地址引用指针的比较
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // AdapterEntity does not override equals, so this is an identity check: only the same
        // wrapper instance in both lists counts as the same item, even when the data is equal.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    /**
     * item对象比较，均实现AdapterEntityIdentifier时比较uniqueId，否则比较引用
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldItems[oldItemPosition].data is AdapterEntityIdentifier && newItems[newItemPosition].data is AdapterEntityIdentifier) {
            val old =
                oldItems[oldItemPosition].data as AdapterEntityIdentifier
            val new =
                newItems[newItemPosition].data as AdapterEntityIdentifier
            old.uniqueId() == new.uniqueId()
        } else {
            // A data object changed in place keeps its reference, so it is never seen as changed
            // here.
            oldItems[oldItemPosition].data === newItems[newItemPosition].data
        }
    }
}
