/*
 * Edit text that moves a collapsed cursor to the end of its text. Whenever the selection becomes a
 * single caret, it is moved to the last position; range selections are left as they are.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class LastInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Only a caret (start equals end) is moved. When text is null, return exits before
        // setSelection.
        if (selStart == selEnd) {
            //Let's keep cursor after EditText content
            setSelection(text?.length ?: return)
        }
    }
}
