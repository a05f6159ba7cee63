/*
 * Article page inside the editorial flow. onCreateView inflates the binding and onViewCreated
 * wires the view model, layout manager and buy button. initView returns early until the view
 * model's entry has a value, then fills the title, immersive image and optional bottom video and
 * builds the list. The list concatenates the immersive row, the entry's rich content and bottom
 * padding. When the editorial view model reports a page after this position, it adds a placeholder
 * that moves to that page. A ToolbarBehavior scroll listener switches between a hidden title on a
 * transparent bar and a shown title on white.
 */
package cn.lorvidex.confirmed.app.shop.ui.article

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentArticleScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialSubScreenFragment
import cn.lorvidex.confirmed.app.shop.ui.editorial.PlaceholderAdapter
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.BottomPaddingAdapter
import cn.lorvidex.confirmed.app.shop.ui.richcontent.RichContentAdapter
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper
import cn.lorvidex.confirmed.services.resource.widget.PassThrough
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton
import cn.lorvidex.confirmed.services.resource.widget.ToolbarBehavior
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show

/**
 * An editorial article page: the immersive image or video stays behind the list, whose first row
 * is a see-through placeholder, followed by the article's rich content.
 */
class ArticleScreenFragment : EditorialSubScreenFragment(), ArticleScreenViewModel.Navigator {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentArticleScreenBinding
    private val mVm by viewModels<ArticleScreenViewModel>()

    /**
     * Exposes the same fragment-scoped view model to the base class under the declared type.
     */
    override val vm: ArticleScreenViewModel
        get() = mVm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root to container
        // itself.
        binding = FragmentArticleScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = mVm
        // Uses the view's lifecycle so that LiveData read by the layout stops updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Registering as navigator lets the view model call back() and updateNextView() on this
        // fragment.
        mVm.setNavigator(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Hidden at first; initView shows it when the entry links products.
        binding.buyButton.gone()
        binding.buyButton.setOnButtonClickListener(object : RushToBuyFloatButton.OnClickListener {
            override fun onClick() = mVm.onSeriesClick()
        })
    }

    override fun initView() {
        // With no entry yet, the view is left unbound and the list gets no adapter.
        val entry = mVm.entry.value ?: return
        binding.title.text = entry.title
        binding.image.load(entry.immersiveImage?.url)
        // The bottom player is set up only when the entry has a video URL, with the image and
        // layout container handed to it.
        entry.immersiveVideo?.url?.let { bindBottomPlayer(it, binding.layoutContainer, binding.image) }
        binding.buyButton.isVisible = mVm.showCta
        // The placeholder row is as tall as the page, so the article starts below the immersive.
        mVm.height = binding.root.height

        val likeViewHelper = LikeViewHelper(mainActivity, this, viewLifecycleOwner)
        val immersiveAdapter = ArticleImmersiveAdapter(requireContext(), mVm, likeViewHelper)
        // recyclerViewPlayer comes from the base class and is tied to the list by
        // bindRichContentRecyclerViewPlayer after the adapter is set.
        val richContentAdapter = RichContentAdapter(requireContext(), this, recyclerViewPlayer, null, this)
        // Skipped when elements is null, so the rich content adapter receives no data.
        entry.elements?.let(richContentAdapter::updateData)
        val bottom = BottomPaddingAdapter(true, ContextCompat.getColor(mainActivity, R.color.main_white))
        // Example: when hasNext(position) is true, the list has four adapters and its last row is
        // the next-content view. Its PassThrough calls mEditorialVm.next(). When it is false, the
        // list has three adapters and ends at the bottom padding.
        binding.recyclerView.adapter = if (mEditorialVm.hasNext(position)) {
            val next = PlaceholderAdapter(binding.nextContent.root, true, PassThrough { mEditorialVm.next() })
            ConcatAdapter(immersiveAdapter, richContentAdapter, bottom, next)
        } else {
            ConcatAdapter(immersiveAdapter, richContentAdapter, bottom)
        }
        // Called after the adapter is assigned so that the player works on the final list.
        bindRichContentRecyclerViewPlayer(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(
            ToolbarBehavior(
                binding.recyclerView, binding.rootLayout, object : ToolbarBehavior.ViewFinder {
                    override val viewId: Int? = null
                    // The bar switches once the row after the immersive placeholder reaches it.
                    override val position: Int = 1
                },
                { binding.title.gone(); binding.rootLayout.setBackgroundColor(Color.TRANSPARENT) },
                { binding.title.show(); binding.rootLayout.setBackgroundResource(R.color.main_white) }
            )
        )
    }

    override fun updateNextView() {
        // Giving the included next-content binding the view model lets its layout show this page's
        // data.
        binding.nextContent.viewModel = mVm
    }

    override fun back() {
        // Goes back through the base class's navDelegate by popping the current destination.
        navDelegate.popBackStack()
    }
}
