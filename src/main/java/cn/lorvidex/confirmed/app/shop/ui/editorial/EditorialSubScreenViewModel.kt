/*
 * Holds state shared by editorial sub-screen view models: the current entry as observable
 * LiveData, a plain nextEntry and the showCta flag.
 */
package cn.lorvidex.confirmed.app.shop.ui.editorial

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

abstract class EditorialSubScreenViewModel : BaseScreenViewModel() {
    var entry: MutableLiveData<EditorialEntry> = MutableLiveData()
    var nextEntry: EditorialEntry? = null
    var showCta = false
}
