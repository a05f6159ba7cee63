/*
 * Binds a link-card page module into a row that shows an optional tappable title above a
 * horizontal list of cards. The companion's create inflates the row layout. Each onBind then shows
 * or hides the title, prepares the horizontal list, reports the card links to the optional
 * tracker, and passes the cards to the one adapter this holder owns. Holders are reused, so onBind
 * sets the layout manager and adapter only when they are missing, but rebuilds the item
 * decorations on every bind.
 */
package cn.lorvidex.confirmed.app.shop.ui.page.vh

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.richcontent.LinkCardTracker
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageLinkCardBinding
import cn.lorvidex.confirmed.app.shop.ui.richcontent.LinkCardAdapter
import cn.lorvidex.confirmed.services.entity.page.LinkCardPageModule
import cn.lorvidex.confirmed.services.resource.widget.SimplePaddingDecoration
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

class PageLinkCardItemVH private constructor(
    val dataBinding: ItemPageLinkCardBinding,
    val trackerUtil: LinkCardTracker?,
) : RecyclerView.ViewHolder(dataBinding.root) {
    companion object {
        fun create(parent: ViewGroup, trackerUtil: LinkCardTracker?): PageLinkCardItemVH {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView attaches the holder's view itself.
            val dataBinding = DataBindingUtil.inflate<ItemPageLinkCardBinding>(
                layoutInflater,
                layoutId,
                parent,
                false
            )
            return PageLinkCardItemVH(dataBinding, trackerUtil)
        }

        val layoutId: Int
            get() = R.layout.item_page_link_card
    }

    val context: Context = dataBinding.root.context

    /**
     * Created once per holder with no links and an empty click handler; every bind fills it
     * through updateCards.
     */
    private val linkCardAdapter: LinkCardAdapter = LinkCardAdapter(
        links = emptyList(),
        onClick = {},
    )

    fun onBind(
        entry: LinkCardPageModule,
        onClick: (String) -> Unit,
    ) {
        val linkCardRecyclerView = dataBinding.linkCardList

        //设置title
        if (entry.groupDeeplink?.isEmpty() != false) {
            // The test `isEmpty() != false` is true for a null deeplink as well as an empty one,
            // so either hides the title and its container.
            dataBinding.titleText.gone()
            dataBinding.container.gone()
        } else {
            dataBinding.titleText.show()
            dataBinding.titleText.text = entry.title
            dataBinding.container.show()
            dataBinding.container.onClick {
                onClick.invoke(entry.groupDeeplink ?: "")
            }
        }

        //设置布局样式
        if (linkCardRecyclerView.layoutManager == null) {
            // Set only on the first bind; a recycled holder keeps its existing manager.
            linkCardRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Clearing first stops decorations from piling up on reuse; without it, a holder bound
        // three times would carry three padding decorations.
        while (linkCardRecyclerView.itemDecorationCount > 0) {
            linkCardRecyclerView.removeItemDecorationAt(0)
        }
        // The gap is 1 dp only when alignments is exactly "center"; any other value, including
        // null, gives 4 dp.
        linkCardRecyclerView.addItemDecoration(
            SimplePaddingDecoration(
                widthDp = if (entry.alignments == "center") 1F else 4F,
                orientation = RecyclerView.HORIZONTAL,
            )
        )

        //设置数据
        if (linkCardRecyclerView.adapter == null) {
            linkCardRecyclerView.adapter = linkCardAdapter
        }

        // clipToPadding is true for zero or one link and false for two or more; when links is
        // null, neither the clipping nor the tracker is touched, so the value from the last bind
        // stays.
        entry.links?.let { links ->
            linkCardRecyclerView.clipToPadding = links.size <= 1

            //埋点
            trackerUtil?.let { util ->
                util.trackLinkcardView(toUrlList = links.map { it.link ?: "" })
            }
        }

        // Posted, so the cards update after the calls already queued on the view; a null theme
        // becomes "" and null links an empty list, and this bind's onClick replaces the adapter's
        // earlier handler.
        linkCardRecyclerView.post {
            //设置卡片
            linkCardAdapter.updateCards(
                layoutType = entry.layoutType,
                theme = entry.theme ?: "",
                alignment = entry.alignments,
                links = entry.links ?: listOf(),
                onClick = onClick
            )
        }
    }

}
