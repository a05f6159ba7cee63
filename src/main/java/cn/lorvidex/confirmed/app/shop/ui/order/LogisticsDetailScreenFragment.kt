/*
 * Shows the tracking detail of one shipment. It reads a serialized Logistic from the fragment
 * arguments under key "logistic" and feeds that shipment's scan records into a
 * LogisticsDetailAdapter. It also shows the shipment's transport code with a copy button and pads
 * the root view below the status bar. onCreateView inflates the binding first, and then
 * onViewCreated installs inset handling and calls initView, which depends on that binding.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentLogisticsDetailScreenBinding
import cn.lorvidex.confirmed.services.entity.order.Logistic
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.copyToClipboard
import com.taltarex.lib.utils.ktx.onClick

/**
 * 物流详情
 */
@SensorTag(category = "Logistics Detail", page = "Logistics Detail")
@FragmentTag("LogisticsScreenFragment", screenViewName = "Order - Logistics - details")
class LogisticsDetailScreenFragment : BaseScreenFragment() {
    /**
     * Set in onCreateView; initView and onWindowInsetsChanged dereference it with !!, so they need
     * inflation to have happened first.
     */
    private var mBinding: FragmentLogisticsDetailScreenBinding? = null

    /**
     * Resolved on first access; requireArguments throws if the fragment was created without
     * arguments.
     */
    private val mArgs by lazy { requireArguments() }

    /**
     * Null when the key is absent, in which case the list is empty and no code is shown.
     */
    private val logistic by lazy {
        mArgs.getSerializable("logistic") as Logistic?
    }

    private fun initView() {
        val adapter = LogisticsDetailAdapter()
        // Each scan record becomes one AdapterEntity in list order; LogisticsDetailVH styles index
        // 0 differently from the rest, so order here decides which record is highlighted.
        adapter.setEntityList(logistic?.logisticsInfoBarRecordSubViewCommandList?.map {
            AdapterEntity(data = it)
        } ?: emptyList())
        mBinding!!.recyclerView.adapter = adapter
        mBinding!!.headBar.setOnCloseClick {
            navDelegate.popBackStack()
        }

        mBinding!!.transCodeView.text = (logistic?.transCode ?: "")

        mBinding!!.copyText.onClick {
            // Copies the same value shown in transCodeView through the application object from
            // WclUtils, then confirms with a toast.
            WclUtils.getApp().copyToClipboard("logistic", logistic?.transCode ?: "")
            toast(R.string.copy_success_hint)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLogisticsDetailScreenBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inset handling is installed before the content is filled in by initView.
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
        // Only the top inset is applied; left, right and bottom are forwarded to the base class
        // but ignored here.
        mBinding!!.root.updatePadding(top = systemBarTop)
    }
}
