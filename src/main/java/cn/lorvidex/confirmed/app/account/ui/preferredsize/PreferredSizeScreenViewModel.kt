/*
 * Reads and writes the preferred size string through its own LocalRepository instance:
 * getPreferredSize returns the stored value and savePreferredSize replaces it.
 */
package cn.lorvidex.confirmed.app.account.ui.preferredsize

import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class PreferredSizeScreenViewModel : BaseScreenViewModel() {
    private val localRepository = LocalRepository()

    fun getPreferredSize(): String? {
        return localRepository.getPreferredSize()
    }

    fun savePreferredSize(preferredSize: String) {
        localRepository.setPreferredSize(preferredSize)
    }

}
