/*
 * Routes page-module click callbacks to the search fragment: it reports that fragment as the page,
 * and each link goes to its navigation delegate.
 */
package cn.lorvidex.confirmed.app.shop.ui.search

import androidx.fragment.app.Fragment
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleAdapter

class PlpClickListener(private val fragment: SearchScreenFragment) :
    PageModuleAdapter.OnClickListener {

    override fun getPageFragment(): Fragment {
        return fragment
    }

    override fun onLink(link: String) {
        fragment.navDelegate.handleLink(link)
    }
}
