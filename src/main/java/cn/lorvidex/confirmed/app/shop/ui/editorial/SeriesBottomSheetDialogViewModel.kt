package cn.lorvidex.confirmed.app.shop.ui.editorial

import cn.lorvidex.confirmed.services.entity.editorial.RichContent
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

/**
 * The series sheet's products (its header counts them) and the close icon's action.
 */
class SeriesBottomSheetDialogViewModel : BaseScreenViewModel() {
    var navigator: Navigator? = null
    var itemList: List<RichContent> = listOf()

    fun onClose() {
        navigator?.close()
    }

    interface Navigator {
        fun close()
    }
}
