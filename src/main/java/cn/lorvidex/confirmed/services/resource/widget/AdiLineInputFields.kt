/*
 * Builds a single-line input field inside a RelativeLayout, inflated from ViewInputFieldsBinding,
 * with a floating title, an underline, an optional end icon and an error state. Styled attributes
 * are read once in init. The type, title, content and isShowError setters push their changes
 * straight into the bound views. Focus changes and content writes drive showTitle and hideTitle,
 * which slide the title between its resting spot and the edit text's centre using the offset
 * measured in onLayout. The same two methods swap the edit text's hint between hint and title. The
 * top-level binding adapters expose content two-way and the error flag one-way.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.databinding.ViewInputFieldsBinding
import cn.lorvidex.confirmed.services.ui.utils.toast

import com.google.android.material.animation.AnimationUtils
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick

class AdiLineInputFields @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {

        const val INPUT = 0

        const val TEXT = 1

        const val TEXT_LOCKED = 2

        private const val LABEL_SCALE_ANIMATION_DURATION = 167L
    }

    private var onFocus: ((view: View, hasFocus: Boolean) -> Unit)? = null

    private var expansionFraction = 0f

    var isAnimatorEnable = false

    /**
     * The hint color follows focus: the subtitle token while the field is unfocused and the
     * disabled token while it is focused.
     */
    private val hintTextColor = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_focused)
        ), intArrayOf(
            getDesignTokenColor("color/bodytext/fill/subtitle"),
            getDesignTokenColor("color/bodytext/fill/disabled")
        )
    )


    private val errorColor = getDesignTokenColor("color/container/fill/error")
    /**
     * The underline color is keyed on the line's enabled state. The focus listener disables the
     * line while the edit text is focused, so a focused field shows the second color.
     */
    private val lineBg = StateListDrawable().apply {
        addState(
            intArrayOf(android.R.attr.state_enabled),
            ColorDrawable(getDesignTokenColor("color/separator/fill/primary"))
        )
        addState(
            intArrayOf(-android.R.attr.state_enabled),
            ColorDrawable(getDesignTokenColor("color/button/border/secondary"))
        )
    }
    private val normalTextColor = getDesignTokenColor("color/bodytext/fill/title")
    /**
     * Setting this recolors both the text and the underline. Clearing it restores the
     * state-dependent lineBg rather than a fixed color.
     */
    var isShowError = false
        set(value) {
            editText.setTextColor(if (value) errorColor else normalTextColor)
            binding.line.background = if (value) ColorDrawable(errorColor) else lineBg
            field = value
            invalidate()
        }

    /**
     * Only INPUT keeps the edit text focusable and editable, restoring the key listener saved in
     * init, and it clears the end icon. TEXT and TEXT_LOCKED drop the key listener and show the
     * more or locked icon. Any other value still makes the field non-editable but leaves the icon
     * as it was.
     */
    var type: Int = INPUT
        set(value) {
            field = value
            editText.isFocusable = value == INPUT
            editText.isFocusableInTouchMode = value == INPUT
            editText.keyListener = if (value == INPUT) mKeyListener else null
            when (value) {
                INPUT -> {
                    setEndIcon(null)
                }
                TEXT -> {
                    setLocked(false)
                }
                TEXT_LOCKED -> {
                    setLocked(true)
                }
            }
        }
    var title: String = ""
        set(value) {
            this.binding.title.text = value
            field = value
        }

    /**
     * This text is the hint while the title is visible; while the title is hidden, the title text
     * takes its place as the hint.
     */
    var hint: String = ""


    val editText: EditText get() = this.binding.edit

    private var mKeyListener: KeyListener? = null

    /**
     * showTitle and hideTitle share this one animator, so each cancels it before starting a new
     * translation.
     */
    private val animator by lazy {
        binding.title.animate().apply {
            interpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR
            duration = LABEL_SCALE_ANIMATION_DURATION
        }
    }
    /**
     * Writing content moves the title regardless of focus: non-empty text shows it and empty text
     * hides it.
     */
    var content: String
        get() = binding.edit.text.toString()
        set(value) {
            binding.edit.setText(value)
            if (value.isNotEmpty()) showTitle() else hideTitle()
        }
    val binding: ViewInputFieldsBinding =
        ViewInputFieldsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.line.background = lineBg
        binding.line.isEnabled = true
        // This listener must be captured before initAttrs sets type, because a non-INPUT type
        // clears the listener and INPUT restores this saved one.
        this.mKeyListener = binding.edit.keyListener
        binding.edit.setHintTextColor(hintTextColor)
        binding.edit.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onFocus?.invoke(v, hasFocus)
            binding.line.isEnabled = !hasFocus
            // Losing focus with empty text hides the title. Any other change, including losing
            // focus with text present, shows it.
            if (!hasFocus && binding.edit.text.isEmpty()) {
                hideTitle()
            } else {
                showTitle()
            }
        }
        initAttrs(attrs)

    }

    private fun hideTitle() {
        if (binding.title.visibility == View.INVISIBLE) {
            return
        }
        // When isAnimatorEnable is true, the title is hidden at once with no animation.
        if (isAnimatorEnable) {
            binding.title.visibility = View.INVISIBLE
            binding.edit.hint = title
            return
        }
        // The slide starts from the resting position and moves down by expansionFraction. The hint
        // stays blank during the slide and becomes the title text only when the animation ends.
        animator.cancel()
        binding.title.translationY = 0f
        binding.edit.hint = ""
        animator.translationY(expansionFraction).withEndAction {
            binding.title.visibility = View.INVISIBLE
            binding.edit.hint = title
        }.start()
    }

    private fun initAttrs(attrs: AttributeSet? = null) {
        context.obtainStyledAttributes(
            attrs, R.styleable.AdiLineInputFields, 0, 0
        ).apply {
            getString(R.styleable.AdiLineInputFields_alif_title)?.let { this@AdiLineInputFields.title = it }
            getString(R.styleable.AdiLineInputFields_alif_hint)?.let { this@AdiLineInputFields.hint = it }
            // This runs showTitle or hideTitle before the first layout, while expansionFraction is
            // still 0; the posted block below settles the final state.
            getString(R.styleable.AdiLineInputFields_alif_content)?.let { this@AdiLineInputFields.content = it }
            type = getInt(R.styleable.AdiLineInputFields_alif_type, INPUT)
            // A length of 0 or below, including the -1 default, leaves no filters at all; a value
            // of 11, for example, allows at most 11 characters.
            val length = getInt(R.styleable.AdiLineInputFields_alif_max_length, -1)
            if (length > 0) {
                editText.filters = arrayOf(InputFilter.LengthFilter(length))
            } else {
                editText.filters = arrayOf()
            }
            val singleLine = getBoolean(R.styleable.AdiLineInputFields_alif_singleline, false)
            editText.setSingleLine(singleLine)
            this@AdiLineInputFields.isShowError = getBoolean(R.styleable.AdiLineInputFields_alif_is_error, false)
            recycle()
        }

        // The posted block sets the title directly, without animation. If the field is focused or
        // non-empty, the title shows and hint is the hint; otherwise the title text becomes the
        // hint.
        post {
            if (editText.isFocused || content.isNotEmpty()) {
                binding.title.visibility = VISIBLE
                editText.hint = hint
            } else {
                binding.title.visibility = INVISIBLE
                editText.hint = title
            }
        }
    }

    private fun setEndIcon(drawable: Drawable?) {
        binding.icon.visibility = if (drawable != null) VISIBLE else GONE
        binding.icon.setImageDrawable(drawable)
    }

    private fun setLocked(isLocked: Boolean) {
        val drawable = ContextCompat.getDrawable(
            context, if (isLocked) R.drawable.icon_vec_locked_24 else R.drawable.icon_vec_more_16
        )
        // The locked icon gets 0.4 alpha, a 14dp start margin and a -4dp end margin; the more icon
        // gets 0.44, 25dp and -3dp. Margins change only if the icon's layout params support them.
        binding.icon.alpha = if (isLocked) 0.4F else 0.44F
        val layoutParams = this.binding.icon.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.marginStart = binding.icon.context.dp2px(if (isLocked) 14.0F else 25.0F).toInt()
            layoutParams.marginEnd = binding.icon.context.dp2px(if (isLocked) -4.0F else -3.0F).toInt()
        }
        setEndIcon(drawable)
    }

    fun setOnFocusListener(onFocus: (view: View, hasFocus: Boolean) -> Unit) {
        this.onFocus = onFocus
    }

    /**
     * The same action is registered on the edit text and on this container, so a tap on either one
     * runs it.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        binding.edit.onClick { onClick() }
        this.onClick { onClick() }
    }

    private fun showTitle() {
        // If the title is already visible, for example during a hide, the running animation is
        // cancelled, which also drops its end action, and the title slides back to 0.
        if (binding.title.visibility == VISIBLE) {
            animator.cancel()
            binding.edit.hint = hint
            animator.translationY(0f).start()
            return
        }
        binding.title.visibility = VISIBLE
        binding.edit.hint = hint
        if (isAnimatorEnable) return
        animator.cancel()
        // The title starts at the edit text's centre and rises to its resting position.
        binding.title.translationY = expansionFraction
        animator.translationY(0f).start()
    }

    override fun clearFocus() {
        super.clearFocus()
        // Focus sits on the inner edit text, so it has to be cleared there too.
        binding.edit.clearFocus()
    }

    fun showError(errorToast: String? = null) {
        this.isShowError = true
        errorToast?.let { context.toast(it) }
    }

    fun hideError() {
        if (!isShowError) {
            return
        }
        this.isShowError = false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // This is the vertical gap between the centres of the edit text and the title. Example: an
        // edit bottom of 100 with height 40 gives a centre of 80, and a title bottom of 30 with
        // height 20 gives 20, so the offset is 60.
        expansionFraction = binding.edit.bottom - binding.edit.height / 2f -
                (binding.title.bottom - binding.title.height / 2f)

    }

}

@InverseBindingAdapter(attribute = "alif_content")
fun AdiLineInputFields.getContent(): String = this.content

@BindingAdapter("alif_is_error")
fun AdiLineInputFields.isError(isError: Boolean) {
    // The value is assigned only on change, since each assignment recolors the views and
    // invalidates.
    if (isError != isShowError) {
        this.isShowError = isError
    }
}

@BindingAdapter("alif_content")
fun AdiLineInputFields.setContent(content: String?) {
    // Comparing first stops a loop: setText fires the watcher added below, binding then reads
    // content and writes it back. A null value becomes an empty string.
    if (this.content != content) {
        this.content = content ?: ""
    }
}

@BindingAdapter("alif_contentAttrChanged")
fun AdiLineInputFields.setContentListener(
    listener: InverseBindingListener,
) {
    // Each call adds another watcher, and every finished edit tells binding to read getContent.
    this.binding.edit.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            listener.onChange()
        }
    })
}
