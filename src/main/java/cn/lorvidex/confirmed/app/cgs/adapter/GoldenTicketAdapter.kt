/*
 * Drives a RecyclerView of golden-ticket detail rows. update() stores the ticket, its registered
 * product and its supported products in private fields, then rebuilds the row list.
 * getItemViewType hands each row's Entry type to onCreateViewHolder, which picks the matching
 * holder. onBindViewHolder fills each holder from those shared fields. Product rows are shown by
 * nested PlpAdapters that receive this adapter as their listener, so their links reach onLink.
 * update must run before rows are bound, and refreshing the RecyclerView after update is left to
 * the caller.
 */
package cn.lorvidex.confirmed.app.cgs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.cgs.R
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGoldenTicketItemMarkdownBinding
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGoldenTicketPlaceholderBinding
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGoldenTicketPrimaryInfoBinding
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGoldenTicketRegisteredDrawBinding
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGoldenTicketSupportedProductsBinding
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGtPiecesModelBinding
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleCallback
import cn.lorvidex.confirmed.app.shop.ui.richcontent.PlpAdapter
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI
import cn.lorvidex.confirmed.services.entity.page.PlpPageModule
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.player.ListPlayerAdapter
import cn.lorvidex.confirmed.services.player.ListPlayerViewHolder
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.ktx.updateMarginByDp

/**
 * Shows ticket rows and reports user actions through three callbacks. scrollToNext runs from the
 * placeholder row's button. onProductLink receives each link after PageModuleCallback's own onLink
 * handling. onItemClick receives 6 when the pieces row's check text is tapped.
 */
