/*
 * Holds the state of a bottom sheet that collects a carrier and tracking number for a return and
 * sends them to the order service. The view must call setNavigator first, and
 * updateLogisticsCompanies should supply the order id before submitting. getExternalCarriers loads
 * the carrier list once and keeps it in companies, and onSelectCompany writes a copy of the picked
 * carrier into logistics. onCommit checks the entry, then commitLogistics uses action to choose
 * between the exchange call and the refund call.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.dialog

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.orderreturn.Logistics
import cn.lorvidex.confirmed.services.entity.orderreturn.LogisticsCompany
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import com.blankj.utilcode.util.RegexUtils

class LogisticsBottomSheetDialogViewModel : BaseScreenViewModel() {
    private val omsRepository = OmsRepository()
    val logistics = MutableLiveData(Logistics())
    val logisticsCompanyName = MutableLiveData("")
    val logisticsNumber = MutableLiveData("")
    /**
     * Only the exact value "exchange" sends the exchange update; any other value, including the
     * empty default, sends the refund update.
     */
    var action: String = "";
    val companyHintRed = MutableLiveData(false)
    val noHintRed = MutableLiveData(false)
    var companies: List<LogisticsCompany>? = null

    /**
     * Sets the loading flag, and both callbacks clear it; null fields go out as empty strings
     * through orEmpty.
     */
    private fun commitLogistics(logistics: Logistics) {
        launchUI {
            mIsLoading.value = true

            if(action == "exchange") {
                omsRepository.updateExchangeCarrier(logistics.logisticsCompany?.name.orEmpty(),
                    logistics.logisticsNo.orEmpty(),
                    logistics.logisticsOrderId.orEmpty(),
                    {
                        // onSuccess
                        mIsLoading.value = false
                        mNavigator.onLogisticsSubmitted()
                    },
                    {
                        // onFailure
                        mIsLoading.value = false
                        toast(R.string.error_message_general_error)
                    })
            } else {
                omsRepository.updateRefundCarrier(logistics.logisticsCompany?.name.orEmpty(),
                    logistics.logisticsNo.orEmpty(),
                    logistics.logisticsOrderId.orEmpty(),
                    {
                        // onSuccess
                        mIsLoading.value = false
                        mNavigator.onLogisticsSubmitted()
                    },
                    {
                        // onFailure
                        mIsLoading.value = false
                        toast(R.string.error_message_general_error)
                    })
            }
        }
    }

    fun getExternalCarriers() {
        // A fetch happens only while the list is null or empty. A failed fetch leaves the list
        // unchanged, so the next call tries again, and resetCompanies forces a new fetch.
        if (companies.isNullOrEmpty()) {
            launchUI {
                mIsLoading.value = true
                omsRepository.getExternalCarriers(
                    { carriers ->
                        // onSuccess
                        mIsLoading.value = false
                        // Each carrier's code fills both the id and code slots, and its name fills
                        // both language names.
                        companies = carriers.map {
                            LogisticsCompany(
                                it.code, it.code, it.name, it.name)
                        }
                    },
                    {
                        mIsLoading.value = false;
                        // onFailure
                    }
                )
            }
        }
    }

    fun onChooseCompany() {
        mNavigator.chooseCompany()
    }

    fun onCommit() {
        logistics.value?.let {
            // The first failing check lights its hint and shows a toast. Hints are cleared only
            // when every check passes. For example, "SF-1234" passes the pattern, while "AB" is
            // too short and "AB 12" contains a space.
            if (it.logisticsCompany == null || it.logisticsCompany?.name.isNullOrEmpty()) {
                companyHintRed.value = true
                toast(R.string.fill_logistics_company_title)
            } else if (it.logisticsNo.isNullOrEmpty()) {
                noHintRed.value = true
                toast(R.string.logistics_id_placeholder)
            } else if (!RegexUtils.isMatch("^[a-zA-Z0-9-]{3,32}$", it.logisticsNo)) {
                noHintRed.value = true
                toast(R.string.logistics_order_id_invalid)
            } else {
                noHintRed.value = false
                companyHintRed.value = false
                commitLogistics(logistics = it)
            }
        } ?: run {
            companyHintRed.value = true
            toast(R.string.fill_logistics_company_title)
        }
    }

    fun onSelectCompany(company: LogisticsCompany) {
        // Works on a copy, so init and a blanked name leave the list entry untouched. A blank name
        // makes onCommit report the company as missing.
        val newCompany = LogisticsCompany(company.id, company.code, company.nameZh, company.nameEn);
        newCompany.init(omsRepository.isChinese())
        if (company.isOthers()) {
            newCompany.name = ""
        }
        // The label is read from the passed-in company, not the copy.
        logisticsCompanyName.value = company.name
        logistics.value?.logisticsCompany = newCompany
    }

    /**
     * Leaves companies and both hint flags as they are.
     */
    fun reset() {
        logistics.value = Logistics()
        logisticsCompanyName.value = ""
        logisticsNumber.value = ""
    }

    fun resetCompanies() {
        companies = null
    }

    fun updateLogisticsCompanies(logisticsOrderId: String) {
        logistics.value?.let {
            // Without this call, commits send an empty order id.
            it.logisticsOrderId = logisticsOrderId
            it.logisticsCompany?.init(omsRepository.isChinese())
        }
        companies?.forEach {
            it.init(omsRepository.isChinese())
        }
    }

    /**
     * Calling onChooseCompany, or a commit callback firing, before setNavigator throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNavigator: Navigator

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    interface Navigator {
        fun chooseCompany()

        fun onLogisticsSubmitted()
    }
}
