/*
 * Adds a text watcher that limits an EditText to maxLength characters and reports every change,
 * with a flag telling whether the limit cut the text.
 */
package com.taltarex.lib.utils.ktx

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.doOnTextChanged(maxLength: Int, cb: (text: CharSequence?, maxLengthReached: Boolean)-> Unit) {
    addTextChangedListener(object: TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            var s = s
            var maxLengthReached = false
            // With maxLength 10, typing 12 characters keeps the first 10 and puts the cursor at
            // the end. setText runs this watcher again on the shortened text, so cb gets that text
            // with false first and then with true.
            if( s?.length.orZero() > maxLength ){
                s = s.toString().substring(0, maxLength)
                setText(s)
                setSelection(maxLength)
                maxLengthReached = true
            }
            cb(s, maxLengthReached)
        }

        override fun afterTextChanged(s: Editable?) {

        }

    })
}
