/*
 * Context extensions for unit conversion, screen and system bar sizes, keyboard control, styled
 * text, sharing, browsing, package lookup, asset reading and clipboard copying. The styled-text
 * functions form one pipeline: callers mark ranges with Annotation spans keyed "style" (value
 * "bold" or "strike") or "click", and the SpannableString overload of getStyledString turns each
 * mark into a StyleSpan, StrikethroughSpan or ClickableSpan. getClickableSpanString,
 * getStrikeThroughString and getOnSaleString only add annotations and then hand off to that
 * overload. A click annotation's value is passed back to the onclick callback, which is how
 * getClickableSpanString maps a tap back to its link.
 */
package com.taltarex.lib.utils.ktx

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.FileProvider

import com.taltarex.lib.utils.screenshot.ScreenUtils

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * An Activity returns its own window manager; any other context looks up the system service.
 */
fun Context.windowManager(): WindowManager = if (this is Activity) windowManager else getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * Scales by the display density, so with a density of 2.0 an input of 8 dp gives 16 px.
 */
fun Context.dp2px(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.resources.displayMetrics)
}
fun Context.dp2px(dp: Int): Float = dp2px(dp.toFloat())
fun Context.phoneIntent(number: String) = Intent(Intent.ACTION_DIAL).apply {
    data = Uri.parse("tel:$number")
}

/**
 * scaledDensity includes the user's font scale, so with a scaledDensity of 3.0, 14 sp gives 42 px.
 */
fun Context.sp2px(sp: Float): Float {
    return sp * this.resources.displayMetrics.scaledDensity
}

/**
 * Divides by the same factor that sp2px multiplies by, so the two undo each other.
 */
fun Context.px2sp(px: Float): Float {
    return px / this.resources.displayMetrics.scaledDensity
}

/**
 * Both screen sizes call ScreenUtils.getDisplaySize on every read and cache nothing.
 */
val Context.screenWidth: Int
    get() {
        return ScreenUtils.getDisplaySize(this).x
    }

val Context.screenHeight: Int
    get() {
        return ScreenUtils.getDisplaySize(this).y
    }

/**
 * Hide the keyboard
 */
fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Shows the keyboard
 */
fun Context.showKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Toggles the keyboard
 */
fun Context.toggleKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * Get the height of the system status bar
 */
fun Context.statusBarHeight(): Int {
    // Looks up the framework's status_bar_height dimension by name in the android package and
    // reads it in pixels for the current display.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

    return resources.getDimensionPixelSize(resourceId)
}

/**
 * Returns true if the framework's config_showNavigationBar flag is set. If that flag is missing or
 * false, it returns true only when the device has neither a permanent menu key nor a physical back
 * key.
 */
fun Context.hasSoftKey(): Boolean {
    val resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    val hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey()
    KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)
    val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)

    // Otherwise judge by the presence or absence of physical keys
    return (resourceId > 0 && resources.getBoolean(resourceId)) || (!hasMenuKey && !hasBackKey)
}

val Context.navigationBarHeight: Int
    get() {
        // Returns 0 when the framework has no navigation_bar_height resource; otherwise it returns
        // the resource size whether or not a bar is shown right now.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId)
        }
        return 0
    }

// click is for ClickableSpan invocation
fun Context.getStyledString(stringRes: Int, linkColor: Int, showUnderline: Boolean = true, onclick: ((String)->Unit)? = null): SpannableString {
    // getText keeps a string resource's <annotation> markup as Annotation spans inside a
    // SpannedString; any other CharSequence is wrapped without styling.
    val spannedString = getText(stringRes)
    if (spannedString !is SpannedString) return SpannableString(spannedString)
    return getStyledString(SpannableString(spannedString), linkColor, showUnderline, onclick)
}

fun Context.getStyledString(text: String, linkColor: Int, links: List<SpannableLink>, showUnderline: Boolean = true, onClick: (SpannableLink)->Unit): SpannableString {
    // Fills the format placeholders in list order, so "Read %1$s and %2$s" with links A and B
    // becomes "Read A and B".
    val s = String.format(text, *links.map { it.text }.toTypedArray())
    return getClickableSpanString(s, linkColor, links, showUnderline, onClick)
}

fun Context.getClickableSpanString(
    strFinal: String,
    linkColor: Int,
    links: List<SpannableLink>,
    showUnderline: Boolean = true,
    onClick: (SpannableLink)->Unit
): SpannableString {
    val spannableString = SpannableString(strFinal)
    links.forEachIndexed { i, spannableLink ->
        val start = strFinal.indexOf(spannableLink.text)
        if( start != -1 ) {
            spannableString.setSpan(
                Annotation("click", "annotation$i"),
                start,
                start + spannableLink.text.length,
                0
            )
        }
    }
    // the annotation value is "annotation" followed by the link index
    return getStyledString(spannableString, linkColor, showUnderline) { value ->
        onClick(links[value.substring("annotation".length).toInt()])
    }
}
fun Context.getStrikeThroughString(str: String, textColor: Int): SpannableString {
    val strikeStr = SpannableString(str)
    // Marks the whole string, so the styling pass strikes all of it through and draws it in
    // textColor.
    strikeStr.setSpan(Annotation("style", "strike"), 0, str.length, 0)
    return getStyledString(strikeStr, textColor)
}

