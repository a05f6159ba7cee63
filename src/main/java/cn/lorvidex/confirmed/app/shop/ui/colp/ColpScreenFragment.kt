/*
 * Shows one editorial entry as a single vertical list: an immersive header placeholder, the
 * entry's rich-content elements, bottom padding and, when the editorial view model reports a
 * following entry, a placeholder that moves to it. onViewCreated binds the view model and
 * navigator. initView then reads the entry, builds the concatenated adapter and attaches scroll
 * listeners for the toolbar, snapping, swipe paging and the header video. When an input gains
 * focus, its position in the merged list is recorded so the list can be scrolled back to it after
 * the input adjustment.
 */
package cn.lorvidex.confirmed.app.shop.ui.colp

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentColpScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialSubScreenFragment
import cn.lorvidex.confirmed.app.shop.ui.editorial.PlaceholderAdapter
import cn.lorvidex.confirmed.app.shop.ui.editorial.SwipeableListener
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.BottomPaddingAdapter
import cn.lorvidex.confirmed.app.shop.ui.richcontent.RichContentAdapter
import cn.lorvidex.confirmed.services.entity.editorial.ArticleLikeRequest
import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry
import cn.lorvidex.confirmed.services.resource.widget.ImmersiveSnapHelper
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper
import cn.lorvidex.confirmed.services.resource.widget.PassThrough
import cn.lorvidex.confirmed.services.resource.widget.ToolbarBehavior
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.screenHeight
import com.taltarex.lib.utils.ktx.show

