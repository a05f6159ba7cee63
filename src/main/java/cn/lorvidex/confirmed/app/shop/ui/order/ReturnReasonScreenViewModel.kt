/*
 * Drives a two-level picker of return or exchange reasons. It loads reasons into the bound
 * reasonList, from the repository or from a local fallback list on error, and caches them. A tap
 * on a reason with sub-reasons records it as the parent and swaps the list to its children. A tap
 * on a leaf records it and asks the navigator to apply the choice.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.databinding.ObservableArrayList

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnReasonData
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

import cn.lorvidex.confirmed.app.shop.BR

import me.tatarka.bindingcollectionadapter2.OnItemBind

class ReturnReasonScreenViewModel : BaseScreenViewModel() {


    private val omsRepository = OmsRepository()
    private val localRepository = LocalRepository()

    /**
     * setNavigator must run before the first item tap, since the listener calls this lateinit
     * property.
     */
    private lateinit var mNavigator: Navigator
    /**
     * Unfiltered cache of the last loaded top-level reasons, shared by both load methods.
     */
    private var returnReasonData: List<ReturnReasonData>? = null

    /**
     * Set to false once a parent reason is opened.
     */
    var isLevel1: Boolean = true

    var reasonList: ObservableArrayList<ReturnReasonData> = ObservableArrayList()

    var selectedCode = ""
    var selectedSubCode = ""

    var selectedTitle = ""
    var selectedSubTitle = ""

    interface OnItemListener {
        fun onItemClick(item: ReturnReasonData)
    }

    /**
     * Binds each row to item_return_reason and passes the shared click listener as an extra.
     */
    val itemBind = OnItemBind<ReturnReasonData> { itemBinding, _, item ->

        itemBinding.set(BR.item, R.layout.item_return_reason).bindExtra(BR.onItemListener, onItemListener)
    }

    private val onItemListener = object : OnItemListener {
        override fun onItemClick(item: ReturnReasonData) {

            // A reason without sub-reasons is the final choice; otherwise its sub-reasons are shown
            if (item.getSubReason().isNullOrEmpty()) {
                // A top-level reason with no children also lands here, so its code fills
                // selectedSubCode while selectedCode keeps its previous value.
                selectedSubCode = item.code
                selectedSubTitle = item.title
                mNavigator.updateReason()
                return
            }

            selectedCode = item.code
            selectedTitle = item.title
            isLevel1 = false

            mNavigator.setTitle(item.title)
            // Replacing the contents of the same observable list lets the bound view redraw with
            // the children.
            reasonList.clear()
            item.getSubReason()?.let {
                reasonList.addAll(it)
            }
        }

    }


    /**
     * The excluded predicate is applied to every list shown, but the cache keeps every reason, so
     * later calls can filter differently.
     */
    fun getExchangeReasons(excluded: (ReturnReasonData) -> Boolean) {


        mIsLoading.value = true

        // With a filled cache no request is made, whichever method filled it.
        if (!returnReasonData.isNullOrEmpty()) {
            reasonList.clear()
            reasonList.addAll( returnReasonData!!.filterNot(excluded))
        } else {
            launchUI {

                omsRepository.getExchangeReasons(

                    onData = {
                        returnReasonData = it.refundReason
                        mIsLoading.value = false

                        reasonList.clear()
                        reasonList.addAll(it.refundReason.filterNot(excluded))
                    },
                    onError = {
                        returnReasonData = localRepository.orderExchangeReasons.toList()
                        reasonList.clear()
                        returnReasonData?.let { reasonList.addAll(it.filterNot(excluded)) }
                        mIsLoading.value = false
                    })
            }
        }
    }

    /**
     * isMysteryBox only reaches the request; a filled cache is reused regardless of its value.
     */
    fun getReturnReasons(isMysteryBox: Boolean?) {

        mIsLoading.value = true

        // Cache hit: the stored list is shown as is.
        if (!returnReasonData.isNullOrEmpty()) {
            reasonList.clear()
            reasonList.addAll( returnReasonData!!)
        } else {

            launchUI {
                omsRepository.getReturnReasons(isMysteryBox,
                    onData = {
                        returnReasonData = it.refundReason
                        reasonList.clear()
                        reasonList.addAll(it.refundReason)
                        mIsLoading.value = false
                    },
                    onError = {
                        returnReasonData = localRepository.orderReturnReasons.toList()
                        reasonList.clear()
                        returnReasonData?.let { reasonList.addAll(it) }
                        mIsLoading.value = false
                    })
            }

        }

    }

    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    interface Navigator {
        fun setTitle(title: String)
        fun updateReason()
    }

}
