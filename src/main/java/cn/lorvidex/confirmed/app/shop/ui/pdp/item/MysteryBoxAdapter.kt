/*
 * Shows a list of article items as one row that holds a two-column grid RecyclerView, with a
 * MysteryBoxActualArticleAdapter nested inside it. The outer adapter makes the grid view, and on
 * each bind it hands the whole list to the inner adapter. The inner adapter's callback opens a
 * dialog through the fragment. That dialog shows the item's name, color, article id and
 * probability. Its copy button puts the article id on the clipboard and shows a toast.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.DialogMysteryBoxProductInfoMoreBinding
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenFragment
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.resource.widget.CustomContentDialogFragment
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.copyToClipboard
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick

/**
 * @description 神秘盲盒列表的适配器
 */
class MysteryBoxAdapter(
    val fragment: ProductDetailScreenFragment,
    val data: List<ProductInfo.ActualArticleItem>?,
    theme: String = "content3"
) : RecyclerView.Adapter<MysteryBoxAdapter.MysteryBoxVH>() {
    // A blank theme falls back to the default one
    var theme: String = if (theme.isBlank()) "content3" else theme

    /**
     * The whole grid sits in one row, so a non-empty list gives exactly one item and a null or
     * empty list shows nothing.
     */
    override fun getItemCount() = if (data.isNullOrEmpty()) 0 else 1

    /**
     * The bottom padding is 200dp in pixels minus the fragment's ctaHeight. For example, at
     * density 2 with ctaHeight 120 it is 400 - 120 = 280px.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MysteryBoxVH.create(parent, theme, parent.context.dp2px(200f).toInt() - fragment.ctaHeight)

    override fun onBindViewHolder(holder: MysteryBoxVH, position: Int) {
        // The inner adapter is made only on a holder's first bind, and later binds just submit the
        // list again. Theme is read only at that point, so a later change to theme does not reach
        // an inner adapter that already exists.
        if (holder.recyclerView.adapter == null) {
            holder.recyclerView.adapter = MysteryBoxActualArticleAdapter(theme) {
                showMysteryBoxMoreProductInfo(it)
            }
        }
        (holder.recyclerView.adapter as? MysteryBoxActualArticleAdapter)?.submitList(data)
    }

    private fun showMysteryBoxMoreProductInfo(it: ProductInfo.ActualArticleItem) {
        fragment.showDialogFragment(getContentDialogFragment(it))
    }

    /**
     * func holds the dialog's content setup and runs inside the dialog. It inflates with the
     * fragment's context, and requireContext throws if the fragment is no longer attached.
     */
    private fun getContentDialogFragment(item: ProductInfo.ActualArticleItem): CustomContentDialogFragment {
        return CustomContentDialogFragment().apply {
            func = {
                val binding = DialogMysteryBoxProductInfoMoreBinding.inflate(LayoutInflater.from(fragment.requireContext()))

                binding.name.text = item.articleName
                binding.color.text = item.colorDisplay
                binding.articleId.text = item.articleId
                binding.probability.text = item.probability

                binding?.copyButton?.onClick {
                    // The clipboard entry uses the app-level context and the label
                    // "copyArticleNo", so it does not depend on the dialog's view.
                    WclUtils.app.copyToClipboard(
                        "copyArticleNo",
                        item.articleId
                    )
                    fragment.toast(R.string.copy_success)
                }

                setContentView(binding.root)

                setTitle(R.string.product_more_info)

                setPositiveButton(R.string.storyline_close) { _, _ -> }
            }
        }
    }

    /**
     * @description 神秘盲盒实际商品列表的VH
     */
    class MysteryBoxVH(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView) {
        companion object {
            /**
             * The holder's view is built in code rather than from a layout: full width, height set
             * to wrap content, and the background colour taken from the theme's primary fill
             * token.
             */
            fun create(parent: ViewGroup, theme: String, bottomPadding: Int): MysteryBoxVH {
                return MysteryBoxVH(RecyclerView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    setPadding(0, 0, 0, bottomPadding)
                    layoutManager = GridLayoutManager(context, 2)
                    setBackgroundColor(getDesignTokenColor("color/container/fill/primary", theme))
                })
            }
        }
    }
}
