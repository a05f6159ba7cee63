/*
 * Navigation contract on top of BaseNavDelegate; an implementer opens the listing, event detail,
 * filter, shoes wall, search and list-editing pages.
 */
package cn.lorvidex.confirmed.services.resource.base

import android.view.View

interface ShopNavDelegate : BaseNavDelegate {

    /**
     * Page navigation
     */
    fun toGeneralPlp(id: String, type: String, title: String, referrer: String)

    fun toEventDetail(id: String)

    fun toFilter()

    fun toMyShoesWallPage()

    /**
     * open search page
     */
    fun toSearch(view: View, transitionId: String)

    /**
     * edit lists
     * 定制列表管理
     */
    fun toLandingPageEditList(id: String)
}
