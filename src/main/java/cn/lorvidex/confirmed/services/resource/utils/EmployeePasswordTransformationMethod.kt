/*
 * Masks password input but briefly shows the character just typed. The text-change callbacks
 * record where the edit happened and whether the text shrank, and PasswordCharSequence reads that
 * shared state for each displayed character. After an edit that is not a deletion, a Timer posts
 * turnMaskRunnable to the handler 600 ms later, which sets the text again so it is masked. Each
 * new edit cancels the pending timer and runnable, so the countdown restarts on every keystroke.
 * getTransformation stores the EditText that the runnable rewrites, so it must have run first.
 */
package cn.lorvidex.confirmed.services.resource.utils

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.taltarex.lib.utils.ktx.orZero
import java.util.Timer
import java.util.TimerTask

class EmployeePasswordTransformationMethod : PasswordTransformationMethod() {

    /**
     * Length after the last edit, compared in onTextChanged to detect deletions. For example,
     * deleting one character from 'abc' gives 2 < 3.
     */
    private var preLength = 0
    private var timer: Timer? = null
    private var isDeleting: Boolean = false

    private var editText: EditText? = null
    private val handler = Handler(Looper.myLooper())
    private var inputStartIndex = -1
    private var inputLength = 0

    // Re-sets the text so that the last typed character is masked again
    private val turnMaskRunnable = Runnable {
        editText?.let {
            val sb = it.text.append(' ')
            val len = sb.length
            sb.delete(len - 1, len)
            val ssb = SpannableStringBuilder(sb)
            it.setText(ssb)
            it.setSelection(it.text.length)
        }
        timer?.cancel()
        timer = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        super.beforeTextChanged(s, start, count, after)
        timer?.cancel()
        handler.removeCallbacks(turnMaskRunnable)
    }

    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        preLength = s?.length.orZero()
        if (!isDeleting) {
            val task = object : TimerTask() {
                override fun run() {
                    // A TimerTask runs on the Timer's own thread, so the view update is handed to
                    // the handler's looper.
                    handler.post(turnMaskRunnable)
                }
            }
            timer = Timer()
            timer?.schedule(task, 600)
        }
    }

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        editText = view as EditText
        return PasswordCharSequence(source)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        isDeleting = s.length < preLength
        inputStartIndex = start
        inputLength = count
    }

    inner class PasswordCharSequence(private val mSource: CharSequence) : CharSequence {
        override val length: Int
            get() = mSource.length

        override fun get(index: Int): Char {
            return if (isDeleting) {
                '*'
            } else {
                // Single-character insert. Typing 'c' after 'ab' gives start 2 and count 1, so the
                // display is '**c'.
                if (index == inputStartIndex && inputLength == 1) {
                    mSource[inputStartIndex]
                } else if (inputLength > 1 && index == inputStartIndex + inputLength) {
                    mSource[inputStartIndex + inputLength]
                } else {
                    '*'
                }
            }
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            // Built from get, so substrings are masked the same way as direct indexing.
            return String(CharArray(endIndex - startIndex) { get(startIndex + it) })
        }

    }

}
