/*
 * Renders a list of link cards as RecyclerView rows and forwards each click, with the card's link,
 * to a callback and an optional tracker. Each card is sized from the layout type, the alignment
 * and the parent's size, then skinned with a theme token. The adapter captures its RecyclerView
 * and context on attach, and binding depends on both. updateCards replaces all display state and
 * rebinds every row. Each new ViewHolder records the parent's measured size and caches the
 * layout's skin attribute tokens, and that cache is cleared when the adapter detaches.
 */
package cn.lorvidex.confirmed.app.shop.ui.richcontent

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.richcontent.LinkCardTracker
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageLinkCardSingleBinding
import cn.lorvidex.confirmed.services.entity.page.LinkCardPageModule.LinkCard
import cn.lorvidex.confirmed.services.entity.page.LinkCardType
import cn.lorvidex.confirmed.services.skin.SkinManager

import com.taltarex.lib.imageloader.ktx.Resize
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

/**
 * Adapter for displaying link card items in a RecyclerView.
 *
 * @param theme The design theme to apply to the items.
 * @param links The list of link cards to display.
 * @param onClick A lambda to handle clicks on link cards.
 * @param trackerUtil An optional Link card tracker.
 */
class LinkCardAdapter(
  private var theme: String = "content3",
  private var links: List<LinkCard>,
  private var onClick: (String) -> Unit,
  private val trackerUtil: LinkCardTracker? = null,
) : RecyclerView.Adapter<LinkCardAdapter.ItemVH>() {

  /**
   * Set only in onAttachedToRecyclerView; onBindViewHolder reads it and recyclerView, so binding
   * before attach would throw UninitializedPropertyAccessException.
   */
  lateinit var context: Context
  lateinit var recyclerView: RecyclerView

  /**
   * Stays PRIMARY and "left" until updateCards is called, because the constructor does not take
   * these values.
   */
  private var layoutType: LinkCardType = LinkCardType.PRIMARY
  private var alignment = "left"

  override fun getItemCount(): Int = links.size

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
    context = recyclerView.context
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Drops the attribute tokens that ItemVH.create caches for this layout each time a holder is
    // inflated.
    SkinManager.clearLayoutAttrs(ItemVH.layoutId)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun updateCards(
    layoutType: LinkCardType,
    theme: String,
    alignment: String,
    links: List<LinkCard>,
    onClick: (String) -> Unit,
  ) {
    this.layoutType = layoutType
    // A blank theme falls back to "content3"; the constructor does not apply this fallback itself.
    this.theme = theme.ifBlank { "content3" }
    this.links = links
    this.onClick = onClick
    this.alignment = alignment
    // Any field may have changed, so every row is rebound rather than just the changed ones.
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
    return ItemVH.create(parent)
  }

  override fun onBindViewHolder(holder: ItemVH, position: Int) {
    val card = links[position]
    // Set before onBind because MULTIPLE cards subtract it from the parent width. It is 0 when
    // centred; otherwise it is the list's right padding plus 4 dp per card. For example, with 16
    // px padding, 3 cards and 4 dp = 8 px, it is 16 + 24 = 40.
    holder.paddingRight =
      if (alignment == "center") 0 else recyclerView.paddingRight + (context.dp2px(4f) * links.size).toInt()
    holder.onBind(layoutType, card, theme, alignment)
    // A null link becomes an empty string, so the callback and tracker always get a non-null
    // value.
    val cardLink = card.link.orEmpty()

    /**
     * click listener for the link card
     */
    holder.binding.root.onClick {
      // The callback runs before the tracker, and the tracker gets the position captured when the
      // row was bound.
      onClick.invoke(cardLink)
      trackerUtil?.trackLinkcardClick(cardLink, position)
    }
  }

  /**
   * ViewHolder for link card items in [LinkCardAdapter].
   *
   * @property binding The data binding instance.
   */
  class ItemVH private constructor(val binding: ItemPageLinkCardSingleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val context: Context = binding.root.context
    /**
     * The width from the inflated layout, used to restore PRIMARY cards after the holder was sized
     * as a MULTIPLE card.
     */
    private val containerWidth: Int = binding.container.layoutParams.width

    // For adaptive card width
    var paddingRight: Int = 0
    var parentHeight: Int = 0
    /**
     * Read once from the parent's measured width when the holder is created, so it is 0 if the
     * parent was not yet measured and is not updated if the parent later resizes.
     */
    var parentWidth: Int = 0

    companion object {
      val layoutId: Int
        get() = R.layout.item_page_link_card_single

      /**
       * Factory method to create a ViewHolder from a layout inflater and parent view group.
       *
       * @param parent The parent view group.
       * @return A new instance of ViewHolder.
       */
      fun create(parent: ViewGroup): ItemVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
          DataBindingUtil.inflate<ItemPageLinkCardSingleBinding>(
            layoutInflater,
            layoutId, parent, false
          )
        // Runs on every inflation; onDetachedFromRecyclerView clears the cache.
        SkinManager.cacheLayoutAttrTokens(layoutId)
        return ItemVH(binding)
          .apply {
            // For adaptive card width
            parentWidth = parent.measuredWidth
            parentHeight = parent.measuredHeight
          }
      }
    }

    /**
     * Binds data to the ViewHolder.
     *
     * @param layoutType The type of layout for this card.
     * @param card The link card data.
     * @param theme The theme to apply to this card.
     */
    fun onBind(layoutType: LinkCardType, card: LinkCard, theme: String, alignment: String) {
      val rootLayout = binding.container

      // Sizes the views and yields the image resize hint: Resize.MIDDLE for MULTIPLE, and null for
      // PRIMARY and any other type.
      val resizeType = when (layoutType) {
        LinkCardType.PRIMARY -> {
          rootLayout.updateLayoutParams {
            width = containerWidth
          }
          binding.linkCardImage.updateLayoutParams {
            val ratio = 0.56880736f
            // For example, parentWidth 1080 gives an image height of (1080 × 0.56880736).toInt() =
            // 614.
            height = (parentWidth * ratio).toInt()
          }
          binding.cardTitleText.updatePadding(right = context.dp2px(0f).toInt())
          null
        }

        LinkCardType.MULTIPLE -> {
          val titlePaddingRight = context.dp2px(12f).toInt()
          // For example, parentWidth 1080 and paddingRight 40 give 520, used for both the card
          // width and the image height, so the image is square.
          val spaceWidth = (parentWidth - paddingRight) / 2

          rootLayout.updateLayoutParams {
            width = spaceWidth
          }
          binding.linkCardImage.updateLayoutParams {
            height = spaceWidth
          }
          binding.cardTitleText.updatePadding(right = titlePaddingRight)
          Resize.MIDDLE
        }

        else -> null
      }

      // Applied after sizing on every bind, so a recycled view always takes the current theme.
      SkinManager.applyDesignToken(binding.root, layoutId, theme)

      // 图片
      binding.linkCardImage.load(
        url = card.singleImage,
        resize = resizeType,
        scaleType = ImageView.ScaleType.CENTER_CROP
      )

      // icon
      binding.icon.show()
      // Matching ignores case; a null or unknown icon hides the view that was just shown.
      when (card.icon?.lowercase()) {
        "article" -> binding.icon.setImageResource(R.drawable.ic_vec_editorial_article)
        "lookbook" -> binding.icon.setImageResource(R.drawable.ic_vec_editorial_lookbook)
        "collection" -> binding.icon.setImageResource(R.drawable.ic_vec_editorial_collection)
        else -> binding.icon.gone()
      }

      // 标签
      if (card.label?.isNotBlank() == true) {
        binding.label1.show()
        binding.label1.text = card.label
        binding.label1.updateContentAlignment(alignment)
        // A centred label is forced to one line; other alignments may wrap.
        binding.label1.isSingleLine = alignment == "center"
      } else {
        binding.label1.gone()
      }
      // Runs even when the label is gone, so the layout's gravity and margins always follow the
      // current alignment.
      binding.labelLayout.updateLayoutAlignment(alignment)

      // 标题
      binding.cardTitleText.apply {
        if (card.title?.isNotBlank() == true) {
          show()
          text = card.title
          updateLayoutAlignment(alignment)
          updateContentAlignment(alignment)
        } else {
          // Invisible rather than gone, so a card without a title keeps its title space.
          invisible()
        }
      }
    }

    private fun TextView.updateContentAlignment(alignment: String) {
      gravity = when (alignment) {
        "center" -> Gravity.CENTER_HORIZONTAL
        "right" -> Gravity.RIGHT
        else -> Gravity.LEFT
      }
    }

    private fun View.updateLayoutAlignment(alignment: String) {
      // This cast requires the view's parent to be a LinearLayout; any other parent type throws
      // ClassCastException.
      val params = (layoutParams as LinearLayout.LayoutParams)
      params.gravity =
        when (alignment) {
          "center" -> Gravity.CENTER_HORIZONTAL
          "right" -> Gravity.RIGHT
          else -> Gravity.LEFT
        }
      // Centred views get one_half_margin on both sides; other alignments reset the margins to 0
      // so a recycled view loses old margins.
      val defaultMargin = if (alignment == "center") {
        this.context.resources.getDimensionPixelSize(R.dimen.one_half_margin)
      } else {
        0
      }
      params.leftMargin = defaultMargin
      params.rightMargin = defaultMargin
      layoutParams = params
    }
  }
}
