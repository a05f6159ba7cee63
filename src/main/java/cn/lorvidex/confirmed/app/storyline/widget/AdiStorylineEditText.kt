/*
 * Collects a short code of letters and digits in an edit text and mirrors it, uppercased, into the
 * child text views of a separate row, one character per child. An input filter drops any inserted
 * chunk that is not letters and digits. The text watcher refreshes the row and reports each change
 * to the single registered listener. Reaching eight characters drops focus, toggles the keyboard
 * and reports completion. Clicking the field restores focusability so editing can resume.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineEditTextBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import kotlin.jvm.JvmOverloads

class AdiStorylineEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Matches one to eight ASCII letters or digits; the filter tests it against each inserted
         * chunk, not against the whole text.
         */
        const val REGEX_ENGLISH_AND_NUMBER = "^[a-zA-Z0-9]{1,8}\$"
    }

    private val binding =
        LayoutStorylineEditTextBinding.inflate(LayoutInflater.from(context), this, true)

    private var onTextInputListener: OnTextInputListener? = null

    init {

        // Because the filter sees only the inserted chunk, a paste such as ab-1 is dropped whole
        // rather than trimmed.
        binding.editText.run {

            // Only letters and digits are accepted
            filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
                if (!RegexUtils.isMatch(REGEX_ENGLISH_AND_NUMBER, source)) "" else source
            })

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    binding.textLayout.run {
                        // Each child of the row is cast to TextView and shows the character at its
                        // index, so typing ab1 fills the first three with A, B and 1 and every
                        // later child with a dash.
                        for (index in 0 until childCount) {
                            (getChildAt(index) as TextView).text =
                                s?.getOrNull(index)?.toString()?.uppercase() ?: "-"
                        }
                    }
                    // Reported on every change, deletions included, before the completion check.
                    onTextInputListener?.onTextChanged(this@run.text.toString().uppercase())

                    // Completion fires only at exactly eight characters; turning focusability off
                    // keeps the field from regaining focus until the click handler turns it back
                    // on.
                    if (s?.length.orZero() == 8) {
                        clearFocus()
                        isFocusable = false
                        isFocusableInTouchMode = false
                        KeyboardUtils.toggleSoftInput()
                        onTextInputListener?.onComplete(this@run.text.toString().uppercase())
                    }

                }

            })
        }

        binding.editText.onClick {

            // Focusability must come back first, since requestFocus fails on a view the completion
            // path made unfocusable; the cursor then goes to the end so typing appends.
            binding.editText.run {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                setSelection(text?.length.orZero())
            }
            KeyboardUtils.showSoftInput()

        }

    }

    /**
     * Returns the text as typed, not uppercased as the listener receives it.
     */
    fun getText() = binding.editText.text.toString()

    override fun performClick(): Boolean {
        // Routes clicks on the container to the inner edit text.
        return binding.editText.performClick()
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnTextInputListener(onTextInputListener: OnTextInputListener) {
        this.onTextInputListener = onTextInputListener
    }

    interface OnTextInputListener {
        fun onComplete(result: String)
        fun onTextChanged(result: String)
    }
}
