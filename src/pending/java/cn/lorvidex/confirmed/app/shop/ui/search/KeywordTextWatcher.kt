/*
 * Keeps the search fragment in step with the text field after each edit. Non-empty text typed
 * while the keyboard is open becomes the fragment's keyword and shows the delete icon.
 */
package cn.lorvidex.confirmed.app.shop.ui.search

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.show

class KeywordTextWatcher(private val editText: AppCompatEditText,
    private val fragment: SearchScreenFragment) : TextWatcher {

    // The delete icon is only visible while there is text and the keyboard is open.
    override fun afterTextChanged(s: Editable?) {
        if (editText.text != null && editText.text!!.isNotEmpty() &&
            fragment.mIsKeyboardOpened) {
            // Only this branch sets the keyword, so emptying the field leaves the previous keyword
            // on the fragment.
            fragment.keyword = editText.text.toString()
            // Both branches use mBinding!!, so the fragment's binding must exist whenever text
            // changes.
            fragment.mBinding!!.deleteIcon.show()
        } else {
            fragment.mBinding!!.deleteIcon.invisible()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
