/*
 * Shows a page module's products as a product list, in either a full item layout or a compact shop
 * layout. The choice depends on the module's layout string. Each row is bound from the state that
 * PlpTagState2.getPlpUI computes for its product. Clicks on a row's image or root open the product
 * detail link. Clicks on its action control go through onActionClick, which picks add to cart, set
 * a reminder, or open the detail page. Before calling it, click handlers store targetState and
 * targetPosition, so the Redirection can run the same action again after the login flow.
 */
package cn.lorvidex.confirmed.app.shop.ui.richcontent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.comfirmed.services.analytics.SensorUtil
import cn.lorvidex.comfirmed.services.analytics.TrackerImpl
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.richcontent.PlpTracker
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageShopPlpBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichPlpSingleBinding
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleAdapter
import cn.lorvidex.confirmed.app.shop.ui.page.PageScreenViewModel
import cn.lorvidex.confirmed.app.shop.ui.pdp.SizeSelectorBottomSheetDialogFragment
import cn.lorvidex.confirmed.app.shop.ui.plp.PlpTagState2
import cn.lorvidex.confirmed.app.shop.utils.SubscribeHelper
import cn.lorvidex.confirmed.services.entity.page.PlpPageModule
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.resource.base.MainNavDelegate
import cn.lorvidex.confirmed.services.resource.base.Redirection
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.setStrikeThroughPrice
import cn.lorvidex.confirmed.services.skin.applyDesignToken
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import cn.lorvidex.confirmed.services.ui.utils.findNavHostFragment
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.imageloader.ktx.Resize
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.screenWidth
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.ktx.updateMarginByDp

/**
 * Takes its products, page event, theme and layout from a single PlpPageModule at construction.
 * type controls only the ItemVH width, the inner margins and the tracking label. The vm is
 * optional: without it, add to cart does nothing and its button is hidden.
 */
