/*
 * Keeps an editable copy of the stored shoes-wall id list and compares it with the stored one.
 * loadMyShoesWall copies the stored list into selectedData, checked toggles ids in that copy, and
 * updateMyShoesWall writes the copy back. buttonEnabled and checkChanged re-read the stored list
 * on each call. handlerData reloads the copy, then counts each package's shoes that are on the
 * wall.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.landingpage

import androidx.compose.runtime.internal.StabilityInferred
import cn.lorvidex.confirmed.services.entity.shoes.Product
import cn.lorvidex.confirmed.services.entity.shoes.ShoesPackage
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

@StabilityInferred(parameters = 0)
class LandingPageEditViewModel : BaseScreenViewModel() {

    private val mLocalRepository = LocalRepository()

    var selectedData = ArrayList<String>()

    fun loadMyShoesWall(): ArrayList<String> {
        // A new list is built, so toggling ids leaves the stored list untouched until
        // updateMyShoesWall.
        selectedData = ArrayList(mLocalRepository.mAccountSpManager.shoesWall)
        return selectedData
    }

    fun updateMyShoesWall() {
        mLocalRepository.mAccountSpManager.updateShoesWall(selectedData)
    }

    /**
     * Returns -1 when the id was removed and 1 when added. A null product or id is added as an
     * empty string.
     */
    fun checked(product: Product?): Int {
        val id = product?.id
        return if (selectedData.contains(id)) {
            selectedData.remove(id)
            -1
        } else {
            selectedData.add(id ?: "")
            1
        }
    }

    fun buttonEnabled(): Boolean {
        val oldData = mLocalRepository.mAccountSpManager.shoesWall
        return selectedData.size > 0 || oldData.isNotEmpty()
    }

    fun checkChanged(): Boolean {
        val oldData = mLocalRepository.mAccountSpManager.shoesWall
        // Lists of different size count as changed and two empty lists as unchanged. Otherwise any
        // selected id missing from the stored list is a change: stored [a,b] and selected [b,c]
        // gives true.
        if (oldData.size != selectedData.size) {
            return true
        } else if (oldData.size == 0) {
            return false
        }
        for (item in selectedData) {
            if (!oldData.contains(item)) {
                return true
            }
        }
        return false
    }

    fun handlerData(landingPageData: ArrayList<ShoesPackage>) {
        // This call also overwrites selectedData with the stored list.
        val myShoesWallData = loadMyShoesWall()
        landingPageData.forEach { shoesPackage ->
            shoesPackage.checkedCount = 0
            // With wall [a,c] and a package holding shoes a, b and c, checkedCount becomes 2.
            shoesPackage.shoes.forEach {
                if (myShoesWallData.contains(it.id)) {
                    shoesPackage.checkedCount++
                }
            }
        }
    }
}
