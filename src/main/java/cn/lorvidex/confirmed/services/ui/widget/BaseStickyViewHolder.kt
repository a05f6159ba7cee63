/*
 * Holds a single view, toDrawView, with no other state or behavior.
 */
package cn.lorvidex.confirmed.services.ui.widget

import android.view.View

internal class BaseStickyViewHolder constructor(val toDrawView: View) {
}
