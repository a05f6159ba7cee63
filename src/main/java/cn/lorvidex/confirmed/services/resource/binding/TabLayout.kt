/*
 * Restyles the tabs of a TabLayout from design tokens. The two presets each pick an indicator
 * color plus a font and normal and selected text colors, and setTabStyle swaps each existing tab's
 * view for a TextView styled through applyDesignToken.
 */
package cn.lorvidex.confirmed.services.resource.binding

import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

fun TabLayout.setCommonTabStyle() {
    setSelectedTabIndicatorColor(getDesignTokenColor("color/bodytext/fill/accent"))
    setTabStyle(
        "font/en/label5",
        "color/bodytext/fill/subtitle",
        "color/buttontext/fill/primary"
    )
}

fun TabLayout.setPageTabStyle() {
    setSelectedTabIndicatorColor(getDesignTokenColor("color/bodytext/fill/title"))
    setTabStyle(
        "font/en/label2",
        "color/bodytext/fill/subtitle",
        "color/bodytext/fill/title"
    )
}

fun TabLayout.setTabStyle(
    typography: String,
    normalTextColor: String,
    selectedTextColor: String
) {
    // Only tabs present at call time are styled, so call this after the tabs are added; tabs added
    // later keep their default view.
    for (i in 0 until tabCount) {
        getTabAt(i)?.let { tab ->
            tab.customView = TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The new view copies the tab's own text, so the label is unchanged by the
                // restyle.
                text = getTabAt(i)?.text
                applyDesignToken(
                    typography = typography,
                    normalColor = normalTextColor,
                    selectedColor = selectedTextColor
                )
            }
        }
    }
}
