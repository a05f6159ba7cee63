/*
 * Wraps the inflater's existing Factory2 so that, while SkinManager has skinning enabled, each
 * view that gets built is checked for design-token attributes and handed them together with the
 * current theme name. The wrapped factory runs first, and any view it leaves unbuilt is created
 * here from android.view., android.widget. or a fully qualified class name. Token attributes are
 * read as strings through SkinManager's styleable arrays, and only non-blank ones reach
 * applyDesignToken.
 */
package cn.lorvidex.confirmed.services.skin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.NonNull
import androidx.annotation.Nullable

/**
 * 用于拦截控件的实例化，使设计令牌作用到控件实例中
 *
 * @param originalInflater      原始的 LayoutInflater
 * @param tokenTheme            要使用的设计令牌主题
 */
class DesignTokenViewFactory2(
    @NonNull private val originalInflater: LayoutInflater,
    @NonNull private var tokenTheme: String = "content3"
) : LayoutInflater.Factory2 {

    /**
     * Read once at construction, and every inflation call is delegated to it first.
     */
    @NonNull
    private val factory2 = originalInflater.factory2

    @get:NonNull
    val theme: String
        get() = tokenTheme

    /**
     * Only views inflated after this call get the new theme from this factory.
     */
    fun setTokenTheme(@NonNull theme: String) {
        tokenTheme = theme
    }

    override fun onCreateView(
        @Nullable parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        val view = factory2.onCreateView(parent, name, context, attrs)
        if (!SkinManager.enabled) return view

        // Returning null lets the inflater fall back to its own view creation.
        val createdView = createView(name, view, attrs) ?: return null

        val array = context.obtainStyledAttributes(attrs, SkinManager.DESIGN_STYLEABLES)
        // Zero means none of the design attributes appear in this view's XML, so there is nothing
        // to apply, but the array still has to be recycled.
        if (array.indexCount == 0) {
            array.recycle()
            return createdView
        }

        // Keys are the styleable indices from DESIGN_ATTRS, and blank or missing values are
        // dropped, so the map can still be empty.
        val declaredAttrs = hashMapOf<Int, String>().apply {
            for (tokenAttr in SkinManager.DESIGN_ATTRS) {
                val property = array.getString(tokenAttr)
                if (!property.isNullOrBlank()) this[tokenAttr] = property
            }
        }

        createdView.applyDesignToken(declaredAttrs, tokenTheme)

        array.recycle()
        return createdView
    }

    @Nullable
    override fun onCreateView(
        @NonNull name: String,
        @NonNull context: Context,
        @NonNull attrs: AttributeSet
    ): View? {
        return onCreateView(null, name, context, attrs)
    }

    /**
     * 创建 xml 中的控件.
     */
    private fun createView(
        name: String,
        view: View?,
        attrs: AttributeSet
    ): View? {
        if (view != null) return view

        var createdView = view
        // For example, View resolves under android.view., while TextView throws there and then
        // resolves under android.widget.; a name found in neither package yields null.
        if (name.indexOf(".") == -1) {
            // 没有包名的控件依次从 android.view. 和 android.widget. 中查找
            try {
                createdView = originalInflater.createView(name, "android.view.", attrs)
            } catch (e: ClassNotFoundException) {
                try {
                    createdView = originalInflater.createView(name, "android.widget.", attrs)
                } catch (ee: ClassNotFoundException) {
                    return createdView
                }
            }
        } else {
            val isFragment = name.contains("FragmentContainerView") || "fragment" == name
            if (!isFragment) {
                createdView = originalInflater.createView(name, null, attrs)
            }
        }
        return createdView
    }

}
