/*
 * A LayoutInflater.Factory that first lets the inflater's existing factory build each view,
 * creates the view itself when that returns nothing, then reads the view's design-token XML
 * attributes and applies them with the current token theme. When SkinManager is disabled it
 * returns only what the existing factory produced. setTokenTheme affects only views inflated after
 * the call.
 */
package cn.lorvidex.confirmed.services.skin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * 设计 token LayoutInflater.Factory 实现，以应用所有的 token
 */
open class DesignTokenViewFactory(
    private val originalInflater: LayoutInflater,
    private var tokenTheme: String = "content3"
) :
    LayoutInflater.Factory {
    private val factory = originalInflater.factory

    fun setTokenTheme(theme: String) {
        tokenTheme = theme
    }

    @Suppress("ReturnCount")
    private fun createView(
        name: String,
        attrs: AttributeSet,
        view: View?
    ): View? {
        if (view != null) {
            return view
        }
        // A bare tag such as TextView is tried as android.view.TextView and then as
        // android.widget.TextView, and null is returned if both classes are missing.
        if (name.indexOf(".") == -1) {
            var createdView: View? = null
            try {
                createdView = originalInflater.createView(name, "android.view.", attrs)
            } catch (ignore: ClassNotFoundException) {
                try {
                    createdView = originalInflater.createView(name, "android.widget.", attrs)
                } catch (ignoreWidget: ClassNotFoundException) {
                }
            }

            return createdView
        }

        // Here view is always null, so fragment tags make onCreateView return null and are left to
        // the inflater's own handling.
        return if (name.contains("FragmentContainerView") || "fragment" == name) {
            view
        } else {
            originalInflater.createView(name, null, attrs)
        }
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {

        val view: View? = factory.onCreateView(name, context, attrs)
        if (!SkinManager.enabled) {
            return view
        }

        val createView = createView(name, attrs, view) ?: return null

        val typedArray = context.obtainStyledAttributes(attrs, SkinManager.DESIGN_STYLEABLES)

        // indexCount counts only attributes actually set in the XML, so 0 means the view has no
        // token attributes.
        if (typedArray.indexCount == 0) {
            // 没 DesignToken 的，原样返回即可
            typedArray.recycle()
            return createView
        }

        val tokens = hashMapOf<Int, String>()
        // Blank values are dropped, so applyDesignToken sees only tokens that have a name.
        SkinManager.DESIGN_ATTRS.forEach { token ->
            val tokenName = typedArray.getString(token)
            if (!tokenName.isNullOrBlank()) {
                tokens[token] = tokenName
            }
        }

        // 应用 token
        createView.applyDesignToken(tokens, tokenTheme)
        typedArray.recycle()

        return createView
    }
}
