/*
 * Marks a tab as selected by toggling fake bold on each TextView directly inside the tab's view;
 * deeper descendants are not visited.
 */
package cn.lorvidex.confirmed.services.ui.ktx

import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

fun TabLayout.Tab.setTabSelect(selected: Boolean) {
    (view as? ViewGroup)?.let { viewGroup ->
        for (j in 0 until viewGroup.childCount) {
            val tabViewChild = viewGroup.getChildAt(j)
            if (tabViewChild is TextView) {
                tabViewChild.paint.isFakeBoldText = selected
            }
        }
    }
}
