/*
 * Header bar built from an inflated layout: one exit button (back, close or a "more" icon), a
 * title, and optional share and like icons. XML attributes pick the exit kind, the background and
 * a bit mask of the items to show. init reads them, then setExitType picks the exit button, the
 * title gravity and symmetric title padding. Callers wire clicks through setOnCloseClick and
 * setOnShareClick. attachToFragment makes the bar grow by the top system-bar inset.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show
import kotlin.math.max

class AdiHeadBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val backBtn: AppCompatImageView
    private val closeBtn: AppCompatImageView
    private val moreBtn: AppCompatImageView
    private val titleView: TextView
    private val shareView: AppCompatImageView
    private val likeView: AppCompatImageView

    /**
     * setExitType sets this to the exit button that is shown; init calls setExitType, so it is
     * assigned before any public method runs.
     */
    private lateinit var closeView: AppCompatImageView

    /**
     * Bit mask of TYPE_* flags, used by setTitlePadding only when setExitType runs, so later show
     * or toggle calls on share and like leave the title padding unchanged.
     */
    private var type: Int = 0

    // Reserves room on both sides of the title for the visible icons (at least one)
    private fun setTitlePadding(isNeed: Boolean, type: Int, exitType: Int) {
        val paddingRight = if (isNeed) {
            var count = if (exitType == EXIT_TYPE_CLOSE) 1 else 0
            if ((type and TYPE_SHARE) == TYPE_SHARE) count++
            if ((type and TYPE_LIKE) == TYPE_LIKE) count++
            val realCount = max(1, count)
            // Example: a close exit plus share gives count 2, so 2*40-10 = 70dp on each side; a
            // back exit with no icons is raised to one slot, 30dp.
            context.dp2px(realCount * 40f - 10).toInt()
        } else {
            0
        }
        titleView.setPadding(paddingRight, 0, paddingRight, 0)
    }

    fun attachToFragment() {
        // The insets are returned unconsumed so child views still receive them; the height update
        // repeats on every inset dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
            val insets: Insets =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            updateHeightAndPaddingTop(insets.top)
            windowInsets
        }

    }

    fun getBackView(): AppCompatImageView = backBtn

    fun getLikeView(): ImageView = likeView
    fun hideShareView() = shareView.gone()

    fun setExitType(exitType: Int) {
        when (exitType) {
            EXIT_TYPE_BACK -> {
                backBtn.show()
                closeBtn.gone()
                moreBtn.gone()
                closeView = backBtn
                titleView.gravity = Gravity.CENTER
                setTitlePadding(true, type, exitType)
            }
            EXIT_TYPE_DROPDOWN -> {
                backBtn.gone()
                closeBtn.gone()
                moreBtn.show()
                closeView = moreBtn
                titleView.gravity = Gravity.START
                setTitlePadding(false, type, exitType)
            }
            else -> {
                backBtn.gone()
                closeBtn.show()
                moreBtn.gone()
                closeView = closeBtn
                titleView.gravity = Gravity.CENTER
                setTitlePadding(true, type, exitType)
            }
        }

    }

    /**
     * Binds to the exit button chosen at call time; call setExitType first, since a later change
     * of exit type leaves the listener on the old button.
     */
    fun setOnCloseClick(cb: () -> Unit) = closeView.onClick { cb.invoke() }
    fun setOnShareClick(cb: () -> Unit) = shareView.onClick { cb.invoke() }
    fun setTitle(title: String) {
        titleView.text = title
        // Makes the title visible even if the TYPE_TITLE bit was not set in XML.
        titleView.show()
    }

    /**
     * Takes a resolved color value, not a resource id, and resets alpha to fully opaque.
     */
    fun setTitleColor(@ColorInt colorRes: Int) {
        titleView.alpha = 1f
        titleView.setTextColor(colorRes)
    }

    fun showLikeView() = likeView.show()
    fun showShareView() = shareView.show()

    fun toggleLikeView(show: Boolean) {
        likeView.isVisible = show
    }

    fun toggleShareView(show: Boolean) {
        shareView.isVisible = show
    }

    fun updateHeightAndPaddingTop(top: Int) {
        // Needs layoutParams to be set already. Example: with a 132px base height and a 72px
        // inset, the bar becomes 204px tall with 72px top padding.
        layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.header_bar_height) + top
        setPadding(paddingLeft, top, paddingRight, paddingBottom)
    }

    init {
        val title: CharSequence?
        val exitType: Int
        val backgroundType: Int
        context.obtainStyledAttributes(attrs, R.styleable.AdiHeadBar).let {
            title = it.getText(R.styleable.AdiHeadBar_ahb_title)
            exitType = it.getInt(R.styleable.AdiHeadBar_ahb_exit_type, 0)
            backgroundType = it.getInt(R.styleable.AdiHeadBar_ahb_background_type, 0)
            // type must be read before setExitType below, because setTitlePadding uses it.
            type = it.getInt(R.styleable.AdiHeadBar_ahb_type, 0)
            it.recycle()
        }

        val root = LayoutInflater.from(context).inflate(R.layout.layout_adi_head_bar, this, true)
        backBtn = root.findViewById(R.id.back_btn)
        closeBtn = root.findViewById(R.id.close_btn)
        moreBtn = root.findViewById(R.id.more_btn)
        titleView = root.findViewById(R.id.title_view)
        shareView = root.findViewById(R.id.share_btn)
        likeView = root.findViewById(R.id.like_btn)
        titleView.text = title
        titleView.maxLines = 1
        // Background type 1 uses the primary container fill token; every other value gives a
        // transparent background.
        val bgColor = when (backgroundType) {
            1 -> getDesignTokenColor("color/container/fill/primary")
            else -> ContextCompat.getColor(context, R.color.adi_transparent)
        }
        setBackgroundColor(bgColor)

        setExitType(exitType)

        // Example: type 6 (SHARE|LIKE) shows share and like but hides the title.
        titleView.isVisible = (type and TYPE_TITLE) == TYPE_TITLE
        shareView.isVisible = (type and TYPE_SHARE) == TYPE_SHARE
        likeView.isVisible = (type and TYPE_LIKE) == TYPE_LIKE
    }

    companion object {
        /**
         * The exit types are exclusive values, while the TYPE_* values are bit flags to be OR-ed
         * into ahb_type.
         */
        const val EXIT_TYPE_CLOSE = 0
        const val EXIT_TYPE_BACK = 1
        const val EXIT_TYPE_DROPDOWN = 2
        const val TYPE_TITLE = 1
        const val TYPE_SHARE = 2
        const val TYPE_LIKE = 4


    }
}
