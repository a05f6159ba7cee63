package cn.lorvidex.confirmed.services.ui.widget

/**
 * Place of one list item in its group: the group's id and title, the item's index within the
 * group and the group's length.
 */
class GroupInfo(val groupID: Int, val title: String?, val position: Int, var mGroupLength: Int) {
    val isFirstViewInGroup: Boolean
        get() = position == 0
}
