/*
 * Validates and submits a carrier choice and tracking number as return or exchange logistics. All
 * entered data lives in one Logistics object held by logisticsLiveData; selectCompany and
 * updateLogisticsOrderId change that object in place. onSubmit checks it and, if it passes, hands
 * it to commitLogistics, which calls the repository asynchronously. Outcomes and dialog actions go
 * back through DialogListener, which is lateinit, so setListener must run before confirm,
 * closeDialog or any successful commit.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.lifecycle.MutableLiveData
import shared.data.source.remote.repository.LogisticsRepository
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.orderreturn.Logistics
import cn.lorvidex.confirmed.services.entity.orderreturn.LogisticsCompany
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import shared.util.text.validation.RegexValidator

class LogisticsBottomSheetDialogViewModel : BaseScreenViewModel() {
    private val repository: LogisticsRepository = LogisticsRepository()

    val logisticsLiveData: MutableLiveData<Logistics> = MutableLiveData(Logistics())
    private lateinit var listener: DialogListener
    /**
     * Null or empty means not loaded yet: loadExternalCarriers fetches only in that case, and
     * clearExternalCarriers forces the next call to fetch again.
     */
    var externalCarriers: List<LogisticsCompany>? = null
    /**
     * Only the exact value "exchange" routes to commitExchange; every other value commits as a
     * return.
     */
    var type: String = ""
    val companyError = MutableLiveData(false)
    val logisticsNoError = MutableLiveData(false)
    val resetFlag = MutableLiveData(false)

    private fun commitLogistics(logistics: Logistics) {
        launch {
            loading.value = true

            // Missing company name, number or order id are sent as empty strings rather than null.
            val company = logistics.logisticsCompany?.name.orEmpty()
            val logisticsNumber = logistics.logisticsNo.orEmpty()
            val logisticsId = logistics.logisticsOrderId.orEmpty()

            if (type == "exchange") {
                repository.commitExchange(
                    company,
                    logisticsNumber,
                    logisticsId,
                    {
                        loading.value = false
                        listener.onCommitSuccess()
                    },
                    {
                        loading.value = false
                        showErrorMessage(R.string.error_message_general_error)
                    })
            } else {
                repository.commitReturn(
                    company,
                    logisticsNumber,
                    logisticsId,
                    {
                        loading.value = false
                        listener.onCommitSuccess()
                    },
                    {
                        loading.value = false
                        showErrorMessage(R.string.error_message_general_error)
                    })
            }
        }
    }

    fun loadExternalCarriers() {
        if (externalCarriers.isNullOrEmpty()) {
            launch {
                loading.value = true

                repository.fetchExternalCarriers(
                    {
                        loading.value = false
                        // Each fetched item's code fills both id and code, and its name fills both
                        // language names.
                        externalCarriers = it.map { item ->
                            LogisticsCompany(item.code, item.code, item.name, item.name)
                        }
                    },
                    {
                        loading.value = false
                    })
            }
        }
    }

    fun hasCompanyName(): Boolean {
        return !logisticsLiveData.value?.logisticsCompany?.name.isNullOrEmpty()
    }

    fun confirm() {
        listener.onConfirm()
    }

    fun closeDialog() {
        listener.close()
    }

    /**
     * Checks run in order and only the first failure is reported: company missing or nameless,
     * then empty number, then the pattern of 3 to 32 letters, digits or hyphens. For example,
     * "AB-12" passes, while "AB" (too short) and "AB 12" (space) fail. Both error flags are
     * cleared only when every check passes.
     */
    fun onSubmit() {
        logisticsLiveData.value?.let { logistics ->
            if (logistics.logisticsCompany == null) {
                this.companyError.value = true
                showErrorMessage(R.string.fill_logistics_company_title)
                return
            }  else if (logistics.logisticsCompany?.name.isNullOrEmpty()) {
                this.companyError.value = true
                showErrorMessage(R.string.fill_logistics_company_title)
                return
            } else if (logistics.logisticsNo.isNullOrEmpty()) {
                logisticsNoError.value = true
                showErrorMessage(R.string.logistics_id_placeholder)
                return
            } else if (!RegexValidator.matches(
                    "^[a-zA-Z0-9-]{3,32}\$",
                    logistics.logisticsNo
                )
            ) {
                logisticsNoError.value = true
                showErrorMessage(R.string.logistics_order_id_invalid)
                return
            }
            logisticsNoError.value = false
            companyError.value = false
            commitLogistics(logistics)
            return
        }
        // Reached only when the LiveData holds no Logistics, which is reported as a missing
        // company.
        companyError.value = true
        showErrorMessage(R.string.fill_logistics_company_title)
    }

    /**
     * Builds a copy so the carrier list entry is not changed. For an "others" entry, the blanked
     * name makes hasCompanyName false and onSubmit rejects it until a name is set. Assigning into
     * the held object does not notify LiveData observers.
     */
    fun selectCompany(company: LogisticsCompany) {
        val item = LogisticsCompany(
            company.id,
            company.code,
            company.nameZh,
            company.nameEn
        )
        item.init(repository.getLanguage())
        if (company.isOthers) {
            item.name = ""
        }
        logisticsLiveData.value?.logisticsCompany = item
    }

    fun clearExternalCarriers() {
        externalCarriers = null
    }

    fun setListener(listener: DialogListener) {
        this.listener = listener
    }

    /**
     * Re-applies the repository language to the selected company and to every loaded carrier.
     */
    fun updateLogisticsOrderId(orderId: String) {
        logisticsLiveData.value?.let {
            it.logisticsOrderId = orderId
            it.logisticsCompany?.init(repository.getLanguage())
        }
        externalCarriers?.forEach {
            it.init(repository.getLanguage())
        }
    }

    fun reset() {
        // Setting a fresh object, rather than mutating the old one, is what notifies observers.
        logisticsLiveData.value = Logistics()
        resetFlag.value = false
    }

    interface DialogListener {
        fun onConfirm()
        fun close()
        fun onCommitSuccess()
    }
}
