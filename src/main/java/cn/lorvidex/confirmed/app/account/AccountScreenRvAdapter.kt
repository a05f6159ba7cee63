/*
 * Drives the account screen's RecyclerView by mapping integer row types to view-holder
 * constructors and editing the entity list behind it. The view model, activity and three callbacks
 * are held for the holders: a type-based item click, an order countdown ending and opening an
 * order's detail. One dynamic row, the personal-info completion percent, can be inserted at the
 * top and later taken out either with or without an animated final state.
 */
package cn.lorvidex.confirmed.app.account

import cn.lorvidex.confirmed.app.account.AccountPersonalInfoPercentVH.PercentData
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import kotlin.reflect.KFunction

class AccountScreenRvAdapter(
    val vm: AccountScreenViewModel,
    val activity: CoreMainActivity,
    val onItemClick: (type: Int) -> Unit,
    val onCountDownEnd: (order: EcpOrderInfo) -> Unit,
    val onToOrderDetail: (order: EcpOrderInfo) -> Unit
) : BaseRvAdapter() {
    companion object {
        /** 账户页面内容 */
        const val TYPE_UI_LIBRARY = 0
        const val TYPE_MY_INFO = 1
        const val TYPE_MY_ORDER = 2
        const val TYPE_FAVORITE_PRODUCT = 3
        const val TYPE_FAVORITE_ARTICLE = 4
        const val TYPE_ADDRESS = 5
        const val TYPE_SETTING = 6
        const val TYPE_CS = 7
        const val TYPE_EMPLOYEE_INFO = 9
        const val TYPE_PERSONAL_INFO = 10

        /** 订单状态 */
        const val TYPE_MY_ORDER_WAIT_PAYMENT = 21
        const val TYPE_MY_ORDER_WAIT_DELIVERY = 22
        const val TYPE_MY_ORDER_SHIPPED = 23
        const val TYPE_MY_ORDER_RETURN = 24
        const val TYPE_MY_ORDER_EXCHANGE = 25

        /** 客服 */
        const val TYPE_CS_CHAT = 71
        const val TYPE_CS_CALL = 72
        /**
         * Unlike the other 7x values, this one is a row type and has its own holder in
         * collectViewHolder.
         */
        const val TYPE_PERSONAL_INFO_PERCENT = 73
    }

    /**
     * Works on a copy and passes it to setEntityList, so the row always lands at index 0; nothing
     * checks for an existing percent row first, so a second call adds another.
     */
    fun addPersonalInfoPercent(percent: Float) {
        val newList = getEntityList().toMutableList()
        newList.add(
            0, AdapterEntity(
                TYPE_PERSONAL_INFO_PERCENT,
                PercentData(percent, true)
            )
        )
        setEntityList(newList)
    }

    /**
     * Only the first percent row is touched, and when none exists nothing happens.
     */
    fun removePersonalInfoPercent(showRemoveAnimation: Boolean = true) {
        val old = getEntityList().firstOrNull { it.type == TYPE_PERSONAL_INFO_PERCENT }
        if (old != null) {
            // The animated path keeps the row in the list. It just swaps its data for 100% and
            // redraws that index.
            if (showRemoveAnimation) {
                old.data = PercentData(1f, showRemoveAnimation = true)
                notifyItemChanged(getEntityList().indexOf(old))
            } else {
                val newList = getEntityList().toMutableList()
                newList.remove(old)
                setEntityList(newList)
            }
        }
    }

    /**
     * Six types share AccountNormalVH; the order-status and CS chat/call constants get no entry
     * here.
     */
    override fun collectViewHolder(map: HashMap<Int, KFunction<BaseVH<*, *, *>>>) {
        map[TYPE_MY_INFO] = ::AccountMyInfoVH
        map[TYPE_EMPLOYEE_INFO] = ::AccountEmployeeInfoVH
        map[TYPE_MY_ORDER] = ::AccountMyOrderVH

        map[TYPE_FAVORITE_PRODUCT] = ::AccountNormalVH
        map[TYPE_FAVORITE_ARTICLE] = ::AccountNormalVH
        map[TYPE_ADDRESS] = ::AccountNormalVH
        map[TYPE_SETTING] = ::AccountNormalVH
        map[TYPE_UI_LIBRARY] = ::AccountNormalVH
        map[TYPE_PERSONAL_INFO] = ::AccountNormalVH

        map[TYPE_CS] = ::AccountCsVH

        map[TYPE_PERSONAL_INFO_PERCENT] = ::AccountPersonalInfoPercentVH
    }
}
