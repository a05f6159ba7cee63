/*
 * Applies design tokens to inflated views. View.applyDesignToken takes a map from styleable index
 * to token name and resolves each name to a color through SkinManager using a theme. It recolors
 * background fills and strokes, then passes TextView, CompoundButton and ImageView to private
 * helpers for each type. Colors for particular states are applied by rebuilding a
 * StateListDrawable in replaceStateListDrawable, which needs API 29 and otherwise returns the
 * drawable unchanged. Stroke recoloring keeps the existing width, which getStrokeWidth reads by
 * reflection, and the ProgressBar and LayerDrawable helpers reuse that stroke logic outside the
 * token map.
 */
package cn.lorvidex.confirmed.services.skin

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.taltarex.lib.utils.ktx.orZero

/**
 * token 应用到 View
 *
 * @receiver 要应用的 view
 * @param attrTokens <styleable属性 id， Token 名称>
 */
fun View.applyDesignToken(
    attrTokens: Map<Int, String>,
    theme: String? = "content3"
): Map<Int, String> {
    // A null or blank theme falls back to "content3", so the private helpers below always receive
    // a non-null theme.
    val tokenTheme = when {
        theme.isNullOrBlank() -> "content3"
        else -> theme
    }

    // Only attributes listed in SkinManager.VIEW_DESIGN_ATTRS and present in attrTokens are
    // handled here; other keys in the map are skipped by this loop.
    for (token in SkinManager.VIEW_DESIGN_ATTRS) {
        val tokenName = attrTokens[token] ?: continue
        // This is read again on every pass, so each token sees any background that an earlier
        // token in the loop has already replaced.
        val bg = background

        when (token) {
            R.styleable.ViewDesignToken_token_background_color -> {
                setBackgroundColor(SkinManager.getColor(tokenName, tokenTheme))
            }

            // State 0 targets only selector entries with an empty state set, which is the default
            // entry. A plain GradientDrawable background is recolored directly instead.
            R.styleable.ViewDesignToken_token_background_state_normal -> {
                if (bg is StateListDrawable) {
                    background = replaceStateListDrawable(
                        origin = bg,
                        stateToReplace = 0,
                        strokeColor = null,
                        fillColor = SkinManager.getColor(tokenName, tokenTheme)
                    )
                }

                if (bg is GradientDrawable) {
                    bg.setColor(ColorStateList.valueOf(SkinManager.getColor(tokenName, tokenTheme)))
                }
            }

            R.styleable.ViewDesignToken_token_background_state_pressed -> {
                if (bg is StateListDrawable) {
                    background = replaceStateListDrawable(
                        origin = bg,
                        stateToReplace = android.R.attr.state_pressed,
                        strokeColor = null,
                        fillColor = SkinManager.getColor(tokenName, tokenTheme)
                    )
                }
            }

            R.styleable.ViewDesignToken_token_background_state_checked -> {
                if (bg is StateListDrawable) {
                    background = replaceStateListDrawable(
                        origin = bg,
                        stateToReplace = android.R.attr.state_checked,
                        strokeColor = null,
                        fillColor = SkinManager.getColor(tokenName, tokenTheme)
                    )
                }
            }

            R.styleable.ViewDesignToken_token_background_state_selected -> {
                if (bg is StateListDrawable) {
                    background = replaceStateListDrawable(
                        origin = bg,
                        stateToReplace = android.R.attr.state_selected,
                        strokeColor = null,
                        fillColor = SkinManager.getColor(tokenName, tokenTheme)
                    )
                }
            }

            R.styleable.ViewDesignToken_token_background_state_disabled -> {
                if (bg is StateListDrawable) {
                    // A negated attr means "not enabled" in a state set. Only entries holding
                    // that negated state are matched.
                    background = replaceStateListDrawable(
                        origin = bg,
                        stateToReplace = -android.R.attr.state_enabled,
                        strokeColor = null,
                        fillColor = SkinManager.getColor(tokenName, tokenTheme)
                    )
                }
            }

            // Fill is passed as null, so only the strokes of GradientDrawable entries change and
            // ColorDrawable entries are kept as they are.
            R.styleable.ViewDesignToken_token_background_state_stroke_color -> {
                if (bg is StateListDrawable) {
                    background = replaceStateListDrawable(
                        origin = bg,
                        stateToReplace = 0,
                        strokeColor = SkinManager.getColor(tokenName, tokenTheme),
                        fillColor = null,
                    )
                }

                if (bg is GradientDrawable) {
                    // The stroke is recolored only when the shape already has a stroke paint, so a
                    // shape without a stroke stays without one.
                    getStrokeWidth(bg)?.let {
                        bg.setStroke(
                            it,
                            SkinManager.getColor(tokenName, tokenTheme)
                        )
                    }
                }
            }

            // The negated enabled state matches only selector entries declared for the disabled
            // state.
            R.styleable.ViewDesignToken_token_background_state_disabled_stroke_color -> {
                if (bg is StateListDrawable) {
                    background = replaceStateListDrawable(
                        origin = bg,
                        stateToReplace = -android.R.attr.state_enabled,
                        strokeColor = SkinManager.getColor(tokenName, tokenTheme),
                        fillColor = null,
                    )
                }
            }

            R.styleable.ViewDesignToken_token_background_state_selected_stroke_color -> {
                if (bg is StateListDrawable) {
                    background = replaceStateListDrawable(
                        origin = bg,
                        stateToReplace = android.R.attr.state_selected,
                        strokeColor = SkinManager.getColor(tokenName, tokenTheme),
                        fillColor = null,
                    )
                }
            }

            R.styleable.ViewDesignToken_token_background_state_checked_stroke_color -> {
                if (bg is StateListDrawable) {
                    background = replaceStateListDrawable(
                        origin = bg,
                        stateToReplace = android.R.attr.state_checked,
                        strokeColor = SkinManager.getColor(tokenName, tokenTheme),
                        fillColor = null,
                    )
                }
            }
        }
    }

    // ViewGroups get only the background tokens above.
    if (this !is ViewGroup) {
        when (this) {
            is TextView -> {
                // Inside this branch the smart cast picks the private TextView overload. A
                // CompoundButton is a TextView, so it gets text tokens first and then its button
                // tint from the next line.
                applyDesignToken(attrTokens, tokenTheme)
                if (this is CompoundButton) applyDesignToken(attrTokens, tokenTheme)
            }
            is ImageView -> {
                applyDesignToken(attrTokens, tokenTheme)
            }
            is CompoundButton -> {
                applyDesignToken(attrTokens, tokenTheme)
            }
        }
    }
    return attrTokens
}

