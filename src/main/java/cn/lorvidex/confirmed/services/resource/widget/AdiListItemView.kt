/*
 * Builds a configurable list row inside a FrameLayout: one inflated layout is wrapped by two
 * emphasis variants, and the variant that is shown becomes listItem, the PrimaryListItem that
 * every property setter writes through. Each setter stores its value in the backing field and
 * pushes it to listItem's views with safe calls, so before a variant is chosen it only records the
 * value. Setting emphasisType or calling changeType runs initNormal, which replays stored values
 * through their setters so visibility matches the item type. Init reads XML attributes and sets
 * the item type and emphasis first, so later attribute setters reach real views.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible

import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.databinding.ViewListItemBinding

import com.taltarex.lib.utils.ktx.onClick

class AdiListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val EMPHASIS_LEFT = 0
        const val EMPHASIS_RIGHT = 1
        /**
         * Item type codes held in itemType; init reads the ali_type integer and compares it
         * against these, and changeType takes them as raw Ints.
         */
        private const val NORMAL = 0
        private const val TOGGLE = 1
        private const val TEXT_LINK = 2
        private const val ALIPAY = 3
        private const val WECHAT_PAY = 4
    }

    /**
     * Inflated with attachToRoot true, so the row layout becomes this FrameLayout's child; both
     * emphasis variants wrap this same binding.
     */
    private val binding = ViewListItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Lazy, so each variant object is built only the first time show selects it.
     */
    private val emphasisLeftItem by lazy { EmphasisLeftLayout(binding) }
    private val emphasisRightItem by lazy { EmphasisRightLayout(binding) }

    private var itemType: Int = NORMAL

    /**
     * Every view is nullable so a variant may lack some; all setters use safe calls, so a missing
     * view is simply skipped.
     */
    interface PrimaryListItem {

        val leftTitleView: TextView?
        val leftDescView: TextView?
        val rightClickView: View?
        val bottomLine: View?
        val rightContentView: TextView?
        val rightContentViewAbove: TextView?
        val rightContentViewBelow: TextView?
        val rightDescView: TextView?
        val iconTitle: TextView?
        val iconRight: ImageView?
        val toggleButton: CheckBox?
        val linkTextView: AdiLinkTextView?

        fun show(): PrimaryListItem
    }

    /**
     * Self-assignments re-run the setters so the stored values are applied to the current listItem
     * with visibility for the current itemType; only these seven properties are replayed.
     */
    private fun initNormal() {
        leftTitle = leftTitle
        leftDesc = leftDesc
        rightContent = rightContent
        rightContentLineAbove = rightContentLineAbove
        rightContentLineBelow = rightContentLineBelow
        rightDesc = rightDesc
        showRightIcon = showRightIcon
        listItem?.toggleButton?.isVisible = itemType == TOGGLE
        listItem?.linkTextView?.apply {
            isVisible = itemType in listOf(TEXT_LINK, ALIPAY, WECHAT_PAY)
            text = rightContent
        }

        // Resets the right-side views to one line even if maxLines was set higher earlier.
        listItem?.rightContentView?.maxLines = 1
        listItem?.rightContentViewAbove?.maxLines = 1
        listItem?.rightContentViewBelow?.maxLines = 1

        // Zero clears the title's start drawable, so switching back to a non-payment type removes
        // a previous payment icon.
        val icon = when (itemType) {
            ALIPAY -> R.drawable.icon_vec_alipay_16
            WECHAT_PAY -> R.drawable.icon_vec_wechat_pay_16
            else -> 0
        }
        setIcon(icon)
    }

    private fun setIcon(@DrawableRes res: Int) {
        listItem?.iconTitle?.setCompoundDrawablesWithIntrinsicBounds(
            res, 0, 0, 0
        )
    }

    var leftTitle: String = ""
        set(value) {
            field = value
            listItem?.leftTitleView?.text = value
        }

    var leftDesc: String? = null
        set(value) {
            field = value
            // Left description is hidden for the payment types even when text is present.
            listItem?.leftDescView?.apply {
                isVisible =
                    value != null && itemType !in listOf(ALIPAY, WECHAT_PAY)
                text = value
            }
        }

    var rightContent: String? = null
        set(value) {
            field = value
            // Right content shows only for NORMAL; the link view always receives the text and its
            // own visibility comes from initNormal.
            listItem?.rightContentView?.apply {
                isVisible = value != null && itemType == NORMAL
                text = value
            }
            listItem?.linkTextView?.setText(value)
        }

    var rightContentLineAbove: String? = null
        set(value) {
            field = value
            listItem?.rightContentViewAbove?.apply {
                isVisible = value != null && itemType == NORMAL
                text = value
            }
        }

    var rightContentLineBelow: String? = null
        set(value) {
            field = value
            listItem?.rightContentViewBelow?.apply {
                isVisible = value != null && itemType == NORMAL
                text = value
            }
        }

    var rightDesc: String? = null
        set(value) {
            field = value
            listItem?.rightDescView?.apply {
                isVisible = value != null && itemType == NORMAL
                text = value
            }
        }

    var rightIcon: Int? = null
        set(value) {
            field = value
            // Null leaves the current image in place rather than clearing it.
            value?.let {
                listItem?.iconRight?.setImageResource(it)
            }
        }

    var showRightIcon: Boolean = false
        set(value) {
            field = value
            listItem?.iconRight?.isVisible = value && itemType == NORMAL
        }

    var textAllCaps: Boolean = false
        set(value) {
            field = value
            // The above and below content lines are not part of this list.
            listOf(
                listItem?.leftTitleView,
                listItem?.leftDescView,
                listItem?.rightContentView,
                listItem?.rightDescView
            ).forEach {
                it?.isAllCaps = textAllCaps
            }
        }

    var rightIconAlpha: Float = 0.52f
        set(value) {
            field = value
            listItem?.iconRight?.alpha = rightIconAlpha
        }

    var onRightIconClick: () -> Unit = {}
        set(value) {
            field = value
            // The listener is attached to the rightClickView present at assignment time; a variant
            // shown later does not receive it.
            listItem?.rightClickView?.onClick {
                value.invoke()
            }
        }

    var maxLines: Int = 1
        set(value) {
            field = value
            // Example: maxLines = 3 aligns right content to END and allows three lines in both
            // views; the END gravity is not undone for smaller values.
            if (value >1) {
                listItem?.rightContentView?.gravity = GravityCompat.END
            }
            listItem?.rightContentView?.maxLines = maxLines
            listItem?.rightDescView?.maxLines = maxLines
        }

    var emphasisType: Int = EMPHASIS_LEFT
        set(value) {
            // show must run before initNormal so the replayed values land on the newly selected
            // variant.
            field = value
            show(value)
            initNormal()
        }

    var disabled: Boolean = false
        set(value) {
            field = value
            isEnabled = !field
            // Only the true branch changes visuals; clearing the flag re-enables the view but
            // leaves the disabled icon and colour as they are.
            if (disabled) {
                listItem?.iconRight?.setImageResource(R.drawable.icon_vec_more_16_disabled)
                listItem?.rightContentView?.applyDesignToken("color/bodytext/fill/disabled")
            }
        }

    /**
     * Declared above init, so this null initializer runs first and the init block's emphasisType
     * assignment then sets the real variant.
     */
    var listItem: PrimaryListItem? = null

    // Unknown emphasis types fall back to the left layout
    private fun show(emphasisType: Int) {
        listItem =
            when (emphasisType) {
                EMPHASIS_LEFT -> {
                    emphasisLeftItem.show()
                }
                EMPHASIS_RIGHT -> {
                    emphasisRightItem.show()
                }
                else -> {
                    emphasisLeftItem.show()
                }
            }
    }

    /**
     * Accepts any Int; values outside the known codes behave like NORMAL for icon selection but
     * hide the NORMAL-only views.
     */
    fun changeType(type: Int) {
        itemType = type
        initNormal()
    }

    /**
     * Only the three right-content views are affected.
     */
    fun clearLetterSpacing() {
        listItem?.rightContentView?.letterSpacing = 0f
        listItem?.rightContentViewAbove?.letterSpacing = 0f
        listItem?.rightContentViewBelow?.letterSpacing = 0f
    }

    /**
     * A null argument leaves that view's colour unchanged.
     */
    fun setLeftTextColor(colorContent: Int?=null, colorDesc: Int?=null) {
        colorContent?.let {
            listItem?.leftTitleView?.setTextColor(it)
        }
        colorDesc?.let {
            listItem?.leftDescView?.setTextColor(it)
        }
    }

    fun getCheckBox(): CheckBox? {
        return listItem?.toggleButton
    }

    fun getChecked(): Boolean {
        // Reports false when the current variant has no toggle button.
        return listItem?.toggleButton?.isChecked ?: false
    }

    fun setChecked(isChecked: Boolean) {
        listItem?.toggleButton?.isChecked = isChecked
    }

    fun setCheckClick(click: () -> Unit) {
        // Registered on the current variant's toggle only, like the other click setters.
        listItem?.toggleButton?.onClick {
            click()
        }
    }

    fun setTextLinkClick(click: () -> Unit) {
        listItem?.linkTextView?.onClick {
            click()
        }
    }

    /**
     * Runs after all property initializers because it is declared last.
     */
    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.AdiListItemView, 0, 0
        )
        itemType = typedArray.getInt(R.styleable.AdiListItemView_ali_type, NORMAL)
        // Must precede the other attribute setters, since listItem is null until this setter calls
        // show.
        emphasisType = typedArray.getInt(R.styleable.AdiListItemView_ali_emphasis_type, EMPHASIS_LEFT)
        typedArray.getString(R.styleable.AdiListItemView_ali_left_title)?.let {
            leftTitle = it
        }
        leftDesc = typedArray.getString(R.styleable.AdiListItemView_ali_left_desc)
        rightContent = typedArray.getString(R.styleable.AdiListItemView_ali_right_content)
        rightContentLineAbove = typedArray.getString(R.styleable.AdiListItemView_ali_right_content_above)
        rightContentLineBelow = typedArray.getString(R.styleable.AdiListItemView_ali_right_content_below)
        rightDesc = typedArray.getString(R.styleable.AdiListItemView_ali_right_desc)
        showRightIcon =
            typedArray.getBoolean(R.styleable.AdiListItemView_ali_show_right_icon, false)
        maxLines =
            typedArray.getInt(R.styleable.AdiListItemView_ali_max_lines, 1)
        textAllCaps =
            typedArray.getBoolean(R.styleable.AdiListItemView_ali_text_all_caps, false)
        // getResourceId falls back to the default arrow, so rightIcon is never null after init.
        rightIcon = typedArray.getResourceId(
            R.styleable.AdiListItemView_ali_right_icon_src,
            R.drawable.icon_vec_more_16
        )
        // Applied after rightIcon so a disabled row ends up with the disabled icon.
        disabled =
            typedArray.getBoolean(R.styleable.AdiListItemView_ali_disabled, false)
        typedArray.recycle()
    }

}
