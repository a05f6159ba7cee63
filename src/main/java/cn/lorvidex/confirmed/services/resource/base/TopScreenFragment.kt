/*
 * Gives each subclass the ShareDataViewModel scoped to the activity, so all fragments in one
 * activity get the same instance. It also gives them the top snack bar, fetched again from
 * mainActivity on every access. Because of CallSuper, subclasses that override onViewCreated must
 * call super, which sets the snack bar's page and then runs its dismiss check.
 */
package cn.lorvidex.confirmed.services.resource.base

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.fragment.app.activityViewModels

import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar

/**
 * 在 homeNavGraph, shopNavGraph, cgsNavGraph, 及 profile(account)NavGraph 中的页面 fragment
 * 会随着底部 Nav menu 随时更新
 *   作用是在这种类型的 fragment 中定义一些共同需要的方法或属性以便调用
 */
abstract class TopScreenFragment : BaseScreenFragment() {

    private val topScreenFragmentNames: String
        get() = "HomeScreenFragment, " +
                "ShopScreenFragment, " +
                "CgsScreenFragment, " +
                "AccountScreenFragment"

    val mShareDataVm: ShareDataViewModel by activityViewModels()

    val topSnackBar: AdiSnackBar
        get() = mainActivity.getTopSnackBar()

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topSnackBar.updatePage(currentDestinationLabel)
        topSnackBar.dismissIfNotCurrentPage()
    }

    @CallSuper
    override fun setVmObserversOnViewCreated() {
        super.setVmObserversOnViewCreated()
    }
}
