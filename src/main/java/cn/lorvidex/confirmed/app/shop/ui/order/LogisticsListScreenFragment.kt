/*
 * Lists every shipment of one order. It reads a serialized EcpOrderInfo from the arguments under
 * key "order", wraps each of its logistics entries in an AdapterEntity and shows them through a
 * LogisticsListAdapter. The adapter's callback hands a chosen Logistic to
 * navDelegate.toLogisticsDetail, and the close button pops the back stack. The binding is inflated
 * in onCreateView and must exist before onViewCreated runs initView.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.shop.databinding.FragmentLogisticsListScreenBinding
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity

/**
 * 物流列表
 */
@SensorTag(category = "Logistics List", page = "Logistics List")
@FragmentTag("LogisticsListScreenFragment", screenViewName = "Order - Logistics - List")
class LogisticsListScreenFragment : BaseScreenFragment() {
    private var mBinding: FragmentLogisticsListScreenBinding? = null

    private val mArgs by lazy { requireArguments() }

    private val order by lazy {
        (mArgs.getSerializable("order") as EcpOrderInfo?)
    }

    private fun initView() {
        // This lambda becomes the adapter's itemClick and receives the Logistic to open in the
        // detail screen.
        val adapter = LogisticsListAdapter{
            navDelegate.toLogisticsDetail(it)
        }
        // A missing order or a null logistics list yields an empty list rather than null.
        adapter.setEntityList(order?.logistics?.map {
            AdapterEntity(data = it)
        } ?: emptyList())
        mBinding!!.recyclerView.adapter = adapter
        mBinding!!.headBar.setOnCloseClick {
            navDelegate.popBackStack()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentLogisticsListScreenBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsetsListener()
        initView()
    }

    override fun onWindowInsetsChanged(
        systemBarLeft: Int,
        systemBarTop: Int,
        systemBarRight: Int,
        systemBarBottom: Int
    ) {
        super.onWindowInsetsChanged(
            systemBarLeft,
            systemBarTop,
            systemBarRight,
            systemBarBottom
        )
        // Only the top system-bar inset is applied, keeping content below the status bar, as on
        // the detail screen.
        mBinding!!.root.updatePadding(top = systemBarTop)
    }
}
