/*
 * Binds a heading module made of four optional texts, a divider between the two labels, and an
 * icon picked from a fixed set of kinds. Each view is hidden when its value is missing, so a null
 * entry hides all of them.
 */
package cn.lorvidex.confirmed.app.shop.ui.page.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageHeadingGroupBinding
import cn.lorvidex.confirmed.services.entity.page.HeadingGroupPageModule
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show

class PageHeadingGroupItemVH private constructor(val dataBinding: ItemPageHeadingGroupBinding) :
    RecyclerView.ViewHolder(dataBinding.root) {

    /**
     * Only null hides the view; an empty or blank string keeps it shown with that text.
     */
    private fun TextView.setTextGoneIfNull(text: String?) {
        if (text == null) gone() else {
            show()
            this.text = text
        }
    }

    fun onBind(entry: HeadingGroupPageModule?) {
        dataBinding.label.setTextGoneIfNull(entry?.label)
        dataBinding.label2.setTextGoneIfNull(entry?.label2)
        dataBinding.titleText.setTextGoneIfNull(entry?.title)
        dataBinding.subtitleText.setTextGoneIfNull(entry?.subtitle)
        // The divider shows only when both labels are non-null, so it always sits between two
        // shown labels.
        if (entry?.label != null && entry.label2 != null) {
            dataBinding.divider.show()
        } else {
            dataBinding.divider.gone()
        }
        // The icon depends on label: a null or blank label hides it before the kind is even
        // checked.
        if (entry?.label.isNullOrBlank()) dataBinding.icon.gone() else dataBinding.icon.show()
        // Matching ignores case, so "Article" works. An unknown or null kind hides the icon even
        // when a label is present.
        when (entry?.icon?.lowercase()) {
            "article" -> dataBinding.icon.setImageResource(R.drawable.ic_vec_editorial_article)
            "lookbook" -> dataBinding.icon.setImageResource(R.drawable.ic_vec_editorial_lookbook)
            "collection" -> dataBinding.icon.setImageResource(R.drawable.ic_vec_editorial_collection)
            else -> dataBinding.icon.gone()
        }
    }

    companion object {
        val layoutId: Int
            get() = R.layout.item_page_heading_group

        fun create(parent: ViewGroup): PageHeadingGroupItemVH {
            return PageHeadingGroupItemVH(
                dataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    layoutId,
                    parent,
                    false
                )
            )
        }
    }
}
