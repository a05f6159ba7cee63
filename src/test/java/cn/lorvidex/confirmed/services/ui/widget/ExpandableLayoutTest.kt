/*
 * One test builds an ExpandableLayout in code, with a single child of minimum height 300 and an
 * initial height of 40. It records every expansion update and measures the layout after each
 * change. Collapsed, the layout measures 40; expanded, it measures 300; collapsed again, it
 * measures 40. Each state change made with false reports fraction 1 with EXPANDED, or 0 with
 * COLLAPSED.
 */
package cn.lorvidex.confirmed.services.ui.widget

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Expansion states and heights that the storyline agreement, invite and reward panels wait on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpandableLayoutTest {

    /**
     * The height is UNSPECIFIED, so measuredHeight is whatever the layout asks for, the value
     * under test; the width is fixed at 400.
     */
    private fun measure(layout: ExpandableLayout): Int {
        layout.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        return layout.measuredHeight
    }

    @Test
    fun expandAndCollapseReportStatesAndKeepTheInitialHeightWhenCollapsed() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val layout = ExpandableLayout(context)
        layout.addView(View(context).apply { minimumHeight = 300 })
        layout.setInitialHeight(40)
        val updates = mutableListOf<Pair<Float, Int>>()
        layout.setOnExpansionUpdateListener(object : ExpandableLayout.OnExpansionUpdateListener {
            override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
                updates += expansionFraction to state
            }
        })
        assertFalse(layout.isExpanded)
        assertEquals(40, measure(layout))

        // With false, the update arrives within the call: the assert follows with no looper idle.
        layout.setExpanded(true, false)
        assertTrue(layout.isExpanded)
        assertEquals(1f to ExpandableLayout.EXPANDED, updates.last())
        assertEquals(300, measure(layout))

        layout.collapse(false)
        assertFalse(layout.isExpanded)
        assertEquals(0f to ExpandableLayout.COLLAPSED, updates.last())
        assertEquals(40, measure(layout))
    }
}
