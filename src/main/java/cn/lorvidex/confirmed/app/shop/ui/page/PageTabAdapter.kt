/*
 * Shows a single row holding a TabLayout built from the tab page module's tabs, and asks the view
 * model to load a page's content when its tab is selected. Creating the holder inflates the
 * layout, adds the tabs and then caches the layout's attribute tokens in SkinManager. Binding
 * applies the module's theme, falling back to "content3". Detaching from the RecyclerView clears
 * the cached attributes for that layout.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageTabBinding
import cn.lorvidex.confirmed.services.entity.page.PageModule
import cn.lorvidex.confirmed.services.entity.page.TabPageModule
import cn.lorvidex.confirmed.services.resource.binding.setPageTabStyle
import cn.lorvidex.confirmed.services.skin.SkinManager

import com.google.android.material.tabs.TabLayout

class PageTabAdapter(
    private val mVm: PageScreenViewModel,
    private val tabUI: TabPageModule?
) : RecyclerView.Adapter<PageTabAdapter.TabVH>() {

    /**
     * A null module yields zero items, so no holder is ever created or bound.
     */
    override fun getItemCount(): Int = if (tabUI == null) 0 else 1

    override fun onBindViewHolder(holder: TabVH, position: Int) {
        tabUI?.apply {
            SkinManager.applyDesignToken(
                holder.dataBinding.root,
                TabVH.layoutId,
                theme ?: "content3"
            )
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        SkinManager.clearLayoutAttrs(TabVH.layoutId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabVH {
        val holder = TabVH.create(mVm, tabUI, parent)
        // Tokens are cached once per created holder, under the same layout id that
        // onDetachedFromRecyclerView later clears.
        SkinManager.cacheLayoutAttrTokens(TabVH.layoutId)
        return holder
    }

    class TabVH private constructor(val dataBinding: ItemPageTabBinding)
            : RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            val layoutId: Int
                get() = R.layout.item_page_tab

            /**
             * In Chinese mode the Chinese title is used unless it is null or empty, in which case
             * the default title is used. Other languages always use the default title.
             */
            private fun getTabName(tabItem : PageModule.PageTab) : String {
                return if(AppSpManager.instance.isChinese) {
                    if (tabItem.tabTitleZh.isNullOrEmpty()) {
                        tabItem.tabTitle
                    } else {
                        tabItem.tabTitleZh
                    }
                } else {
                    tabItem.tabTitle
                }
            }

            fun create(mVm: PageScreenViewModel, tabUI: TabPageModule?,
                       parent: ViewGroup
            ) =
                TabVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.item_page_tab,
                        parent, false
                    )
                ).apply {
                    dataBinding.apply {
                        // Each tab stores its page id as its tag, which onTabSelected reads back.
                        // A null tab list adds no tabs.
                        tabUI?.tabs?.forEach { tabItem ->
                            tabLayout.addTab(tabLayout.newTab().setText(getTabName(tabItem)).setTag(tabItem.pageId))
                        }
                        tabLayout.setPageTabStyle()
                        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                            override fun onTabReselected(tab: TabLayout.Tab?) {
                            }

                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                // A tag that is not a String casts to null and triggers no content
                                // load. Reselecting or unselecting a tab does nothing.
                                val pageId = tab?.tag as? String
                                pageId?.let { mVm.getTabContent(it) }
                            }

                            override fun onTabUnselected(tab: TabLayout.Tab?) {
                            }
                        })
                    }
                }
        }
    }

}
