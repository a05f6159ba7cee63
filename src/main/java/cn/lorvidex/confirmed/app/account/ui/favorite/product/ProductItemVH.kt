/*
 * Binds one liked product into a list cell: the image height comes from a width cached on the
 * adapter, the image falls back to a default drawable when there is no URL, and a click forwards
 * the article id to the adapter's itemClick.
 */
package cn.lorvidex.confirmed.app.account.ui.favorite.product

import android.view.ViewGroup
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountFavoriteProductBinding
import cn.lorvidex.confirmed.services.entity.account.LikeProduct
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.screenWidth

@NBSInstrumented
internal class ProductItemVH(parent: ViewGroup) :
    BaseVH<FavoriteProductRvAdapter, ItemAccountFavoriteProductBinding, LikeProduct>(
        parent,
        R.layout.item_account_favorite_product
    ) {

    override fun onBind(
        rvAdapter: FavoriteProductRvAdapter,
        modelPosition: Int,
        item: LikeProduct?,
    ) {
        val context = dataBinding.root.context
        // The value -1 means not yet computed. The first bind caches the result on the adapter so
        // that later holders reuse it. For example, on a 1080px screen at density 3, 36dp is
        // 108px, which gives (1080 - 108) / 2 = 486.
        if (rvAdapter.imageWidth == -1) {
            rvAdapter.imageWidth = (context.screenWidth - context.dp2px(36F)).toInt() / 2
        }
        dataBinding.image.run {
            val params = layoutParams
            // The height is reassigned through layoutParams so that the view picks up the new size
            // on every bind, including recycled cells.
            params.height = rvAdapter.imageWidth
            layoutParams = params
        }
        val colorImageUrl = item?.colorImageUrl
        // Without a colour image URL, the cell shows the bundled default image instead.
        if (colorImageUrl != null) {
            dataBinding.image.load(colorImageUrl)
        } else {
            dataBinding.image.setImageResource(R.drawable.icon_default_img)
        }
        dataBinding.title.text = item?.articleName
        dataBinding.root.setOnClickListener {
            // A null item or null articleId sends an empty string to the click handler.
            rvAdapter.itemClick.invoke(item?.articleId ?: "")
        }
    }
}