/**
 * Annotation positions are read from plainText and the styled spans go on a copy, so the result
 * keeps every existing span and adds the styled ones. Annotations with other keys or values stay
 * unstyled.
 */
fun Context.getStyledString(plainText: SpannableString, textColor: Int, showUnderline: Boolean = false, onclick: ((String)->Unit)? = null): SpannableString {
    val spans = plainText.getSpans(0, plainText.length, Annotation::class.java)
    val styledString = SpannableString(plainText)
    spans.forEach { span ->
        val start = plainText.getSpanStart(span)
        val end = plainText.getSpanEnd(span)
        // An annotation without a position in the text is skipped.
        if( start == -1 || end == -1){
            return@forEach
        }
        if( span.key == "style" ) {
            if (span.value == "bold") {
                styledString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (span.value == "strike") {
                // A subclass, so the struck-through text is also drawn in textColor instead of the
                // paint's current color.
                styledString.setSpan(object : StrikethroughSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = textColor
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }else if(span.key == "click"){
            styledString.setSpan(object: ClickableSpan(){
                override fun onClick(view: View) {
                    // The callback gets the annotation's value, for example "annotation1" from
                    // getClickableSpanString.
                    onclick?.invoke(span.value)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Replaces ClickableSpan's default link color with textColor, and removes the
                    // default underline only when showUnderline is false.
                    ds.color = textColor
                    if (!showUnderline) {
                        ds.isUnderlineText = false
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return styledString
}
fun Context.getOnSaleString(onSalePrice: String?, originalPrice: String?, textColor: Int, originalFirst: Boolean = true): SpannableString {
    // A null or empty sale price gives an empty string. A missing original price, or one equal to
    // the sale price, gives the sale price alone.
    if (onSalePrice.isNullOrEmpty()) {
        return SpannableString("")
    }

    if( originalPrice.isNullOrEmpty() || onSalePrice == originalPrice ){
        return SpannableString(onSalePrice)
    }
    // Two spaces separate the prices, so "$20" and "$15" with originalFirst give "$20  $15" with
    // "$20" struck through.
    val final = if(originalFirst) {
        "$originalPrice  $onSalePrice"
    } else {
        "$onSalePrice  $originalPrice"
    }
    val newString = SpannableString(final)
    val start = final.indexOf(originalPrice)
    if( start != -1 ) {
        newString.setSpan(
            Annotation("style", "strike"),
            start,
            start+originalPrice.length,
            0
        )
    }
    return getStyledString(newString, textColor)
}

fun Context.getShareImageIntent(image: File): Intent {
    val intent = Intent(Intent.ACTION_SEND)
    // The authority is the package name plus ".android.fileprovider" and has to match a
    // FileProvider the app declares. getUriForFile throws IllegalArgumentException for a file
    // outside that provider's configured paths.
    val imageUri = FileProvider.getUriForFile(
        this,
        packageName + ".android.fileprovider",
        image
    )
    intent.putExtra(Intent.EXTRA_STREAM, imageUri)
    // Lets the app that receives the intent read the content URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.type = "image/*"
    return intent
}

fun Context.openExternalBrowserWith(
    url: String?,
    cb: () -> Unit = {}
) {
    val intent = Intent(Intent.ACTION_VIEW)
    // Any exception from parsing or launching, such as a null url or no app to handle it, is
    // caught and cb runs instead.
    try {
        intent.data = Uri.parse(url)
        startActivity(intent, null)
    } catch (e: Exception) {
        cb()
    }
}

@SuppressLint("QueryPermissionsNeeded")
fun Context.isAppInstalled(id: String): Boolean {
    return try {
        // Only whether the lookup succeeds matters: the returned info is thrown away, and a
        // NameNotFoundException means false. Package visibility rules can hide installed apps from
        // this lookup, which is what the lint suppression covers.
        packageManager.getApplicationInfo(id, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun Context.readAssetsFile(file: String): String {
    // Reads the whole asset into memory as text in the default charset, and use closes the reader.
    // assets.open throws IOException if the asset does not exist.
    val br = BufferedReader(InputStreamReader(assets.open(file)))
    val sb = StringBuilder()
    br.use { reader ->
        sb.append(reader.readText())
    }
    return sb.toString()
}
fun Context.copyToClipboard(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip =
        ClipData.newPlainText(label, text)
    // The sensitive-content extra exists only from API 33, so older versions copy the text without
    // it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Marks the copied content as sensitive
        clip.description.extras = PersistableBundle().apply {
            putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
        }
    }
    clipboard.setPrimaryClip(clip)
}