@Suppress("UNCHECKED_CAST")
@NBSInstrumented
class GoldenTicketAdapter constructor(
    val context: Context,
    val fragment: Fragment,
    val redirectionVm: RedirectionViewModel,
    var scrollToNext: () -> Unit,
    var onProductLink: (String) -> Unit,
    val onItemClick: (Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoggingPlugin, ListPlayerAdapter,


    PageModuleCallback {
    /**
     * Rows in display order, one Entry per adapter position. update replaces the whole list.
     * Because the property is public, callers may also assign it directly.
     */
    var list: List<Entry> = mutableListOf()
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The view type is the Entry's TYPE_ constant, so onCreateViewHolder must cover every constant
     * that can appear in the list.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    /**
     * Passes straight through to PageModuleCallback's default implementation.
     */
    override fun getPageFragment(): Fragment? {
        return super<PageModuleCallback>.getPageFragment()
    }
    
    /**
     * Logging calls pass through to LoggingPlugin's defaults.
     */
    override fun d(message: Any?) {
        return super<LoggingPlugin>.d(message)
    }
    
    override fun e(message: Any?) {
        return super<LoggingPlugin>.e(message)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tags the holder with its position for the NBS list instrumentation before any
        // row-specific binding.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        when (holder) {
            is PlaceHolderItemVH -> {
                // The listener is replaced on every bind, so a recycled placeholder never keeps an
                // older handler.
                holder.dataBinding.nextPage.setOnClickListener {
                    scrollToNext.invoke()
                }
            }

            is PrimaryInfoItemVH -> {
                holder.dataBinding.run {
                    // The expiry line is written only when gt and its expiredAt are both non-null.
                    // The three values from DateUtil.getYearMonthAndDay fill year_month_day in
                    // order, and that result is then inserted into the expire-date string.
                    gt?.expiredAt?.let { expired ->
                        val formatValue = DateUtil.getYearMonthAndDay(expired)
                        effectiveTime.text = context.getString(
                            R.string.golden_ticket_fragments_expire_date,
                            context.getString(
                                R.string.year_month_day,
                                formatValue.first.toString(),
                                formatValue.second.toString(),
                                formatValue.third.toString()
                            )
                        )
                    }
                    // gtRegistered comes from gt.isRegistered, not from registeredProduct. A
                    // registered ticket with no registered product therefore hides the
                    // availability container.
                    if (gtRegistered) {
                        gtAvailableText.text =
                            context.getString(R.string.golden_ticket_detail_registered)
                        gtAvailableDraws.text =
                            context.getString(R.string.golden_ticket_detail_registered_draws)
                        if (registeredProduct == null) {
                            gtAvailableContainer.gone()
                        } else {
                            gtAvailableContainer.show()
                        }
                    } else {
                        gtAvailableContainer.show()
                        gtAvailableText.text =
                            context.getString(R.string.golden_ticket_detail_available)
                        // Shows the count of supported products. For example, three products put
                        // "3" into golden_ticket_detail_available_draws, while a null or empty
                        // list falls back to the no-available text.
                        gtAvailableDraws.text = supportedProducts.let { supported ->
                            if (!supported.isNullOrEmpty()) {
                                context.getString(
                                    R.string.golden_ticket_detail_available_draws,
                                    supported.size.orZero().toString()
                                )
                            } else {
                                context.getString(R.string.golden_ticket_detail_no_available_hype)
                            }
                        }
                    }
                }
            }

            is GoldenTicketRegisteredDrawItemVH -> {
                holder.dataBinding.run {
                    // With no registered product, the nested adapter and layout manager are
                    // detached and the container is hidden. A later bind with a product then
                    // builds them again from scratch.
                    if (registeredProduct == null) {
                        recyclerView.adapter = null
                        recyclerView.layoutManager = null
                        container.gone()
                    } else {
                        container.show()
                        // The nested adapter is built only while none is attached. A rebind of the
                        // same holder keeps the first adapter and the product it was built with.
                        if (recyclerView.adapter == null) {
                            // A single-column module that wraps the one registered product.
                            // products stays unset if registeredProduct is null, but this branch
                            // runs only when it is non-null.
                            val plpPageModule = PlpPageModule(
                                type = "c2-plp",
                                layout = null,
                                theme = "content3",
                                column = "single",
                                plp = null
                            ).apply {
                                registeredProduct?.let {
                                    products = mutableListOf(it)
                                }
                            }
                            // Passing this adapter as listener routes the nested list's callbacks,
                            // including onLink, back through this class.
                            val adapter = PlpAdapter(
                                context = context,
                                fragment = fragment,
                                vm = null,
                                redirectionVm = redirectionVm,
                                entry = plpPageModule,
                                type = 1,
                                isLogin = LoginHelper.isLogin,
                                listener = this@GoldenTicketAdapter
                            ).apply {
                                setting(false)
                            }

                            // The layout manager is set right away. The adapter is attached later
                            // through post, so the layout manager is already in place when the
                            // adapter arrives.
                            recyclerView.layoutManager = LinearLayoutManager(context)
                            recyclerView.post {
                                recyclerView.adapter = adapter
                            }
                        }
                    }
                }
            }

            is GoldenTicketSupportedProductItemVH -> {
                holder.dataBinding.run {
                    // Copies the products into a fresh list and treats null as empty, so the steps
                    // below never handle null.
                    val supportedProductList = mutableListOf<Product>().apply {
                        addAll(supportedProducts ?: emptyList())
                    }
                    // Empty state: the product list is hidden and the shared empty page is shown
                    // with the product icon and the empty-draws title, without its link text.
                    if (supportedProductList.isEmpty()) {
                        supportedProductsList.gone()
                        emptyPage.root.show()
                        emptyPage.linkText.gone()
                        emptyPage.icon.setImageResource(R.drawable.icon_vec_product_64)
                        emptyPage.title.text =
                            context.getString(R.string.golden_ticket_detail_empty_draws)
                    } else {
                        supportedProductsList.show()
                        emptyPage.root.gone()
                        // Unlike the registered-draw row, a new two-column module and adapter are
                        // built on every bind.
                        val plpPageModule = PlpPageModule(
                            type = "c2-plp",
                            layout = null,
                            theme = "content3",
                            column = "double",
                            plp = null
                        ).apply {
                            products = supportedProductList
                        }

                        // The PlpAdapter type depends on the product count. Exactly one product
                        // gives type 0, and any other count gives 2, for example type 2 for four
                        // products.
                        val adapter = PlpAdapter(
                            context = context,
                            fragment = fragment,
                            vm = null,
                            redirectionVm = redirectionVm,
                            entry = plpPageModule,
                            type = if (supportedProductList.size == 1) {
                                0
                            } else {
                                2
                            },
                            isLogin = LoginHelper.isLogin,
                            listener = this@GoldenTicketAdapter
                        ).apply {
                            setting(false)
                        }

                        // One product uses a vertical list with 16dp side margins. Several
                        // products use a two-column grid with the margins reset to 0, so a
                        // recycled holder does not keep the single-product margins.
                        if (supportedProductList.size == 1) {
                            supportedProductsList.layoutManager = LinearLayoutManager(context)
                            supportedProductsList.updateMarginByDp(left = 16, right = 16)
                        } else {
                            supportedProductsList.layoutManager = GridLayoutManager(context, 2)
                            supportedProductsList.updateMarginByDp(left = 0, right = 0)
                        }

                        // As with the registered row, the adapter is attached on the next post
                        // after the layout manager is set.
                        supportedProductsList.post {
                            supportedProductsList.adapter = adapter
                        }
                    }
                }
            }

            is MarkdownItemVH -> {
            }

            is GoldenTicketPiecesItemVH -> {
                // The value 6 sent to onItemClick matches TYPE_GT_PIECES.
                holder.dataBinding.apply {
                    checkText.onClick {
                        onItemClick.invoke(6)
                    }
                    // The pieces adapter gets the number of pieces, or 0 when gt or its gtPieces
                    // is null. A new adapter replaces the old one on each bind.
                    list.adapter = GTPagePiecesModelAdapter(gt?.gtPieces?.size.orZero())
                }
            }
        }
    }

    /**
     * Maps each view type to its holder. Any type not listed falls back to a primary-info holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // update never adds placeholder or markdown rows, so these types appear only if list
            // is assigned directly.
            Entry.TYPE_PLACEHOLDER -> {
                PlaceHolderItemVH.create(parent)
            }

            Entry.TYPE_PRIMARY -> {
                // Records the most recently created primary-info holder. Later creations overwrite
                // it.
                primaryInfoHolder = PrimaryInfoItemVH.create(parent)
                primaryInfoHolder as PrimaryInfoItemVH
            }

            Entry.TYPE_MARKDOWN -> {
                MarkdownItemVH.create(parent)
            }

            Entry.TYPE_SUPPORTED_PRODUCTS -> {
                GoldenTicketSupportedProductItemVH.create(parent)
            }

            Entry.TYPE_REGISTERED_DRAW -> {
                GoldenTicketRegisteredDrawItemVH.create(parent)
            }

            Entry.TYPE_GT_PIECES -> {
                GoldenTicketPiecesItemVH.create(parent)
            }

            else -> {
                PrimaryInfoItemVH.create(parent)
            }
        }
    }

    /**
     * The base PageModuleCallback handling runs first, and then the link is forwarded to the
     * onProductLink callback.
     */
    override fun onLink(link: String) {
        super<PageModuleCallback>.onLink(link)
        onProductLink.invoke(link)
    }

    /**
     * Passes straight through to ListPlayerAdapter's default implementation.
     */
    override fun recycleListPlayViewHolder(player: ListPlayer, holder: ListPlayerViewHolder) {
        super<ListPlayerAdapter>.recycleListPlayViewHolder(player, holder)
    }

    /**
     * Passes straight through to PageModuleCallback's default implementation.
     */
    override fun showAnimation() {
        super<PageModuleCallback>.showAnimation()
    }

    override fun v(message: Any?) {
        return super<LoggingPlugin>.v(message)
    }

    override fun w(message: Any?) {
        return super<LoggingPlugin>.w(message)
    }

    /**
     * These four fields are read by onBindViewHolder and written only by update, so binds made
     * before the first update see null and false.
     */
    private var gt: GoldenTicketUI? = null
    private var gtRegistered: Boolean = false
    private var registeredProduct: Product? = null
    private var supportedProducts: List<Product>? = null

    /**
     * Holds the last holder built by onCreateViewHolder for the primary row.
     */
    private var primaryInfoHolder: PrimaryInfoItemVH? = null

    /**
     * The fields are assigned before the list is rebuilt, so any bind that follows sees data
     * matching the rows. A registered product with pieces gives PRIMARY, REGISTERED_DRAW,
     * GT_PIECES. A null product without pieces gives PRIMARY, SUPPORTED_PRODUCTS. The list
     * therefore always has two or three rows.
     */
    fun update(
        gt: GoldenTicketUI,
        registeredProduct: Product?,
        supportedProducts: List<Product>,
    ) {
        gtRegistered = gt.isRegistered
        this.registeredProduct = registeredProduct
        this.supportedProducts = supportedProducts
        this.gt = gt
        val entryList = mutableListOf<Entry>()
        entryList.add(Entry(Entry.TYPE_PRIMARY))
        // A registered-draw row and a supported-products row never appear together, and the
        // registered product takes precedence.
        if (registeredProduct != null) {
            entryList.add(Entry(Entry.TYPE_REGISTERED_DRAW))
        } else {
            entryList.add(Entry(Entry.TYPE_SUPPORTED_PRODUCTS))
        }
        if (gt.hasGTPieces) {
            entryList.add(Entry(Entry.TYPE_GT_PIECES))
        }
        // Copies the new rows into a list that the caller cannot change afterwards through
        // entryList.
        list = entryList.toMutableList()
    }

    /**
     * Each holder inflates its layout with attachToRoot set to false, because the RecyclerView
     * itself adds the view to its parent.
     */
    class PlaceHolderItemVH private constructor(val dataBinding: ItemGoldenTicketPlaceholderBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): PlaceHolderItemVH {
                return PlaceHolderItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_golden_ticket_placeholder,
                        parent,
                        false
                    )
                )
            }
        }
    }

    class PrimaryInfoItemVH private constructor(
        val dataBinding: ItemGoldenTicketPrimaryInfoBinding
    ) : RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): PrimaryInfoItemVH {
                return PrimaryInfoItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_golden_ticket_primary_info,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Keeps no reference to its binding, since onBindViewHolder binds nothing for markdown rows.
     */
    class MarkdownItemVH private constructor(dataBinding: ItemGoldenTicketItemMarkdownBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): MarkdownItemVH {
                return MarkdownItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_golden_ticket_item_markdown,
                        parent,
                        false
                    )
                )
            }
        }
    }

    class GoldenTicketSupportedProductItemVH private constructor(val dataBinding: ItemGoldenTicketSupportedProductsBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): GoldenTicketSupportedProductItemVH {
                return GoldenTicketSupportedProductItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_golden_ticket_supported_products,
                        parent,
                        false
                    )
                )
            }
        }
    }

    class GoldenTicketRegisteredDrawItemVH private constructor(val dataBinding: ItemGoldenTicketRegisteredDrawBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): GoldenTicketRegisteredDrawItemVH {
                return GoldenTicketRegisteredDrawItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_golden_ticket_registered_draw,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * The horizontal layout manager is set once when the holder is created, so each bind only has
     * to swap the adapter.
     */
    class GoldenTicketPiecesItemVH private constructor(val dataBinding: ItemGtPiecesModelBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        companion object {

            fun create(parent: ViewGroup): GoldenTicketPiecesItemVH {
                val dataBinding: ItemGtPiecesModelBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_gt_pieces_model, parent, false
                    )
                dataBinding.list.layoutManager = LinearLayoutManager(
                    dataBinding.root.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                return GoldenTicketPiecesItemVH(dataBinding)
            }
        }
    }

    /**
     * Holds only a row type. Because Entry is a data class, two entries with the same type are
     * equal.
     */
    data class Entry(val type: Int) {
        companion object {
            const val TYPE_PLACEHOLDER = 1
            const val TYPE_PRIMARY = 2
            const val TYPE_MARKDOWN = 3
            const val TYPE_SUPPORTED_PRODUCTS = 4
            const val TYPE_REGISTERED_DRAW = 5

            const val TYPE_GT_PIECES = 6
        }
    }
}
