/*
 * Holds the map screen's navigator, a recheck-on-resume flag and a touch-enable LiveData that
 * starts false. Back and top clicks are forwarded to the navigator and do nothing until
 * setMapNavigator is called.
 */
package cn.lorvidex.confirmed.app.shop.ui.map

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class MapScreenViewModel : BaseScreenViewModel() {

    var navigator: MapNavigator?= null

    var recheckOnResume : Boolean = false

    val mapTouchEnable : MutableLiveData<Boolean> = MutableLiveData(false)

    interface MapNavigator {
        fun onBackClicked()
        fun onTopClicked()
    }


    fun onBackClicked() {
        navigator?.onBackClicked()
    }

    fun onTopClicked() {
        navigator?.onTopClicked()
    }

    fun setMapNavigator(navigator: MapNavigator) {
        this.navigator = navigator
    }
}
