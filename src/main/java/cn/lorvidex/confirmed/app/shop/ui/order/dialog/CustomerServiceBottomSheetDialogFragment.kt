/*
 * Shows a bottom sheet that offers two ways to reach customer service about an order: live chat or
 * a phone call. newInstance stores the order entity and the optional screen's category and page in
 * the arguments. The chat click reads them back, launches live chat with the order and tracks each
 * event the chat reports against that screen. onCreateView must inflate the binding before
 * onViewCreated wires the clicks.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import cn.lorvidex.comfirmed.services.analytics.SensorScreen
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentCustomerServiceBottomSheetDialogBinding
import cn.lorvidex.confirmed.services.livechat.CSOrderEntity
import cn.lorvidex.confirmed.services.livechat.LiveChatUtil
import cn.lorvidex.confirmed.services.resource.base.BaseBottomSheetDialogFragment

import com.blankj.utilcode.util.PhoneUtils
import com.taltarex.lib.utils.ktx.onClick

import org.json.JSONObject

class CustomerServiceBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    private lateinit var mBinding : FragmentCustomerServiceBottomSheetDialogBinding

    companion object {
        const val TAG = "CustomerService"
        private const val EXTRA_ORDER_ENTITY = "EXTRA_ORDER_ENTITY"
        private const val EXTRA_CATEGORY = "EXTRA_CATEGORY"
        private const val EXTRA_PAGE = "EXTRA_PAGE"

        /**
         * A null sensorScreen stores null category and page, which later reach getSensorScreen as
         * nulls.
         */
        fun newInstance(orderEntity: CSOrderEntity,sensorScreen: SensorScreen?) =
            CustomerServiceBottomSheetDialogFragment().apply {
                arguments = bundleOf(EXTRA_ORDER_ENTITY to orderEntity,
                    EXTRA_CATEGORY to sensorScreen?.category,
                    EXTRA_PAGE to sensorScreen?.page
                )
            }
    }

    private fun initView() {
        mBinding.headBar.setOnCloseClick {
            dismiss()
        }
        mBinding.chatGroup.onClick {
            val orderEntity = arguments?.getParcelable<CSOrderEntity>(EXTRA_ORDER_ENTITY)
            // With no arguments or no stored entity, the chat click does nothing.
            if (orderEntity != null) {
                // Category and page are re-read from the arguments each time the chat reports an
                // event.
                LiveChatUtil.launchLiveChat(requireActivity(), orderEntity) { event, properties ->
                    mTracker.trackEvent(
                        key = event,
                        sensorScreen = getSensorScreen(
                            type = arguments?.getString(EXTRA_CATEGORY),
                            page = arguments?.getString(EXTRA_PAGE)
                        ),
                        properties = JSONObject(properties)
                    )
                }
            }
        }
        mBinding.callGroup.onClick {
            // Hands the number from string resources to PhoneUtils.dial.
            PhoneUtils.dial(getString(R.string.operation_phone_number))
        }
    }

    override val isEnableScroll: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The lateinit binding must be set here, because any access before this line throws.
        mBinding = FragmentCustomerServiceBottomSheetDialogBinding.inflateView(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties bound data to the view's lifecycle rather than the fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        initView()
    }
}
