/*
 * Holds the state the authorization screen binds to and forwards its two enable clicks to a
 * Navigator set by the fragment.
 */
package cn.lorvidex.confirmed.app.shop.ui.authorization

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class AuthorizationScreenViewModel : BaseScreenViewModel() {

    private var mNavigator: Navigator? = null


    val showLocation = MutableLiveData<Boolean>()

    val locationOffType = MutableLiveData<Int>()

    val showNotification = MutableLiveData<Boolean>()

    val notificationOffType = MutableLiveData<Int>()

    /**
     * Values are null before the first check, and null counts as not closable.
     */
    fun canClose():Boolean{
        return showLocation.value == false && showNotification.value == false
    }

    fun onClickEnableLocation() {
        // Passes the current off type, which may be null; does nothing if no navigator is set.
        mNavigator?.enableLocation(locationOffType.value)
    }

    fun onClickEnableNotification(){
        mNavigator?.enableNotification(notificationOffType.value)
    }

    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    interface Navigator{
        fun enableLocation(offType: Int?)
        fun enableNotification(offType: Int?)
    }


}
