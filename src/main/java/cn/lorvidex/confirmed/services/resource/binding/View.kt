/*
 * Turns design token names into view styling through the skin module. applyDesignToken maps each
 * given token to its styleable attribute, getDesignTokenColor resolves a color via SkinManager,
 * and two data binding adapters set price text and text color from layouts. The findFragment
 * helpers walk up from a view to its hosting fragment to reuse that fragment's inflater or token
 * theme. A missing or null theme falls back to content3 throughout.
 */
package cn.lorvidex.confirmed.services.resource.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import cn.lorvidex.confirmed.services.entity.order.EcpOrderProduct
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.resource.base.BaseBottomSheetDialogFragment
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.base.BaseFragment
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import cn.lorvidex.confirmed.services.skin.R
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.skin.applyDesignToken
import com.taltarex.lib.utils.ktx.getOnSaleString
import com.taltarex.lib.utils.ktx.getStrikeThroughString

/**
 * Muted color token passed to every price formatter below.
 */
const val DISABLED_TEXT_COLOR_TOKEN = "color/bodytext/fill/disabled"

fun TextView.applyDesignToken(
    textColor: String? = null,
    typography: String? = null,
    normalColor: String? = null,
    pressColor: String? = null,
    checkColor: String? = null,
    selectedColor: String? = null,
    disabledColor: String? = null,
    theme: String? = "content3",
) {
    // Keys are styleable attribute ids and only non-null arguments get an entry, so
    // applyDesignToken(textColor = t) passes a single-entry map.
    val tokensNames = hashMapOf<Int, String>()
    typography?.also {
        tokensNames[R.styleable.ViewDesignToken_token_font] = it
    }
    textColor?.also {
        tokensNames[R.styleable.ViewDesignToken_token_text_color] = it
    }
    normalColor?.also {
        tokensNames[R.styleable.ViewDesignToken_token_text_state_normal] = it
    }
    pressColor?.also {
        tokensNames[R.styleable.ViewDesignToken_token_text_state_pressed] = it
    }
    checkColor?.also {
        tokensNames[R.styleable.ViewDesignToken_token_text_state_checked] = it
    }
    selectedColor?.also {
        tokensNames[R.styleable.ViewDesignToken_token_text_state_selected] = it
    }
    disabledColor?.also {
        tokensNames[R.styleable.ViewDesignToken_token_text_state_disabled] = it
    }
    // An explicit null theme still resolves to content3 here.
    applyDesignToken(tokensNames, theme ?: "content3")
}

fun View.findFragmentLayoutInflater(): LayoutInflater {
    // findFragment throws when the view is not attached under a fragment; the catch turns that
    // into the context's own inflater.
    return try {
        val fragment = findFragment<Fragment>()
        when (fragment) {
            is BaseFragment -> {
                // Only the three base fragment types supply their inflater; each return exits the
                // whole function from inside the try.
                return fragment.layoutInflater
            }
            is BaseDialogFragment -> {
                return fragment.layoutInflater
            }
            is BaseBottomSheetDialogFragment -> {
                return fragment.layoutInflater
            }
            else -> {
                LayoutInflater.from(context)
            }
        }
    } catch (e: Throwable) {
        LayoutInflater.from(context)
    }
}

/**
 * Same lookup as findFragmentLayoutInflater, but yields the fragment's designTokenTheme, or
 * content3 when there is no fragment or it is not one of the base types.
 */
fun View.findFragmentTheme(): String {
    return try {
        val fragment = findFragment<Fragment>()
        when (fragment) {
            is BaseFragment -> {
                return fragment.designTokenTheme()
            }
            is BaseDialogFragment -> {
                return fragment.designTokenTheme()
            }
            is BaseBottomSheetDialogFragment -> {
                return fragment.designTokenTheme()
            }
            else -> {
                "content3"
            }
        }
    } catch (e: Throwable) {
        "content3"
    }
}

fun getDesignTokenColor(colorToken: String, theme: String? = "content3"): Int {
    return SkinManager.getColor(colorToken, theme ?: "content3")
}

/**
 * Both functions compile to a static method taking two Strings, so this one needs its own JVM name
 * to avoid a signature clash.
 */
@JvmName("getDesignTokenColorOf")
fun String.getDesignTokenColor(theme: String? = "content3"): Int = getDesignTokenColor(this, theme)

@BindingAdapter("bind:onSalePrice")
fun TextView.setOnSalePrice(product: Any?) {
    product?.let {
        when (product) {
            is OrderProductUI -> {
                text = context.getOnSaleString(
                    product.discountPrice,
                    product.originalPrice,
                    SkinManager.getColor(DISABLED_TEXT_COLOR_TOKEN),
                    false
                )
            }
            is EcpOrderProduct -> {
                text = context.getOnSaleString(
                    product.priceString,
                    product.originalPriceString,
                    SkinManager.getColor(DISABLED_TEXT_COLOR_TOKEN),
                    false
                )
            }
            is EcpReturnOrderInfo.Product -> {
                text = context.getOnSaleString(
                    product.getPriceString(),
                    product.getOriginalPriceString(),
                    SkinManager.getColor(DISABLED_TEXT_COLOR_TOKEN),
                    false
                )
            }
        }
    }
}

/**
 * Formats one price through getStrikeThroughString with the disabled token color.
 */
fun TextView.setStrikeThroughPrice(price: String) {
    text = context.getStrikeThroughString(price, SkinManager.getColor(DISABLED_TEXT_COLOR_TOKEN))
}

/**
 * Lets layouts set a text color by token name, using the content3 theme default.
 */
@BindingAdapter("bind:tokenTextColor")
fun TextView.setTextColorToken(token: String) {
    applyDesignToken(textColor = token)
}
