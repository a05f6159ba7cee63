/*
 * Shows the golden ticket screen as one RecyclerView that stacks the ticket detail, rich page
 * modules and bottom padding through a ConcatAdapter. The shared activity-scoped view model
 * supplies the ticket, which is pushed into the screen's view model. That view model loads product
 * data and emits goldenTicketDetail, which fills the ticket adapter and posts a pair to
 * trackGoldenView for a one-shot view event. Link clicks from either adapter go through onLink,
 * which navigates and tracks a click. A navigation listener reloads the ticket when the previous
 * destination was ProductDetailScreenFragment.
 */
package cn.lorvidex.confirmed.app.cgs.goldenticket

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.cgs.adapter.GoldenTicketAdapter
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentGoldenTicketBinding
import cn.lorvidex.confirmed.app.cgs.util.GTUtil
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleAdapter
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleCallback
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.BottomPaddingAdapter
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.resource.base.ShareDataViewModel
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show
import androidx.fragment.app.Fragment

@SensorTag(category = "CFY", page = "golden ticket")
@FragmentTag(name = "GoldenTicketScreenFragment", screenViewName = "gt page")
class GoldenTicketScreenFragment : BaseScreenFragment(), PageModuleCallback, NavController.OnDestinationChangedListener {

    companion object {
        private const val PRIMARY_COLOR_TOKEN = "color/container/fill/primary"
        const val SCROLL_TO_GT_DETAIL = "scrollToGtDetail"
    }

    /**
     * Label of the last destination seen by onDestinationChanged, checked on the next change to
     * detect leaving the product detail screen.
     */
    private var backDestination: String? = null
    private val mGoldenTicketVm: GoldenTicketViewModel by viewModels()
    /**
     * Activity-scoped, so ticket data and pieces counts are shared with other fragments of the
     * same activity.
     */
    private val mShareDataVm: ShareDataViewModel by activityViewModels()
    private val mRedirectionVm: RedirectionViewModel by viewModels()
    private lateinit var mBinding: FragmentGoldenTicketBinding

    private lateinit var goldenTicketAdapter: GoldenTicketAdapter
    private lateinit var pageAdapter: PageModuleAdapter
    private lateinit var bottomPaddingAdapter: BottomPaddingAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentGoldenTicketBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        // The view check drops a result that arrives after the view is gone, since
        // viewLifecycleOwner throws when there is no view.
        mShareDataVm.getGTDetail(true) {
            if (this.view == null) return@getGTDetail
            mGoldenTicketVm.goldenTicketUI.value = it
            // The observer removes itself after its first value, so the view event is tracked once
            // per arming; onResume arms it again.
            mGoldenTicketVm.trackGoldenView.observe(viewLifecycleOwner) {
                mTracker.trackGoldenView(getSensorScreen(), it.first, it.second, mShareDataVm.getGtPiecesQuantity())
                mGoldenTicketVm.trackGoldenView.removeObservers(viewLifecycleOwner)
            }
        }
        mGoldenTicketVm.getGoldenTicketContent(false)
        initRecyclerView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setVmObserversOnViewCreated() {
        // Every new ticket value, including the reload in onDestinationChanged, triggers a fresh
        // product fetch.
        mGoldenTicketVm.goldenTicketUI.observe(viewLifecycleOwner) {
            mGoldenTicketVm.getGoldenTicketProductData(it)
        }

        mGoldenTicketVm.richContents.observe(viewLifecycleOwner) {
            // A null content value clears the module list.
            pageAdapter.updateData(it?.elements ?: emptyList())
            pageAdapter.notifyDataSetChanged()
        }

        mGoldenTicketVm.goldenTicketDetail.observe(viewLifecycleOwner) {
            // Swaps the loading view for the list only once detail data has arrived.
            mBinding.rvGoldenTicket.show()
            mBinding.loadingView.visibility = View.GONE
            loadGoldenTicketDetail(it.goldenTicketUI, it.registeredProduct, it.supportedProducts)
        }

        mGoldenTicketVm.isLoading.observe(viewLifecycleOwner) {
            if (it) mainActivity.showLoading() else mainActivity.dismissLoading()
        }
    }

    /**
     * The field outlives the view, so a recreated view reuses the existing adapter instead of
     * building a new one.
     */
    private fun getPageModuleAdapter(): PageModuleAdapter =
        if (::pageAdapter.isInitialized) pageAdapter else PageModuleAdapter(
            requireContext(),
            this,
            null,
            mRedirectionVm,
            null,
            LoginHelper.isLogin,
            object : PageModuleCallback {
                override fun getPageFragment(): Fragment = this@GoldenTicketScreenFragment

                override fun onLink(link: String) {
                    super.onLink(link)
                    navDelegate.handleLink(link)
                    trackGoldenClick(link)
                }

                override fun showAnimation() {
                    super.showAnimation()
                }
            }
        )

