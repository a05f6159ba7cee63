/*
 * Holds the state of a return application form in LiveData and submits it through OmsRepository.
 * submitReturn counts the real photos. With none, it calls createReturn directly. Otherwise
 * blobUploadUrl uploads the photos and keeps only the successful ones in itemList. It stops if no
 * photo succeeded for an image-required reason, or if any image was oversized. Otherwise it stores
 * the returned URLs in assetList and then calls createReturn. setNavigator must be called before
 * any photo click, submission or navigation, because mNavigator is lateinit.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.AnaEcpErrorCode
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpProductReturnRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderEntry
import cn.lorvidex.confirmed.services.entity.orderreturn.UploadImagePath
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import cn.lorvidex.confirmed.services.utils.ImageUploader

import com.taltarex.lib.utils.ktx.add
import com.taltarex.lib.utils.ktx.addAll
import com.taltarex.lib.utils.ktx.clear
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.remove

import java.io.File

/**
 * 退货申请提交页面ViewModel
 */
class ReturnApplyScreenViewModel : BaseScreenViewModel() {
    companion object {
        /**
         * After an upload the add-photo placeholder is appended only while the list has fewer than
         * five entries.
         */
        private const val MAX_IMAGE_COUNT = 5
    }

    interface Navigator {
        fun goBack()
        fun goReason()
        fun openChoosePhotoDialog()
        fun toBigPhoto(position: Int)
        fun showGoReturnDetailPopup(returnOrderId: String)
    }
    /**
     * Blocks duplicate return creation; only the failure callback and clearData reset it, so after
     * a success a new submission needs clearData.
     */
    private var isCreating = false
    private lateinit var mNavigator: Navigator
    /**
     * Number of non-null photos counted at the last submit; the placeholder is excluded.
     */
    private var validSize: Int = 0
    private val omsRepository = OmsRepository()
    var submitLoading = MutableLiveData(false)
    var platformOrderCode = MutableLiveData<String>() // 平台订单号
    var exchangeOrderCode = MutableLiveData<String>() //交易流水号
    var productUI = MutableLiveData<OrderProductUI>() //商品信息
    var quantity = MutableLiveData(1) //件数
    var reason = MutableLiveData("") //退货原因 -
    val reasonCode = MutableLiveData("") //退货原因
    private var subReasonCode = ""
    var description = MutableLiveData("") //问题描述
    var isQualityIssue = MutableLiveData(false) //是否质量问题
    /**
     * Image URLs sent with the return request; replaced on every upload.
     */
    var assetList = arrayListOf<UploadImagePath>() //图片列表
    var size = MutableLiveData("") //尺码
    // 图片选择相关，末尾的 null 项为添加图片的占位
    val itemList = MutableLiveData<MutableList<File?>>().apply {
        value = ArrayList()
        value?.add(null)
    }
    val onPhoto: (File?) -> Unit = { file ->
        if (file == null){
            // 点击占位项时打开选择照片弹窗
            mNavigator.openChoosePhotoDialog()
        } else {
            // 点击已选照片时全屏查看
            mNavigator.toBigPhoto(itemList.value!!.indexOf(file))
        }

    }

