/*
 * Holds the product for data binding and turns layout requests into calls on the ViewActions
 * listener. setListener must supply the listener before any request method runs, or the lateinit
 * access throws.
 */
package cn.lorvidex.confirmed.app.shop.ui.draw

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class DrawRegisteredScreenViewModel : BaseScreenViewModel() {

    private lateinit var listener: ViewActions
    var productInfoLiveData = MutableLiveData<ProductInfo>()

    fun requestBack() {
        listener.onBack()
    }

    /**
     * Each share request passes channel 0 and a fixed shareId.
     */
    fun requestShareUpload() {
        listener.onShareAction(0, 1)
    }

    fun requestShareDefault() {
        listener.onShareAction(0, 11)
    }

    fun requestShareNone() {
        listener.onShareAction(0, 0)
    }

    fun setListener(listener: ViewActions) {
        this.listener = listener
    }

    interface ViewActions {
        fun onBack()
        fun onShareAction(channel: Int = 0, shareId: Int)
    }
}