    private fun initRecyclerView() {
        // The first lambda scrolls to position 1 of the combined list; the third receives click
        // type codes and acts only on 6.
        goldenTicketAdapter = GoldenTicketAdapter(requireContext(), this, mRedirectionVm,
            { mBinding.rvGoldenTicket.smoothScrollToPosition(1) },
            { onLink(it) },
            {
                // click type 6 opens the golden ticket pieces detail
                if (it == 6) {
                    navDelegate.toGoldenTicketPiecesDetail()
                    mTracker.trackGoldenPiecesRelatedClick(getSensorScreen("Golden", "Golden"), mShareDataVm.isPiecesAllCollected(), mShareDataVm.getGtPiecesQuantity(), GTUtil.isGtfRedeemStarted(), true, GTUtil.isGtfRedeemSubscribed(), "Go to Exchange")
                }
            })
        pageAdapter = getPageModuleAdapter()
        bottomPaddingAdapter = BottomPaddingAdapter(true, getDesignTokenColor(PRIMARY_COLOR_TOKEN))
        // Adapter order fixes screen order: ticket rows first, then page modules, then padding.
        val concatAdapter = ConcatAdapter(goldenTicketAdapter, pageAdapter, bottomPaddingAdapter)
        mBinding.rvGoldenTicket.adapter = concatAdapter
        mBinding.ivBack.onClick { navDelegate.popBackStack() }
        // NavController calls a new listener at once with the current destination, so
        // backDestination starts as this screen's label; the listener is removed in onDestroy.
        findNavController().addOnDestinationChangedListener(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadGoldenTicketDetail(gt: GoldenTicketUI?, registeredProduct: Product?, supportedProducts: List<Product>?) {
        // A null ticket leaves the adapter and tracking untouched.
        if (gt == null) return
        goldenTicketAdapter.update(gt, registeredProduct, supportedProducts ?: emptyList())
        goldenTicketAdapter.notifyDataSetChanged()
        if (gt.isRegistered) {
            val id = registeredProduct?.id
            // A registered ticket tracks one id, for example true with a list holding "" when the
            // registered product or its id is null.
            mGoldenTicketVm.trackGoldenView.value = Pair(true, listOf(id ?: ""))
        } else {
            // With no supported products, no tracking pair is posted, so no view event is sent.
            if (supportedProducts == null) return
            mGoldenTicketVm.trackGoldenView.value = Pair(
                false,
                supportedProducts.map { it.id ?: "" })
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Example: leaving for product detail sets backDestination to
        // "ProductDetailScreenFragment"; returning fires this branch, reloads the ticket, then
        // stores this screen's label.
        if (backDestination == "ProductDetailScreenFragment") {
            mShareDataVm.getGT(true) {
                mGoldenTicketVm.goldenTicketUI.value = it
            }
        }
        // A null label becomes the text "null" through toString.
        backDestination = destination.label.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        findNavController().removeOnDestinationChangedListener(this)
    }

    override fun getPageFragment(): Fragment = this

    override fun showAnimation() {
        super.showAnimation()
    }

    override fun onResume() {
        super.onResume()
        mRedirectionVm.resume()
        // LiveData replays a value already set, so a pair posted earlier is tracked right after
        // resume.
        mGoldenTicketVm.trackGoldenView.observe(viewLifecycleOwner) {
            mTracker.trackGoldenView(getSensorScreen(), it.first, it.second, mShareDataVm.getGtPiecesQuantity())
            mGoldenTicketVm.trackGoldenView.removeObservers(viewLifecycleOwner)
        }
    }

    override fun onLink(link: String) {
        super.onLink(link)
        navDelegate.handleLink(link)
        trackGoldenClick(link)
    }

    private fun trackGoldenClick(link: String) {
        // Reads the shared view model's ticket, not this screen's, and sends no click event while
        // it is null.
        val gtDetail = mShareDataVm.goldenTicketUiLiveData.value
        if (gtDetail != null) {
            // A link with no parseable id is tracked with an empty id.
            mTracker.trackGoldenPdpClick(getSensorScreen(), gtDetail.isRegistered, DeepLinkUtil.parseDeepLinkId(link) ?: "")
        }
    }
}
