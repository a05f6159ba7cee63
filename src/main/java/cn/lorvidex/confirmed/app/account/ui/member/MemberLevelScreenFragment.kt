/*
 * Shows a screen of membership levels as tabs over a view pager: four hard-coded pages (new,
 * bronze, silver and gold), each with a title, a colored heading, a description and a list of
 * benefit items built from string and drawable resources. onCreateView inflates the binding kept
 * in mBinding, and onViewCreated then runs setView, which hands the pages to
 * MemberLevelPagerAdapter, ties the tab row to the pager and registers a listener that restyles
 * tabs as the selection changes. After the first layout pass, a posted block aligns the tab row
 * and its indicator to the first tab's text, then fades the content in. onDestroyView unregisters
 * the listener.
 */
package cn.lorvidex.confirmed.app.account.ui.member

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.FragmentMemberLevelScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag

import com.google.android.material.tabs.TabLayout
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.show

import java.io.Serializable

@SensorTag(category = "profile", page = "Member_level")
@FragmentTag(name = "MemberLevelScreenFragment", screenViewName = "Account - member level")
@NBSInstrumented
class MemberLevelScreenFragment : BaseScreenFragment(){

    /**
     * One benefit row holding a drawable resource id, a title and a description, all fixed at
     * construction; being Serializable lets it be stored in a Bundle.
     */
    class PageItemData(
        val icon: Int, val title: String, val text: String
    ) : Serializable {
        /**
         * Not part of the constructor, and nothing in this class assigns it, so every item built
         * in setView keeps 0.
         */
        var iconBgColor: Int = 0
    }

    /**
     * Content for one tab. contentTitleColor is an already resolved color int from
     * ContextCompat.getColor, not a resource id, while the icons in itemList stay resource ids.
     */
    class PageData(
        val title: String, val contentTitle: String, val contentTitleColor: Int, val subContentTitle: String, val itemList: List<PageItemData>
    ) : Serializable

    /**
     * Assigned in onCreateView and read with !! everywhere else, so setView and its posted block
     * assume onCreateView has run; onDestroyView leaves it set.
     */
    private var mBinding: FragmentMemberLevelScreenBinding? = null
    /**
     * Kept so onDestroyView can remove the same instance setView added; it is null before setView
     * runs and after onDestroyView.
     */
    private var tabListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Marks a tab as selected (main_black, fake bold) or unselected (adi_text_grey_dark, normal
     * weight). It scans only the direct children of the tab's view and changes every TextView
     * among them. A null tab, or a tab whose view is not a ViewGroup, returns without change. Fake
     * bold is set on the paint, so the typeface itself stays the same.
     */
    private fun setTabSelect(tab: TabLayout.Tab?, select: Boolean) {
        val view: ViewGroup = tab?.view.takeIf { it is ViewGroup } as? ViewGroup ?: return
        for (i in 0..<view.childCount) {
            val child = view.getChildAt(i)
            if (child is TextView) {
                if (select) {
                    child.setTextColor(ContextCompat.getColor(requireContext(),R.color.main_black))
                    child.paint.isFakeBoldText = true
                } else {
                    child.setTextColor(ContextCompat.getColor(requireContext(),R.color.adi_text_grey_dark))
                    child.paint.isFakeBoldText = false
                }
            }
        }
    }