private fun TextView.applyDesignToken(
    attrTokens: Map<Int, String>,
    tokenTheme: String
) {
    // Holds text colors for each state, keyed by state attribute: 0 for the default state and a
    // negated attribute for disabled. After the loop they are merged into one ColorStateList.
    val colorStates = mutableMapOf<Int, Int>()
    SkinManager.TEXTVIEW_DESIGN_ATTRS.forEach { token ->
        val tokenName = attrTokens[token] ?: return@forEach

        when (token) {
            R.styleable.ViewDesignToken_token_font -> SkinManager.applyTypography(
                this,
                tokenName,
                tokenTheme
            )
            R.styleable.ViewDesignToken_token_text_underline_color -> {
                val bg = background
                if (bg is LayerDrawable) {
                    // This uses the getColor overload without tokenTheme, and only the stroke of
                    // the first GradientDrawable layer is recolored.
                    background = bg.applyStrokeColor(SkinManager.getColor(tokenName))
                }
            }
            R.styleable.ViewDesignToken_token_text_state_normal -> {
                colorStates[0] = SkinManager.getColor(tokenName, tokenTheme)
            }
            R.styleable.ViewDesignToken_token_text_state_pressed -> {
                colorStates[android.R.attr.state_pressed] = SkinManager.getColor(tokenName, tokenTheme)
            }
            R.styleable.ViewDesignToken_token_text_state_checked -> {
                colorStates[android.R.attr.state_checked] = SkinManager.getColor(tokenName, tokenTheme)
            }
            R.styleable.ViewDesignToken_token_text_state_selected -> {
                colorStates[android.R.attr.state_selected] = SkinManager.getColor(tokenName, tokenTheme)
            }
            R.styleable.ViewDesignToken_token_text_state_disabled -> {
                colorStates[-android.R.attr.state_enabled] = SkinManager.getColor(tokenName, tokenTheme)
            }
            R.styleable.ViewDesignToken_token_text_color -> {
                // If any text state token is also present, the ColorStateList set at the end of
                // this function replaces this plain color.
                setTextColor(SkinManager.getColor(tokenName, tokenTheme))
            }
            R.styleable.ViewDesignToken_token_text_drawable_tint -> {
                compoundDrawableTintList =
                    ColorStateList.valueOf(SkinManager.getColor(tokenName, tokenTheme))
            }
            R.styleable.ViewDesignToken_token_hint_text_color -> {
                setHintTextColor(SkinManager.getColor(tokenName, tokenTheme))
            }
        }
    }

    // Without state tokens, the text color set by the other tokens is kept.
    if (colorStates.isEmpty()) {
        return
    }
    // 按状态值降序排列，默认（空）状态排在最后
    val array = colorStates.entries.map {
        // The default state becomes an empty state set, which in a ColorStateList matches any
        // state.
        if (it.key == 0) intArrayOf()
        else intArrayOf(it.key)
    }.sortedWith { a, b ->
        var prevAttr = Int.MIN_VALUE
        var currAttr = Int.MIN_VALUE
        if (a.isNotEmpty()) {
            prevAttr = a[0]
        }
        if (b.isNotEmpty()) {
            currAttr = b[0]
        }
        currAttr.compareTo(prevAttr)
    }
        .toTypedArray()

    val colors = array.map {
        if (it.isEmpty()) {
            // Every array was built from a key of colorStates, so each lookup finds its color and
            // the 0 fallback is not used.
            colorStates[0] ?: 0
        } else {
            colorStates[it[0]] ?: 0
        }
    }.toIntArray()
    setTextColor(ColorStateList(array, colors))
}