@NBSInstrumented
open class PlpAdapter(
    private val context: Context,
    private val fragment: Fragment,
    private val vm: PageScreenViewModel?,
    private val redirectionVm: RedirectionViewModel,
    entry: PlpPageModule,
    private val type: Int,
    private val isLogin: Boolean,
    private val listener: PageModuleAdapter.OnClickListener?,
    private val trackerUtil: PlpTracker? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only TYPE_DOUBLE and TYPE_SHOP_COLLECTION_PLP change the item width. In track, every value
     * other than TYPE_SINGLE, including TYPE_SINGLE_FILL, is reported as a double column.
     */
    companion object {
        const val TYPE_SINGLE = 0
        const val TYPE_SINGLE_FILL = 1
        const val TYPE_DOUBLE = 2
        const val TYPE_SHOP_COLLECTION_PLP = 3
    }

    /**
     * Uses the screen width while the parent has not been measured yet (measuredWidth 0), so the
     * first rows still get a real size. For example, with a parent 1081 px wide and 1 dp being 3
     * px, TYPE_DOUBLE gives (1081 - 3) / 2 = 539 px per item. TYPE_SHOP_COLLECTION_PLP ignores the
     * parent and always uses 187 dp.
     */
    private fun getItemSize(parent: ViewGroup): Int {
        return (if (parent.measuredWidth == 0) context.screenWidth else parent.measuredWidth).let {
            when (type) {
                TYPE_DOUBLE -> {
                    (it - context.dp2px(1f).toInt()) / 2
                }

                TYPE_SHOP_COLLECTION_PLP -> {
                    context.dp2px(187f).toInt()
                }

                else -> it
            }
        }
    }

    /**
     * Returns silently when no vm was supplied. A user who is not logged in is sent to the auth
     * graph, but only when dispatch returns true; the redo listener can later call onActionClick
     * again with the stored target.
     */
    private fun onPlpAddCart(product: Product) {
        val vm = vm ?: return
        if (!vm.isLogin()) {
            if (actionRedirection.dispatch(redirectionVm, 2, false)) {
                (fragment.findNavHostFragment() as? MainNavDelegate)?.toAuthGraph()
            }
            return
        }
        val productId = product.id ?: return
        // The size sheet adds to cart only when the chosen inventory is non-null and the vm has an
        // ecpId; otherwise the selection is dropped.
        vm.getProductInfo(productId) {
            SizeSelectorBottomSheetDialogFragment.newInstance(
                it,
                null,
                false,
                null,
                "collection_event",
                null,
                { inventory, _, _ ->
                    if (inventory != null) vm.ecpId?.let { ecpId -> vm.addToCart(inventory.quantity, inventory.id, ecpId) }
                },
                {}
            ).show(fragment.childFragmentManager, "EditSize")
        }
    }

    /**
     * The login check reads the global LoginHelper state instead of the vm, so reminders still
     * work in adapters built without a vm.
     */
    private fun onPlpSubscribe(product: Product) {
        if (!LoginHelper.isLogin) {
            if (actionRedirection.dispatch(redirectionVm, 1, false)) {
                (fragment.findNavHostFragment() as? MainNavDelegate)?.toAuthGraph()
            }
            return
        }
        // A null id is checked against the empty string. The reminder time is the hype start date
        // for hype products and the release date for the rest; either may be null.
        SubscribeHelper.apply {
            if (isSubscribed(product.id ?: "")) return
            subscribe(
                product.id,
                product.nameForPlp,
                product.hype != null,
                (if (product.hype == null) product.releaseDate?.time else product.hype?.hypeStartDate?.time)
            )
        }
    }

    /**
     * Tracks the click twice: once as a content interaction and once, with position and hype type,
     * through trackerUtil.
     */
    private fun onRootClick(position: Int) {
        val item = list[position]
        track("view_pdp")
        trackerUtil?.trackPlpCLick(
            item.hype?.type ?: "normal",
            "PDP",
            item.id ?: "",
            position
        )
        // Registers a result listener on the page fragment before opening the detail page. When a
        // product_id comes back, this row is rebound. Registering again for the same key replaces
        // the earlier listener, so only the most recently clicked position is refreshed.
        listener?.getPageFragment()?.setFragmentResultListener("updated_product_id") { _, bundle ->
            if (bundle.getString("product_id") != null) {
                notifyItemChanged(position)
            }
        }
        listener?.onLink(DeepLinkUtil.getPdpDeeplink(item.id))
    }

    private val tracker: TrackerImpl by lazy { TrackerImpl.getInstance() }

    /**
     * Falls back to an empty list when the module has no products. Later replaced through update.
     */
    private var list: List<Product> = entry.products.orEmpty()
    /**
     * Goes into getPlpUI only for ItemVH rows; ShopProductVH rows pass null instead.
     */
    private val pageEvent = entry.pageEvent
    private val theme = entry.theme
    /**
     * Compared case-insensitively in onCreateViewHolder to pick the row layout.
     */
    private val plpLayout = entry.layout

    // Replays the pending action once the user returns from login
    private val actionRedirection: Redirection =
        Redirection(object : Redirection.Listener {
            override fun onRedo() {
                onActionClick(targetState, targetPosition)
            }
        })

    /**
     * Both fields are set by every click handler before the action runs, so a redo after login
     * replays the same state on the same row.
     */
    private var targetPosition: Int? = null
    private var targetState: Int? = null

    /**
     * Read at bind time, and setting notifies nothing, so a change only affects rows bound
     * afterwards.
     */
    private var showActionButton = true

    fun setting(
        showActionButton: Boolean = true
    ) {
        this.showActionButton = showActionButton
    }

    /**
     * The column label is "plp_single_column" only for TYPE_SINGLE; every other type reports
     * "plp_double_column".
     */
    private fun track(type: String) {
        tracker.trackContentPageInteraction(
            fragment.getSensorScreen(),
            "plp_${if (this.type == TYPE_SINGLE) "single" else "double"}_column",
            type
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Public so the Redirection replay can reach it. A null position does nothing. The returned
     * label goes to trackerUtil: STATE_C_02 gives "add_to_cart"; STATE_C_01 and STATE_O_01 give
     * "subscribe"; any other state, including null, opens the detail link and gives "PDP".
     */
    fun onActionClick(state: Int?, position: Int?) {
        position ?: return
        val item = list[position]
        val type = when (state) {
            PlpTagState2.STATE_C_02 -> {
                track("add_to_cart")
                onPlpAddCart(item)
                "add_to_cart"
            }

            PlpTagState2.STATE_C_01,
            PlpTagState2.STATE_O_01,
            -> {
                track("set_reminder")
                onPlpSubscribe(item)
                // Rebinds the row so getPlpUI recomputes the tag and button after the subscribe
                // call.
                notifyItemChanged(position)
                "subscribe"
            }

            else -> {
                track("view_pdp")
                listener?.onLink(DeepLinkUtil.getPdpDeeplink(item.id))
                "PDP"
            }
        }
        trackerUtil?.trackPlpCLick(
            item.hype?.type ?: "normal",
            type,
            item.id ?: "",
            position
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Prefers a non-blank cached A/B value keyed by product id, then the list cover URL, then
        // an empty string.
        val cover = item.id?.let { id ->
            SensorUtil.abTestByCache(id, "").takeIf {
                it?.isNotBlank() == true
            }
        } ?: item.plpCover?.url ?: ""
        val name = item.nameForPlp ?: ""
        val maxLine = 2
        // Inner margin in dp: 96 for TYPE_SINGLE, 20 for every other type.
        val margin = if (type == TYPE_SINGLE) 96 else 20
        if (holder is ItemVH) {
            val ui = PlpTagState2.getPlpUI(
                context,
                item,
                item.hype,
                pageEvent,
                isLogin
            )
            holder.dataBinding.apply {
                imageView.load(cover, resize = Resize.MIDDLE, scaleType = ImageView.ScaleType.CENTER_CROP)
                // The tag is also hidden for normal upcoming items, even when getPlpUI produced
                // text for it.
                if (ui.tagString.isEmpty() || ui.normalUpcoming()) {
                    tagText.gone()
                } else {
                    tagText.show()
                    tagText.text = ui.tagString
                    tagText.applyDesignToken(
                        ui.tagColorString,
                        "font/en/label8",
                        theme = theme,
                    )
                    tagText.updateMarginByDp(left = margin, right = margin)

                }
                titleText.text = name
                titleText.maxLines = maxLine
                titleText.applyDesignToken(
                    "color/bodytext/fill/title",
                    if (item.isYeezy) {
                        "font/yzy/label8"
                    } else {
                        "font/en/label8"
                    },
                    theme = theme,
                )
                titleText.updateMarginByDp(left = margin, right = margin)
                priceText.text = ui.priceString
                // Sold-out normal items hide the price entirely, not just its text.
                priceText.visibility = if (ui.normalSoldOut()) View.GONE else View.VISIBLE
                priceText.applyDesignToken(
                    ui.priceColorString,
                    ui.priceFontString,
                    theme = theme,
                )
                priceText.updateMarginByDp(left = margin, right = margin)
                // The button needs both the UI state's permission and the adapter-level setting;
                // otherwise it is removed from layout.
                if (ui.buttonShowOnPlp && showActionButton) {
                    actionButton.show()
                    actionButton.text = ui.buttonString
                    actionButton.applyDesignToken(
                        "color/bodytext/fill/title",
                        "font/en/label5",
                        theme = theme,
                    )
                    actionButton.updateMarginByDp(left = margin, right = margin)
                    if (ui.normalSoldOut()) actionButton.isShowUnderline(false) else {
                        actionButton.isShowUnderline(true)
                    }
                    actionButton.setEnable(ui.buttonEnable)
                    actionButton.onClick {
                        targetPosition = position.orZero()
                        targetState = ui.state
                        onActionClick(ui.state, position)
                    }
                } else {
                    actionButton.gone()
                }
                // In this layout only the image opens the detail page; the text and button areas
                // do not.
                imageView.setOnClickListener {
                    targetPosition = position.orZero()
                    targetState = ui.state
                    onRootClick(position)
                }
                // Without a vm, onPlpAddCart returns at once, so the add-to-cart button is removed
                // for that state even if it was shown above.
                if (vm == null && ui.state == PlpTagState2.STATE_C_02) {
                    holder.dataBinding.actionButton.gone()
                }
                // Runs last, so for collection rows the price visibility and underline depend on
                // collectionSoldOut, overriding the normalSoldOut choices made above.
                if (type == TYPE_SHOP_COLLECTION_PLP) {
                    if (ui.collectionSoldOut()) {
                        priceText.gone()
                        actionButton.isShowUnderline(false)
                    } else {
                        priceText.show()
                        actionButton.isShowUnderline(true)
                    }
                }
            }
        } else if (holder is ShopProductVH) {
            val ui = PlpTagState2.getPlpUI(
                context,
                item,
                item.hype,
                null,
                isLogin
            )
            holder.dataBinding.apply {
                imageView.load(cover, resize = Resize.MIDDLE, scaleType = ImageView.ScaleType.CENTER_CROP)
                // A null theme is passed as an empty string, because this applyDesignToken
                // overload takes a map and a non-null theme.
                rootLayout.applyDesignToken(
                    hashMapOf(
                        R.styleable.ViewDesignToken_token_background_color to "color/container/fill/primary"
                    ),
                    theme ?: ""
                )
                if (ui.tagString.isEmpty()) {
                    this.tagText.gone()
                } else {
                    this.tagText.show()
                    this.tagText.text = ui.tagString
                    // Tag colours by hype phase. Ended: disabled text, primary fill, disabled
                    // border. In progress: inverse text on accent fill and accent border.
                    // Otherwise: title text, primary fill, primary border.
                    val tagColorString = when {
                        ui.hypeEnded() -> {
                            "color/bodytext/fill/disabled"
                        }

                        ui.hypeInProgress() -> {
                            "color/buttontext/fill/primary-inv"
                        }

                        else -> {
                            "color/bodytext/fill/title"
                        }
                    }
                    val bgColorString = when {
                        ui.hypeInProgress() -> {
                            "color/container/fill/accent"
                        }

                        else -> {
                            "color/container/fill/primary"
                        }
                    }
                    val strokeColorString = when {
                        ui.hypeInProgress() -> {
                            "color/container/fill/accent"
                        }

                        else -> {
                            "color/container/border/primary"
                        }
                    }
                    val tagBgColorString = when {
                        ui.hypeEnded() -> {
                            "color/container/fill/primary"
                        }

                        else -> {
                            bgColorString
                        }
                    }
                    val tagStrokeColorString = when {
                        ui.hypeEnded() -> {
                            "color/container/border/disabled"
                        }

                        else -> {
                            strokeColorString
                        }
                    }
                    tagText.applyDesignToken(
                        hashMapOf(
                            R.styleable.ViewDesignToken_token_text_color to tagColorString,
                            R.styleable.ViewDesignToken_token_font to "font/en/label8",
                            R.styleable.ViewDesignToken_token_background_state_normal to tagBgColorString,
                            R.styleable.ViewDesignToken_token_background_state_stroke_color to tagStrokeColorString
                        ),
                        theme ?: ""
                    )
                }
                titleText.text = name
                titleText.applyDesignToken(
                    "color/bodytext/fill/title",
                    if (item.isYeezy) {
                        "font/yzy/label3"
                    } else {
                        "font/en/label3"
                    },
                    theme = theme
                )
                subtitleText.text = item.getCollectionName()
                subtitleText.applyDesignToken(
                    "color/bodytext/fill/subtitle",
                    "font/en/label5",
                    theme = theme
                )
                // The struck-through price appears only when the item is not in hype prepare, not
                // normal upcoming and not normal sold out, and discountPrice is non-null.
                // Otherwise the view is made invisible, so it keeps its space in the layout.
                val originalPriceString =
                    if (!ui.hypePrepare() && !ui.normalUpcoming() && !ui.normalSoldOut()) {
                        ui.discountPrice
                    } else {
                        null
                    }
                originalPriceString?.let {
                    originalPriceText.show()
                    originalPriceText.setStrikeThroughPrice(it)
                    originalPriceText.applyDesignToken(
                        "color/bodytext/fill/disabled",
                        "font/en/label8-md",
                        theme = theme
                    )
                } ?: originalPriceText.invisible()
               // Uses invisible rather than gone, so hidden action text still reserves its space
               // and the row height stays the same.
               if (!showActionButton){
                   actionText.invisible()
               }else{
                   actionText.show()
               }
                // Upcoming and sold-out items show the button label; all others show the price as
                // the action text.
                actionText.text = if (ui.normalUpcoming() || ui.normalSoldOut()) {
                    ui.buttonString
                } else {
                    ui.priceString
                }
                actionText.applyDesignToken(
                    "color/bodytext/fill/title",
                    "font/en/label5",
                    theme = theme
                )
                // Called after the colour token is applied, so the underline can pick up the new
                // text colour.
                actionText.updateUnderlineColor()
                // Every hype phase keeps the action enabled regardless of buttonEnable; normal
                // items follow buttonEnable.
                if (ui.hypePrepare() || ui.hypeInProgress() || ui.hypeEnded()) {
                    actionText.setEnable(true)
                } else {
                    actionText.setEnable(ui.buttonEnable)
                }
                actionText.onClick {
                    targetPosition = position.orZero()
                    targetState = ui.state
                    onActionClick(ui.state, position)
                }
                // Here the whole row opens the detail page, unlike ItemVH, where only the image
                // does.
                root.setOnClickListener {
                    targetPosition = position.orZero()
                    targetState = ui.state
                    onRootClick(position)
                }
            }
        }
    }

    /**
     * The holder depends only on the module layout, not on viewType, so every row of one adapter
     * uses the same holder class. The computed width is applied only to ItemVH containers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemSize = getItemSize(parent)
        return when {
            plpLayout?.lowercase() == "c2-shop-plp" -> ShopProductVH.create(
                parent
            )

            else -> {
                ItemVH.create(parent).apply {
                    this.dataBinding.container.layoutParams.width = itemSize
                }
            }
        }
    }

    /**
     * Does not call any notify method, so the caller must refresh the RecyclerView after replacing
     * the list.
     */
    fun update(products: List<Product>) {
        this.list = products
    }

    class ItemVH(val dataBinding: ItemRichPlpSingleBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): ItemVH {
                // Inflates without attaching to the parent, because RecyclerView adds the item
                // view itself.
                val dataBinding = DataBindingUtil.inflate<ItemRichPlpSingleBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rich_plp_single, parent, false
                )
                return ItemVH(dataBinding)
            }
        }
    }

    /**
     * The private constructor means instances are made only through create, which inflates the
     * shop row layout.
     */
    class ShopProductVH private constructor(val dataBinding: ItemPageShopPlpBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): ShopProductVH {
                val dataBinding = DataBindingUtil.inflate<ItemPageShopPlpBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_page_shop_plp, parent, false
                )
                return ShopProductVH(dataBinding)
            }
        }
    }
}
