package cn.lorvidex.confirmed.services.resource.widget

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Base of the app's tab pagers on a ViewPager: a FragmentStatePagerAdapter built with the given
 * behavior (1 = only the current page is resumed).
 */
abstract class CoreFragmentStatePagerAdapter(fragmentManager: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fragmentManager, behavior)
