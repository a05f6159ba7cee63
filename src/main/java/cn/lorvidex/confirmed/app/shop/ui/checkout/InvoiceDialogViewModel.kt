/*
 * Holds the invoice dialog's state as four LiveData fields (personal or company tab, personal
 * name, company name, tax payer code) and derives from them both an InvoiceInfo and whether submit
 * is allowed. initInvoiceInfo loads an existing InvoiceInfo into the fields and keeps it as the
 * baseline, and tab clicks and text edits then change the fields. updateInvoiceInfo sends either
 * the edited info or a declined one through OmsRepository, using the settlement code, address and
 * payment type from ecpTempOrder. It then reloads the fields from the order the server returns.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.order.InvoiceInfo
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.order.OrderUpdateRequest
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

import com.taltarex.lib.utils.livedata.LiveDataTransformations

class InvoiceDialogViewModel : BaseScreenViewModel() {

    val isPersonalStyleLiveData = MutableLiveData<Boolean>(true)
    val personalNameLiveData = MutableLiveData<String>("")
    val companyNameLiveData = MutableLiveData<String>("")
    val taxPayerCodeLiveData = MutableLiveData<String>("")

    private val omsRepository = OmsRepository()

    /**
     * The flag is 0 only when all three text fields are null or empty. Example: on the company tab
     * with name "A Co" and code "123", this gives flag 1, title "A Co", type "2" and code "123";
     * on the personal tab the tax payer code becomes null.
     */
    val invoiceInfoLiveData = LiveDataTransformations.zip4(
        isPersonalStyleLiveData, personalNameLiveData, companyNameLiveData, taxPayerCodeLiveData
    ) { isPersonalStyle: Boolean?, personalName: String?, companyName: String?, taxPayerCode: String? ->
        InvoiceInfo(
            invoiceFlag = if (personalName.isNullOrEmpty() && companyName.isNullOrEmpty() && taxPayerCode.isNullOrEmpty()) {
                0
            } else {
                1
            },
            invoiceTitle = if (isPersonalStyle == true) personalName else companyName,
            invoiceType = if (isPersonalStyle == true) "1" else "2",
            taxPayerCode = if (isPersonalStyle == true) null else taxPayerCode,
        )
    }

    /**
     * On the personal tab a name is enough, but on the company tab both the company name and the
     * tax payer code must be non-empty.
     */
    val submitBtnStatus = LiveDataTransformations.zip4(isPersonalStyleLiveData, personalNameLiveData, companyNameLiveData, taxPayerCodeLiveData) {
            isPersonalStyle, personalName, companyName, taxPayerCode ->
        if (isPersonalStyle == true) {
            personalName.isNullOrEmpty().not()
        } else {
            companyName.isNullOrEmpty().not() && taxPayerCode.isNullOrEmpty().not()
        }
    }

    /**
     * Set by initInvoiceInfo; updateInvoiceInfo compares against it to skip sending, and
     * declineInvoice checks it for null to pick its result.
     */
    var originalInvoiceInfo: InvoiceInfo? = null
    /**
     * Supplies the settlement code, address and default payment type for the update request; while
     * null, a changed invoice is not sent.
     */
    var ecpTempOrder: OrderCreateResponse? = null

    /**
     * Returns null when there was no original info, otherwise an info carrying only flag 0; in
     * both cases setInvoiceDetail clears the text fields.
     */
    private fun declineInvoice(): InvoiceInfo? {
        val newInfo = if (originalInvoiceInfo == null) null else InvoiceInfo(
            invoiceFlag = 0,
        )
        setInvoiceDetail(newInfo)
        return newInfo
    }

    /**
     * Null resets to the personal tab with empty fields, and flag 0 clears the text but keeps the
     * current tab. Type "2" fills the company fields, and any other type fills the personal name.
     * The fields use postValue and so change later, while invoiceInfoLiveData is set at once.
     */
    private fun setInvoiceDetail(invoiceInfo: InvoiceInfo?) {
        if (invoiceInfo == null) {
            isPersonalStyleLiveData.postValue(true)
            personalNameLiveData.postValue(null)
            companyNameLiveData.postValue(null)
            taxPayerCodeLiveData.postValue(null)
        } else {
            if (invoiceInfo.invoiceFlag == 0) {
                personalNameLiveData.postValue(null)
                companyNameLiveData.postValue(null)
                taxPayerCodeLiveData.postValue(null)
            } else {
                isPersonalStyleLiveData.postValue(invoiceInfo.invoiceType != "2")
                if (invoiceInfo.invoiceType == "2") {
                    // company
                    companyNameLiveData.postValue(invoiceInfo.invoiceTitle)
                    taxPayerCodeLiveData.postValue(invoiceInfo.taxPayerCode)
                    personalNameLiveData.postValue(null)
                } else {
                    // not invoice / personal
                    personalNameLiveData.postValue(invoiceInfo.invoiceTitle)
                    companyNameLiveData.postValue(null)
                    taxPayerCodeLiveData.postValue(null)
                }
            }
        }
        invoiceInfoLiveData.value = invoiceInfo
    }

    fun clickCompanyTab() {
        isPersonalStyleLiveData.postValue(false)
    }

    fun clickPersonalTab() {
        isPersonalStyleLiveData.postValue(true)
    }

    /**
     * Keeps the baseline before filling the fields, so an untouched dialog counts as unchanged in
     * updateInvoiceInfo.
     */
    fun initInvoiceInfo(invoiceInfo: InvoiceInfo?) {
        originalInvoiceInfo = invoiceInfo
        setInvoiceDetail(invoiceInfo)
    }

    fun updateInvoiceInfo(isNoInvoice: Boolean, updateCallback: (success: Boolean) -> Unit) {
        // declineInvoice also writes its result into invoiceInfoLiveData, so the unchanged check
        // below then compares the declined info.
        val newInvoiceInfo = if (isNoInvoice) declineInvoice() else invoiceInfoLiveData.value

        // не отправляем, тк нет изменений
        if (originalInvoiceInfo == invoiceInfoLiveData.value) {
            updateCallback.invoke(true)
            return
        }
        // With no temp order, nothing is sent and updateCallback is never called.
        val tempOrder = ecpTempOrder ?: return
        // Loading stays on until onData or onError. On error only a toast is shown and
        // updateCallback is not called.
        mIsLoading.value = true
        launchUI {
            omsRepository.updateOrder(
                OrderUpdateRequest(
                    settlementCode = tempOrder.settlementCode,
                    addressInfo = tempOrder.tempOrder.addressInfo,
                    paymentTypeInfo = tempOrder.tempOrder.defaultPaymentTypeInfo,
                    invoiceInfo = newInvoiceInfo,
                ), onData = { updateOrderResponse ->
                    mIsLoading.value = false
                    setInvoiceDetail(updateOrderResponse.tempOrder.invoiceInfo)
                    updateCallback.invoke(true)
                }, onError = {
                    mIsLoading.value = false
                    toast(R.string.error_message_general_error)
                })
        }
    }
}
