/*
 * Shows the logistics companies as a full screen, hands the chosen company to a ViewModel scoped
 * to the parent fragment, then pops this screen off the navigation stack. onCreateView inflates
 * the binding, and onViewCreated sets its lifecycle owner before initView. initView wires the
 * close button and fills the adapter from the ViewModel's company list.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.shop.databinding.FragmentLogisticsCompanyScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.LogisticsBottomSheetDialogViewModel
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity

@SensorTag(category = "profile", page = "profile")
@FragmentTag(name = "LogisticsCompanyScreenFragment", screenViewName = "Return - logistics")
class LogisticsCompanyScreenFragment : BaseScreenFragment() {
    private lateinit var mBinding: FragmentLogisticsCompanyScreenBinding
    /**
     * Obtained through the parent fragment's ViewModelProvider, so the selection lands in the
     * instance shared with the parent; requireParentFragment throws if this fragment has no
     * parent.
     */
    val mVm: LogisticsBottomSheetDialogViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(LogisticsBottomSheetDialogViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentLogisticsCompanyScreenBinding.inflate(
            inflater, container, false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.also {
            it.lifecycleOwner = viewLifecycleOwner
        }

        initView()
    }

    fun initView() {
        mBinding.headBar.setOnCloseClick {
            close()
        }
        val adapter = LogisticsCompanyAdapter {
            mVm.onSelectCompany(it)
            close()
        }
        // A null company list gives an empty screen; each company is tagged view type 1, the only
        // type LogisticsCompanyAdapter registers.
        val inputData = mVm.companies?.map {
            AdapterEntity(1, it)
        } ?: emptyList()
        adapter.setEntityList(inputData)
        mBinding.recyclerView.adapter = adapter
    }

    fun close() {
        navDelegate.popBackStack()
    }
}
