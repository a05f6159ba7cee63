/*
 * Binds one interactive page module to a list row that shows either a single gesture icon or a
 * list of emoji choices, and turns a tap into feedback posted through the page view model. onBind
 * picks the mode from isGesture(), wires the click callbacks to postArticleLikeFeedback, and on
 * success plays a vibration, an animation and a tracking event. After wiring, it either replays
 * and clears an interaction the view model cached for this module's id, or registers a listener
 * that syncs selection from feedback. The module's gestureClicked and isSelected fields are
 * written here, so the next bind redraws the clicked state.
 */
package cn.lorvidex.confirmed.app.shop.ui.page.vh

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.EditorialTrackerUtil
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageInteractiveBinding
import cn.lorvidex.confirmed.app.shop.ui.page.PageScreenViewModel
import cn.lorvidex.confirmed.services.entity.page.InteractivePageModule
import cn.lorvidex.confirmed.services.entity.page.PageModule
import cn.lorvidex.confirmed.services.resource.base.MainNavDelegate
import cn.lorvidex.confirmed.services.ui.utils.findNavHostFragment
import cn.lorvidex.confirmed.services.ui.widget.SelfAdaptiveTextLayout

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.SensorUtils
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.show

import org.libpag.PAGImageView

/**
 * Keeps the context only for vibration; trackerUtil may be null, in which case interactions are
 * not tracked.
 */
