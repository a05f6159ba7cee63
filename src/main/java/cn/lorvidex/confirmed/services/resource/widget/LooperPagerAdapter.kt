package cn.lorvidex.confirmed.services.resource.widget

import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter that pretends to have Int.MAX_VALUE pages and maps them back onto [size] real pages.
 */
abstract class LooperPagerAdapter(val size: Int) : PagerAdapter() {

    /**
     * Int.MAX_VALUE / 2 is rounded down to a multiple of size, so the start page maps to real page
     * 0. For size 3: 1073741823 % 3 = 0, so the start is 1073741823. A size of 0 gives 0, which
     * avoids dividing by zero.
     */
    private val centerStartPosition: Int = if (size != 0) {
        Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % size
    } else {
        0
    }

    override fun getCount() = Int.MAX_VALUE

    /**
     * When size is 0, the position is returned as it is, with no modulo.
     */
    fun getRealPosition(position: Int) = if (size != 0) position % size else position

    fun translationPosition(position: Int) = centerStartPosition + position
}
