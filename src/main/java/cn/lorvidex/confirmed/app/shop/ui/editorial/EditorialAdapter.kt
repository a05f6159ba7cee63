/*
 * Supplies pager pages by building one fragment per EditorialEntry and choosing the fragment class
 * from the entry's type. Each fragment gets the entry's path and its page index.
 * FragmentStatePagerAdapter may destroy off-screen fragments and rebuild them through getItem.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
 */
package cn.lorvidex.confirmed.app.shop.ui.editorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import cn.lorvidex.confirmed.app.shop.ui.article.ArticleScreenFragment
import cn.lorvidex.confirmed.app.shop.ui.colp.ColpScreenFragment
import cn.lorvidex.confirmed.app.shop.ui.lookbook.LookBookScreenFragment
import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry

import com.taltarex.lib.logger.LoggingPlugin

class EditorialAdapter(
    fragmentManager: FragmentManager,
    val list: List<EditorialEntry>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), LoggingPlugin {

    /**
     * The page count follows the current size of list.
     */
    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment {
        // position must lie in 0 until list.size, or indexing throws.
        val cur = list[position]
        // Only "colp" and "lookbook" get dedicated screens; for example, a type of "video" falls
        // through to ArticleScreenFragment.
        return when (cur.type) {
            "colp" ->
                ColpScreenFragment().also {
                    it.path = cur.path
                    it.position = position
                }
            "lookbook" ->
                LookBookScreenFragment().also {
                    it.path = cur.path
                    it.position = position
                }
            else ->
                ArticleScreenFragment().also {
                    it.path = cur.path
                    it.position = position
                }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Every page reports an empty title, so any attached tab labels are blank.
        return ""
    }
}
