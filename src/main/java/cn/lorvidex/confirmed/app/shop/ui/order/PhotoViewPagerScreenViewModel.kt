/*
 * Holds the photo files that a view pager shows and binds each file to its page through the
 * BR.item variable. A navigator can be attached, but its interface declares no methods.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.databinding.ObservableArrayList
import cn.lorvidex.confirmed.app.shop.BR
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import java.io.File
import me.tatarka.bindingcollectionadapter2.OnItemBind

class PhotoViewPagerScreenViewModel : BaseScreenViewModel() {
    private var mNavigator: Navigator? = null
    /**
     * Being observable lets the bound pager adapter react when files are added or removed.
     */
    var photoItems = ObservableArrayList<File>()

    // Every page of the pager uses the same photo item layout
    val itemBinding: OnItemBind<File> = OnItemBind { itemBinding, _, _ ->
        itemBinding.set(BR.item, R.layout.item_viewpager_photo)
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    interface Navigator
}
