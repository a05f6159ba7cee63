/*
 * Adds the mystery-box purchase notices to the caller's list in a fixed order: the return,
 * no-exchange and children notices, then a styled terms line, then a rational-consumption notice.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor

import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.getStyledString

object MysteryBoxTipsHelper {

    /**
     * As a BaseScreenFragment extension it needs an attached fragment, because requireContext
     * throws when there is no context.
     */
    fun BaseScreenFragment.addMysteryTips(list: MutableList<CharSequence>, handleTac: (term: String, link: String) -> Unit) {

        list.add(getString(R.string.mystery_box_return_tips))
        list.add(getString(R.string.mystery_box_unsupport_exchange_tips))
        list.add(getString(R.string.mystery_box_kids_tips))

        // The terms line styles its link text with the subtitle design-token colour, and a tap on
        // the link passes its text and URL to handleTac.
        list.add(
            requireContext().getStyledString(
                getString(R.string.mystery_box_buy_tc),
                getDesignTokenColor("color/bodytext/fill/subtitle"),
                listOf(SpannableLink(getString(R.string.mystery_box_check_tc), getString(R.string.link_mystery_box_notes))),
                true,
                {
                       handleTac(it.text, it.url)
                },
            ),
        )

        list.add(getString(R.string.mystery_box_rational_consumption))
    }
}
