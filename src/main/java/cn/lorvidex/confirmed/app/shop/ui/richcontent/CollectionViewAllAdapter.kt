/*
 * Supplies one clickable cell for a CollectionPageModule, and a tap on it hands the module's link
 * to the PageModuleAdapter.OnClickListener. The holder binds no data other than this click
 * handler, and ViewAllItemVH.create inflates its layout.
 */
package cn.lorvidex.confirmed.app.shop.ui.richcontent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageShopCollectionViewAllBinding
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleAdapter
import cn.lorvidex.confirmed.services.entity.page.CollectionPageModule
import com.taltarex.lib.utils.ktx.onClick

class CollectionViewAllAdapter(
  val entry: CollectionPageModule,
  val listener: PageModuleAdapter.OnClickListener?
) : RecyclerView.Adapter<CollectionViewAllAdapter.ViewAllItemVH>() {

  /**
   * The count stays at one whatever entry holds, so the cell is shown even when entry.link is
   * null.
   */
  override fun getItemCount(): Int = 1

  override fun onBindViewHolder(holder: ViewAllItemVH, position: Int) {
    holder.dataBinding.root.onClick {
      // The link and listener are read at click time, and if either is null the tap does nothing.
      entry.link?.let {
        listener?.onLink(it)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAllItemVH {
    return ViewAllItemVH.create(parent)
  }

  class ViewAllItemVH(val dataBinding: ItemPageShopCollectionViewAllBinding) :
    RecyclerView.ViewHolder(dataBinding.root) {
    companion object {
      fun create(parent: ViewGroup): ViewAllItemVH {
        // The row is inflated unattached so that RecyclerView can add it while using parent's
        // layout params.
        val dataBinding: ItemPageShopCollectionViewAllBinding = DataBindingUtil.inflate(
          LayoutInflater.from(parent.context),
          R.layout.item_page_shop_collection_view_all,
          parent,
          false
        )
        return ViewAllItemVH(dataBinding)
      }
    }
  }
}