private fun ImageView.applyDesignToken(
    attrTokens: Map<Int, String>,
    tokenTheme: String
) {
    SkinManager.IMAGEVIEW_DESIGN_ATTRS.forEach { token ->
        val tokenName = attrTokens[token] ?: return@forEach
        // The color is resolved for every token in IMAGEVIEW_DESIGN_ATTRS that is present,
        // including tokens that match neither branch below.
        val color = SkinManager.getColor(tokenName, tokenTheme)

        if (token == R.styleable.ViewDesignToken_token_foreground_tint_color) {
            imageTintList = ColorStateList.valueOf(color)
        }

        if (token == R.styleable.ViewDesignToken_token_background_tint_color) {
            backgroundTintList = ColorStateList.valueOf(color)
        }
    }
}

private fun CompoundButton.applyDesignToken(
    attrTokens: Map<Int, String>,
    tokenTheme: String
) {
    SkinManager.COMPOUND_BUTTON_DESIGN_ATTRS.forEach { token ->
        val tokenName = attrTokens[token] ?: return@forEach
        val color = SkinManager.getColor(tokenName, tokenTheme)

        if (token == R.styleable.ViewDesignToken_token_button_tint) {
            buttonTintList = ColorStateList.valueOf(color)
        }
    }
}

/**
 * One color tints both the progress and the background.
 */
fun ProgressBar.applyToken(progressColor: Int) {
    progressTintList = ColorStateList.valueOf(progressColor)
    backgroundTintList = ColorStateList.valueOf(progressColor)
}

/**
 * progressColor goes to the stroke of the first shape layer when the progress drawable is a
 * LayerDrawable, while bgColor becomes the progress tint.
 */
