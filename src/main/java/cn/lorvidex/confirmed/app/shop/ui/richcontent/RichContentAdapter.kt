/*
 * Renders a list of RichContent blocks in a RecyclerView, with one row layout per block type.
 * getItemViewType passes each block's typeInt to onCreateViewHolder, which maps it to a data-bound
 * holder class. onBindViewHolder then checks the holder's class and fills the row with text, an
 * image, a carousel, a link card, a video slot or an input field. Link taps and input events go
 * out through the optional OnClickListener, while carousel taps go straight to navDelegate's
 * gallery. Title and text rows render markdown in coroutines on the fragment's lifecycle scope,
 * and onViewRecycled cancels those jobs before a holder is reused.
 */
package cn.lorvidex.confirmed.app.shop.ui.richcontent

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichCarouselBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichImageBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichInputBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichInvalidBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichLinkBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichQuoteBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichTextBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichTitleBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichVideoBinding
import cn.lorvidex.confirmed.services.entity.editorial.RichContent
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.player.ListPlayerAdapter
import cn.lorvidex.confirmed.services.player.ListPlayerViewHolder
import cn.lorvidex.confirmed.services.player.PlayerAction
import cn.lorvidex.confirmed.services.resource.base.MainNavDelegate
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.utils.findNavHostFragment

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.markdown
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every bind uses the constructor values: textResId, when given, replaces each block's own font
 * colour, and a null listPlayer leaves video rows without cover layout.
 */
