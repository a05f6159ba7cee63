/*
 * Reads and writes the sharing size held by AccountSpManager's shared instance, giving the size
 * dialog its wheel default and its save on confirm.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall

import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

/**
 * 尺码选择弹窗页面
 */
class MyShoesSizeScreenViewModel : BaseScreenViewModel() {

    private val mAccountSpManager: AccountSpManager = AccountSpManager.instance

    fun getSharingSize() = mAccountSpManager.sharingSize

    fun saveSharingSize(sharingSize : String){
        mAccountSpManager.sharingSize = sharingSize
    }

}
