/*
 * Shows the chosen-shoes wall, built from archive-room data that the activity-scoped landing-page
 * model already holds. onViewCreated merges the shoes of every landing-page entry into one map
 * keyed by id. It passes that map and the product name to the wall model, then shows the room name
 * and the total. The observers keep the size text, chosen count and empty tip in step with the
 * wall model. They also route its click events to a size sheet, a per-shoe detail popup or a share
 * poster.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import cn.lorvidex.confirmed.app.shop.databinding.FragmentMyShoesWallScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.yar.landingpage.LandingPageViewModel
import cn.lorvidex.confirmed.app.shop.ui.yar.shoesdetail.ShoesDetailScreenFragment
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.resource.share.ShareImageScreenFragment
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import cn.lorvidex.confirmed.services.common.DateUtil

/**
 * The user's own shoes wall, built from the archive room the landing page loaded: the chosen
 * shoes, the sharing size, a detail popup per shoe and a share poster.
 */
@FragmentTag(name = "MyShoesWallScreenFragment", screenViewName = "Archive Room - my shoes wall")
class MyShoesWallScreenFragment : BaseScreenFragment() {

    // Both are activity-scoped: the landing page holds the archive room, and the size sheet
    // writes back into the wall model.
    private val mVm: MyShoesWallScreenViewModel by activityViewModels()
    private val mLandingPageVm: LandingPageViewModel by activityViewModels()
    private lateinit var mBinding: FragmentMyShoesWallScreenBinding

    /**
     * The root is not attached here; the fragment manager adds the returned view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMyShoesWallScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData used in the layout's expressions update with the view's lifecycle and stop
        // when the view is destroyed, rather than following the fragment.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mVm
        mBinding.adiHeadBar.setOnCloseClick { navDelegate.popBackStack() }
        // A repeated id keeps the last shoe. Entries [a, b] and [b, c] give three keys, so the
        // total reads 3. Null data or null shoe lists give an empty map and a total of 0.
        val shoes = mLandingPageVm.landingPageDatas.value.orEmpty()
            .flatMap { it.shoes.orEmpty() }.associateBy { it.id }
        mVm.initShoesWall(shoes, mLandingPageVm.productResponse?.name.orEmpty())
        // Assigned once after initShoesWall and not observed, so later changes in the model do not
        // reach this text.
        mBinding.archiveRoom.text = mVm.archiveRoomName
        mBinding.totalShoesNumber.text = shoes.size.toString()
    }

    override fun setVmObserversOnViewCreated() {
        mVm.sharingSize.observe(viewLifecycleOwner) { mBinding.myShoesSize.text = it }
        mVm.myShoesList.observe(viewLifecycleOwner) {
            // The count covers every element of the list, including any null ones that share()
            // filters out.
            mBinding.myShoesNumber.text = it.size.toString()
            mBinding.emptyTip.isVisible = it.isEmpty()
        }
        mVm.clickEvent.observe(viewLifecycleOwner) { event ->
            val content = event.getClickEvent() ?: return@observe
            when (content.clickType) {
                ClickType.SIZE -> MyShoesSizeBottomSheetDialogFragment.newInstance()
                    .show(childFragmentManager, MyShoesSizeBottomSheetDialogFragment.TAG)
                ClickType.DETAIL -> showDetail(content.clickArg)
                ClickType.SHARE -> share()
                ClickType.DISMISS -> {}
            }
        }
    }

    private fun showDetail(id: String) {
        // Searches only the chosen list, not the full map, so an id missing from it, or an unset
        // list, opens nothing.
        val product = mVm.myShoesList.value?.firstOrNull { it?.id == id } ?: return
        // Toggling in the popup passes the shoe id and its checked state back to
        // updateMyShoesWall.
        showDialogFragment(
            ShoesDetailScreenFragment.newInstance(
                product.image?.url,
                product.name,
                DateUtil.getDateYYMMDD(product.releaseDate),
                product.id,
                true
            ) { shoesId, checked -> mVm.updateMyShoesWall(shoesId, checked) }
        )
    }

    private fun share() {
        // Null entries are dropped. The first remaining shoe's image becomes the cover, or an
        // empty string when the list is empty.
        val list = mVm.myShoesList.value.orEmpty().filterNotNull()
        PosterGenerator.create(
            this,
            PosterGenerator.MyShoesWallPoster(list.firstOrNull()?.image?.url.orEmpty(), list.size, myShoesList = list)
        ) { bitmap ->
            showDialogFragment(ShareImageScreenFragment.newInstance(bitmap, onDismiss = { mVm.dismissShareImage() }))
        }
    }
}
