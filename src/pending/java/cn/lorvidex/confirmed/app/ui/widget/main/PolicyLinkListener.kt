/*
 * Opens a tapped policy link by passing its text and URL to the activity's mNavHost.handleTac.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import com.taltarex.lib.utils.ktx.SpannableLink

class PolicyLinkListener(private val activity: MainActivity) : (SpannableLink) -> Unit {
    override fun invoke(link: SpannableLink) {
        activity.mNavHost.handleTac(link.text, link.url, true)
    }
}
