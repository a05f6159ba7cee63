/*
 * Backs a product list page's RecyclerView, choosing single- or double-column rows and turning row
 * and action taps into analytics events, reminder subscriptions or product detail deep links. A
 * logged-out action tap goes through a redirection to the auth graph, and the redirection's redo
 * replays the tap from targetState and targetPosition, so those must hold the tapped row first.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResultListener
import cn.lorvidex.comfirmed.services.analytics.TrackerImpl
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleAdapter
import cn.lorvidex.confirmed.app.shop.ui.plp.series.PlpSeriesScreenViewModel
import cn.lorvidex.confirmed.app.shop.utils.SubscribeHelper
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.MainNavDelegate
import cn.lorvidex.confirmed.services.resource.base.Redirection
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import cn.lorvidex.confirmed.services.ui.utils.findNavHostFragment
import com.bumptech.glide.Glide
import kotlin.reflect.KFunction

class PlpPageRvAdapter(
    val context: AppCompatActivity,
    val fragment: BaseScreenFragment,
    val vm: PlpSeriesScreenViewModel,
    val redirectionVm: RedirectionViewModel,
    val isFromIO: Boolean,
    private val doubleLayout: Boolean,
    val itemClick: (view: View, skuId: String, position: Int) -> Unit,
    val listener: PageModuleAdapter.OnClickListener?
) : BaseRvAdapter() {

    /**
     * Read only by the redirection's redo; a null position makes the replay do nothing.
     */
    var targetState: Int? = null
    var targetPosition: Int? = null

    private val tracker by lazy { TrackerImpl.getInstance() }

    private val actionRedirection = Redirection(object : Redirection.Listener {
        override fun onRedo() {
            onActionClick(targetState, targetPosition)
        }
    })

    /**
     * Logged-out users get no subscription: the method returns after dispatching the redirection,
     * and opens the auth graph only when dispatch returns true.
     */
    private fun onPlpSubscribe(product: Product) {
        if (!LoginHelper.isLogin) {
            if (actionRedirection.dispatch(
                    redirectionVm,
                    1,
                    false
                )
            ) {
                fragment.findNavHostFragment().let { it as? MainNavDelegate }?.toAuthGraph()
            }
            return
        }

        SubscribeHelper.run {
            // A missing id is checked as an empty string, and an existing subscription makes the
            // call a no-op.
            if (isSubscribed(product.id ?: "")) {
                return
            } else {
                // The reminder time is the hype start date when a hype exists, otherwise the
                // release date; either may be null.
                val timeStamp = if (product.hype == null) {
                    product.releaseDate?.time
                } else {
                    product.hype?.hypeStartDate?.time
                }
                subscribe(product.id, product.nameForPlp, product.hype != null, timeStamp)
            }
        }
    }

    private fun track(action: String) {
        tracker.trackContentPageInteraction(fragment.getSensorScreen(), "plp_single_column", action)
    }

    override fun defaultViewHolder(): KFunction<BaseVH<*, *, *>> {
        // doubleLayout is fixed at construction, so this adapter always returns the same holder
        // constructor.
        return if (doubleLayout) ::DoubleColumnVH else ::SingleColumnVH
    }

    fun onActionClick(state: Int?, position: Int?) {
        position?.let {
            // Rows whose data is not a Product are ignored.
            val product = getList()[it].data as? Product ?: return
            when (state) {
                // Reminder states track, subscribe, then redraw the row so its tag can show the
                // new state; STATE_C_02 does nothing, and any other state opens the detail page.
                PlpTagState2.STATE_C_01, PlpTagState2.STATE_O_01 -> {
                    track("set_reminder")
                    onPlpSubscribe(product)
                    notifyItemChanged(it)
                }
                PlpTagState2.STATE_C_02 -> {}
                else -> {
                    track("view_pdp")
                    listener?.onLink(DeepLinkUtil.getPdpDeeplink(product.id))
                }
            }
        }
    }

    fun onRootClick(state: Int, position: Int) {
        val product = getList()[position].data as? Product ?: return
        when (state) {
            PlpTagState2.STATE_C_01 -> {}
            else -> {
                track("view_pdp")
                // The listener is registered before navigating, so a result under this key redraws
                // the clicked row; any product_id string triggers it, without comparing it to this
                // row's product.
                listener?.getPageFragment()
                    ?.setFragmentResultListener("updated_product_id") { _, bundle ->
                        bundle.getString("product_id")?.let {
                            notifyItemChanged(position)
                        }
                    }
                listener?.onLink(DeepLinkUtil.getPdpDeeplink(product.id))
            }
        }
    }

    override fun onViewRecycled(holder: BaseVH<*, *, *>) {
        // Clearing the image request stops a pending load from landing in a reused holder with the
        // previous product's image.
        when (holder) {
            is SingleColumnVH -> {
                Glide.with(context).clear(holder.dataBinding.imageView)
            }
            is DoubleColumnVH -> {
                Glide.with(context).clear(holder.dataBinding.imageView)
            }
        }
        super.onViewRecycled(holder)
    }
}
