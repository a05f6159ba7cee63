/*
 * Pages a list of screen fragments in a ViewPager and resumes only the visible one, while the
 * state-saving pager destroys and restores fragments that are off screen.
 */
package cn.lorvidex.confirmed.app.cgs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment

class CfyPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<BaseScreenFragment>

) : FragmentStatePagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * The pager gets the fragment's current index in the list, or POSITION_NONE when it is no
     * longer there, so notifyDataSetChanged removes that page.
     */
    override fun getItemPosition(obj: Any): Int {
        val idx = fragments.indexOf(obj)
        return if (idx == -1) POSITION_NONE else idx
    }
}
