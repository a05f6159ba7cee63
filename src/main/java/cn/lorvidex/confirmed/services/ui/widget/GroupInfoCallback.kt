/*
 * Contract for looking up group info by position, a size, and binding a header view.
 */
package cn.lorvidex.confirmed.services.ui.widget

import android.view.View

interface GroupInfoCallback {
    fun getGroupInfo(position:Int): GroupInfo?
    fun getGroupSize():Int
    fun setHeader(viewRoot: View,groupInfo: GroupInfo)
}