@NBSInstrumented
class RichContentAdapter(
    val context: Context,
    val fragment: Fragment,
    val listPlayer: ListPlayer?,
    @ColorRes private val textResId: Int? = null,
    private val onClickListener: OnClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener, LoggingPlugin,
    ListPlayerAdapter {

    /**
     * Resolved on first use only, which here is a carousel image tap; the cast throws
     * ClassCastException if the nav host fragment does not implement MainNavDelegate.
     */
    private val navDelegate: MainNavDelegate by lazy {
        fragment.findNavHostFragment() as MainNavDelegate
    }


    /**
     * Count, view type and bind all read this list by index, so positions must match what the
     * RecyclerView was last told.
     */
    var list: List<RichContent> = listOf()
    /**
     * Looked up once per adapter and painted on the root of every styled row and on the carousel
     * root.
     */
    private val bgColor = SkinManager.getColor("color/container/fill/primary")

    /**
     * Styling shared by the quote, image, link, video and input rows. Margin values are in dp and
     * become pixel padding on the left, top and right, and bottom padding is set to 0. With no
     * margin, the root keeps whatever padding it already had.
     */
    private fun setStyle(root: View, text: TextView?, token: RichContent) {
        root.setBackgroundColor(bgColor)
        val context = root.context
        token.margin?.let { margin ->
            root.setPadding(
                context.dp2px(margin.left).toInt(),
                context.dp2px(margin.top).toInt(),
                context.dp2px(margin.right).toInt(),
                0
            )
        }
        setTextStyle(text, token)
    }

    /**
     * Applies only when the block has a font, and the size is in sp. The colour comes from
     * textResId when the adapter was given one; otherwise Color.parseColor reads font.color and
     * throws IllegalArgumentException on a string it cannot parse.
     */
    private fun setTextStyle(text: TextView?, token: RichContent) {
        token.font?.let { font ->
            text?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, font.size.toFloat())
                setTextColor(
                    textResId?.let { ContextCompat.getColor(this@RichContentAdapter.context, it) }
                        ?: Color.parseColor(font.color)
                )
            }
        }
    }

    /**
     * This and the v, w and e overrides only forward to LoggingPlugin's defaults.
     */
    override fun d(any: Any?) {
        super.d(any)
    }

    override fun e(any: Any?) {
        super.e(any)
    }

    override fun getItemCount(): Int = list.size

    /**
     * The block's typeInt goes unchanged to onCreateViewHolder as the view type, so any value it
     * does not map gets the invalid row.
     */
    override fun getItemViewType(position: Int): Int = list[position].typeInt

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        val content = list[position]
        if (holder is TitleItemVH) {
            val vdb = holder.dataBinding
            // The title style comes from design tokens, not from the block's font or margin.
            vdb.titleText.applyDesignToken(
                "color/bodytext/fill/title",
                "font/cn/heading2"
            )
            // The job is kept on the holder so onViewRecycled can cancel rendering that would
            // otherwise land in a view already rebound to another block.
            holder.job = fragment.lifecycleScope.launch {
                vdb.titleText.markdown(content.text) { href, _ ->
                    onClickListener?.onLink(href ?: "")
                }
            }
        } else if (holder is TextItemVH) {
            val vdb = holder.dataBinding
            vdb.contentText.applyDesignToken(
                "color/bodytext/fill/body",
                "font/cn/body2"
            )
            holder.job = fragment.lifecycleScope.launch {
                // A non-empty link makes the whole paragraph one underlined, clickable text.
                // Otherwise markdown handles links inline through its href callback, and a null
                // href is sent as an empty string.
                if (content.link?.isNotEmpty() == true) {
                    vdb.contentText.text = Html.fromHtml("<u>${content.text}</u>", 0)
                    vdb.contentText.onClick {
                        onClickListener?.onLink(content.link ?: "")
                    }
                } else {
                    // Holders are reused, so a click listener left over from an earlier link bind
                    // has to be removed here.
                    vdb.contentText.setOnClickListener(null)
                    vdb.contentText.markdown(content.text) { href, _ ->
                        onClickListener?.onLink(href ?: "")
                    }
                }
            }
        } else if (holder is QuoteItemVH) {
            val vdb = holder.dataBinding
            setStyle(vdb.root, vdb.quoteText, content)
            vdb.quoteText.text = content.text
        } else if (holder is ImageItemVH) {
            val vdb = holder.dataBinding
            setStyle(vdb.root, vdb.title, content)
            // Height is reset before loading so the size of an image bound earlier does not carry
            // over into this row.
            vdb.image.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            vdb.image.load(content.singleImage, scaleType = ImageView.ScaleType.FIT_XY)
            // Only a null title hides the caption; an empty title still shows an empty text view.
            if (content.title == null) {
                vdb.title.gone()
            } else {
                vdb.title.show()
                vdb.title.text = content.title
            }
        } else if (holder is CarouselItemVH) {
            val vdb = holder.dataBinding
            vdb.root.setBackgroundColor(bgColor)
            val context = vdb.root.context
            // The top margin pads the whole row, while the left and right margins pad the title
            // and the horizontal list separately, and the title always gets 24dp below it.
            content.margin?.let { margin ->
                vdb.root.setPadding(0, context.dp2px(margin.top).toInt(), 0, 0)
                vdb.titleView.setPadding(
                    context.dp2px(margin.left).toInt(),
                    0,
                    context.dp2px(margin.right).toInt(),
                    context.dp2px(24f).toInt()
                )
                vdb.listView.setPadding(
                    context.dp2px(margin.left).toInt(),
                    0,
                    context.dp2px(margin.right).toInt(),
                    0
                )
            }
            // The title shows only when it is non-null and non-empty.
            if (content.title?.isEmpty() == false) {
                vdb.titleView.show()
                vdb.titleView.text = content.title

                setTextStyle(vdb.titleView, content)
            } else {
                vdb.titleView.gone()
            }
            // Images with a null or empty url are dropped first, so the tapped index refers to the
            // filtered list. For urls a, null, c the list becomes a, c, and tapping index 1 opens
            // c in the gallery. A null images field leaves the listView's earlier adapter in
            // place.
            content.images?.let { images ->
                val urls = images.filter {
                    it.url.isNullOrEmpty()
                        .not()
                }.map { it.url ?: "" }
                vdb.listView.adapter = CarouselAdapter(this.context, urls) { index ->
                    d("on tap CarouselAdapter: ${index}")
                    navDelegate.toGallery(urls.toTypedArray(), listOf(), index, false)
                }
            }
        } else if (holder is LinkItemVH) {
            val vdb = holder.dataBinding
            setStyle(vdb.root, null, content)
            vdb.linkType.text = content.singleImageLabel
            // The label is hidden when it is null or empty.
            vdb.linkType.visibility =
                if (content.singleImageLabel.isNullOrEmpty()) View.GONE else View.VISIBLE
            vdb.linkTitle.text = content.title
            vdb.linkSubtitle.text = content.text
            vdb.linkImage.load(content.singleImage, true)
            vdb.card.onClick {
                onClickListener?.onLink(content.link ?: "")
            }
        } else if (holder is VideoItemVH) {
            val vdb = holder.dataBinding
            // With a null listPlayer this sizing step is skipped; the minimum height comes from
            // the home_single_image_item_min_height dimension.
            this.listPlayer?.adjustCoverLayout(
                vdb.coverImage,
                vdb.playerContainer,
                content.video ?: "",
                vdb.root.resources.getDimensionPixelSize(R.dimen.home_single_image_item_min_height)
            )
            setStyle(vdb.root, null, content)
            // The holder keeps the url for the list player, and a missing video becomes an empty
            // string.
            holder.videoUrl = content.video ?: ""
        } else if (holder is InputItemVH) {
            val vdb = holder.dataBinding
            setStyle(vdb.root, null, content)
            vdb.title.text = content.title ?: ""
            vdb.label.text = content.text ?: ""
            // Focus is cleared before reporting, so the field is no longer focused when the
            // listener gets id, eventType and the typed text; each null value is sent as an empty
            // string.
            vdb.submitButton.onClick {
                vdb.input.clearFocus()
                onClickListener?.onInputSubmit(
                    content.id ?: "",
                    content.eventType ?: "",
                    vdb.input.text.toString()
                )
            }
            // The position passed is the one captured at bind time, not a fresh adapter position.
            vdb.input.setOnFocusChangeListener { v, hasFocus ->
                onClickListener?.onInputFocusChanged(v, hasFocus, holder, position)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // A String tag on the clicked view triggers a full rebind of every row; a null tag or a
        // tag of any other type does nothing.
        when (v?.tag) {
            is String -> {
                notifyDataSetChanged()
            }
            null -> {
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Maps the typeInt values 1, 2, 3, 4, 5, 8, 9 and 11 to holder classes, and every other value
     * to InvalidItemVH.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> TitleItemVH.create(parent)
            2 -> ImageItemVH.create(parent)
            3 -> TextItemVH.create(parent)
            4 -> VideoItemVH.create(parent)
            5 -> LinkItemVH.create(parent)
            8 -> QuoteItemVH.create(parent)
            11 -> {
                val vh = CarouselItemVH.create(parent)
                // The snap helper is attached once, when the holder is created, not on each bind,
                // because attaching a second helper to the same RecyclerView throws
                // IllegalStateException once an OnFlingListener is already set.
                PagerSnapHelper().attachToRecyclerView(vh.dataBinding.listView)
                vh
            }
            9 -> InputItemVH.create(parent)
            else -> InvalidItemVH.create(parent)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only title and text holders carry a markdown job, so only those need cancelling here.
        if (holder is TitleItemVH) {
            holder.job?.cancel()
        }
        if (holder is TextItemVH) {
            holder.job?.cancel()
        }
    }

    /**
     * Keeps the ListPlayerAdapter default behaviour.
     */
    override fun recycleListPlayViewHolder(player: ListPlayer, holder: ListPlayerViewHolder) {
        super.recycleListPlayViewHolder(player, holder)
    }

    /**
     * Replaces the list that count, type and bind read. It does not notify the RecyclerView
     * itself, so the caller has to trigger the refresh.
     */
    fun updateData(list: List<RichContent>) {
        this.list = list
    }

    override fun v(any: Any?) {
        super.v(any)
    }

    override fun w(any: Any?) {
        super.w(any)
    }

    /**
     * Each holder class follows one pattern: a private constructor and a create factory that
     * inflates the layout against parent without attaching it, leaving attachment to the
     * RecyclerView.
     */
    class CarouselItemVH private constructor(val dataBinding: ItemRichCarouselBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): CarouselItemVH {
                val root = DataBindingUtil.inflate<ItemRichCarouselBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rich_carousel,
                    parent,
                    false
                )
                return CarouselItemVH(root)
            }
        }

    }

    class ImageItemVH private constructor(val dataBinding: ItemRichImageBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): ImageItemVH {
                val root = DataBindingUtil.inflate<ItemRichImageBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rich_image,
                    parent,
                    false
                )
                return ImageItemVH(root)
            }
        }

    }


    /**
     * Hands its cover image and player container to the list player, which reads the videoUrl set
     * during bind.
     */
    @StabilityInferred(parameters = 0)
    class VideoItemVH private constructor(val dataBinding: ItemRichVideoBinding) :
        RecyclerView.ViewHolder(dataBinding.root), ListPlayerViewHolder {
        companion object {
            fun create(parent: ViewGroup): VideoItemVH {
                val root = DataBindingUtil.inflate<ItemRichVideoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rich_video,
                    parent,
                    false
                )
                return VideoItemVH(root)
            }
        }

        override var videoUrl: String? = null
        /**
         * Starts as true, and afterwards follows the playing state that onItemClick reports.
         */
        override var requireWifi: Boolean = true
        override fun autoFixHeight(): Boolean = true
        override val coverImage: ImageView
            get() = dataBinding.coverImage
        /**
         * The mute and play image flags always read true and ignore writes.
         */
        override var muteImage: Boolean
            get() = true
            set(value) {}
        override var playImage: Boolean
            get() = true
            set(value) {}
        override val playerContainer: ViewGroup
            get() = dataBinding.playerContainer
        override val viewHolder: RecyclerView.ViewHolder
            get() = this

        override fun onItemClick(view: View, isPlaying: Boolean) {
            requireWifi = isPlaying
        }

        /**
         * onMute and onStartAction keep the ListPlayerViewHolder defaults.
         */
        override fun onMute(isMute: Boolean) {
            super.onMute(isMute)
        }

        override fun onStartAction(): PlayerAction {
            return super.onStartAction()
        }

    }

    class LinkItemVH private constructor(val dataBinding: ItemRichLinkBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): LinkItemVH {
                val root = DataBindingUtil.inflate<ItemRichLinkBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rich_link,
                    parent,
                    false
                )
                return LinkItemVH(root)
            }
        }

    }

    class QuoteItemVH private constructor(val dataBinding: ItemRichQuoteBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): QuoteItemVH {
                val root = DataBindingUtil.inflate<ItemRichQuoteBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rich_quote,
                    parent,
                    false
                )
                return QuoteItemVH(root)
            }
        }

    }

    class TitleItemVH private constructor(val dataBinding: ItemRichTitleBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): TitleItemVH {
                val root = DataBindingUtil.inflate<ItemRichTitleBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rich_title,
                    parent,
                    false
                )
                return TitleItemVH(root)
            }
        }

        /**
         * Set in onBindViewHolder and cancelled in onViewRecycled.
         */
        var job: Job? = null
    }

    class TextItemVH private constructor(val dataBinding: ItemRichTextBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): TextItemVH {
                val root = DataBindingUtil.inflate<ItemRichTextBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rich_text,
                    parent,
                    false
                )
                return TextItemVH(root)
            }
        }

        /**
         * Set in onBindViewHolder and cancelled in onViewRecycled, like the title holder's job.
         */
        var job: Job? = null
    }

    /**
     * Fallback row for unmapped type values; onBindViewHolder has no branch for it, so it is never
     * filled.
     */
    class InvalidItemVH private constructor(dataBinding: ItemRichInvalidBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): InvalidItemVH {
                val root = DataBindingUtil.inflate<ItemRichInvalidBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rich_invalid,
                    parent,
                    false
                )
                return InvalidItemVH(root)
            }
        }
    }

    class InputItemVH private constructor(val dataBinding: ItemRichInputBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): InputItemVH {
                val root = DataBindingUtil.inflate<ItemRichInputBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rich_input,
                    parent,
                    false
                )
                return InputItemVH(root)
            }
        }
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the ones it
     * needs.
     */
    interface OnClickListener {
        fun onLink(link: String) {}
        fun onInputSubmit(id: String, eventType: String, text: String) {}
        fun onInputFocusChanged(
            view: View,
            hasFocus: Boolean,
            vh: RecyclerView.ViewHolder,
            position: Int
        ) {
        }
    }
}
