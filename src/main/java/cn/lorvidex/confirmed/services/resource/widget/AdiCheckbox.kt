/*
 * Checkbox that replaces its artwork with vector drawables tinted from the skin colour
 * withoutProtection: a tinted background, a tinted box when unchecked and the untinted checked
 * image. All three constructors run the same setup, and the colours are read once there, so a
 * later skin change does not reach an existing checkbox.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.skin.SkinManager

class AdiCheckbox : AppCompatCheckBox {

    constructor(context: Context) : super(context) {
        background = ContextCompat.getDrawable(
            getContext(), R.drawable.ic_vec_checkbox_bg
        )?.apply {
            setTint(SkinManager.getColor("color/icon/fill/withoutProtection"))
        }
        val drawable = StateListDrawable()
        // The two states exclude each other, so the order of addState does not change which image
        // is drawn; only the unchecked image is tinted, the checked one keeps its own colours.
        drawable.addState(intArrayOf(-android.R.attr.state_checked),
            ContextCompat.getDrawable(getContext(), R.drawable.ic_vec_checkbox_off)?.apply {
                setTint(SkinManager.getColor("color/icon/fill/withoutProtection"))
            })
        drawable.addState(intArrayOf(android.R.attr.state_checked),
            ContextCompat.getDrawable(getContext(), R.drawable.ic_vec_checkbox_on))
        buttonDrawable = drawable
    }

    /**
     * Same setup as the one-argument constructor, run after super has applied the XML attributes,
     * so it overrides any background or button given in XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        background = ContextCompat.getDrawable(
            getContext(), R.drawable.ic_vec_checkbox_bg
        )?.apply {
            setTint(SkinManager.getColor("color/icon/fill/withoutProtection"))
        }
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(-android.R.attr.state_checked),
            ContextCompat.getDrawable(getContext(), R.drawable.ic_vec_checkbox_off)?.apply {
                setTint(SkinManager.getColor("color/icon/fill/withoutProtection"))
            })
        drawable.addState(intArrayOf(android.R.attr.state_checked),
            ContextCompat.getDrawable(getContext(), R.drawable.ic_vec_checkbox_on))
        buttonDrawable = drawable
    }

    /**
     * Identical setup again; the passed style is applied first and then overridden in the same
     * way.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        background = ContextCompat.getDrawable(
            getContext(), R.drawable.ic_vec_checkbox_bg
        )?.apply {
            setTint(SkinManager.getColor("color/icon/fill/withoutProtection"))
        }
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(-android.R.attr.state_checked),
            ContextCompat.getDrawable(getContext(), R.drawable.ic_vec_checkbox_off)?.apply {
                setTint(SkinManager.getColor("color/icon/fill/withoutProtection"))
            })
        drawable.addState(intArrayOf(android.R.attr.state_checked),
            ContextCompat.getDrawable(getContext(), R.drawable.ic_vec_checkbox_on))
        buttonDrawable = drawable
    }
}
