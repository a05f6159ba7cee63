/*
 * A compact product row that inflates its layout into itself, then reads styled XML attributes to
 * pick which detail fields and action buttons show and to fill its texts and image. Each property
 * writes its value straight into the bound child view when assigned. setContent and setBehavior
 * switch visibility and button labels using the integer codes in the companion object. Button
 * clicks go through listeners installed once in init, and those listeners call whichever callbacks
 * are stored when the click happens.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.setOnSalePrice
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiProductItemSmallBinding
import com.taltarex.lib.imageloader.ktx.Resize
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.onClick

/**
 * 一行小商品商详
 *
 */
@SuppressLint("Recycle")
class AdiProductItemSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init. Every property setter dereferences it, so inflation must come before
     * any setter call.
     */
    private val mBinding: LayoutAdiProductItemSmallBinding

    /**
     * CONTENT_* codes feed setContent and the apts_content attribute, and BEHAVIOR_* codes feed
     * setBehavior and apts_behavior. Any other value leaves the current state untouched, because
     * neither when has an else branch.
     */
    companion object {
        const val CONTENT_SIZE_QUANTITY_PRICE = 0
        const val CONTENT_SIZE_ONLY = 1
        const val CONTENT_SIZE_QUANTITY = 2

        const val BEHAVIOR_NONE = 0
        const val BEHAVIOR_RETURN_EXCHANGE = 1
        const val BEHAVIOR_RETURN = 2
        const val BEHAVIOR_RETURN_IN_PROGRESS = 3
        const val BEHAVIOR_EXCHANGE = 4
        const val BEHAVIOR_EXCHANGE_IN_PROGRESS = 5
        const val BEHAVIOR_CANCEL = 6
    }

    var imageUrl: String? = null
        set(value) {
            field = value
            // Loads the field that was just stored, using NORMAL resizing. loadImage loads without
            // a resize argument and does not update this property.
            mBinding.image.load(imageUrl, resize = Resize.NORMAL)
        }

    var title: String? = null
        set(value) {
            field = value
            mBinding.title.text = value
        }

    var quantity: String? = null
        set(value) {
            field = value
            // isGTStyle is read at assignment time. Assigning isGTStyle later re-renders the
            // stored quantity itself.
            if (isGTStyle) {
                mBinding.quantity.text =
                    context.getString(R.string.gt_size_panel_remain_quantity, value)
            } else {
                mBinding.quantity.text = context.getString(R.string.cart_count, value)
            }
        }

    var size: String? = null
        set(value) {
            // size, sizeText and sizePrompt all write the same view, so the latest assignment
            // decides what shows. Only size wraps its value in the product_item_size format.
            field = value
            mBinding.size.text = context.getString(R.string.product_item_size, value)
        }

    /**
     * 直接设置 size 的文字
     */
    var sizeText: String? = null
        set(value) {
            field = value
            mBinding.size.text = value
        }

    /**
     * 直接设置 size 的文字
     */
    var sizePrompt: String? = null
        set(value) {
            field = value
            mBinding.size.text = value
        }

    var price: String? = null
        set(value) {
            field = value
            mBinding.price.text = value
        }

    /**
     * 设置带划线价的价格
     */
    var product: Any? = null
        set(value) {
            field = value
            mBinding.price.setOnSalePrice(value)
        }

    var isYeezy: Boolean? = false
        set(value) {
            field = value
            mBinding.title.apply {
                // Both null and false select the en typography token; only true selects the yzy
                // one.
                applyDesignToken(typography = if (value == true) "font/yzy/label8" else "font/en/label8")
            }
        }

    var isGTStyle: Boolean = false
        set(value) {
            // Each assignment re-renders the stored quantity with the remaining-quantity string
            // and applies the member color token.
            field = value
            mBinding.quantity.apply {
                text = context.getString(R.string.gt_size_panel_remain_quantity, quantity)
                applyDesignToken(textColor = "color/member/glod")
            }
        }

    /**
     * Read at click time, so replacing a callback takes effect on the next click. While null,
     * clicks do nothing.
     */
    private var btn1Callback: (() -> Unit)? = null
    private var btn2Callback: (() -> Unit)? = null

    init {
        mBinding = LayoutAdiProductItemSmallBinding.inflateDefaultInto(
            LayoutInflater.from(context),
            this,
            true
        )

        // Values are applied in this order, so sizePrompt runs after size and its value replaces
        // the formatted size text, even when it is null. Quantity is formatted with cart_count
        // here because isGTStyle is still false. The defaults show all details and no buttons.
        context.obtainStyledAttributes(attrs, R.styleable.AdiProductItemSmall).apply {
            setContent(getInt(R.styleable.AdiProductItemSmall_apts_content, CONTENT_SIZE_QUANTITY_PRICE))
            setBehavior(getInt(R.styleable.AdiProductItemSmall_apts_behavior, BEHAVIOR_NONE))
            title = getString(R.styleable.AdiProductItemSmall_apts_title)
            size = getString(R.styleable.AdiProductItemSmall_apts_size)
            sizePrompt = getString(R.styleable.AdiProductItemSmall_apts_size_prompt)
            quantity = getString(R.styleable.AdiProductItemSmall_apts_quantity)
            price = getString(R.styleable.AdiProductItemSmall_apts_price)
            imageUrl = getString(R.styleable.AdiProductItemSmall_apts_image)
            recycle()
        }

        mBinding.btn1.onClick {
            btn1Callback?.invoke()
        }

        mBinding.btn2.onClick {
            btn2Callback?.invoke()
        }
    }

    private fun noneBtn() {
        mBinding.btn1.visibility = View.GONE
        mBinding.btn2.visibility = View.GONE
    }

    val btn1: AdiLinkTextView
        get() = mBinding.btn1

    fun singleBtn(btnText: String) {
        mBinding.btn1.visibility = View.VISIBLE
        mBinding.btn2.visibility = View.GONE
        mBinding.btn1.text = btnText
    }

    fun doubleBtn(btn1: String, btn2: String) {
        mBinding.btn1.visibility = View.VISIBLE
        mBinding.btn2.visibility = View.VISIBLE
        mBinding.btn1.text = btn1
        mBinding.btn2.text = btn2
    }

    fun isYeezy(isYeezy: Boolean) {
        mBinding.title.apply {
            applyDesignToken(typography = if (isYeezy) "font/yzy/label8" else "font/en/label8")
        }
    }

    fun loadImage(url: String) {
        mBinding.image.load(url)
    }

    /**
     * Example: setContent(CONTENT_SIZE_QUANTITY), which is 2, shows size, divider and quantity and
     * hides price. CONTENT_SIZE_ONLY hides the divider as well.
     */
    fun setContent(contentType: Int) {
        when (contentType) {
            CONTENT_SIZE_QUANTITY_PRICE -> {
                mBinding.size.visibility = VISIBLE
                mBinding.divider.visibility = VISIBLE
                mBinding.quantity.visibility = VISIBLE
                mBinding.price.visibility = VISIBLE
            }
            CONTENT_SIZE_ONLY -> {
                mBinding.size.visibility = VISIBLE
                mBinding.divider.visibility = GONE
                mBinding.quantity.visibility = GONE
                mBinding.price.visibility = GONE
            }
            CONTENT_SIZE_QUANTITY -> {
                mBinding.size.visibility = VISIBLE
                mBinding.divider.visibility = VISIBLE
                mBinding.quantity.visibility = VISIBLE
                mBinding.price.visibility = GONE
            }
        }
    }

    /**
     * Example: BEHAVIOR_RETURN_EXCHANGE (1) puts the return label on btn1 and the exchange label
     * on btn2. Every other code except BEHAVIOR_NONE shows only btn1. This only sets labels;
     * actions come from the btn1 and btn2 callbacks.
     */
    fun setBehavior(behavior: Int) {
        when (behavior) {
            BEHAVIOR_NONE -> {
                noneBtn()
            }
            BEHAVIOR_RETURN_EXCHANGE -> {
                doubleBtn(context.getString(R.string.order_return), context.getString(R.string.order_exchange))
            }
            BEHAVIOR_RETURN -> {
                singleBtn(context.getString(R.string.order_return))
            }
            BEHAVIOR_RETURN_IN_PROGRESS -> {
                singleBtn(context.getString(R.string.order_return_processing))
            }
            BEHAVIOR_EXCHANGE -> {
                singleBtn(context.getString(R.string.order_exchange))
            }
            BEHAVIOR_EXCHANGE_IN_PROGRESS -> {
                singleBtn(context.getString(R.string.exchange_status_in_process))
            }
            BEHAVIOR_CANCEL -> {
                singleBtn(context.getString(R.string.product_item_cancel))
            }
        }
    }

    fun setBtn1ClickCallback(cb: () -> Unit) {
        btn1Callback = cb
    }

    fun setBtn2ClickCallback(cb: () -> Unit) {
        btn2Callback = cb
    }

    fun setNotice(enable: Boolean, cb: () -> Unit) {
        // enable only controls visibility. cb is attached whether or not the notice is shown.
        mBinding.notice.isVisible = enable
        mBinding.notice.onClick {
            cb()
        }
    }
}
