/*
 * Lays out a list row of three text views and a divider, inflated into this LinearLayout.
 * contentType decides whether the caption and divider show and whether the label stretches to fill
 * the row; the payment types also put a fixed icon and string into the label. init reads the
 * styled attributes once, and the binding adapters at the end let data binding set the texts, the
 * label click action and the content type later.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.databinding.ViewCellSecondaryListBinding
import androidx.databinding.BindingAdapter
import com.taltarex.lib.utils.ktx.onClick

class AdiCellSecondaryList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The first three values change layout only; ALIPAY, WECHAT_PAY and HUABEI also set the label
     * icon and text.
     */
    companion object {
        const val LABEL = 0
        const val CAPTION_LABEL = 1
        const val CAPTION_SEP_LABEL = 2

        const val ALIPAY = 3
        const val WECHAT_PAY = 4
        const val HUABEI = 5
    }

    val binding =
        ViewCellSecondaryListBinding.inflateLayoutAttached(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * The layout changes run before the field is stored, and an unknown value stores the code but
     * changes no view. Switching away from a payment type does not clear the label icon or text it
     * set.
     */
    var contentType = LABEL
        set(value) {
            when (value) {
                LABEL -> {
                    binding.firstText.visibility = View.GONE
                    labelFillContainer(true)
                    binding.divider.visibility = View.GONE
                }

                CAPTION_LABEL -> {
                    binding.firstText.visibility = View.VISIBLE
                    labelFillContainer(false)
                    binding.divider.visibility = View.GONE
                }

                CAPTION_SEP_LABEL -> {
                    binding.firstText.visibility = View.VISIBLE
                    labelFillContainer(false)
                    binding.divider.visibility = View.VISIBLE
                }

                WECHAT_PAY -> {
                    // INVISIBLE keeps the caption's space, unlike the GONE used by the layout-only
                    // types.
                    binding.firstText.visibility = View.INVISIBLE
                    labelFillContainer(false)
                    binding.divider.visibility = View.GONE

                    setLabelIcon(R.drawable.icon_vec_wechat_pay_16)

                    binding.secondText.setText(R.string.checkout_wechatpay)
                }

                ALIPAY -> {
                    binding.firstText.visibility = View.INVISIBLE
                    labelFillContainer(false)
                    binding.divider.visibility = View.GONE

                    setLabelIcon(R.drawable.icon_vec_alipay_16)

                    binding.secondText.setText(R.string.checkout_alipay)
                }

                HUABEI -> {
                    binding.firstText.visibility = View.INVISIBLE
                    labelFillContainer(false)
                    binding.divider.visibility = View.GONE

                    setLabelIcon(R.drawable.ic_vec_huabei_16)

                    binding.secondText.setText(R.string.huabei_installment_title)
                }

            }
            field = value
        }

    /**
     * The view text follows these properties, but the binding adapters below write the views
     * directly, so after an adapter runs these getters can return stale values.
     */
    var caption: String? = null
        set(value) {
            field = value
            binding.firstText.text = value
        }

    var label = ""
        set(value) {
            field = value
            binding.secondText.text = value
        }

    init {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdiCellSecondaryList, 0, 0)

        // Set before the other attributes so that a payment type's preset label text already
        // exists when the check below runs.
        contentType = typedArray.getInt(R.styleable.AdiCellSecondaryList_acsl_type, LABEL)
        binding.thirdText.text = typedArray.getString(R.styleable.AdiCellSecondaryList_acsl_title)
        // Both title and caption default to at most 10 lines when the attribute is absent.
        binding.thirdText.maxLines = typedArray.getInt(R.styleable.AdiCellSecondaryList_acsl_title_maxlines, 10)
        binding.firstText.text = typedArray.getString(R.styleable.AdiCellSecondaryList_acsl_caption)
        binding.firstText.maxLines = typedArray.getInt(R.styleable.AdiCellSecondaryList_acsl_caption_maxlines, 10)
        // Only ALIPAY and WECHAT_PAY keep the label text set by contentType; every other type
        // takes acsl_label, which is null when the attribute is absent.
        when (contentType) {
            ALIPAY, WECHAT_PAY -> {
            }
            else -> binding.secondText.text = typedArray.getString(R.styleable.AdiCellSecondaryList_acsl_label)
        }
        typedArray.recycle()
    }


    // private
    private fun labelFillContainer(isNeedFill: Boolean) {
        // Width 0 with weight 1 makes the label take the row's leftover width, while WRAP_CONTENT
        // with weight 0 sizes it to its text. Layout params of any other class are left untouched.
        binding.secondText.layoutParams.apply {
            if (this is LayoutParams) {
                if (isNeedFill) {
                    width = 0
                    weight = 1f
                } else {

                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    weight = 0f
                }
            }
        }
    }

    private fun setLabelIcon(res: Int) {
        // Places the drawable at the left at its intrinsic size and clears the other three
        // positions.
        binding.secondText.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
    }
}

@BindingAdapter("acsl_title")
fun AdiCellSecondaryList.setTitle(title: String?) {
    binding.thirdText.text = title
}

@BindingAdapter("acsl_caption")
fun AdiCellSecondaryList.setCaption(caption: String?) {
    binding.firstText.text = caption
}

@BindingAdapter("acsl_label")
fun AdiCellSecondaryList.setLabel(label: String?) {
    binding.secondText.text = label
}

/**
 * The click listener is attached only to the label view, not to the whole row.
 */
@BindingAdapter("acsl_on_label_click")
fun AdiCellSecondaryList.setOnLabelClick(cb: () -> Unit) {
    binding.secondText.onClick {
        cb()
    }
}

/**
 * This attribute has no acsl_ prefix. Its value goes unchanged to contentType.
 */
@BindingAdapter("contentType")
fun AdiCellSecondaryList.setType(type: Int = 0) {
    // Goes through the contentType setter, so visibility, label width and any payment icon update
    // at once; the default of 0 is LABEL.
    contentType = type
}
