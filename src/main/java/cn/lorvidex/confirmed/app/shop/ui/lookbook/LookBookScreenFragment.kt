/*
 * Shows one lookbook entry as a vertically scrolled list that is fed by a LookBookAdapter and a
 * ListPlayer. If the editorial view model has another screen after this one, a placeholder is
 * added that moves to it. onCreateView inflates mBinding, and onViewCreated binds the view model
 * and registers this fragment as its navigator. initView reads mBinding, so it must run after
 * onCreateView. It also builds nothing while the view model has no entry. Swiping between
 * editorial screens is tied to whether the cover item is showing.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.SnapHelper

import cn.lorvidex.confirmed.app.shop.databinding.FragmentLookBookScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialSubScreenFragment
import cn.lorvidex.confirmed.app.shop.ui.editorial.PlaceholderAdapter
import cn.lorvidex.confirmed.app.shop.ui.editorial.SwipeableListener
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.resource.widget.FixedPagerSnapHelper
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper
import cn.lorvidex.confirmed.services.resource.widget.PassThrough

import com.taltarex.lib.utils.ktx.gone

class LookBookScreenFragment : EditorialSubScreenFragment(), LookBookScreenViewModel.Navigator {
    private val mVm by viewModels<LookBookScreenViewModel>()
    private lateinit var mBinding: FragmentLookBookScreenBinding

    override val vm: LookBookScreenViewModel
        get() = mVm

    override fun updateNextView() {
        mBinding.incContent.viewModel = mVm
    }

    override fun initView() {
        val value = mVm.entry.value
        // With no entry, the list gets no adapter, and the button stays hidden as onViewCreated
        // left it.
        if (value == null) {
            return
        }

        // This overrides the gone() call made in onViewCreated.
        mBinding.button.visibility =
            if (mVm.showCta) View.VISIBLE else View.GONE

        val player = ListPlayer(requireContext())
        val likeViewHelper = LikeViewHelper(mainActivity, this, viewLifecycleOwner)
        // The item count is the number of images plus one. For example, 3 images give 4, and null
        // images give 1.
        val adapter = LookBookAdapter(
            requireContext(),
            this,
            player,
            (value.images?.size ?: 0) + 1,
            mVm,
            likeViewHelper
        ) {
            // The adapter hands back a vertical pixel offset, which is smooth-scrolled here.
            mBinding.recyclerView.smoothScrollBy(0, it)
        }

        // The placeholder is appended after the lookbook items only when another editorial screen
        // follows this position.
        val concatAdapter = if (mEditorialVm.hasNext(position)) {
            val placeholderAdapter = PlaceholderAdapter(
                mBinding.incContent.root, true,
                PassThrough {
                    mEditorialVm.next()
                }
            )
            ConcatAdapter(
                adapter,
                placeholderAdapter
            )
        } else {
            ConcatAdapter(adapter)
        }

        mBinding.recyclerView.adapter = concatAdapter

        // The player is bound to the view lifecycle and to the list after the adapter is set.
        player.bindLifecycleOwner(viewLifecycleOwner)
        player.bindRecyclerView(mBinding.recyclerView)

        // This gives the list pager-style snapping.
        val snapHelper: SnapHelper = FixedPagerSnapHelper(mBinding.recyclerView)
        snapHelper.attachToRecyclerView(mBinding.recyclerView)

        disableSwipeWhileNotFirstItem()
    }

    private fun initObserver() {

    }

    // Paging between editorial screens is only allowed while the cover item is showing
    private fun disableSwipeWhileNotFirstItem() {
        // The first lambda tests a view holder for being the cover item. The second forwards each
        // dragging value to updatePagingEnabled for this screen's position.
        SwipeableListener(
            {
                it is LookBookAdapter.CoverItemVH
            },
            { dragging ->
                mEditorialVm.updatePagingEnabled(position, dragging)
            },
        ).attachToRecyclerView(mBinding.recyclerView)
    }

    /**
     * Left empty, so onBackClicked in the view model does nothing on this screen.
     */
    override fun back() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentLookBookScreenBinding.inflateLayoutWithParent(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.viewModel = mVm
        mBinding.lifecycleOwner = viewLifecycleOwner
        mVm.setNavigator(this@LookBookScreenFragment)

        // The button starts hidden, and initView later shows it when showCta is set.
        mBinding.button.gone()
        initObserver()
    }
}
