/*
 * Binds a collection page module into one list row: a header image with title, subtitle and label,
 * an on-sale date tag, a cart quantity tag and a horizontal product strip. The strip joins a
 * product adapter and a view-all adapter, and its height follows the first product's tag state.
 * Cart quantities are read from PageSharedDataCache. When a quantity is missing, it is fetched
 * through CartRepository and cached, and the parent adapter is notified so the next bind reads it
 * from the cache. Holders are built only through create, which records the parent RecyclerView
 * used for that refresh.
 */
package cn.lorvidex.confirmed.app.shop.ui.richcontent

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageShopCollectionBinding
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleAdapter
import cn.lorvidex.confirmed.app.shop.ui.page.PageSharedDataCache
import cn.lorvidex.confirmed.app.shop.ui.plp.PlpTagState2
import cn.lorvidex.confirmed.services.entity.page.CollectionPageModule
import cn.lorvidex.confirmed.services.repository.CartRepository
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.resource.widget.SimplePaddingDecoration
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.utils.AdiTimeUtil
import com.taltarex.lib.imageloader.ktx.Resize
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show
import kotlinx.coroutines.launch

class ShopCollectionItemVH private constructor(val dataBinding: ItemPageShopCollectionBinding) :
    RecyclerView.ViewHolder(dataBinding.root) {
    companion object {
        fun getLayoutId() = R.layout.item_page_shop_collection

        /**
         * Inflates without attaching to the parent, caches the layout's skin tokens, and keeps the
         * parent only when it is a RecyclerView.
         */
        fun create(parent: ViewGroup): ShopCollectionItemVH {
            val dataBinding = DataBindingUtil.inflate<ItemPageShopCollectionBinding>(
                LayoutInflater.from(parent.context),
                getLayoutId(),
                parent,
                false
            )
            SkinManager.cacheLayoutAttrTokens(getLayoutId())
            return ShopCollectionItemVH(dataBinding).apply {
                if (parent is RecyclerView) {
                    parentRecyclerView = parent
                }
            }
        }
    }

    /**
     * Stays null when create gets a parent that is not a RecyclerView; a fetched quantity is then
     * still cached, but no refresh is posted.
     */
    private var parentRecyclerView: RecyclerView? = null
    private val context: Context = dataBinding.root.context

    val recyclerView: RecyclerView = dataBinding.plpRecyclerView
    private val cartRepository = CartRepository()

    private fun setSaleDateTag(entry: CollectionPageModule) {
        val pageEvent = entry.pageEvent

        // Hidden first so a recycled holder never keeps the previous entry's tag; it is shown only
        // for an event that has a start time and has not started.
        dataBinding.onSaleDateText.gone()

        val startTime = pageEvent?.startTimeDate

        if (pageEvent == null || pageEvent.started || startTime == null) return

        dataBinding.onSaleDateText.text = context.getString(
            R.string.collection_module_tag,
            AdiTimeUtil.getDateForPlpTag(context, startTime)
        )

        dataBinding.onSaleDateText.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setSelectedQuantityTag(entry: CollectionPageModule, isLogin: Boolean) {
        val pageEvent = entry.pageEvent
        val ecpId = pageEvent?.ecpId

        // Hidden up front for the same recycling reason; the tag is only ever shown from the
        // cached path below.
        dataBinding.selectedProductQuantityTag.gone()

        // With no event, an event not yet started or already ended, or a logged-out user, the
        // cached count is dropped so that a later qualifying bind fetches a fresh one.
        if (pageEvent == null || !pageEvent.started || pageEvent.ended || !isLogin) {
            PageSharedDataCache.removeCollectionCartCachedQuantity(ecpId)
            return
        }

        val quantity = PageSharedDataCache.getCollectionCartCachedQuantity(pageEvent.ecpId)

        // A cache miss leaves the tag hidden for this bind; the result reaches the screen only
        // when the notified rebind takes the cached branch.
        if (quantity == null) {
            // No cached quantity yet: fetch it, cache it and refresh this item
            cartRepository.launch {
                cartRepository.getCartProductTotalQuantity(
                    pageEvent.ecpId,
                    { quantity ->
                        PageSharedDataCache.cacheCartItemQuantity(pageEvent.ecpId, quantity)
                        try {
                            // A ConcatAdapter parent gets a single-item change at this holder's
                            // absolute position; any other adapter type makes the safe call yield
                            // null, so the elvis falls back to a full refresh.
                            parentRecyclerView?.adapter.let { adapter ->
                                if (adapter is ConcatAdapter) adapter
                                else null
                            }?.notifyItemChanged(absoluteAdapterPosition)
                                ?: parentRecyclerView?.adapter?.notifyDataSetChanged()
                        } catch (e: Exception) {
                            // Any exception from the targeted notify also falls back to a full
                            // data-set refresh.
                            parentRecyclerView?.adapter?.notifyDataSetChanged()
                        }
                    },
                    {}
                )
            }
            return
        }

        // A cached zero keeps the tag hidden; a cached 3, for example, shows the formatted string
        // with "3".
        dataBinding.selectedProductQuantityTag.visibility = if (quantity > 0) View.VISIBLE else View.GONE
        dataBinding.selectedProductQuantityTag.text =
            context.getString(R.string.cart_selected_product_num, quantity.toString())
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onBind(
        entry: CollectionPageModule,
        fragment: Fragment,
        redirectionVm: RedirectionViewModel,
        isLogin: Boolean,
        onPlpClickListener: PageModuleAdapter.OnClickListener?
    ) {

        // Both tags reset their own visibility, so this call order does not affect the result.
        setSelectedQuantityTag(entry, isLogin)
        setSaleDateTag(entry)

        dataBinding.apply {

            imageView.load(
                entry.singleImage,
                scaleType = ImageView.ScaleType.CENTER_CROP,
                resize = Resize.MIDDLE
            )

            titleText.text = entry.title
            subtitleText.text = entry.subtitle
            label2Text.text = entry.label2
            // With a link, the image and the label both forward it. Without one, empty handlers
            // replace the clicks that a recycled holder set for an earlier entry.
            entry.link?.let { uri ->
                imageView.onClick {
                    onPlpClickListener?.onLink(uri)
                }
                label2Text.onClick {
                    onPlpClickListener?.onLink(uri)
                }
            } ?: kotlin.run {
                imageView.onClick { }
                label2Text.onClick { }
            }

            val products = entry.products
            // Null and empty product lists both hide the strip.
            if (products.isNullOrEmpty()) {
                recyclerView.gone()
            } else {
                recyclerView.show()
                // The layout manager and the padding decoration are added once per holder, because
                // each addItemDecoration call would stack another decoration. The adapter, by
                // contrast, is rebuilt on every bind.
                if (recyclerView.layoutManager == null) {

                    recyclerView.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    recyclerView.addItemDecoration(SimplePaddingDecoration(32f, 0))
                }

                // Product cards come first, followed by the view-all adapter's items, in one
                // scrolling strip.
                recyclerView.adapter = ConcatAdapter(
                    PlpAdapter(
                        context,
                        fragment,
                        null,
                        redirectionVm = redirectionVm,
                        entry = entry.toPlpPageModule("C2-PLP"),
                        type = 3,
                        isLogin = isLogin,
                        listener = onPlpClickListener
                    ),
                    CollectionViewAllAdapter(
                        entry = entry.copy(
                            layout = "C2-PLP"
                        ).apply {
                            // Products and event are assigned explicitly, so the copied entry
                            // handed to the view-all adapter carries the same values as the
                            // original.
                            this.products = entry.products
                            this.pageEvent = entry.pageEvent
                        },
                        listener = onPlpClickListener
                    )
                )

                // Only the first product decides whether the strip's cards show a button.
                val state =
                    products.first().let { product ->
                        PlpTagState2.getPlpUI(
                            context = context,
                            product = product,
                            hype = product.hype,
                            pageEvent = entry.pageEvent,
                            isLogin = isLogin
                        )
                    }

                // The strip height is 346dp when a button shows and 316dp otherwise, converted to
                // pixels for the current display.
                recyclerView.layoutParams.height = context.dp2px(
                    if (
                        state.buttonShowOnPlp
                    ) 346f
                    else 316f
                ).toInt()
            }
        }
    }
}
