/*
 * Holds the rush-to-buy result page's state as LiveData and forwards back navigation and
 * navigation to the product list to a Navigator that the screen supplies. setNavigator must run
 * before back or toPlp; otherwise they throw, because mNavigator is lateinit.
 */
package cn.lorvidex.confirmed.app.shop.ui.waitingroom

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.entity.configuration.PdpStyleWrap
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class RushToBuyResultScreenViewModel : BaseScreenViewModel() {
  private lateinit var mNavigator: Navigator

  private val mLocalRepository = LocalRepository()

  /**
   * size and failText start as empty strings, while productInfo and pdpStyle start with no value.
   */
  var productInfo = MutableLiveData<ProductInfo>()

  var size = MutableLiveData("")

  var failText = MutableLiveData("")

  var pdpStyle = MutableLiveData<String>()

  fun back() {
    mNavigator.back()
  }

  fun setNavigator(navigator: Navigator) {
    mNavigator = navigator
  }

  interface Navigator {
    fun back()

    fun toPlp()
  }

  fun toPlp() {
    mNavigator.toPlp()
  }

  /**
   * Leaves pdpStyle unchanged when the local repository returns no styles. Because it assigns
   * .value, it must run on the main thread.
   */
  fun getPdpStyle(productId: String) {
    val pdpStyles: PdpStyleWrap? = mLocalRepository.getPdpStyles()
    if (pdpStyles != null) {
      pdpStyle.value = pdpStyles.find(productId)
    }
  }
}
