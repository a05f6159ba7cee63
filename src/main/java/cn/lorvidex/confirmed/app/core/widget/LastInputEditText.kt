/*
 * Keeps the cursor at the end of the text whenever the selection collapses to a single point.
 */
package cn.lorvidex.confirmed.app.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class LastInputEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)
    // Only a collapsed cursor is moved, so a ranged selection such as a drag over words stays
    // where the user made it.
    if (selStart == selEnd) {
      text?.let {
        setSelection(it.length)
      }
    }
  }
}