@NBSInstrumented
class PageInteractiveItemVH private constructor(
    private val context: Context,
    val dataBinding: ItemPageInteractiveBinding,
    val trackerUtil: EditorialTrackerUtil?
) : RecyclerView.ViewHolder(dataBinding.root) {

    /**
     * One listener object is shared by every gesture play; it reads the gesture string from the
     * PAG view's tag, so playGestureAnimation must set the tag before playing.
     */
    private val pagImageViewListener = object : PAGImageView.PAGImageViewListener {
        override fun onAnimationCancel(pagImageView: PAGImageView?) = Unit
        override fun onAnimationEnd(pagImageView: PAGImageView?) {
            (pagImageView?.tag as? String)?.let { showGestureIcon(it, true) }
            dataBinding.gesturePag.pause()
            dataBinding.gesturePag.gone()
        }

        override fun onAnimationRepeat(pagImageView: PAGImageView?) = Unit
        override fun onAnimationStart(pagImageView: PAGImageView?) {
            // Invisible rather than gone keeps the icon's space so the layout does not jump during
            // the animation.
            dataBinding.gestureIcon.invisible()
        }

        override fun onAnimationUpdate(pagImageView: PAGImageView?) = Unit
    }

    /**
     * Uses textZh only when the app is Chinese and textZh is non-blank, else text; a null text
     * gives "".
     */
    private fun PageModule.Emoji.getEmojiContent(): String {
        val isChinese = AppSpManager.instance.isChinese
        return if (isChinese && !textZh.isNullOrBlank()) textZh ?: "" else text ?: ""
    }

    private fun hideContent() {
        dataBinding.emojiList.gone()
        dataBinding.gesturePag.gone()
        dataBinding.gestureIcon.gone()
    }

    /**
     * A null emoji becomes "", and isSelected is carried over so the layout can mark the chosen
     * item.
     */
    private fun List<PageModule.Emoji>.mapEmoji(): List<SelfAdaptiveTextLayout.EmojiItem> {
        return this.map { emoji ->
            SelfAdaptiveTextLayout.EmojiItem(
                emoji.emoji ?: "",
                emoji.getEmojiContent(),
                isSelected = emoji.isSelected
            )
        }
    }

    /**
     * Replays a cached interaction string in whichever mode the module uses.
     */
    private fun play(interactiveString: String, subModule: InteractivePageModule) {
        if (subModule.isGesture()) {
            showGestureAnimation(interactiveString, subModule)
        } else {
            triggerEmojiAnimation(interactiveString, subModule)
        }
    }

    private fun playGestureAnimation(gestureStr: String) {
        dataBinding.gesturePag.show()
        // Any unknown gesture string falls back to the salute animation.
        val path = when (gestureStr) {
            GESTURE_SALUTE_TYPE -> GESTURE_SALUTE_PATH
            GESTURE_MEGAPHONE_TYPE -> GESTURE_MEGAPHONE_PATH
            GESTURE_FIRE_TYPE -> GESTURE_FIRE_PATH
            else -> GESTURE_SALUTE_PATH
        }
        dataBinding.gesturePag.setPath(path)
        dataBinding.gesturePag.tag = gestureStr
        dataBinding.gesturePag.addListener(pagImageViewListener)
        dataBinding.gesturePag.play()
    }

    private fun postArticleLikeFeedback(
        id: String,
        style: String,
        optionText: String?,
        fragment: Fragment,
        pageVM: PageScreenViewModel?,
        onSuccess: () -> Unit
    ) {
        // With a null view model nothing is posted and onSuccess never runs; the trailing callback
        // opens the auth graph when the nav host is a MainNavDelegate.
        pageVM?.postArticleLikeFeedback(id, style, optionText, onSuccess) {
            fragment.findNavHostFragment()?.run {
                (this as? MainNavDelegate)?.toAuthGraph()
            }
        }
    }

    private fun showEmojiList(
        emojiList: List<PageModule.Emoji>,
        theme: String,
        onClick: (String, String) -> Unit
    ) {
        // Hides both gesture views so only the emoji list is visible.
        dataBinding.gestureIcon.gone()
        dataBinding.gesturePag.gone()
        dataBinding.emojiList.show()
        dataBinding.emojiList.setTheme(theme)
        dataBinding.emojiList.setData(emojiList.mapEmoji())
        dataBinding.emojiList.setOnItemClickAction { type, option -> onClick.invoke(type, option) }
    }

    private fun showGesture(gestureStr: String, clicked: Boolean, onLink: () -> Unit) {
        dataBinding.emojiList.gone()
        val imageView = dataBinding.gestureIcon
        showGestureIcon(gestureStr, clicked)
        // An already clicked gesture gets no listener, and showGestureIcon has also made it
        // unclickable.
        if (!clicked) {
            imageView.setOnClickListener {
                // Disables the icon at once so a second tap cannot post feedback again while the
                // first post is pending.
                imageView.isClickable = false
                onLink.invoke()
            }
        }
    }

    private fun showGestureAnimation(gestureStr: String, subModule: InteractivePageModule) {
        SensorUtils.vibrate(context, VIBRATE_TIME)
        playGestureAnimation(gestureStr)
        // Marking the module clicked makes a later onBind draw the clicked icon with no listener.
        subModule.gestureClicked = true
        trackerUtil?.tackPageInteraction("evaluation", gestureStr)
    }

    private fun showGestureIcon(gestureStr: String, isClicked: Boolean) {
        val imageView = dataBinding.gestureIcon
        imageView.show()
        // An unknown gesture always shows the unclicked salute icon, whatever isClicked is.
        val resId = when (gestureStr) {
            GESTURE_SALUTE_TYPE -> if (isClicked) R.drawable.icon_salute_clicked
            else R.drawable.icon_salute
            GESTURE_MEGAPHONE_TYPE -> if (isClicked) R.drawable.icon_megaphone_clicked
            else R.drawable.icon_megaphone
            GESTURE_FIRE_TYPE -> if (isClicked) R.drawable.icon_fire_clicked
            else R.drawable.icon_fire
            else -> R.drawable.icon_salute
        }
        // The icon stays tappable only until it has been clicked.
        imageView.isClickable = !isClicked
        imageView.setImageResource(resId)
    }

    private fun syncClickedStatus(subModule: InteractivePageModule, type: String, option: String?) {
        if (subModule.isGesture()) {
            // Only the icon is redrawn; gestureClicked on the module is left as it was.
            if (subModule.gesture == type) {
                showGestureIcon(type, true)
            }
        } else {
            // This matches on the displayed or default text, as the click posts the displayed one.
            // On a match, the layout is reset to show only the selected emoji.
            subModule.emojiList?.firstOrNull { (it.getEmojiContent() == option || it.text == option) && it.emoji == type }
                ?.apply {
                    isSelected = true
                    dataBinding.emojiList.setData(listOf(this).mapEmoji())
                }
        }
    }

    private fun triggerEmojiAnimation(contentStr: String, entry: InteractivePageModule) {
        // Items are matched on emoji followed by the displayed or default text, the same key the
        // click handler builds from type + option. For example, emoji "a" with text "b" matches
        // contentStr "ab".
        entry.emojiList?.firstOrNull {
            (it.emoji + it.getEmojiContent()) == contentStr || (it.emoji + it.text) == contentStr
        }
            ?.apply {
                // Nothing happens when no item matches, so a stale or unknown contentStr is
                // ignored.
                isSelected = true
                SensorUtils.vibrate(context, VIBRATE_TIME)
                // The layout finds the item to animate by the same emoji-plus-text key.
                dataBinding.emojiList.runClickedAnimation(contentStr)
                trackerUtil?.tackPageInteraction("evaluation", contentStr)
            }
    }

    /**
     * The fragment is used only for navigation when feedback needs the auth graph; pageVM may be
     * null.
     */
    fun onBind(
        entry: InteractivePageModule, fragment: Fragment, pageVM: PageScreenViewModel?
    ) {
        dataBinding.title.text = entry.title
        dataBinding.subTitle.text = entry.subtitle

        when (entry.isGesture()) {
            true -> {
                // Gesture mode aligns the text to the start, and emoji mode centres it.
                dataBinding.title.gravity = Gravity.START
                dataBinding.subTitle.gravity = Gravity.START
                val gesture = entry.gesture
                // A gesture module with no gesture value shows only its title and subtitle.
                if (gesture == null) {
                    hideContent()
                } else {
                    // Gesture feedback is posted with a null option; a missing id is sent as "".
                    showGesture(
                        gestureStr = gesture,
                        clicked = entry.gestureClicked,
                        onLink = {
                            postArticleLikeFeedback(
                                entry.id ?: "", gesture, null, fragment, pageVM
                            ) { showGestureAnimation(gesture, entry) }
                        }
                    )
                }
            }
            else -> {
                dataBinding.title.gravity = Gravity.CENTER
                dataBinding.subTitle.gravity = Gravity.CENTER
                // The success handler joins type and option, for example "a" and "b" into "ab", to
                // match the key triggerEmojiAnimation looks for; a null list hides the content.
                entry.emojiList?.also { emojiList ->
                    showEmojiList(emojiList, entry.theme.orEmpty()) { type, option ->
                        postArticleLikeFeedback(
                            entry.id ?: "", type, option, fragment, pageVM,
                        ) { triggerEmojiAnimation(type + option, entry) }
                    }
                } ?: hideContent()
            }
        }

        // A module with no id neither replays a cached interaction nor registers for feedback.
        entry.id?.let { id ->
            when (entry.id == pageVM?.cachedInteractiveId) {
                true -> {
                    // The cache is cleared even when the string is null, so a cached interaction
                    // plays at most once.
                    pageVM?.cachedInteractiveString?.apply { play(this, entry) }
                    pageVM?.cachedInteractiveString = null
                    pageVM?.cachedInteractiveId = null
                }

                else -> {
                    // Feedback for this id, however it arrives, is applied through
                    // syncClickedStatus.
                    pageVM?.registerArticleLikeFeedback(id) { type, option ->
                        syncClickedStatus(entry, type, option)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Passed to SensorUtils.vibrate for both gesture and emoji feedback.
         */
        private const val VIBRATE_TIME = 200L
        private const val GESTURE_SALUTE_PATH = "assets://salute.pag"
        /**
         * The type constants are compared exactly against the module's gesture string, and they
         * differ from the asset names.
         */
        private const val GESTURE_SALUTE_TYPE = "salute"
        private const val GESTURE_MEGAPHONE_PATH = "assets://megaphone.pag"
        private const val GESTURE_MEGAPHONE_TYPE = "trumpet"
        private const val GESTURE_FIRE_PATH = "assets://fire.pag"
        private const val GESTURE_FIRE_TYPE = "flame"

        val layoutId get() = R.layout.item_page_interactive

        /**
         * The view is inflated without attaching to the parent, because RecyclerView attaches the
         * item view itself.
         */
        fun create(parent: ViewGroup, trackerUtil: EditorialTrackerUtil?): PageInteractiveItemVH {
            val dataBinding = DataBindingUtil.inflate<ItemPageInteractiveBinding>(
                LayoutInflater.from(parent.context),
                layoutId,
                parent,
                false
            )
            return PageInteractiveItemVH(parent.context, dataBinding, trackerUtil)
        }
    }
}
