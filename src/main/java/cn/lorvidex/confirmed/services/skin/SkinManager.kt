/*
 * Loads a design-token table from JSON into keys of the form "theme.token", records which token
 * attributes each layout XML element declares, and later applies the matching tokens to an
 * inflated view hierarchy. The table comes from a downloaded copy in the app's external "skin"
 * directory, which is read only after the privacy policy is accepted; otherwise it comes from the
 * bundled asset. cacheLayoutAttrTokens must run for a layout id before applyDesignToken, and tree
 * nodes are paired with child views by position. getColor and applyTypography resolve single
 * tokens, and enabled switches off caching, inflater decoration and tree application.
 */
package cn.lorvidex.confirmed.services.skin

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.orZero
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import java.util.HashMap
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object SkinManager {

    val context: Application = WclUtils.app

    private const val THEME_GENERAL = "general"

    private const val THEME_CONTENT3 = "content3"

    const val THEME_GENERAL_BLACK = "general_black"

    const val tokenTheme = THEME_CONTENT3

    const val FONT_adihaus_din_regular = "FONT_adihaus_din_regular"

    const val FONT_adihaus_din_medium = "FONT_adihaus_din_medium"

    const val FONT_adihaus_din_bold = "FONT_adihaus_din_bold"

    const val FONT_yeezy_tstar_regular = "FONT_yeezy_tstar_regular"

    const val FONT_yeezy_tstar_bold = "FONT_yeezy_tstar_bold"

    /**
     * When false, cacheLayoutAttrTokens, both decorateInflaterFactory overloads and
     * applyDesignToken return without doing anything; getColor and applyTypography do not check
     * it.
     */
    var enabled = true

    /**
     * tokenWithTheme - token
     * tokens - attrs
     */
    private val map = mutableMapOf<String, Map<String, String>>()
    /**
     * Font resource ids registered through addFont under the FONT_ keys; applyTypography reads
     * them and treats a result of 0 as "no font".
     */
    private val fontMap = mutableMapOf<String, Int>()

    /**
     * Indices into DESIGN_STYLEABLES; this group and the three below are concatenated into
     * DESIGN_ATTRS, the full set of indices read for each layout element.
     */
    val VIEW_DESIGN_ATTRS = arrayOf(
        R.styleable.ViewDesignToken_token_background_color,
        R.styleable.ViewDesignToken_token_background_state_normal,
        R.styleable.ViewDesignToken_token_background_state_pressed,
        R.styleable.ViewDesignToken_token_background_state_checked,
        R.styleable.ViewDesignToken_token_background_state_selected,
        R.styleable.ViewDesignToken_token_background_state_disabled,
        R.styleable.ViewDesignToken_token_background_state_stroke_color,
        R.styleable.ViewDesignToken_token_background_state_disabled_stroke_color,
        R.styleable.ViewDesignToken_token_background_state_selected_stroke_color,
        R.styleable.ViewDesignToken_token_background_state_checked_stroke_color
    )

    val TEXTVIEW_DESIGN_ATTRS = arrayOf(
        R.styleable.ViewDesignToken_token_text_color,
        R.styleable.ViewDesignToken_token_text_underline_color,
        R.styleable.ViewDesignToken_token_font,
        R.styleable.ViewDesignToken_token_text_state_normal,
        R.styleable.ViewDesignToken_token_text_state_pressed,
        R.styleable.ViewDesignToken_token_text_state_checked,
        R.styleable.ViewDesignToken_token_text_state_selected,
        R.styleable.ViewDesignToken_token_text_state_disabled,
        R.styleable.ViewDesignToken_token_text_drawable_tint
    )

    val IMAGEVIEW_DESIGN_ATTRS = arrayOf(
        R.styleable.ViewDesignToken_token_foreground_tint_color,
        R.styleable.ViewDesignToken_token_background_tint_color
    )

    val COMPOUND_BUTTON_DESIGN_ATTRS = arrayOf(
        R.styleable.ViewDesignToken_token_button_tint
    )

    val DESIGN_ATTRS =
        VIEW_DESIGN_ATTRS + TEXTVIEW_DESIGN_ATTRS + IMAGEVIEW_DESIGN_ATTRS + COMPOUND_BUTTON_DESIGN_ATTRS

    val DESIGN_STYLEABLES: IntArray = R.styleable.ViewDesignToken

    /**
     * Maps a layout resource id to the root of the token tree parsed from that layout;
     * cacheLayoutAttrTokens fills it and clearLayoutAttrs removes entries. It is assigned at the
     * end of init, after the token table is loaded.
     */
    private val layoutAttrTokenTrees: MutableMap<Int, ViewDesignTokenTree>

    /**
     * Resolves a token with a theme fallback: a blank or "general" theme is treated as content3,
     * the themed key is tried first and the general key second. Example: get("primary", "general")
     * looks up "content3/primary", then "general/primary".
     */
    private fun get(
        token: String,
        tokenTheme: String = THEME_CONTENT3
    ): Map<String, String>? {
        val theme = if (tokenTheme == THEME_GENERAL || tokenTheme.isBlank()) {
            THEME_CONTENT3
        } else tokenTheme
        val realToken = theme + "/" + token
        // After the mapping above, theme can never equal THEME_GENERAL, so the general fallback is
        // always tried when the themed key is missing.
        return get(realToken) ?: if (theme != THEME_GENERAL) {
            get(THEME_GENERAL + "/" + token)
        } else null
    }

    private fun get(tokenWithTheme: String): Map<String, String>? {
        // Map keys are dotted, so "content3/primary" becomes "content3.primary"; every slash is
        // replaced, including any inside the token name.
        val realToken = tokenWithTheme.replace("/", ".")
        return if (map.containsKey(realToken)) {
            map[realToken]
        } else null
    }

    private fun getFont(id: String): Int {
        return fontMap[id].orZero()
    }

    /**
     * The order matters: the local copy is read first, and the bundled asset is loaded only while
     * the map is still empty. This also covers a missing or unparsable local file, because
     * refreshTokenMap clears the map before parsing.
     */
    init {
        this.logDebug("load from local")
        if (AppSpManager.instance.acceptPrivacyPolicy) {
            this.readFromLocal()
        }
        if (map.isEmpty()) {
            this.logDebug("load from local default")
            this.refreshTokenMap(this.context.assets.open("design_tokens.json"))
        }
        layoutAttrTokenTrees = HashMap()
    }

    /**
     * Reads the file that loadFromNetwork writes. Any failure to open or parse it is swallowed,
     * which leaves init to fall back to the asset.
     */
    private fun readFromLocal() {
        try {
            val inputStream: InputStream = FileInputStream(
                context.getExternalFilesDir("skin")
                    ?.path + "/" + "design_tokens.json"
            )
            this.refreshTokenMap(inputStream)
        } catch (ignored: Exception) {
        }
    }

    /**
     * The map is cleared before parsing, so a failed parse leaves an empty map rather than a mix
     * of old and new entries.
     */
    private fun refreshTokenMap(inputStream: InputStream) {
        map.clear()
        map.putAll(JsonParser().parse(inputStream))
    }

    /**
     * Downloads the whole response on a new thread and overwrites the local design_tokens.json.
     * The in-memory map is not touched, so new tokens are used only when init reads the file
     * again. Errors are swallowed, and both streams are closed in finally.
     */
    fun loadFromNetwork(connection: URLConnection) {
        Thread {
            var input: InputStream? = null
            var fileOutputStream: FileOutputStream? = null
            try {
                this.logDebug("load from network")
                input = connection.inputStream
                // The whole body is read before the output file is opened, so a failed download
                // leaves the previous file intact instead of truncating it.
                val data: ByteArray = BufferedInputStream(input).readBytes()
                fileOutputStream = FileOutputStream(
                    WclUtils.app.getExternalFilesDir("skin")
                        ?.path + "/" + "design_tokens.json"
                )
                fileOutputStream.write(data)
            } catch (ignored: Exception) {
            } finally {
                if (input != null) {
                    try {
                        input.close()
                    } catch (ignored: Exception) {
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close()
                    } catch (ignored: Exception) {
                    }
                }
            }
        }.start()
    }

    /**
     * View.sourceLayoutResId exists only from API 29. The root must have been inflated from a
     * layout that was cached, or nothing is applied.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun applyDesignToken(
        rootView: View,
        themeStr: String = THEME_CONTENT3
    ) {
        this.applyDesignToken(rootView, rootView.sourceLayoutResId, themeStr)
    }

    /**
     * Automatically extract layout attributes which match design token list
     *
     * Note: must be invoked before @[applyDesignToken]
     *
     * @see applyDesignToken
     */
    fun cacheLayoutAttrTokens(@LayoutRes layoutId: Int) {
        if (!this.enabled) {
            return
        }
        val resources = context.resources ?: return
        val xmlParser: XmlResourceParser = resources.getLayout(layoutId)
        var eventType = 0
        var current: ViewDesignTokenTree? = null
        // Builds a tree that mirrors element nesting. Each START_TAG makes a node under current
        // and descends into it, and each END_TAG climbs back to the parent. The root is never
        // left, so after END_DOCUMENT current is the root element's node.
        do {
            try {
                eventType = xmlParser.next()
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (eventType == XmlPullParser.START_TAG) {
                val attr = Xml.asAttributeSet(xmlParser)
                // Reads the ViewDesignToken styleable from the element's raw XML attributes; the
                // entries in DESIGN_ATTRS are indices into this TypedArray.
                val arr = context.obtainStyledAttributes(
                    attr, DESIGN_STYLEABLES
                )
                val tokens = HashMap<Int, String>()
                // indexCount is 0 when the element sets none of these attributes, so the reads are
                // skipped. Blank values are dropped, so only real tokens are stored.
                if (arr.indexCount > 0) {
                    DESIGN_ATTRS.forEach {
                        val token = arr.getString(it)
                        if (!token.isNullOrBlank()) {
                            tokens[it] = token
                        }
                    }
                }
                arr.recycle()
                // The first START_TAG is the layout's root element, which becomes the parentless
                // node.
                if (current == null) {
                    current = ViewDesignTokenTree.build(null, name = xmlParser.name)
                    current.addAttrs(tokens)
                } else {
                    val child = ViewDesignTokenTree.build(
                        current,
                        name = xmlParser.name
                    )
                    child.addAttrs(tokens)
                    current.addChild(child)
                    current = child
                }
            }
            // The root stays current on its own END_TAG, so it is the node stored below.
            if (eventType == XmlPullParser.END_TAG && current != null && !current.isRoot()) {
                current = current.getParent()
            }
        } while (eventType != XmlPullParser.END_DOCUMENT)
        xmlParser.close()
        // A layout with no elements leaves current null, and nothing is cached.
        if (null == current) {
            return
        }
        // Replaces any tree cached earlier for the same id.
        this.layoutAttrTokenTrees[layoutId] = current
    }

    fun clearLayoutAttrs(@LayoutRes vararg layoutIds: Int) {
        for (layoutId in layoutIds) {
            this.layoutAttrTokenTrees.remove(layoutId)
        }
    }

    /**
     * If the current inflater holds a [LayoutInflater.Factory2] (or else a [LayoutInflater.Factory])
     * which is not a design token one, replace it with a [DesignTokenViewFactory2] (or [DesignTokenViewFactory])
     */
    @SuppressLint("DiscouragedPrivateApi")
    fun decorateInflaterFactory(
        activity: Context,
        forceTokenTheme: String = THEME_CONTENT3
    ) {
        if (!this.enabled) {
            return
        }
        try {
            val inflater = LayoutInflater.from(activity)
            // An existing Factory2 is checked first. Only a factory that is not already a token
            // factory gets replaced, so an inflater with no factory, or one already decorated, is
            // left as it is.
            if (inflater.factory2 != null &&
                inflater.factory2 !is DesignTokenViewFactory2
            ) {
                // The field is written by reflection because LayoutInflater's public setters
                // reject a second factory once one is set.
                val inflaterFactoryField =
                    LayoutInflater::class.java.getDeclaredField("mFactory2")
                inflaterFactoryField.isAccessible = true
                inflaterFactoryField[inflater] =
                    DesignTokenViewFactory2(inflater, forceTokenTheme)
            } else if (inflater.factory != null &&
                inflater.factory !is DesignTokenViewFactory
            ) {
                val inflaterFactoryField =
                    LayoutInflater::class.java.getDeclaredField("mFactory")
                inflaterFactoryField.isAccessible = true
                inflaterFactoryField[inflater] = DesignTokenViewFactory(inflater, forceTokenTheme)
            }
        } catch (ignored: Exception) {
        }
    }

    fun addFont(key: String, font: Int) {
        this.fontMap[key] = font
    }

    /**
     * Returns Color.BLACK when the token is found in neither theme. A value that Color.parseColor
     * rejects raises an Exception naming theme/token; for example {"value":"#FF0000"} yields
     * 0xFFFF0000.
     */
    fun getColor(
        token: String,
        tokenTheme: String = THEME_CONTENT3
    ): Int {
        val attrs = SkinManager.get(token, tokenTheme)
        return if (attrs != null) {
            try {
                Color.parseColor(attrs["value"])
            } catch (e: Exception) {
                throw Exception("Parse color failed, token:$tokenTheme/$token", e)
            }
        } else Color.BLACK
    }

    /**
     * Returns a clone of [inflater] in [context] whose factory is a [DesignTokenViewFactory2]
     */
    fun decorateInflaterFactory(
        context: Context,
        inflater: LayoutInflater,
        forceTokenTheme: String = THEME_CONTENT3
    )
            : LayoutInflater {
        // When disabled, the caller's own inflater is returned without being cloned.
        if (!this.enabled) {
            return inflater
        }
        // The factory is installed on the clone, so the caller's inflater is not modified.
        val originalInflater = inflater.cloneInContext(context)
        originalInflater.factory2 = DesignTokenViewFactory2(originalInflater, forceTokenTheme)
        return originalInflater
    }

    fun applyDesignToken(
        rootView: View,
        @LayoutRes layoutId: Int,
        themeStr: String = THEME_CONTENT3
    ) {
        if (!this.enabled) {
            return
        }
        val layoutTree = this.getLayoutAttrs(layoutId) ?: return
        // A blank theme becomes content3. A layout not cached with cacheLayoutAttrTokens makes
        // this a no-op.
        this.traverseRootView(rootView, layoutTree, if (themeStr.isBlank()) THEME_CONTENT3 else themeStr)
    }

    fun getLayoutAttrs(@LayoutRes layoutId: Int): ViewDesignTokenTree? {
        return this.layoutAttrTokenTrees[layoutId]
    }

    /**
     * Walks views and tree nodes side by side. Each view receives its node's tokens, and a
     * ViewGroup's children are paired with the node's children at the same index. A child with no
     * matching node, because the node has no children list or the index is past its end, gets
     * nothing and its subtree is skipped. Views added at runtime shift the pairing.
     */
    private fun traverseRootView(
        rootView: View,
        designTokenTree: ViewDesignTokenTree,
        tokenTheme: String
    ) {

        if (rootView is ViewGroup) {
            rootView.applyDesignToken(designTokenTree.tokens, tokenTheme)
            var childIndex = 0
            val childrenIterator = rootView.children.iterator()
            while (childrenIterator.hasNext()) {
                val child = childrenIterator.next()
                try {
                    val childToken = designTokenTree.children?.get(childIndex)
                    childToken?.let { this.traverseRootView(child, it, tokenTheme) }
                } catch (ignored: IndexOutOfBoundsException) {
                }
                childIndex++
            }
        } else {
            rootView.applyDesignToken(designTokenTree.tokens, tokenTheme)
        }
    }

    /**
     * Does nothing if the token resolves in neither theme. The font is chosen by a substring of
     * fontFamily and then by fontWeight, and an unmatched weight falls back to that family's
     * regular font. Any other family, or a key never registered with addFont, leaves the typeface
     * unchanged.
     */
    fun applyTypography(
        target: TextView,
        font: String,
        themeStr: String = THEME_CONTENT3
    ) {
        val attrs = get(
            font, themeStr
        ) ?: return
        attrs["fontFamily"].orEmpty().let {
            var _font = 0
            when {
                it.contains("AdihausDIN") -> {
                    when ((attrs["fontWeight"]?.lowercase())) {
                        "regular" -> {
                            _font = SkinManager.getFont(SkinManager.FONT_adihaus_din_regular)
                        }
                        "medium" -> {
                            _font = SkinManager.getFont(SkinManager.FONT_adihaus_din_medium)
                        }
                        "bold" -> {
                            _font = SkinManager.getFont(SkinManager.FONT_adihaus_din_bold)
                        }
                        else -> {
                            _font = SkinManager.getFont(SkinManager.FONT_adihaus_din_regular)
                        }
                    }
                }
                it.contains("YEEZY TSTAR") -> {
                    when ((attrs["fontWeight"]?.lowercase())) {
                        "regular" -> {
                            _font = SkinManager.getFont(SkinManager.FONT_yeezy_tstar_regular)
                        }
                        "bold" -> {
                            _font = SkinManager.getFont(SkinManager.FONT_yeezy_tstar_bold)
                        }
                        else -> {
                            _font = SkinManager.getFont(SkinManager.FONT_yeezy_tstar_regular)
                        }
                    }
                }
                it.contains("PingFang SC") -> {
                }
                else -> {
                }
            }
            if (_font != 0) {
                try {
                    // A missing font resource is logged, and the current typeface is kept.
                    target.typeface =
                        ResourcesCompat.getFont(WclUtils.app, _font)
                } catch (e: Resources.NotFoundException) {
                    this.logWarning(e.message ?: "")
                }
            }
        }

        // lineHeight is a percentage of the normal spacing: "150%" gives 150 and a multiplier of
        // 1.5. A missing or unparsable value gives 100, that is 1.0. It is applied even when no
        // font matched.
        val lineHeight: Float =
            attrs["lineHeight"]?.replace("%", "").orEmpty().toFloatOrNull() ?: 100F
        target.setLineSpacing(0F, lineHeight / 100F)
        // fontSize is used as sp and must parse as a number. letterSpacing is turned from an
        // absolute amount into ems by dividing by the size, so "0.8" at 16sp gives 0.05. Without
        // fontSize, letterSpacing is not applied.
        attrs["fontSize"]?.let {
            val fontSizeSp = it.toFloat()
            target.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSizeSp
            )
            attrs["letterSpacing"]?.let {
                target.letterSpacing = (it).toFloat() / fontSizeSp
            }
        }
    }

    private fun logDebug(text: String) {
    }

    private fun logWarning(text: String) {
    }
}
