/*
 * Backs the description section of a product detail screen as a RecyclerView adapter with at most
 * two rows, fixed at construction. A markdown row is always present, and a recommendation row is
 * added only when collection items with covers exist, the collection toggle is on and the product
 * is not virtual. Binding the markdown row rebuilds its tip TextViews from view-model state, sets
 * the description and shows or hides the more-info button. Binding the collection row sets up a
 * horizontal grid of recommendations and restores its scroll state through the view model. Taps on
 * links in tips go to navDelegate.handleTac, and recommendation taps go to the fragment.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemCollectionBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemMarkdownBinding
import cn.lorvidex.confirmed.app.shop.ui.order.NormalGridDecoration
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.CollectionRecommendationAdapter
import cn.lorvidex.confirmed.services.entity.configuration.AuroraModel
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.ktx.hype.HypeUtil
import cn.lorvidex.confirmed.services.resource.base.MainNavDelegate
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.ui.utils.findNavHostFragment
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.getClickableSpanString
import com.taltarex.lib.utils.ktx.getStyledString
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

/**
 * Serves as the adapter and as a View.OnClickListener; the constructor values are read again on
 * every bind, so later view-model changes show up on the next rebind.
 */
@NBSInstrumented
class ProductDescriptionAdapter(
    val context: Context, val fragment: ProductDetailScreenFragment,
    val vm: ProductDetailScreenViewModel,
    val productInfo: ProductInfo,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener, LoggingPlugin {

    /**
     * Lazy because the lookup only runs inside link-tap handlers; the cast throws
     * ClassCastException if the nav host fragment is not a MainNavDelegate.
     */
    private val navDelegate by lazy { fragment.findNavHostFragment() as MainNavDelegate }
    /**
     * Row list; it is replaced once in init and not changed anywhere else in this adapter.
     */
    private var list: MutableList<Entry> = mutableListOf()
    /**
     * Only items with a non-null cover URL are kept, and a null collectionItems gives an empty
     * list; its size decides both whether the collection row exists and how many grid rows it
     * uses.
     */
    private val data: List<ProductInfo.ColorAlternaties> = productInfo.collectionItems?.filter {
        it.cover.url != null
    } ?: listOf()
    /**
     * Null until a collection row is bound, then points at the list from the most recent bind.
     */
    var recommendationRecyclerView: RecyclerView? = null
        private set

    /**
     * Builds one spannable per aurora tip with non-empty text, in the subtitle token colour; a
     * link is attached only when both deeplinkText and deeplink are non-empty, otherwise the tip
     * is plain styled text.
     */
    private fun getAuroraTips(auroraModel: AuroraModel): List<SpannableString> {
        val subtitleColor = getDesignTokenColor("color/bodytext/fill/subtitle", vm.pdpStyle.value)
        val tipsSpannableList: MutableList<SpannableString> = mutableListOf()
        auroraModel.pdpTips.filter {
            it.text.isNotEmpty()
        }.forEach {
            val linkString = it.deeplinkText
            val linkUrl = it.deeplink
            val links: List<SpannableLink> =
                if (!linkString.isNullOrEmpty() && !linkUrl.isNullOrEmpty()) {
                    listOf(SpannableLink(linkString, linkUrl))
                } else {
                    emptyList()
                }
            tipsSpannableList.add(context.getClickableSpanString(it.text, subtitleColor, links, true) { link ->
                navDelegate.handleTac(link.text, link.url)
            })
        }
        return tipsSpannableList
    }

    /**
     * Recomputed on every access, so each bind picks up the current pdpStyle, hype and aurora
     * values; order is mystery-box notices, hype terms line, points notice, then aurora tips.
     */
    private val tipList: List<CharSequence>
        get() {
            val list: MutableList<CharSequence> = ArrayList()
            if (productInfo.isMysteryBox) {
                list.add(context.getString(R.string.mystery_box_return_tips))
                list.add(context.getString(R.string.mystery_box_unsupport_exchange_tips))
                list.add(context.getString(R.string.mystery_box_kids_tips))
                // Terms sentence whose check-terms phrase becomes a link to the mystery-box notes
                // resource.
                list.add(
                    context.getStyledString(
                        context.getString(R.string.mystery_box_buy_tc),
                        getDesignTokenColor("color/bodytext/fill/subtitle", vm.pdpStyle.value),
                        listOf(
                            SpannableLink(
                                context.getString(R.string.mystery_box_check_tc),
                                context.getString(R.string.link_mystery_box_notes)
                            )
                        )
                    ) { link -> navDelegate.handleTac(link.text, link.url) })
                list.add(context.getString(R.string.mystery_box_rational_consumption))
            }
            // Copied to a local so the smart cast to non-null holds inside the click lambda below.
            val mHype = vm.mHype
            // Hype terms line is skipped for virtual products even when a hype exists.
            if (mHype != null && !productInfo.isVirtual) {
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the getter runs.
                fragment.requireActivity().apply {
                    list.add(
                        getStyledString(
                            this@ProductDescriptionAdapter.context.getString(R.string.crm_hype_tc_3),
                            getDesignTokenColor(
                                "color/bodytext/fill/subtitle",
                                vm.pdpStyle.value
                            ),
                            listOf(SpannableLink(
                                HypeUtil.getHypeTAndCText(
                                    this@ProductDescriptionAdapter.context,
                                    mHype.type,
                                    mHype.termAndConditionContent
                                ),
                                HypeUtil.getHypeTAndCLink(
                                    this@ProductDescriptionAdapter.context,
                                    mHype.type,
                                    vm.getAppConfiguration(),
                                    hypeCoreTAndCLink = mHype.termAndConditionLink
                                )
                            ))
                        ) { link ->
                            navDelegate.handleTac(
                                HypeUtil.getHypeTAndCText(this@ProductDescriptionAdapter.context, mHype.type, mHype.termAndConditionContent),
                                link.url)
                        }
                    )
                }
            }
            // Compared with false so a null canEarnPoint adds no notice; only an explicit false
            // does.
            if (productInfo.canEarnPoint == false) {
                list.add(context.getString(R.string.crm_point_pdp))
            }
            val auroraModel = vm.auroraLiveData.value
            // Aurora tips need both a hype and an aurora model, but unlike the hype terms line
            // they are added for virtual products too.
            if (vm.mHype != null && auroraModel != null) {
                list.addAll(getAuroraTips(auroraModel))
            }
            return list
        }

    /**
     * Creates fresh TextViews on every access, one per tip, so callers must attach them to a
     * cleared container.
     */
    private val tipsView: List<TextView>
        get() = tipList.map {
            TextView(context).apply {
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.bottomMargin = context.dp2px(4f).toInt()
                layoutParams = params
                // Only SpannableString tips get LinkMovementMethod, which clickable spans need to
                // receive taps; plain string-resource tips stay non-clickable.
                if (it is SpannableString) {
                    movementMethod = LinkMovementMethod.getInstance()
                }
                applyDesignToken(
                    "color/bodytext/fill/subtitle", "font/en/label9",
                    theme = vm.pdpStyle.value
                )
                // Each tip is shown with a "* " prefix, e.g. "* " followed by the points notice.
                setText(SpannableStringBuilder("* ").apply {
                    append(it)
                })
            }
        }

    /**
     * Example: three covered items, toggle on, not virtual gives [MARKDOWN, COLLECTION]; the same
     * product marked virtual gives [MARKDOWN] only.
     */
    init {
        mutableListOf<Entry>().apply {
            add(Entry(Entry.TYPE_MARKDOWN))
            if (data.isNotEmpty() && productInfo.collectionToggle && !productInfo.isVirtual) {
                add(Entry(Entry.TYPE_COLLECTION))
            }
        }.apply {
            list = toMutableList()
        }
    }

    /**
     * At most two rows, and the count never changes after construction.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the Entry constant, 5 or 6, which onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        if (holder is MarkdownItemVH) {
            holder.dataBinding.apply {
                root.setBackgroundColor(fragment.itemBgColor)
                crmPointsLayout.apply {
                    // Cleared first because holders are rebound; without this each bind would
                    // append a duplicate set of tips.
                    removeAllViews()
                    tipsView.forEach { addView(it) }
                }
                // Visibility is decided by description, while the text shown is descriptionNew
                // rendered as rich text with body tokens.
                if (productInfo.description.isEmpty()) {
                    descriptionText.gone()
                } else {
                    descriptionText.show()
                    descriptionText.setRichText(
                        productInfo.descriptionNew,
                        "color/bodytext/fill/body",
                        "font/en/body2",
                        vm.pdpStyle.value
                    )
            }
                // More-info button appears only for products that are neither mystery boxes nor
                // virtual; the click goes to the ItemClick callback.
                if (!productInfo.isMysteryBox && !productInfo.isVirtual) {
                    moreProductInfoButton.show()
                    moreProductInfoButton.onClick {
                        itemClick.onMoreProductInfoClick()
                    }
                    moreProductInfoButton.applyDesignToken(
                        "color/bodytext/fill/body", "font/en/label4",
                        theme = vm.pdpStyle.value
                    )
                    moreProductInfoButton.updateUnderlineColor()
                } else {
                    moreProductInfoButton.gone()
                }
            }
        } else if (holder is CollectionItemVH) {
            holder.dataBinding.apply {
                root.setBackgroundColor(fragment.itemBgColor)
                recommendationRecyclerView = recommendationList
                recommendationText.text =
                    context.getString(R.string.pdp_recommendation_2)
                recommendationText.applyDesignToken(
                    "color/bodytext/fill/body", "font/en/label2",
                    theme = vm.pdpStyle.value
                )
                // In a horizontal GridLayoutManager the span count is the number of rows: 5 items
                // give one row and 6 give two; the decoration uses the same count so spacing
                // matches.
                val isSmall = data.size <= 5
                recommendationList.layoutManager =
                    GridLayoutManager(context, if (isSmall) 1 else 2, RecyclerView.HORIZONTAL, false)
                // Removes existing decorations so that rebinding does not stack spacing from
                // earlier binds.
                while (recommendationList.itemDecorationCount > 0) {
                    recommendationList.removeItemDecorationAt(0)
                }
                recommendationList.addItemDecoration(
                    NormalGridDecoration(
                        if (isSmall) 1 else 2, 0,
                        context.resources.getDimension(R.dimen.pdp_pre_item_divider)
                    )
                )
                // A new child adapter is created on every bind, and a tapped item's URL is passed
                // to the fragment to open that product.
                recommendationList.adapter =
                    CollectionRecommendationAdapter(context, data) { _, url ->
                        fragment.openProductForCollection(url)
                    }
                // Runs after the layout manager and adapter are set, so the saved state is applied
                // to the new configuration.
                vm.restoreListState(recommendationList)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val tag = v?.tag
        // An untagged view is tracked and returns early without refreshing.
        if (tag == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        if (tag is String) {
            notifyDataSetChanged()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types fall back to the markdown holder instead of throwing.
        return when (viewType) {
            Entry.TYPE_MARKDOWN -> {
                MarkdownItemVH.create(parent)
            }
            Entry.TYPE_COLLECTION -> {
                CollectionItemVH.create(parent)
            }
            else -> {
                MarkdownItemVH.create(parent)
            }
        }
    }

    /**
     * The private constructor forces creation through create, which inflates the data-binding
     * layout.
     */
    class MarkdownItemVH private constructor(
        val dataBinding: ItemProductDetailItemMarkdownBinding
    ) : RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): MarkdownItemVH {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                val dataBinding = DataBindingUtil.inflate<ItemProductDetailItemMarkdownBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_product_detail_item_markdown,
                    parent,
                    false
                )
                return MarkdownItemVH(dataBinding)
            }
        }
    }

    /**
     * Holds the binding for the recommendation row; its list is configured on every bind.
     */
    class CollectionItemVH private constructor(
        val dataBinding: ItemProductDetailItemCollectionBinding
    ) : RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): CollectionItemVH {
                val dataBinding =
                    DataBindingUtil.inflate<ItemProductDetailItemCollectionBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_product_detail_item_collection,
                        parent,
                        false
                    )
                return CollectionItemVH(dataBinding)
            }
        }
    }

    /**
     * Callback the host supplies to handle the more-info button tap.
     */
    interface ItemClick {
        fun onMoreProductInfoClick()
    }

    /**
     * Row descriptor; as a data class, entries with the same type compare equal.
     */
    data class Entry(val type: Int) {
        companion object {
            const val TYPE_MARKDOWN = 5
            const val TYPE_COLLECTION = 6
        }
    }
}
