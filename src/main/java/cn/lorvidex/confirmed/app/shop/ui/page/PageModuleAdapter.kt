/*
 * Renders a list of page modules in a RecyclerView, one holder class per module kind. Each item's
 * getTypeInt() value picks the holder in onCreateViewHolder. onBindViewHolder casts the item to
 * the matching module subtype, applies background and padding through setStyle and theme tokens
 * through SkinManager, then hands the module and callbacks to the holder's own onBind. Layout ids
 * whose attribute tokens were cached at creation are collected and released when the adapter
 * leaves its RecyclerView. Attach and detach events are forwarded to holders that implement
 * ViewHolderLifecycle, and player holders are returned to the ListPlayer when recycled.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.EditorialTrackerUtil
import cn.lorvidex.confirmed.app.shop.ui.page.vh.PageCountDownItemVH
import cn.lorvidex.confirmed.app.shop.ui.page.vh.PageHeadingGroupItemVH
import cn.lorvidex.confirmed.app.shop.ui.page.vh.PageImageItemVH
import cn.lorvidex.confirmed.app.shop.ui.page.vh.PageInteractiveItemVH
import cn.lorvidex.confirmed.app.shop.ui.page.vh.PageInvalidItemVH
import cn.lorvidex.confirmed.app.shop.ui.page.vh.PageLinkCardHomeItemVH
import cn.lorvidex.confirmed.app.shop.ui.page.vh.PageLinkCardItemVH
import cn.lorvidex.confirmed.app.shop.ui.page.vh.PagePlpItemVH
import cn.lorvidex.confirmed.app.shop.ui.page.vh.PageSeparatorItemVH
import cn.lorvidex.confirmed.app.shop.ui.page.vh.PageSubmissionBoxItemVH
import cn.lorvidex.confirmed.app.shop.ui.page.vh.PageTextItemVH
import cn.lorvidex.confirmed.app.shop.ui.page.vh.PageVideoItemVH
import cn.lorvidex.confirmed.app.shop.ui.richcontent.ShopCollectionItemVH
import cn.lorvidex.confirmed.services.entity.page.CollectionPageModule
import cn.lorvidex.confirmed.services.entity.page.CountdownPageModule
import cn.lorvidex.confirmed.services.entity.page.HeadingGroupPageModule
import cn.lorvidex.confirmed.services.entity.page.ImagePageModule
import cn.lorvidex.confirmed.services.entity.page.InteractivePageModule
import cn.lorvidex.confirmed.services.entity.page.LinkCardPageModule
import cn.lorvidex.confirmed.services.entity.page.PageModuleUI
import cn.lorvidex.confirmed.services.entity.page.PlpPageModule
import cn.lorvidex.confirmed.services.entity.page.SeparatorPageModule
import cn.lorvidex.confirmed.services.entity.page.SubmissionBoxPageModule
import cn.lorvidex.confirmed.services.entity.page.TextPageModule
import cn.lorvidex.confirmed.services.entity.page.VideoPageModule
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.player.ListPlayerAdapter
import cn.lorvidex.confirmed.services.player.ListPlayerViewHolder
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.utils.ViewHolderLifecycle
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.orZero

/**
 * fragment and isLogin are vars so updateFragment and updateIsLogin can swap them. pageVM,
 * listPlayer, pageModuleCallback and trackerUtil may be null, and each use of them is a safe call
 * that is skipped when null.
 */