class ColpScreenFragment : EditorialSubScreenFragment(), ColpScreenViewModel.Navigator {
  private lateinit var binding: FragmentColpScreenBinding
  private val mVm by viewModels<ColpScreenViewModel>()
  private var immersivePlaceholderAdapter: PlaceholderAdapter? = null
  /**
   * Tells the editorial view model, for this page's position, whether paging is enabled. The first
   * lambda marks placeholder rows as the view holders the listener tests.
   */
  private fun disableSwipeWhileNotFirstItem() {
    SwipeableListener(
      { vh -> vh is PlaceholderAdapter.ItemVH },
      { enabled -> mEditorialVm.updatePagingEnabled(position, enabled) }
    ).attachToRecyclerView(binding.recyclerView)
  }
  private fun initImmersive(entry: EditorialEntry) {
    val helper = LikeViewHelper(mainActivity, this, viewLifecycleOwner)
    binding.immersiveBinding.run {
      label.text = entry.label
      title.text = entry.title
      subtitle.text = entry.subtitle
      image.load(entry.immersiveImage?.url, scaleType = ImageView.ScaleType.FIT_CENTER)
      helper.bindArticle(entry.path, like, ArticleLikeRequest.convert(entry), true)
      setVideoPlayer(entry.immersiveVideo?.url)
    }
  }
  /**
   * Stays -1 until an input first gains focus.
   */
  private var focusVHPosition = -1
  override fun onInputFocusChanged(view: View, hasFocus: Boolean,vh: RecyclerView.ViewHolder, position: Int) {
    if (hasFocus) {
      // Shifts the reported position by the header placeholder's item count to make it a
      // merged-list position. For example, 3 becomes 4 with a one-row header. Before initView
      // creates that adapter, orZero makes the shift 0.
      focusVHPosition = position + immersivePlaceholderAdapter?.itemCount.orZero()
    }
  }
  private fun initObserver() {
  }
  private fun setVideoPlayer(videoUrl: String?) {
    // A missing video URL is passed on as an empty string.
    val url=videoUrl?:""
    bindBottomPlayer(url, binding.immersiveBinding.layoutContainer ,binding.immersiveBinding.image)

    val screenHeight = requireActivity().screenHeight
    // Each call to setVideoPlayer adds another listener. It is reached through initImmersive from
    // initView.
    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        super.onScrollStateChanged(rv, newState)
        // Play state is only decided once scrolling settles.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val vh = rv.findViewHolderForAdapterPosition(first)
        // The bottom video only plays while the immersive header is on screen
        if (vh !is PlaceholderAdapter.ItemVH) {
          bottomPlayer?.pause()
          return
        }
        val topOnScreen = vh.itemView.top
        // This is equivalent to top <= -screenHeight/2. With a height of 2000, a top of -1200
        // gives 800 <= 1000 and pauses, while a top of -400 gives 1600 > 1000 and resumes.
        if (topOnScreen + screenHeight <= screenHeight / 2) {
          bottomPlayer?.pause()
        } else {
          bottomPlayer?.resume()
        }
      }
    })
  }
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentColpScreenBinding.inflate(inflater, container, false)
    return binding.root
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.viewModel = mVm
    binding.lifecycleOwner = viewLifecycleOwner
    mVm.setNavigator(this)
    // After the input adjustment, scrolls to the last focused merged-list position.
    adapterForInput(binding.root) { binding.recyclerView.scrollToPosition(focusVHPosition) }
    binding.rushToBuyButton.gone()
    initObserver()
  }
  override fun initView() {
    // Without an entry, no adapter or listeners are attached.
    val entry = mVm.entry.value ?: return
    // Registers the like and next-page views with the pass-through. The next-page lambda scrolls
    // down by the bottom value it receives, or by 0 when that is null.
    val immersivePosition = PassThrough().apply {
      to(binding.immersiveBinding.like)
      to(binding.immersiveBinding.nextPage) { binding.recyclerView.smoothScrollBy(0, it.bottom.orZero()) }
    }
    immersivePlaceholderAdapter =
      PlaceholderAdapter(binding.immersiveBinding.root, false, immersivePosition)
    binding.rushToBuyButton.isVisible = mVm.showCta
    val richContentAdapter = RichContentAdapter(requireContext(), this, recyclerViewPlayer, null, this)
    entry.elements?.let(richContentAdapter::updateData)

    val bottom=BottomPaddingAdapter(true, ContextCompat.getColor(mainActivity, R.color.main_white))

    // The header adapter comes first in both branches, which the focus-position offset and the
    // header-based play and snap checks rely on.
    val merged = if (mEditorialVm.hasNext(position)) {
      val nextContentAdapter = PlaceholderAdapter(
      binding.nextContentBinding.root,
        true,
        PassThrough { mEditorialVm.next() })
      ConcatAdapter(immersivePlaceholderAdapter, richContentAdapter,bottom, nextContentAdapter)
    } else {
      ConcatAdapter(immersivePlaceholderAdapter, richContentAdapter,bottom)
    }

    // Binds the header content and its video listener before the merged adapter is set.
    initImmersive(entry)
    binding.recyclerView.adapter = merged

    bindRichContentRecyclerViewPlayer(binding.recyclerView)
    // The first lambda hides the bar text and clears the background, and the second shows the text
    // on a white background. ToolbarBehavior picks between them using adapter position 1.
    binding.recyclerView.addOnScrollListener(
      ToolbarBehavior(
        binding.recyclerView, binding.rootLayout, object : ToolbarBehavior.ViewFinder {
          override val viewId: Int? = null
          override val position: Int = 1
        },
        { binding.barText.gone();binding.rootLayout.setBackgroundColor(Color.TRANSPARENT) },
        {binding.barText.show();binding.rootLayout.setBackgroundResource(R.color.main_white)}
      )
    )

    // Snapping only considers placeholder view holders and uses the root layout's bottom as read
    // at this moment.
    ImmersiveSnapHelper(binding.recyclerView, binding.rootLayout.bottom) { it is PlaceholderAdapter.ItemVH }.attachToRecyclerView(binding.recyclerView)
    disableSwipeWhileNotFirstItem()
  }
  /**
   * Binds the view model into the next-entry layout shown by the trailing placeholder.
   */
  override fun updateNextView() {
    binding.nextContentBinding.viewModel = mVm
  }
  override fun back() {
  }
  /**
   * Exposes this screen's view model through the base class's vm property.
   */
  override val vm: ColpScreenViewModel get() = mVm
}