    /**
     * The order matters: the adapter must be set before setupWithViewPager so the tabs exist, the
     * listener is added after that, and the alignment runs in post so child positions come from a
     * finished layout.
     */
    private fun setView() {
        // Pages are passed in this order: new with five benefits, bronze with four, then silver
        // and gold with three each. Every page uses the same string for title and contentTitle.
        mBinding!!.viewPager.adapter = MemberLevelPagerAdapter(childFragmentManager,
            arrayOf(
                PageData(
                    getString(R.string.membership_level_new),
                    getString(R.string.membership_level_new),
                    ContextCompat.getColor(requireContext(),R.color.other_black),
                    getString(R.string.membership_description_new),
                    arrayListOf(
                        PageItemData(
                            R.drawable.ic_vec_member_level_1_1,
                            getString(R.string.membership_benefit_title_1),
                            getString(R.string.membership_benefit_description_1)
                        ),
                        PageItemData(
                            R.drawable.ic_vec_member_level_1_2,
                            getString(R.string.membership_benefit_title_2),
                            getString(R.string.membership_benefit_description_2)
                        ),
                        PageItemData(
                            R.drawable.ic_vec_member_level_1_3,
                            getString(R.string.membership_benefit_title_3),
                            getString(R.string.membership_benefit_description_3)
                        ),
                        PageItemData(
                            R.drawable.ic_vec_member_level_1_4,
                            getString(R.string.membership_benefit_title_4),
                            getString(R.string.membership_benefit_description_4)
                        ),
                        PageItemData(
                            R.drawable.ic_vec_member_level_1_5,
                            getString(R.string.membership_benefit_title_5),
                            getString(R.string.membership_benefit_description_5)
                        ),
                    )
                ),
                PageData(
                    getString(R.string.membership_level_bronze),
                    getString(R.string.membership_level_bronze),
                    ContextCompat.getColor(requireContext(),R.color.other_member_bronze),
                    getString(R.string.membership_description_bronze),
                    arrayListOf(
                        PageItemData(
                            R.drawable.ic_vec_member_level_2_1,
                            getString(R.string.membership_benefit_title_6),
                            getString(R.string.membership_benefit_description_6)
                        ),
                        PageItemData(
                            R.drawable.ic_vec_member_level_2_2,
                            getString(R.string.membership_benefit_title_7),
                            getString(R.string.membership_benefit_description_7)
                        ),
                        PageItemData(
                            R.drawable.ic_vec_member_level_2_3,
                            getString(R.string.membership_benefit_title_8),
                            getString(R.string.membership_benefit_description_8)
                        ),
                        PageItemData(
                            R.drawable.ic_vec_member_level_2_4,
                            getString(R.string.membership_benefit_title_9),
                            getString(R.string.membership_benefit_description_9)
                        )
                    )
                ),
                PageData(
                    getString(R.string.membership_level_silver),
                    getString(R.string.membership_level_silver),
                    ContextCompat.getColor(requireContext(),R.color.other_member_silver),
                    getString(R.string.membership_description_silver),
                    arrayListOf(
                        PageItemData(
                            R.drawable.ic_vec_member_level_3_1,
                            getString(R.string.membership_benefit_title_10),
                            getString(R.string.membership_benefit_description_10)
                        ),
                        PageItemData(
                            R.drawable.ic_vec_member_level_3_2,
                            getString(R.string.membership_benefit_title_11),
                            getString(R.string.membership_benefit_description_11)
                        ),
                        PageItemData(
                            R.drawable.ic_vec_member_level_3_3,
                            getString(R.string.membership_benefit_title_12),
                            getString(R.string.membership_benefit_description_12)
                        )
                    )
                ),
                PageData(
                    getString(R.string.membership_level_gold),
                    getString(R.string.membership_level_gold),
                    ContextCompat.getColor(requireContext(),R.color.other_member_gold),
                    getString(R.string.membership_description_gold),
                    arrayListOf(
                        PageItemData(
                            R.drawable.ic_vec_member_level_4_1,
                            getString(R.string.membership_benefit_title_13),
                            getString(R.string.membership_benefit_description_13)
                        ),
                        PageItemData(
                            R.drawable.ic_vec_member_level_4_2,
                            getString(R.string.membership_benefit_title_14),
                            getString(R.string.membership_benefit_description_14)
                        ),
                        PageItemData(
                            R.drawable.ic_vec_member_level_4_3,
                            getString(R.string.membership_benefit_title_15),
                            getString(R.string.membership_benefit_description_15)
                        )
                    )
                )
            )
        )
        mBinding!!.tabLayout.setupWithViewPager(mBinding!!.viewPager)
        // A selected tab gets the bold style and is reported to the tracking helper. An unselected
        // tab goes back to grey. Reselecting does nothing, so the current style stays.
        tabListener = object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabSelect(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabSelect(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        }
        mBinding!!.tabLayout.addOnTabSelectedListener(tabListener!!)
        // setupWithViewPager had already chosen a tab before the listener was added, so no
        // onTabSelected call comes for it and it is styled here directly. With no tabs,
        // selectedTabPosition is -1, getTabAt returns null and setTabSelect does nothing.
        setTabSelect(mBinding!!.tabLayout.getTabAt(mBinding!!.tabLayout.selectedTabPosition), true)
        // Converted once, outside the posted block, using the activity's display metrics.
        val dp20 = requireActivity().dp2px(20f).toInt()
        // Posted so it runs after the tab row has been laid out; before layout, child.left would
        // still read 0.
        mBinding!!.tabLayout.post {
            val view: ViewGroup = mBinding!!.tabLayout.getTabAt(0)?.view.takeIf { it is ViewGroup } as? ViewGroup ?: return@post
            // left becomes the x offset of the first TextView inside the first tab's view. It
            // stays 0 if there is no TextView, which gives a margin of exactly 20dp.
            var left = 0
            for (i in 0..<view.childCount) {
                val child = view.getChildAt(i)
                if (child is TextView) {
                    left = child.left
                    break
                }
            }
            // Shift the tab row so the first tab's text starts 20dp from the edge
            val margin = dp20 - left
            (mBinding!!.tabLayout.layoutParams as? FrameLayout.LayoutParams)?.run {
                // The same margin goes on both sides, and only when the params are
                // FrameLayout.LayoutParams. Example: at 3x density dp20 is 60px; if the text sits
                // 24px into its tab, the margin is 36px and the text lands at 36 + 24 = 60px. If
                // left were larger than dp20, the margin would be negative.
                setMarginStart(margin)
                setMarginEnd(margin)
                // Assigning the params again makes the view lay out with the new margins.
                mBinding!!.tabLayout.layoutParams = this
            }
            // The cast assumes tab_indicator is a layer-list. Padding it by left on each side
            // insets the indicator by the same offset the text has inside its tab.
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.tab_indicator) as LayerDrawable
            drawable.setPadding(left, 0, left, 0)
            mBinding!!.tabLayout.setSelectedTabIndicator(drawable)
            // The content is set to alpha 0 and passed to show() only after the alignment, then
            // fades to full opacity over 650 ms, so it first appears with the margins already
            // applied.
            mBinding!!.linearLayout.alpha = 0f
            mBinding!!.linearLayout.show()
            mBinding!!.linearLayout.animate().alpha(1f).setDuration(650).start()
        }
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * root itself; the session begin and end calls bracket the inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentMemberLevelScreenBinding.inflate(inflater,container,false)
        val root = mBinding!!.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    /**
     * Only the listener is detached. Because tabListener is set to null, a second call skips the
     * removal, and mBinding keeps the old binding until the next onCreateView replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabListener?.let {
            mBinding!!.tabLayout.removeOnTabSelectedListener(it)
            tabListener = null
        }
    }

    /**
     * Like onStart below, this only brackets the super call with the matching NBSFragmentSession
     * begin and end calls.
     */
    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    /**
     * lifecycleOwner is set before setView, so data binding follows the view's lifecycle and not
     * the fragment's; setView depends on the binding created in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding!!.lifecycleOwner = viewLifecycleOwner
        setView()
    }

}