class PageModuleAdapter(
    val context: Context,
    var fragment: Fragment,
    private val pageVM: PageScreenViewModel?,
    private val redirectionVm: RedirectionViewModel,
    val listPlayer: ListPlayer?,
    var isLogin: Boolean,
    private val pageModuleCallback: PageModuleCallback? = null,
    private val trackerUtil: EditorialTrackerUtil? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener, LoggingPlugin, ListPlayerAdapter {
    /**
     * Adapter positions index straight into this list for both the view type and the bound data,
     * so its size and order must match what the RecyclerView was last notified about.
     */
    var list: List<PageModuleUI> = emptyList()
    /**
     * A set, so creating many holders of one type records that layout id once; video, PLP and
     * fallback holders never add to it.
     */
    private val viewHolderLayoutIds = mutableSetOf<Int>()

    override fun getItemCount(): Int = list.size

    /**
     * The returned number must match a case in onCreateViewHolder; any number without a case gets
     * the fallback holder, whose bind does nothing.
     */
    override fun getItemViewType(position: Int): Int = list[position].getTypeInt()

    /**
     * Every member has a default body, so an implementer overrides only the hooks it needs.
     */
    interface OnClickListener {
        fun onLink(link: String) {}
        fun getPageFragment(): Fragment? = null
        fun showAnimation() {}
    }

    /**
     * Apply uniform styles to ViewHolder.
     *
     * The second parameter [rvClipPadding] supports some modules that use Recyclerview as root
     * view and adjusts to different padding patterns.
     */
    private fun setStyle(
        root: View,
        entry: PageModuleUI?,
        rvClipPadding: Boolean = false
    ) {
        // The fill colour is resolved against the module's theme; a null entry passes a null
        // theme.
        root.setBackgroundColor(getDesignTokenColor("color/container/fill/primary", entry?.theme))
        // With rvClipPadding the vertical margin pads the root, while the horizontal margin pads
        // each direct child instead, so the root keeps its full width. Margin values that are
        // missing count as 0 through orZero, so a module with no margin gets zero padding on every
        // side.
        if (root is ViewGroup && rvClipPadding) {
            val topPx = context.dp2px(entry?.margin?.top.orZero().toFloat()).toInt()
            val bottomPx = context.dp2px(entry?.margin?.bottom.orZero().toFloat()).toInt()
            root.updatePadding(top = topPx, bottom = bottomPx)
            root.children.forEach {
                val leftPx = context.dp2px(entry?.margin?.left.orZero().toFloat()).toInt()
                val rightPx = context.dp2px(entry?.margin?.right.orZero().toFloat()).toInt()
                it.updatePadding(left = leftPx, right = rightPx)
            }
        } else {
            val leftPx = context.dp2px(entry?.margin?.left.orZero().toFloat()).toInt()
            val topPx = context.dp2px(entry?.margin?.top.orZero().toFloat()).toInt()
            val rightPx = context.dp2px(entry?.margin?.right.orZero().toFloat()).toInt()
            val bottomPx = context.dp2px(entry?.margin?.bottom.orZero().toFloat()).toInt()
            // Positional arguments are left, top, right, bottom; all four sides are overwritten,
            // including any padding the layout set.
            root.updatePadding(leftPx, topPx, rightPx, bottomPx)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Each branch below casts node to the subtype for that holder; if a view type and module
        // subtype ever disagree, the cast throws ClassCastException.
        val node = list[pos]

        when (holder) {
            is PageTextItemVH -> {
                holder.dataBinding.let {
                    val entry = node as TextPageModule
                    setStyle(it.root, entry)

                    // A missing theme is passed as an empty string, as in every branch below.
                    SkinManager.applyDesignToken(it.root, PageTextItemVH.getLayoutId(), entry.theme ?: "")

                    it.pageText.setPageTextLayout(
                        entry.layout ?: "",
                        entry.alignments ?: "",
                        entry.theme ?: ""
                    )
                    it.pageText.text = entry.text
                }
            }

            is PageImageItemVH -> {
                holder.dataBinding.let {
                    val entry = node as ImagePageModule
                    // Image and link-card modules use the split padding mode; the other branches
                    // pad the root on all four sides.
                    setStyle(it.root, entry, rvClipPadding = true)

                    SkinManager.applyDesignToken(it.root, PageImageItemVH.layoutId, entry.theme ?: "")

                    holder.onBind(entry)
                }
            }

            is PageVideoItemVH -> {
                holder.dataBinding.let {
                    val entry = node as VideoPageModule

                    // Adjust the cover image layout
                    listPlayer?.adjustCoverLayout(
                        it.image,
                        it.layoutContainer,
                        entry.video?.url ?: "",
                        it.root.resources.getDimensionPixelSize(R.dimen.home_single_image_item_min_height)
                    )

                    // Video modules get background and padding but no SkinManager token pass,
                    // matching the absence of token caching for view type 4.
                    setStyle(it.root, entry)

                    holder.onBind(entry.video?.url ?: "")
                }
            }

            is PagePlpItemVH -> {
                val root = holder.dataBinding.root
                val entry = node as PlpPageModule
                // PLP modules also skip the token pass. The holder gets the current fragment, both
                // view models, the login flag and the callback as they stand at bind time.
                setStyle(root, entry = entry)
                holder.onBind(entry, fragment, pageVM, redirectionVm, isLogin, pageModuleCallback)
            }

            is PageLinkCardItemVH -> {
                val root = holder.dataBinding.root
                val entry = node as LinkCardPageModule
                setStyle(root, entry, rvClipPadding = true)

                SkinManager.applyDesignToken(root, PageLinkCardItemVH.layoutId, entry.theme ?: "")

                // Link taps are forwarded to pageModuleCallback.onLink and dropped when no
                // callback was given.
                holder.onBind(entry) {
                    pageModuleCallback?.onLink(it)
                }
            }

            is PageLinkCardHomeItemVH -> {
                val root = holder.dataBinding.root
                val entry = node as LinkCardPageModule

                setStyle(root, entry)

                SkinManager.applyDesignToken(root, PageLinkCardHomeItemVH.getLayoutId(), entry.theme ?: "")

                holder.onBind(entry) {
                    pageModuleCallback?.onLink(it)
                }
            }

            is PageSeparatorItemVH -> {
                val root = holder.dataBinding.root
                val entry = node as SeparatorPageModule

                setStyle(root, entry)

                // Separators have no data to bind, so styling and tokens are the whole bind.
                SkinManager.applyDesignToken(root, PageSeparatorItemVH.layoutId, entry.theme ?: "")
            }

            is PageHeadingGroupItemVH -> {
                val root = holder.dataBinding.root
                val entry = node as HeadingGroupPageModule

                setStyle(root, entry)

                SkinManager.applyDesignToken(root, PageHeadingGroupItemVH.layoutId, entry.theme ?: "")

                holder.onBind(entry)
            }

            is ShopCollectionItemVH -> {
                val root = holder.dataBinding.root
                val entry = node as CollectionPageModule
                setStyle(root, entry)

                SkinManager.applyDesignToken(root, ShopCollectionItemVH.getLayoutId(), entry.theme ?: "")

                // Collection holders get the same context as PLP holders except pageVM.
                holder.onBind(entry, fragment, redirectionVm, isLogin, pageModuleCallback)
            }

            is PageCountDownItemVH -> {
                val root = holder.dataBinding.root
                val entry = node as CountdownPageModule
                setStyle(root, entry)

                SkinManager.applyDesignToken(root, PageCountDownItemVH.layoutId, entry.theme ?: "")

                // Countdown links are routed through the same onLink callback as link cards.
                holder.onBind(entry) {
                    pageModuleCallback?.onLink(it)
                }
            }

            is PageInteractiveItemVH -> {
                val entry = node as InteractivePageModule
                val root = holder.dataBinding.root
                setStyle(root, entry)

                SkinManager.applyDesignToken(root, PageInteractiveItemVH.layoutId, entry.theme ?: "")

                holder.onBind(entry, fragment, pageVM)
            }
            is PageSubmissionBoxItemVH -> {
                val entry = node as SubmissionBoxPageModule
                val root = holder.dataBinding.root
                setStyle(root, entry)

                SkinManager.applyDesignToken(root, PageSubmissionBoxItemVH.getLayoutId(), entry.theme ?: "")

                // When this callback runs, the animation is shown only if pageVM exists and
                // reports true; a null pageVM counts as false. The tracking call runs either way
                // whenever trackerUtil is present.
                holder.onBind(entry, fragment, pageVM) {
                    if (pageVM?.shouldShowSubmissionAnimation() == true) {
                        pageModuleCallback?.showAnimation()
                    }
                    trackerUtil?.tackPageInteraction("additional comment")
                }
            }
            is PageInvalidItemVH -> {
                // no op
            }
        }
    }

    /**
     * A view whose tag is a String triggers a full rebind. A null tag returns early, and any other
     * tag type falls through the when and does nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        val data = v?.tag
        when (data) {
            is String -> {
                notifyDataSetChanged()
            }

            null -> return
        }
    }

    /**
     * For each view type with design tokens, the layout's attribute tokens are cached and its id
     * is recorded so onDetachedFromRecyclerView can clear it later. For example, type 3 creates a
     * text holder and records PageTextItemVH.getLayoutId().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                PageImageItemVH.create(parent, trackerUtil).also {
                    SkinManager.cacheLayoutAttrTokens(PageImageItemVH.layoutId)
                    viewHolderLayoutIds.add(PageImageItemVH.layoutId)
                }
            }
            3 -> {
                PageTextItemVH.create(parent).also {
                    SkinManager.cacheLayoutAttrTokens(PageTextItemVH.getLayoutId())
                    viewHolderLayoutIds.add(PageTextItemVH.getLayoutId())
                }
            }
            4 -> {
                // Video and PLP holders are built without token caching, so their layout ids are
                // never recorded.
                PageVideoItemVH.create(parent, trackerUtil)
            }
            10 -> {
                PagePlpItemVH.create(parent, trackerUtil)
            }
            5 -> {
                PageLinkCardItemVH.create(parent, trackerUtil).also {
                    SkinManager.cacheLayoutAttrTokens(PageLinkCardItemVH.layoutId)
                    viewHolderLayoutIds.add(PageLinkCardItemVH.layoutId)
                }
            }
            6 -> {
                PageLinkCardHomeItemVH.create(parent, trackerUtil).also {
                    SkinManager.cacheLayoutAttrTokens(PageLinkCardHomeItemVH.getLayoutId())
                    viewHolderLayoutIds.add(PageLinkCardHomeItemVH.getLayoutId())
                }
            }
            11 -> {
                PageSeparatorItemVH.create(parent).also {
                    SkinManager.cacheLayoutAttrTokens(PageSeparatorItemVH.layoutId)
                    viewHolderLayoutIds.add(PageSeparatorItemVH.layoutId)
                }
            }
            12 -> {
                ShopCollectionItemVH.create(parent).also {
                    SkinManager.cacheLayoutAttrTokens(ShopCollectionItemVH.getLayoutId())
                    viewHolderLayoutIds.add(ShopCollectionItemVH.getLayoutId())
                }
            }
            13 -> {
                PageHeadingGroupItemVH.create(parent).also {
                    SkinManager.cacheLayoutAttrTokens(PageHeadingGroupItemVH.layoutId)
                    viewHolderLayoutIds.add(PageHeadingGroupItemVH.layoutId)
                }
            }
            14 -> {
                PageCountDownItemVH.create(parent).also {
                    SkinManager.cacheLayoutAttrTokens(PageCountDownItemVH.layoutId)
                    viewHolderLayoutIds.add(PageCountDownItemVH.layoutId)
                }
            }
            17 -> {
                PageInteractiveItemVH.create(parent, trackerUtil).also {
                    SkinManager.cacheLayoutAttrTokens(PageInteractiveItemVH.layoutId)
                    viewHolderLayoutIds.add(PageInteractiveItemVH.layoutId)
                }
            }
            18 -> {
                PageSubmissionBoxItemVH.create(parent, trackerUtil).also {
                    SkinManager.cacheLayoutAttrTokens(PageSubmissionBoxItemVH.getLayoutId())
                    viewHolderLayoutIds.add(PageSubmissionBoxItemVH.getLayoutId())
                }
            }
            else -> {
                PageInvalidItemVH.create(parent)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Every layout id cached by this adapter is passed to clearLayoutAttrs in one call.
        SkinManager.clearLayoutAttrs(*viewHolderLayoutIds.toIntArray())
    }

    /**
     * Only holders that implement ViewHolderLifecycle are told when they attach; others are left
     * alone.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ViewHolderLifecycle) {
            holder.onAttach()
        }
    }

    /**
     * Mirrors attach, so a lifecycle-aware holder sees one onDetach for each time it leaves the
     * window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewHolderLifecycle) {
            holder.onDetach()
        }
    }

    /**
     * Player holders are passed with the ListPlayer to recycleListPlayViewHolder. When listPlayer
     * is null, nothing happens beyond the default recycling.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        when (holder) {
            is ListPlayerViewHolder -> listPlayer?.let {
                recycleListPlayViewHolder(it, holder)
            }
        }
    }

    /**
     * Only replaces the list and sends no notify call, so the caller must notify the adapter
     * afterwards or positions can point past the new list.
     */
    fun updateData(list: List<PageModuleUI>) {
        this.list = list
    }

    /**
     * Holders already bound keep the fragment they were given; only later binds see the new one.
     */
    fun updateFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    /**
     * Like updateFragment, this affects only later binds of PLP and collection holders, which are
     * the only holders given the flag.
     */
    fun updateIsLogin(isLogin: Boolean) {
        this.isLogin = isLogin
    }
}
