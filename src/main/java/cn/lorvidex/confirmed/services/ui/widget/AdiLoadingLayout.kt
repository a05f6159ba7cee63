/*
 * Shows a themed loading overlay in one of two modes: an initializing animation alone, or a second
 * animation inside a bordered panel with an optional title. Construction inflates the layout and
 * reads a theme name from the view's attributes. It passes that name to SkinManager to tint both
 * animations, restyle the panel's background and apply the layout's design tokens. showLoading
 * picks a mode and reveals the overlay, while dismissLoading hides it and stops both animations.
 */
package cn.lorvidex.confirmed.services.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.lorvidex.confirmed.services.skin.applyStrokeColor
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.R
import cn.lorvidex.confirmed.services.ui.ktx.applyColor

import com.airbnb.lottie.LottieAnimationView
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.show

class AdiLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val mainLayout: ConstraintLayout
    private val initializingLayout: LinearLayout
    private val initializingImage: LottieAnimationView
    private val initializedLayout: LinearLayout
    private val initializedImage: LottieAnimationView
    private val initializedText: TextView

    private var isInitializing = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_loading, this, true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ViewDesignToken)
        // A missing token_theme_name attribute becomes an empty name instead of null, so every
        // SkinManager call below gets a non-null String. The TypedArray is recycled right after
        // this single read.
        val themeName = attributes.getString(R.styleable.ViewDesignToken_token_theme_name) ?: ""
        attributes.recycle()

        mainLayout = findViewById(R.id.mainLayout)
        initializingLayout = findViewById(R.id.initializingLayout)
        // Both animations are tinted with the same secondary border color, resolved for the same
        // theme name.
        initializingImage = findViewById<LottieAnimationView>(R.id.initializingImage).apply {
            applyColor(SkinManager.getColor("color/container/border/secondary", themeName))
        }
        initializedLayout = findViewById(R.id.initializedLayout)
        applyBgToken(initializedLayout, themeName)
        initializedImage = findViewById<LottieAnimationView>(R.id.initializedImage).apply {
            applyColor(SkinManager.getColor("color/container/border/secondary", themeName))
        }
        initializedText = findViewById(R.id.initializedText)

        applyTheme(themeName)
    }

    /**
     * Replaces the background only when its current drawable is a GradientDrawable, and keeps any
     * other background as it is. The view is shown either way.
     */
    private fun applyBgToken(view: View, themeName: String) {
        (view.background.current as? GradientDrawable)?.apply {
            view.background = applyStrokeColor(
                SkinManager.getColor("color/container/border/secondary", themeName),
                SkinManager.getColor("color/container/fill/suspension", themeName)
            )
        }
        view.show()
    }

    /**
     * The cache call for layout_loading runs first, then applyDesignToken follows with the same
     * layout id and theme name, targeting this view.
     */
    private fun applyTheme(themeName: String) {
        SkinManager.apply {
            cacheLayoutAttrTokens(R.layout.layout_loading)
            applyDesignToken(this@AdiLoadingLayout, R.layout.layout_loading, themeName)
        }
    }

    /**
     * Acts only while the overlay is not GONE, so repeated calls do nothing. Both sublayouts
     * become INVISIBLE rather than GONE, and their animations are cancelled. The next showLoading
     * therefore starts from a stopped state.
     */
    fun dismissLoading() {
        if (mainLayout.visibility != GONE) {
            initializingLayout.invisible()
            initializingImage.cancelAnimation()
            initializedLayout.invisible()
            initializedImage.cancelAnimation()
            mainLayout.gone()
        }
    }

    /**
     * With isInitializing true, only the initializing animation runs and title is ignored. With
     * false, the panel animation runs and the other one is hidden. Each branch cancels the
     * animation it hides, so at most one plays. Example: showLoading(false, "") shows the panel
     * with its text GONE, while showLoading(false, "Saving") shows the text and sets it.
     */
    fun showLoading(isInitializing: Boolean, title: CharSequence? = null) {
        this.isInitializing = isInitializing
        if (isInitializing) {
            initializedLayout.invisible()
            initializedImage.cancelAnimation()
            initializingLayout.show()
            initializingImage.playAnimation()
        } else {
            initializedLayout.show()
            initializedImage.playAnimation()
            initializingLayout.invisible()
            initializingImage.cancelAnimation()
            if (title.isNullOrEmpty()) {
                initializedText.gone()
            } else {
                initializedText.show()
                initializedText.text = title
            }
        }
        // The overlay is revealed last, after the chosen mode is set up.
        mainLayout.show()
    }
}
