/*
 * Holds a bottom-sheet dialog's address and name, and routes its two actions to one Listener: a
 * buy-button click calls listener.onConfirm and closeDialog calls listener.close. setListener must
 * run first, because reading the unset lateinit listener throws.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton

class RegisterInfoBottomSheetDialogViewModel : BaseScreenViewModel() {
    private lateinit var listener: Listener

    val buyButtonListener = object : RushToBuyFloatButton.OnClickListener {
        override fun onClick() {
            listener.onConfirm()
        }
    }

    var address = MutableLiveData<AddressInfo>()
    var name = MutableLiveData<String>("")

    fun closeDialog() {
        listener.close()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onConfirm()
        fun close()
    }
}