    val onRemoved: (File?) -> Unit = { file ->
        itemList.remove(file)
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    private fun blobUploadUrl() {
        launchUI {
            val imageUploader = ImageUploader()
            val uploadedImages = imageUploader.uploadImages("REFUND", itemList.value)
            // Checked on the raw upload results, before the failed items are filtered out below.
            val isContainBigImage = uploadedImages.any { it.errorCode == AnaEcpErrorCode.ORDER_RETURN_UPLOAD_IMAGE_OVERSIZE_ERROR_CODE }
            itemList.clear()
            // Only files whose upload returned a URL stay in the grid, so failed photos disappear
            // from it.
            val files = uploadedImages.filter { !it.imageUrl.isNullOrEmpty() }.map { it.imageFile }
            itemList.addAll(files)
            if (itemList.value?.size.orZero() < MAX_IMAGE_COUNT) {
                itemList.add(null)
            }
            // Size 1 here means only the placeholder is left. A single kept photo would have the
            // placeholder appended, giving size 2. For example, three photos with one failure
            // leave two files plus the placeholder, size 3.
            if (isQualityIssue.value == true && itemList.value != null && itemList.value?.size == 1) {
                toast(R.string.return_order_fail_to_upload_image)
                submitLoading.value = false
                return@launchUI
            }

            if (isContainBigImage) {
                toast(R.string.order_return_big_image)
                submitLoading.value = false
                return@launchUI
            }
            assetList.clear()
            val assetsPaths = uploadedImages.filter { !it.imageUrl.isNullOrEmpty() }.map { UploadImagePath(it.imageUrl) }
            assetList.addAll(assetsPaths)
            // createReturn turns loading back on right away, because it sets the flag whenever it
            // is false.
            submitLoading.value = false
            createReturn()
        }
    }

    private fun createReturn() {
        // The check and the set run before launchUI, so a second call made before the request
        // finishes returns here.
        if (isCreating) return
        isCreating = true
        if (submitLoading.value == false) {
            submitLoading.value = true
        }
        launchUI {
            val platformOrderCode = platformOrderCode.value ?: return@launchUI
            val exchangeOrderCode = exchangeOrderCode.value
            val productUI = productUI.value ?: return@launchUI
            val request = EcpProductReturnRequest(
                platformOrderCode,
                exchangeOrderCode,
                reasonCode.value ?: "",
                subReasonCode,
                description.value,
                ReturnOrderEntry(
                    productUI.orderEntryId,
                    quantity.value ?: 1
                ),
                assetList
            )
            // The first lambda receives the created return and opens the popup with its orderId;
            // the second handles failure and re-enables submission.
            omsRepository.createReturn(request, {
                submitLoading.value = false
                mNavigator.showGoReturnDetailPopup(it.orderId)
            }, {
                submitLoading.value = false
                toast(R.string.order_return_failed)
                isCreating = false
            })

        }
    }

    /**
     * Restores the initial form, including the lone placeholder and the reason prompt text.
     */
    fun clearData() {
        platformOrderCode.value = ""
        exchangeOrderCode.value = ""
        productUI.value = null
        reason.value = getString(R.string.order_return_select_reason)
        reasonCode.value = ""
        subReasonCode = ""
        description.value = ""
        isQualityIssue.value = false
        itemList.clear()
        itemList.add(null)
        validSize = 0
        isCreating = false
        assetList.clear()
        submitLoading.value = false
    }

    fun goBack() {
        mNavigator.goBack()
    }

    fun goReason() {
        mNavigator.goReason()
    }

    /**
     * 是否必须上传图片
     */
    fun isImageRequired(reasonCode: String): Boolean {
        // Prefix match, so any sub-code that starts with one of these values, such as
        // "WRONG_PRODUCT_SIZE", also requires images.
        return reasonCode.startsWith("QUALITY_ISSUE") ||
                reasonCode.startsWith("INCONSISTENT_WITH_WEB") ||
                reasonCode.startsWith("WRONG_PRODUCT") ||
                reasonCode.startsWith("SHIPMENT_OMISSION")
    }

    fun submitReturn() {
        // The trailing null placeholder is not counted, so a list holding only it gives 0 and the
        // return is created without upload.
        validSize = itemList.value?.count { it != null } ?: 0
        submitLoading.value = true
        if (validSize == 0) {
            createReturn()
        } else {
            if (itemList.value.isNullOrEmpty()) {
                return
            }
            blobUploadUrl()
        }
    }

    fun updateReason(
        reason: String,
        subReason: String,
        reasonCode: String,
        subReasonCode: String,
    ) {
        // Shown as "reason-subReason"; only the codes go into the request.
        this.reason.value = "$reason-$subReason"
        this.reasonCode.value = reasonCode
        this.subReasonCode = subReasonCode
        // The result feeds the image check in blobUploadUrl.
        isQualityIssue.value = isImageRequired(reasonCode)
    }

}
