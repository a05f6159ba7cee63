/*
 * Feeds a view pager one MemberLevelPageScreenFragment per PageData and titles each page from that
 * entry. Only the visible page is resumed, and getItem builds a new fragment each time the pager
 * asks.
 */
package cn.lorvidex.confirmed.app.account.ui.member

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MemberLevelPagerAdapter(
    fragmentManager: FragmentManager,
    private val pageData: Array<MemberLevelScreenFragment.PageData>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = pageData.size

    override fun getItem(position: Int): Fragment {
        return MemberLevelPageScreenFragment.newInstance(pageData[position])
    }

    override fun getPageTitle(position: Int): CharSequence {
        return pageData[position].title
    }

}
