/*
 * Renders a list of CfyCardModule cards in three layouts (locked, golden ticket and
 * exclusive-access product), picking a holder from the item's subclass and binding it from the
 * cast item. Holders that implement ViewHolderLifecycle get onAttach and onDetach from the window
 * attach and detach callbacks; they restart their countdowns (and the product carousel loop) when
 * shown and cancel them when hidden. User actions go to CfyCardListener, and product page changes
 * are reported through onCardProductSelected. playGif and the payload overload of onBindViewHolder
 * restart the golden ticket GIF without a full rebind.
 */
package cn.lorvidex.confirmed.app.cgs.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.lorvidex.confirmed.app.cgs.R
import cn.lorvidex.confirmed.app.cgs.cfy.CfyCardModule
import cn.lorvidex.confirmed.app.cgs.databinding.ItemCfyGoldenTicketBinding
import cn.lorvidex.confirmed.app.cgs.databinding.ItemCfyLockedBinding
import cn.lorvidex.confirmed.app.cgs.databinding.ItemCfyProductBinding
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.ui.utils.ViewHolderLifecycle
import cn.lorvidex.confirmed.services.ui.utils.toast
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.imageloader.ktx.loadGif
import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.getStyledString
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show

/**
 * 专属卡牌/卡片 适配器
 */
