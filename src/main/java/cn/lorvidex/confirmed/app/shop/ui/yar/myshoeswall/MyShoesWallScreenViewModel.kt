/*
 * Backs a screen that shows the user's saved shoe wall. initShoesWall resolves the stored ids
 * against a product map from the caller, sorts the results by release date and publishes them.
 * updateMyShoesWall then edits that same list and persists the id. Item clicks, the size and share
 * buttons, and dismissal all go out through one click-event LiveData, tagged by ClickType.
 * initShoesWall must run before any toggle, because the id lookup map stays empty until it does.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.shoes.Product
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

import cn.lorvidex.confirmed.app.shop.BR

import kotlinx.coroutines.launch

import me.tatarka.bindingcollectionadapter2.OnItemBind

class MyShoesWallScreenViewModel : BaseScreenViewModel() {

    private val mLocalRepository = LocalRepository()

    private val mutableClickEvent = MutableLiveData<ClickEvent<ClickContent>>()
    val clickEvent: LiveData<ClickEvent<ClickContent>> = mutableClickEvent

    fun updateItemSize(size: Int) {
        itemSize.value = size
    }

    /**
     * Passed into every row through bindExtra, so tapping a row emits a DETAIL event carrying that
     * product's id.
     */
    private val onItemListener: OnItemListener = object : OnItemListener {
        override fun onItemClick(shoes: Product) {
            mutableClickEvent.value =
                ClickEvent(ClickContent(ClickType.DETAIL, shoes.id))
        }
    }

    private val mutableSharingSize = MutableLiveData<String>()
    val sharingSize: LiveData<String> = mutableSharingSize


    private val mutableMyShoesList = MutableLiveData<MutableList<Product?>>()
    val myShoesList: LiveData<MutableList<Product?>> = mutableMyShoesList

    var archiveRoomName: String = ""
        private set
    /**
     * Kept from initShoesWall so that later toggles can turn an id back into the same Product
     * instance that sits in the list.
     */
    private var yzyShoesMap: Map<String, Product> = mapOf()

    val itemBind =
        OnItemBind<Product> { itemBinding, _, _ ->
            itemBinding.set(BR.item, R.layout.item_my_shoes_wall).bindExtra(BR.listener, onItemListener)
                .bindExtra(BR.viewModel, this)
        }

    val itemSize = MutableLiveData(0)

    private val mHypeRepository = HypeRepository()

    val cgsLiveData: LiveData<List<Hype>>
        get() = mHypeRepository.cgsLiveData

    fun refreshIOCache() {
        viewModelScope.launch {
            mHypeRepository.refreshCgsCache()
        }
    }

    fun initShoesWall(totalYzyShoes: Map<String, Product>, name: String) {
        archiveRoomName = name
        updateMyShoesWallSharingSize()

        // Stored ids missing from the map become null entries. Nulls and undated products sort
        // with time 0L, so given one product from 2020 and one null, the null comes first.
        mutableMyShoesList.value = readShoesWall().map {
            totalYzyShoes[it]
        }.sortedBy { it?.releaseDate?.time ?: 0L }.toMutableList()

        yzyShoesMap = totalYzyShoes
    }

    fun onClickSize() {
        mutableClickEvent.value = ClickEvent(ClickContent(ClickType.SIZE, ""))
    }

    fun onClickShare() {
        mutableClickEvent.value = ClickEvent(ClickContent(ClickType.SHARE, ""))
    }

    fun updateMyShoesWallSharingSize() {
        mutableSharingSize.value = readSharingSize()
    }

    fun updateMyShoesWall(id: String, isChecked: Boolean) {
        // Mutates the published list in place and then reassigns it. If no list has been set yet,
        // the toggle is dropped and an empty list is published. Checking an id that is not in the
        // map adds a null.
        val newList = mutableMyShoesList.value?.let { shoesList ->
            if (isChecked) {
                shoesList.add(yzyShoesMap[id])
            } else {
                shoesList.remove(yzyShoesMap[id])
            }
            shoesList
        } ?: mutableListOf()
        // A list of zero or one items cannot change order, so sorting is skipped.
        if (newList.size > 1) {
            newList.sortBy { it?.releaseDate?.time ?: 0L }
        }
        mutableMyShoesList.value = newList
        // Only the id is passed, whether the item was checked or unchecked.
        writeShoesWall(id)
    }

    /**
     * On error the callback never runs, so callers get no result.
     */
    private fun getCgsHypeUgStatus(hypeId: String, result: (Boolean) -> Unit) {
        launchUI {
            mHypeRepository.getCgsHypeUgStatus(
                id = hypeId,
                onData = {
                    result(it.isCapped)
                },
                onError = {},
            )
        }
    }

    /**
     * The user is added to the group only when the status reports not capped. A successful add
     * then emits DISMISS.
     */
    fun tryToNavigateToCfy(hypeId: String) {
        getCgsHypeUgStatus(hypeId) { isCgsToCfyValid ->
            if (!isCgsToCfyValid) {
                addHypeUserGroup(hypeId = hypeId) {
                    dismissShareImage()
                }
            }
        }
    }

    private fun addHypeUserGroup(hypeId: String, result: () -> Unit) {
        launchUI {
            mHypeRepository.addHypeUserGroup(id = hypeId, onData = {
                result()
            }, onError = {})
        }
    }

    private fun readShoesWall(): List<String> =
        mLocalRepository.mAccountSpManager.shoesWall

    private fun writeShoesWall(id: String) {
        mLocalRepository.mAccountSpManager.updateShoesWall(id)
    }

    private fun readSharingSize(): String =
        mLocalRepository.mAccountSpManager.sharingSize.orEmpty()

    internal fun dismissShareImage() {
        mutableClickEvent.value = ClickEvent(ClickContent(ClickType.DISMISS, ""))
    }

    interface OnItemListener {

        fun onItemClick(shoes: Product)
    }
}
