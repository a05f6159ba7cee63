/*
 * Loads collections for a filter screen, sorts them, records which consecutive items share a
 * title, and exposes them to data binding. getSeries asks the repository, then processData sorts
 * the result off the main thread and rebuilds collectionGroup. After that the items are appended
 * to collectionList and posted to collectionListLiveData. The item binder reads neighbouring
 * entries of collectionList to mark where each title block starts and ends.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp.filter

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.app.shop.BR

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.plp.Collection
import cn.lorvidex.confirmed.services.entity.plp.Series
import cn.lorvidex.confirmed.services.repository.PlpRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.ui.widget.GroupInfo

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class PlpFilterScreenViewModel : BaseScreenViewModel() {

    interface OnItemListener {
        fun onCollectionClick(item: Collection, position: Int)
    }

    var onItemListener: OnItemListener? = null

    private val mPlpRepository = PlpRepository()

    val collectionListLiveData: MutableLiveData<List<Collection>> = MutableLiveData<List<Collection>>()


    var collectionList: ObservableArrayList<Collection> = ObservableArrayList()

    var collectionGroup: List<GroupInfo> = emptyList()

    /**
     * Flags are only ever set to true here, never reset. Example, titles A, A, B: position 0 gets
     * showTitle; position 1 gets showBottom because B differs; position 2 gets showTitle and no
     * showBottom, since it has no next item.
     */
    var onCollectionItemBind: OnItemBind<Collection> =
        OnItemBind<Collection> { itemBinding: ItemBinding<*>, position: Int, item: Collection ->
            if (position == 0) {
                item.showTitle = true
            } else {
                if (item.title != collectionList[position - 1].title) {
                    item.showTitle = true
                }
            }

            val nextItem = collectionList.getOrNull(position + 1)
            if (nextItem != null && item.title != nextItem.title) {
                item.showBottom = true
            }
            itemBinding.set(BR.collection, R.layout.item_plp_filter)
                .bindExtra(BR.position, position)
                .bindExtra(BR.itemListener, onItemListener)
        }


    // Expands runs of consecutive items sharing a title into one GroupInfo entry per item.
    internal fun initCollectionGroup(series:List<Collection>) {
        // Example, titles A, A, B give (0, A, 0, 2), (0, A, 1, 2), (1, B, 0, 1). Empty input
        // leaves collectionGroup empty.
        val collectionGroup = mutableListOf<GroupInfo>()

        var groupInfo: GroupInfo? = null
        var groupID = 0

        series.forEach { item ->
            if (groupInfo != null && groupInfo!!.title == item.title) {
                groupInfo!!.mGroupLength = groupInfo!!.mGroupLength + 1
            } else {
                // A title change flushes the finished run before a new one starts with length 1.
                if (groupInfo != null) {
                    for (i in 0 until groupInfo!!.mGroupLength) {
                        collectionGroup.add(
                            GroupInfo(
                                groupInfo!!.groupID,
                                groupInfo!!.title,
                                i,
                                groupInfo!!.mGroupLength
                            )
                        )
                    }
                }

                groupInfo = GroupInfo(groupID, item.title, 0, 1)
                groupID++
            }
        }

        // The loop only flushes on a title change, so the last run is written here.
        if (groupInfo != null) {
            for (i in 0 until groupInfo!!.mGroupLength) {
                collectionGroup.add(
                    GroupInfo(
                        groupInfo!!.groupID,
                        groupInfo!!.title,
                        i,
                        groupInfo!!.mGroupLength
                    )
                )
            }
        }

        this.collectionGroup = collectionGroup
    }

    internal suspend fun processData(series: Series?): List<Collection>? =
        withContext(Dispatchers.IO) {
            // Processing waits 300 ms first. A null series, or a null inner list, makes the result
            // null.
            delay(300)
            series?.series?.apply {
                // Sorts the repository's list in place by Collection's natural ordering, so the
                // runs that grouping finds follow that order.
                Collections.sort(this)
                initCollectionGroup(this)
                return@withContext this
            }
        }

    fun getSeries() {
        // Loads only once. Later calls return while a load runs or the list holds items.
        if (collectionList.isNotEmpty() || mIsLoading.value == true) {
            return
        }
        // Set before launching, so a second call during the request returns early.
        mIsLoading.value = true
        launchUI {
            mPlpRepository.getSeries({ result ->
                launchUI {
                    val resultList = processData(result)
                    // Cleared on success here and on failure in the error callback.
                    mIsLoading.value = false
                    // A null result adds nothing. An empty collectionList lets a later getSeries
                    // call load again.
                    collectionList.addAll(resultList ?: listOf())
                    collectionListLiveData.value = resultList ?: listOf()
                }
            },{ error ->
                mIsLoading.value = false
                e(error)
            })
        }
    }
}