class CfyCardAdapter(
    private val cfyCardListener: CfyCardListener? = null,
    private val onCardProductSelected: ((card: CfyCardModule, cardIndex: Int, productIndex: Int, animated: Boolean) -> Unit)? = null
) : ListAdapter<CfyCardModule, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<CfyCardModule>() {
        /**
         * Items count as the same whenever they share a runtime subclass, so a changed card of the
         * same subclass is rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: CfyCardModule, newItem: CfyCardModule) =
            oldItem::class.java == newItem::class.java

        /**
         * Relies on the equals of the CfyCardModule subclasses; a false result triggers a rebind
         * of that position.
         */
        override fun areContentsTheSame(oldItem: CfyCardModule, newItem: CfyCardModule): Boolean {
            return oldItem == newItem
        }
    }
) {
    companion object {
        /**
         * Any subclass not matched in getItemViewType gets this type, and onCreateViewHolder
         * throws for it, so each new card subclass needs its own holder and type here.
         */
        private const val TYPE_UNKNOWN = 10
        private const val TYPE_LOCKED = 1
        private const val TYPE_GOLDEN_TICKET = 2
        private const val TYPE_PRODUCT = 3

        /**
         * Payload sent by playGif and looked for in the three-argument onBindViewHolder.
         */
        private const val REPLAY_GIF = "replay_gif"
    }

    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is CfyCardModule.GoldenTicketCard -> TYPE_GOLDEN_TICKET
        is CfyCardModule.ExclusiveAccessProductCard -> TYPE_PRODUCT
        is CfyCardModule.LockedCard -> TYPE_LOCKED
        else -> TYPE_UNKNOWN
    }

    // The casts rely on onCreateViewHolder having built the holder for this position's view type;
    // a null item leaves the holder unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item ?: return
        when (holder) {
            is LockedVH -> holder.bind(item as CfyCardModule.LockedCard, cfyCardListener)
            is GoldenTicketVH -> holder.bind(
                (item as CfyCardModule.GoldenTicketCard).data,
                cfyCardListener
            )

            is ProductVH -> holder.bind(item as CfyCardModule.ExclusiveAccessProductCard,
                position,
                onCardProductSelected)
        }
    }

    // ProductVH receives the listener once at creation, while the other holders receive it on
    // every bind.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_LOCKED -> LockedVH.create(parent)
            TYPE_GOLDEN_TICKET -> GoldenTicketVH.create(parent)
            TYPE_PRODUCT -> ProductVH.create(parent).apply {
                cardListener = cfyCardListener
            }

            else -> throw IllegalArgumentException("not support this type")
        }

    // Forwards attach to holders that track visibility, so timers and loops only run while on
    // screen.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ViewHolderLifecycle) {
            holder.onAttach()
        }
    }

    // Paired with onViewAttachedToWindow; stops countdowns and loops when the holder leaves the
    // window.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewHolderLifecycle) {
            holder.onDetach()
        }
    }

    // Shows a locked card with background image, title, subtitle and a tips text containing a
    // link.
    class LockedVH(val mBinding: ItemCfyLockedBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        companion object {
            fun create(parent: ViewGroup): LockedVH {
                val binding = ItemCfyLockedBinding.inflate( LayoutInflater.from(parent.context), parent, false)

                // The stroke colour does not depend on the item, so it is set once here instead of
                // in bind.
                binding.background.strokeColor =
                    ColorStateList.valueOf(getDesignTokenColor("color/separator/fill/primary"))
                return LockedVH(binding)
            }
        }

        fun bind(
            data: CfyCardModule.LockedCard,
            cfyClickListener: CfyCardListener? = null
        ) {
            val context = mBinding.root.context

            mBinding.background.load(data.bgUrl, scaleType = ImageView.ScaleType.CENTER_CROP)

            mBinding.title.text = data.title

            mBinding.title.letterSpacing = 0.33f
            mBinding.subtitle.text = data.subtitle
            // tips
            mBinding.description.text = context.getStyledString(
                data.tips,
                getDesignTokenColor("color/bodytext/fill/subtitle"),
                listOf(SpannableLink(text = data.tipsLinkText, url = data.tipsLink))
            ) {
            }
            // The whole description is clickable; a blank tipsLink makes the click do nothing,
            // otherwise the link is handed to handleDeepLink first and onClickTC is reported
            // after.
            mBinding.description.onClick {
                if (data.tipsLink.isBlank()) {
                    return@onClick
                }
                cfyClickListener?.handleDeepLink(data.tipsLink)
                cfyClickListener?.onClickTC(data)
            }
        }
    }


    // Shows either a golden ticket with an expiry countdown or the pieces collected towards one,
    // depending on hasGoldenTicket.
    class GoldenTicketVH(val mBinding: ItemCfyGoldenTicketBinding) :
        RecyclerView.ViewHolder(mBinding.root), ViewHolderLifecycle {
        companion object {
            fun create(parent: ViewGroup): GoldenTicketVH {
                val binding =
                    ItemCfyGoldenTicketBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)

                // Three placeholders joined by colons for the countdown text.
                binding.countdownTimer.timeFormat = "%s:%s:%s"
                return GoldenTicketVH(binding)
            }
        }


        private val context = mBinding.root.context
        /**
         * Kept from the last bind so onAttach can restart the countdown after the holder was
         * detached.
         */
        private var data: GoldenTicketUI? = null

        fun bind(data: GoldenTicketUI, cfyCardListener: CfyCardListener?) {
            this.data = data
            val needShowCountDown = data.needShowCountDown
            // The countdown is shown only when needShowCountDown is true and the ticket is not yet
            // registered.
            mBinding.countdownTimerContainer.isVisible =
                needShowCountDown && !data.isRegistered

            // Resets the button text before the branches; gTState may replace it with the ended
            // text.
            mBinding.footerLayout.btn.setText(R.string.golden_ticket_fragments_look_detail)
            if (data.hasGoldenTicket) {
                // With no expiredAt no countdown is started; onFinish switches the card to its
                // ended state when the timer runs out.
                data.expiredAt?.let {
                    val time = it.time
                    mBinding.countdownTimer.startCountdown(time, onTick = {
                        mBinding.countdownTimer.setTime(it)
                    }, onFinish = {
                        gTState(true)
                    })
                }
                mBinding.image.loadGif(R.drawable.cfy_card_golden_ticket)
                mBinding.footerLayout.content.setText(if (data.isRegistered) R.string.cfy_card_golden_ticket_used_tip else R.string.golden_ticket_detail_available_immersive)
                // The count goes into the usage tip only for an unregistered ticket; a registered
                // one shows the registered-draws text instead.
                val supportedProductsSize = data.supportedProductsSize
                mBinding.footerLayout.label1.text = if (data.isRegistered) {
                    context.getString(R.string.golden_ticket_detail_registered_draws)
                } else {
                    context.getString(R.string.cfy_card_golden_tickt_use_tip, "$supportedProductsSize")
                }
                mBinding.root.onClick {
                    cfyCardListener?.toGoldenTicketScreen()
                }
                // Runs after the click listener is set, so its isClickable value is the one that
                // stays. A null expiredAt becomes 0 through orZero, so the card shows as ended
                // whenever ServerClock.now() is above zero.
                gTState(ServerClock.now() > data.expiredAt?.time.orZero())
            } else {
                mBinding.footerLayout.btn.setEnable(true)
                mBinding.image.setImageResource(R.drawable.cfy_card_golden_ticket_piece)
                mBinding.footerLayout.content.text = mBinding.root.context.getString(R.string.cfy_golden_ticket_piece_card_tips)
                mBinding.footerLayout.label1.text = mBinding.root.context.getString(
                    R.string.golden_ticket_pieces_collection_progress,
                    "${data.gtPieces?.size.orZero()}"
                )
                mBinding.root.onClick {
                    cfyCardListener?.toGoldenTicketPiecesDetail()
                }
            }
            // A link click on the button is turned into a click on the root, so the button leads
            // to the same screen as the card branch chose.
            mBinding.footerLayout.btn.setOnLinkClickCallback {
                mBinding.root.performClick()
            }
        }

        /**
         * Toggles the ended look: disabled button, non-clickable card, secondary background and
         * the already-ended text; false restores the active look.
         */
        private fun gTState(isEnd: Boolean) {
            mBinding.footerLayout.btn.setEnable(!isEnd)
            mBinding.root.isClickable = !isEnd

            mBinding.countdownTimerContainer.setBackgroundColor(
                getDesignTokenColor(if (isEnd) "color/container/fill/secondary" else "color/container/fill/accent")
            )

            mBinding.footerLayout.btn.text = mBinding.root.context.getString(
                if (isEnd) {
                    R.string.event_already_end
                } else {
                    R.string.golden_ticket_fragments_look_detail
                }

            )
        }

        /**
         * Mirrors the countdown start in bind, only for a bound card that has a ticket with an
         * expiry time.
         */
        override fun onAttach() {
            if (data?.hasGoldenTicket == true) {
                data?.let {
                    it.expiredAt?.let {
                        val time = it.time
                        mBinding.countdownTimer.startCountdown(time, onTick = {
                            mBinding.countdownTimer.setTime(it)
                        }, onFinish = {
                            gTState(true)
                        })
                    }
                }
            }
        }

        override fun onDetach() {
            mBinding.countdownTimer.cancelCountdown()
        }
    }

    // Shows an exclusive-access event with a product image pager, price or participation limit,
    // and a purchase-end countdown; it also listens to its own pager's page changes.
    class ProductVH(val mBinding: ItemCfyProductBinding) :
        RecyclerView.ViewHolder(mBinding.root), ViewHolderLifecycle, ViewPager.OnPageChangeListener {
        companion object {
            fun create(parent: ViewGroup): ProductVH {
                val binding =
                    ItemCfyProductBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)

                binding.countdownTimer.timeFormat = "%s:%s:%s"
                // Gap of 4 dp between pager pages, converted to pixels.
                val widthDp = 4f
                binding.viewPager.pageMargin = binding.root.context.dp2px(widthDp).toInt()
                return ProductVH(binding)
            }
        }

        private var hype: Hype? = null
        /**
         * Starts at the first product on bind and follows the visible page through onPageSelected,
         * so navigation targets the product on screen.
         */
        private var currentProduct: Hype.HypeProductInfo? = null
        var cardListener: CfyCardListener? = null

        private var onCardProductSelected: ((card: CfyCardModule, cardIndex: Int, productIndex: Int, animated: Boolean) -> Unit)? =
            null
        private var card: CfyCardModule.ExclusiveAccessProductCard? = null
        /**
         * Adapter position captured at bind time and reported as cardIndex to
         * onCardProductSelected.
         */
        private var cardPosition: Int = 0

        fun bind(
            card: CfyCardModule.ExclusiveAccessProductCard,
            cardPosition: Int,
            onCardProductSelected: ((card: CfyCardModule, cardIndex: Int, productIndex: Int, animated: Boolean) -> Unit)?
        ) {
            val data = card.data
            this.card = card
            this.hype = data
            this.cardPosition = cardPosition
            this.onCardProductSelected = onCardProductSelected
            this.currentProduct = data.firstProduct
            val viewPager = mBinding.viewPager
            // Removing old listeners before adding this holder keeps a recycled holder from being
            // registered on its pager twice.
            viewPager.clearOnPageChangeListeners()

            viewPager.addOnPageChangeListener(this@ProductVH)
            // A page click after purchaseEndDate only shows a toast; a null end date becomes 0
            // through orZero, so any positive now() also counts as ended.
            viewPager.adapter = CfyProductImageAdapter(data) {
                val now = ServerClock.now()
                if (now > data.purchaseEndDate?.time.orZero()) {
                    mBinding.root.context.toast(R.string.event_already_end_see_you_next_time)
                } else {
                    hypeNavigate(clickType = "card")
                }
            }
            // The label row is hidden when the event opens a product list page.
            mBinding.labelLayout.isVisible = data.isPLPEnabled != true

            val productCount = data.hypeProducts?.size.orZero()
            // With more than one product the pager loops with an indicator and label1 shows the
            // product count against the event limit, for example 3 products and a limit of 2 give
            // the values 3 and 2; with one product the name, price and limit are shown instead.
            if (productCount > 1) {
                mBinding.productName.gone()
                mBinding.indicator.show()
                mBinding.indicator.attachToViewPager(mBinding.viewPager)
                mBinding.viewPager.startLoop()

                mBinding.indicator.init(
                    data.hypeProducts?.size.orZero(),
                    margin = mBinding.root.context.dp2px(3f).toInt(),
                    tipWidth = mBinding.root.context.dp2px(16f).toInt(),
                    minHeight = mBinding.root.context.dp2px(3f).toInt(),
                    maxHeight = mBinding.root.context.dp2px(6f).toInt())
                mBinding.footerLayout.line.gone()
                mBinding.footerLayout.label2.gone()
                mBinding.footerLayout.label1.text = mBinding.root.context.getString(
                    R.string.cgs_participate_number_limit,
                    "$productCount",
                    "${data.purchaseLimit?.eventLimitCount}")
            } else {
                mBinding.productName.show()
                mBinding.indicator.gone()
                mBinding.footerLayout.line.show()
                mBinding.footerLayout.label2.show()
                data.firstProduct?.let {
                    mBinding.productName.maxLines = 1
                    mBinding.productName.text = it.name
                    mBinding.footerLayout.label1.text = it.priceDecimalsString
                }
                data.purchaseLimit?.let {
                    mBinding.footerLayout.label2.text = mBinding.root.context.getString(
                        R.string.cgs_participat_limit,
                        "${it.eventLimitCount}")
                }
            }
            // The countdown and the button state are set only when the event has an end date;
            // hypeEventState applies the current state at once instead of waiting for the timer.
            mBinding.footerLayout.content.text = mBinding.root.context.getString(R.string.cfy_you_got_a_exclusive_privilege)
            data.purchaseEndDate?.let {

                mBinding.countdownTimer.startCountdown(it.time, onTick = {
                    mBinding.countdownTimer.setTime(it)
                }, onFinish = {
                    hypeEventState(true)
                })
                hypeEventState(ServerClock.now() > it.time)
            }
        }

        /**
         * Restarts the purchase-end countdown if the bound event has an end date, and resumes the
         * pager loop.
         */
        override fun onAttach() {
            hype?.let {
                it.purchaseEndDate?.let {
                    mBinding.countdownTimer.startCountdown(it.time, onTick = {
                        mBinding.countdownTimer.setTime(it)
                    }, onFinish = {
                        hypeEventState(true)
                    })
                }
            }
            mBinding.viewPager.startLoop()
        }

        /**
         * Stops both the timer and the carousel so nothing keeps running for an off-screen holder.
         */
        override fun onDetach() {
            mBinding.countdownTimer.cancelCountdown()
            mBinding.viewPager.stopLoop()
        }

        /**
         * An ended event disables the button, zeroes the timer and removes the button's listener;
         * an active one restores the accent look and sends button clicks to hypeNavigate.
         */
        private fun hypeEventState(isEnd: Boolean) {
            mBinding.footerLayout.btn.setEnable(if (isEnd) false else true)

            mBinding.countdownTimerContainer.setBackgroundColor(
                getDesignTokenColor(if (isEnd) "color/container/fill/secondary" else "color/container/fill/accent")
            )

            mBinding.footerLayout.btn.text = mBinding.root.context.getString(
                if (isEnd) {
                    R.string.event_already_end
                } else {
                    R.string.cfy_check_immediately
                }

            )
            if (isEnd) {
                mBinding.countdownTimer.setTime(0L)
                mBinding.footerLayout.btn.setOnClickListener(null)
            } else {
                mBinding.footerLayout.btn.onClick {
                    hypeNavigate(clickType = "button")
                }
            }
        }

        /**
         * Goes to the product list when PLP is enabled, otherwise to the product page of the given
         * article or of the current product.
         */
        private fun hypeNavigate(articleId: String? = null, clickType: String) {
            if (hype?.isPLPEnabled == true) {
                toPlp(clickType, hype)
            } else {
                toPdp(articleId ?: currentProduct?.articleNo, clickType)
            }
        }

        /**
         * Navigates only when an article number can be resolved from the argument or the current
         * product.
         */
        private fun toPdp(articleId: String?, clickType: String) {
            val resultArticleId = articleId ?: currentProduct?.articleNo
            if (resultArticleId != null) {
                cardListener?.toCgsPDP(articleId, hype, clickType)
            }
        }

        /**
         * Navigation to the list is skipped when the event id is null or blank.
         */
        private fun toPlp(clickType: String, hype: Hype?) {
            val plpId = hype?.id
            if (plpId?.isNotBlank() == true) {
                cardListener?.toCgsPLP(hype, clickType)
            }
        }

        /**
         * Updates the current product for later clicks, then reports the card, its position and
         * the page; the animated flag is true only when the pager's autoPlay is off.
         */
        override fun onPageSelected(position: Int) {
            currentProduct = hype?.hypeProducts?.get(position)
            this.card?.let { card ->
                this.onCardProductSelected?.let {
                    it(card, cardPosition, position, !mBinding.viewPager.autoPlay)
                }
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) = Unit

        override fun onPageScrollStateChanged(state: Int) = Unit
    }

    // Receives every navigation and click event the card holders raise.
    interface CfyCardListener {
        fun onClickTC(card: CfyCardModule.LockedCard)
        fun handleDeepLink(url: String)
        fun toGoldenTicketScreen()
        fun toGoldenTicketPiecesDetail()
        fun toCgsPDP(articleId: String?, hype: Hype?, clickType: String)
        fun toCgsPLP(hype: Hype?, clickType: String)

    }

    // Does nothing on an empty list or a null item; only a golden ticket card that actually holds
    // a ticket gets the replay payload, which avoids a full rebind.
    fun playGif( position: Int) {
        if (itemCount == 0) {
            return
        }
        val item = getItem(position)
        if (item == null) {
            return
        }
        if (item is CfyCardModule.GoldenTicketCard) {
            if(item.data.hasGoldenTicket) {
                notifyItemChanged(position, REPLAY_GIF);
            }
        }
    }

    // With the replay payload and a GifDrawable already in the image, the GIF is started again in
    // place; any other case falls back to the default handling, which performs the full
    // two-argument bind.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        if (payloads.contains(REPLAY_GIF) && holder is GoldenTicketVH) {
            val drawable = holder.mBinding.image.getDrawable();
            if (drawable != null && drawable is GifDrawable) {
                (drawable as GifDrawable).start();
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
