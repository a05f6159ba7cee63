/*
 * Declares the app-wide navigation contract by combining seven narrower delegate interfaces with
 * deep-link and link handling, web views, an image gallery, graph switching, terms display and the
 * address book. It holds no state or logic, so an implementer supplies every method. Default
 * arguments are declared here, and Kotlin forbids overrides from redeclaring them, so changing a
 * default here changes it for every caller.
 */
package cn.lorvidex.confirmed.services.resource.base

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.lorvidex.confirmed.services.entity.address.AddressInfo

interface MainNavDelegate :
    AuthNavDelegate,
    ResourceNavDelegate,
    AccountNavDelegate,
    ShopNavDelegate,
    PdpNavDelegate,
    StorylineNavDelegate,
    CgsNavDelegate {
    fun handleDeepLink(intent: Intent?)

    fun handleDeepLink(url: String)

    fun currentNavGraphIs(navGraph: Int): Boolean

    fun handleLink(url: String)

    /**
     * Both url and html are optional, and the three flags are nullable Booleans that default to
     * false, so an implementation must also handle null.
     */
    fun toWebView(
        title: String,
        url: String? = null,
        html: String? = null,
        popupFromBottom: Boolean = false,
        shouldOverrideUrlLoading: Boolean? = false,
        javaScriptEnabled: Boolean? = false,
        domStorageEnabled: Boolean? = false
    )

    fun toWebViewDialog(title: String, urls: Array<String>, shouldOverrideUrlLoading: Boolean? = false, javaScriptEnabled: Boolean? = false, domStorageEnabled: Boolean? = false)

    fun toGallery(images: Array<String>, elements: List<View>, initPosition: Int = 0, carouselEnabled: Boolean)

    fun popTabGragh(destinationId: Int)

    fun popupCurrentNavGraph(inclusive: Boolean = true)

    fun toAuthGraph(
        keepHistory: Boolean = true,
        fromSplash: Boolean = false,
        destinationId: Int? = null,
        backDestinationId: Int? = null
    )

    fun toHomeGraph(keepHistory: Boolean = true)

    fun toShopGraph(keepHistory: Boolean = true, bundle: Bundle? = null)

    fun toAccountGraph(keepHistory: Boolean = true)

    fun toCgsGraph(keepHistory: Boolean = true, locateInGT: Boolean = false, scrollToGtDetail: Boolean = false, fromDeeplink: Boolean = false)

    fun toMaintenanceGraph(
        keepHistory: Boolean = true,
        bundle: Bundle? = null
    )

    fun handleTac(title: String, url: String, dialog: Boolean = false)

    /**
     * isSelectingAddress has no default, so every caller must state it.
     */
    fun toAddressBook(addressId: Long? = null, isSelectingAddress: Boolean, orderAddress: AddressInfo? = null)
}