fun ProgressBar.applyToken(bgColor: Int, progressColor: Int) {
    val progressDrawable = this.progressDrawable
    (progressDrawable as? LayerDrawable)?.let {
        this.progressDrawable = it.applyStrokeColor(progressColor)
    }
    progressTintList = ColorStateList.valueOf(bgColor)
}

fun LayerDrawable.applyStrokeColor(
    color: Int,
): LayerDrawable {

    // Only the first GradientDrawable layer is changed. The drawable is modified in place and
    // returned for chaining.
    for (layerIndex in 0 until numberOfLayers) {
        val drawable = getDrawable(layerIndex)
        if (drawable is GradientDrawable) {
            // Keeps the layer's existing stroke width as read by reflection, passed through
            // orZero.
            drawable.setStroke(getStrokeWidth(drawable).orZero(), color)
            break
        }
    }
    return this
}

fun GradientDrawable.applyStrokeColor(
    strokeColor: Int,
    solidColor: Int? = null
): Drawable {

    solidColor?.let { setColor(it) }

    // A shape with no stroke paint gets a 1 px stroke so that the color shows.
    val strokeWidth = getStrokeWidth(this)
    setStroke(strokeWidth ?: 1, strokeColor)

    return this
}

@SuppressLint("DiscouragedPrivateApi")
fun getStrokeWidth(originDrawable: GradientDrawable): Int? {
    // Reads GradientDrawable's private mStrokePaint field by reflection. A null paint gives null,
    // and a float width is truncated, so 2.5f becomes 2.
    val strokePaintField = GradientDrawable::class.java.getDeclaredField("mStrokePaint")
    strokePaintField.isAccessible = true
    val strokePaint = strokePaintField.get(originDrawable) as Paint?
    return strokePaint?.strokeWidth?.toInt()
}

fun replaceStateListDrawable(
    origin: StateListDrawable,
    stateToReplace: Int,
    strokeColor: Int?,
    fillColor: Int?
): StateListDrawable {
    // StateListDrawable's getStateCount, getStateSet and getStateDrawable are public only from API
    // 29, so on older devices selector colors stay as they are.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // Q 以下不复制，直接返回原 drawable
        return origin
    }

    // Entries are copied in their original order because a selector uses the first entry whose
    // state set matches.
    val drawable = StateListDrawable()

    for (stateIdx in 0 until origin.stateCount) {
        val stateSet: IntArray = origin.getStateSet(stateIdx)
        val stateSetDrawable: Drawable? = origin.getStateDrawable(stateIdx)

        // An entry is targeted when its state set holds stateToReplace, or when it is the default
        // empty entry and stateToReplace is 0. Example: with state_pressed, an entry
        // {state_pressed, state_enabled} is targeted, while {state_enabled} is copied as is.
        val targetState =
            stateSet.contains(stateToReplace)
                    || stateSet.isEmpty() && stateToReplace == 0

        if (!targetState) {
            drawable.addState(stateSet, stateSetDrawable)
        } else {
            // A ColorDrawable is swapped for a new one only when fillColor is given, and
            // strokeColor is ignored for it. A GradientDrawable is changed in place, so the same
            // object inside origin changes too. Other drawable types pass through unchanged.
            val newDrawable: Drawable? = when (stateSetDrawable) {
                is ColorDrawable -> fillColor?.let { ColorDrawable(it) } ?: stateSetDrawable
                is GradientDrawable -> {
                    strokeColor?.let {
                        // The stroke color is applied only when the shape already has a stroke.
                        getStrokeWidth(stateSetDrawable)?.let {
                            stateSetDrawable.setStroke(
                                it,
                                strokeColor
                            )
                        }
                    }
                    fillColor?.let { stateSetDrawable.setColor(ColorStateList.valueOf(fillColor)) }
                    stateSetDrawable
                }
                else -> {
                    stateSetDrawable
                }
            }

            drawable.addState(stateSet, newDrawable)
        }

    }

    return drawable
}
