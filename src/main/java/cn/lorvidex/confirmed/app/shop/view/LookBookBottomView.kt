/*
 * Shows a lookbook bottom bar with a collapsible danmaku area, a share icon and a vote popup, and
 * reports user actions through CallBack. setVoteData is the entry point: on the next loop pass it
 * hides the area, then either shows the voted state or loads the non-blank options into
 * danmakuOptions and the popup before showing the area again. isDanmakuShow and isVoted are shared
 * by the show, hide and popup paths. The popup is built on first use.
 */
package cn.lorvidex.confirmed.app.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ViewLookbookBottomBinding
import cn.lorvidex.confirmed.services.entity.page.PageModule.LookbookAsset
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.hideWithAlphaAndEndAction
import cn.lorvidex.confirmed.services.resource.binding.showWithAlphaAndEndAction
import cn.lorvidex.confirmed.services.skin.SkinManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.setMarginEnd

@NBSInstrumented
@StabilityInferred(parameters = 0)
class LookBookBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LoggingPlugin {
    private val binding = ViewLookbookBottomBinding.inflate(LayoutInflater.from(context), this, true)

    private var theme = ""
    private var isDanmakuShow: Boolean = false
    private var isVoted = false
    internal var danmakuOptions: List<LookbookAsset.Danmaku.Option>? = null
    var bottomViewCallback: CallBack? = null
    /**
     * The popup list is filled from danmakuOptions, so a popup index maps to the same option, and
     * an out-of-range index casts no vote. Dismissing rotates the arrow back and reports the popup
     * closed.
     */
    private val pop by lazy {
        ChooseVotePopup(context, top) { index ->
            danmakuOptions?.getOrNull(index)?.let {
                vote(it, index)
            }
        }.apply {
            setOnDismissListener {
                toggleDownIcon(false)
                bottomViewCallback?.onVotePopShow(false)
            }
        }
    }

    init {
        binding.run {
            bulletIcon.onClick {
                expandLayout.toggle()
            }
            expandLayout.setExpandedListener {
                bulletIcon.setImageResource(if (it) R.drawable.ic_vec_bullet_on else R.drawable.ic_vec_bullet_off)
                // Reports closed as the inverse of expanded, so collapsing sends
                // onDanmakuClose(true).
                bottomViewCallback?.onDanmakuClose(!it)
            }
            icon.onClick {
                bottomViewCallback?.onShare()
            }
            bulletTitle.setOnClickListener {
                showVotePop()
            }
            moreIcon.setOnClickListener {
                showVotePop()
            }
        }
        SkinManager.cacheLayoutAttrTokens(R.layout.view_lookbook_bottom)
    }

    /**
     * isDanmakuShow becomes true only when the fade-in ends, and the controls become clickable
     * only after the expand finishes.
     */
    private fun showDanmaku() {
        binding.expandLayout.apply {
            animate().cancel()
            showWithAlphaAndEndAction {
                isDanmakuShow = true
                expand {
                    setDanmakuClickable(true)
                }
            }
        }
    }

    private fun showVotePop() {
        // Once voted, the title and arrow clicks do nothing.
        if (isVoted) return
        bottomViewCallback?.onVotePopShow(true)
        toggleDownIcon(true)
        pop.showAtLocation(binding.expandLayout, Gravity.NO_GRAVITY, 0, 0)
    }

    internal fun setDanmakuClickable(clickable: Boolean) {
        binding.apply {
            bulletIcon.isClickable = clickable
            bulletTitle.isClickable = clickable
            moreIcon.isClickable = clickable
        }
    }

    internal fun toggleDownIcon(isPopShow: Boolean) {
        binding.apply {
            // These are absolute angles, so repeated calls do not add up.
            moreIcon.animate().rotation(if (isPopShow) 90f else -90f).setDuration(300)
                .start()
        }
    }

    internal fun vote(data: LookbookAsset.Danmaku.Option, index: Int) {
        // danmakuOptions is in reversed order, so this converts back to a 1-based position in the
        // original order. With 4 options, index 0 sends 4 - 0 = 4 and index 3 sends 1. A null list
        // counts as size zero.
        bottomViewCallback?.onVote(data, danmakuOptions?.size.orZero() - index)
    }

    fun applyTheme(theme: String) {
        // Stored so that setIsVote applies its title colours with the same theme.
        this.theme = theme
        SkinManager.applyDesignToken(this, R.layout.view_lookbook_bottom, theme)
    }

    fun hideDanmaku(onHide: (() -> Unit)? = null) {
        // The controls and the flag are cleared at once, but the fade-out and onHide run only
        // after the collapse completes.
        setDanmakuClickable(false)
        isDanmakuShow = false
        binding.expandLayout.run {
            collapse {
                animate().cancel()
                hideWithAlphaAndEndAction {
                    onHide?.invoke()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Every call site uses a safe call, so events after detaching are dropped.
        bottomViewCallback = null
        super.onDetachedFromWindow()
    }

    fun pauseShowDanmaku() {
        if (!isDanmakuShow) {
            return
        }
        hideDanmaku()
    }

    fun resumeShowDanmaku() {
        if (isDanmakuShow) {
            return
        }
        showDanmaku()
    }

    fun setIsVote(isVote: Boolean) {
        // A repeated value is ignored, so the margin and colour tokens are not reapplied.
        if (isVote == isVoted) return
        isVoted = isVote
        when (isVote) {
            true -> {
                binding.moreIcon.visibility = View.GONE
                binding.bulletTitle.apply {
                    setText(R.string.short_video_commented)
                    setMarginEnd(context.dp2px(16f).toInt())
                    applyDesignToken("color/bodytext/fill/disabled", theme = theme)
                }
            }

            else -> {
                binding.bulletTitle.apply {
                    setMarginEnd(0)
                    applyDesignToken("color/bodytext/fill/title", theme = theme)
                }
                binding.moreIcon.visibility = View.VISIBLE
            }
        }
    }

    fun setVoteData(isVote: Boolean, lookBookAsset: LookbookAsset?) {
        // The controls are disabled at once, and the rest waits for the next loop pass. A null
        // asset, or an unvoted asset that does not need danmaku, is left hidden.
        setDanmakuClickable(false)
        post {
            hideDanmaku()
            lookBookAsset ?: return@post
            when {
                isVote -> {
                    setIsVote(true)
                    showDanmaku()
                }

                lookBookAsset.isNeedShowDanmaku() -> {
                    // Options with blank text are skipped; the rest are shown in reverse order
                    danmakuOptions = lookBookAsset.danmaku?.options?.filterNotNull()
                        ?.filter { !it.text.isNullOrBlank() }?.reversed()
                    // If there is no danmaku, the view stays hidden and is not updated.
                    lookBookAsset.danmaku?.run {
                        setIsVote(false)
                        binding.bulletTitle.text = description
                        showDanmaku()
                        // Uses the same filtered, reversed order as danmakuOptions. A null list
                        // gives an empty popup.
                        pop.setData(danmakuOptions?.map { it.text.orEmpty() } ?: emptyList())
                    }
                }
            }
        }
    }

    interface CallBack {
        fun onVote(vote: LookbookAsset.Danmaku.Option, index: Int)
        fun onDanmakuClose(isClose: Boolean)
        fun onVotePopShow(isShow: Boolean)
        fun onShare()
    }
}
