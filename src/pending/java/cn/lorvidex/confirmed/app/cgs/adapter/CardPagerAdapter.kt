/*
 * Pages a fixed list of carousel card fragments and resumes only the visible one. It keeps the
 * pager's default item position handling, so changes to the list don't replace pages that already
 * exist.
 */
package cn.lorvidex.confirmed.app.cgs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import cn.lorvidex.confirmed.app.cgs.cfy.CarouselCardFragment

class CardPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<CarouselCardFragment>

) : FragmentStatePagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
