/*
 * Shows a countdown module row only while server time lies between its start and end, alternating
 * a title and a live timer in a flipper. onBind stores the entry and checks the window, then posts
 * initFlipTitleAndCountdown, which starts the timer and the flipping. The timer's tick re-shows
 * the row and its finish hides it. onAttach and onDetach, from ViewHolderLifecycle, restart and
 * cancel the timer, and onFlipped sets how long each face stays up.
 */
package cn.lorvidex.confirmed.app.shop.ui.page.vh

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageCountdownBinding
import cn.lorvidex.confirmed.services.entity.page.CountdownPageModule
import cn.lorvidex.confirmed.services.resource.widget.AdiViewFlipper
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.ui.utils.ViewHolderLifecycle
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show
import java.util.Date

class PageCountDownItemVH private constructor(val dataBinding: ItemPageCountdownBinding) :
    RecyclerView.ViewHolder(dataBinding.root),
    AdiViewFlipper.OnViewFlipListener,
    ViewHolderLifecycle {

    private val context: Context = dataBinding.root.context

    /**
     * Last bound module: onAttach reads it to restart the timer, and it supplies the timer theme.
     */
    private var entry: CountdownPageModule? = null

    /**
     * Loaded on first use and reused for every flip; the 400 ms duration overrides the resource's
     * own, as does outAnim's.
     */
    private val inAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_in_up)
            .apply { duration = 400L }
    }

    private val outAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_out_up)
            .apply { duration = 400L }
    }

    /**
     * Hiding also sets the height to 0, so the recycled row takes no space in the list; the tick
     * callback in initFlipTitleAndCountdown tests that height to know the row was hidden.
     */
    private fun display(display: Boolean) = with(dataBinding) {
        if (display) {
            root.show()
            root.layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
        } else {
            root.gone()
            root.layoutParams.height = 0
        }
    }

    private fun initFlipTitleAndCountdown(title: String?, end: Date) = with(dataBinding) {
        // Stopped first so a rebind does not leave the previous entry's flipping running while the
        // views change.
        if (dataBinding.countDownViewFlipper.isFlipping) dataBinding.countDownViewFlipper.stopFlipping()
        countDownTitle.text = title
        countDownTitle.maxLines = 2
        // A null or blank title is not flippable, so the flipper then shows only the timer.
        if (title != null && title.isNotBlank()) {
            countDownViewFlipper.setFlippable(countDownTitleContainer, true)
        } else {
            countDownViewFlipper.setFlippable(countDownTitleContainer, false)
        }
        countDown.theme = entry?.theme

        // The remaining time is shown at once, while startCountdown itself gets the absolute end
        // timestamp.
        val millisUntilFinished = end.time - ServerClock.now()
        countDown.setTime(millisUntilFinished)
        countDown.startCountdown(
            end.time,
            {
                if (root.layoutParams.height == 0) display(true)
                countDown.setTime(it)
            },
            {
                display(false)
            })
        countDownViewFlipper.apply {
            setInAnimation(inAnim)
            setOutAnimation(outAnim)
            flipInterval = COUNTDOWN_DURATION
            flipListener = this@PageCountDownItemVH
        }
        // Flipping starts only with more than one child, since with one there is nothing to
        // alternate.
        if (dataBinding.countDownViewFlipper.childCount > 1) dataBinding.countDownViewFlipper.startFlipping()
    }

    /**
     * Needs both dates, the end strictly after the start, and start <= now < end on the server
     * clock. With start 10:00 and end 12:00, the row shows at 11:59 and hides at 12:00. The row is
     * shown or hidden as a side effect.
     */
    private fun validate(entry: CountdownPageModule): Boolean {
        val start = entry.countdownStartTimeDate
        val end = entry.countdownEndTimeDate
        val canDisplay = start != null && end != null && end.compareTo(start) > 0 &&
            ServerClock.now() >= start.time && ServerClock.now() < end.time
        display(canDisplay)
        return canDisplay
    }

    /**
     * Restarts the timer only while the window still holds. Its ticks update the time and its
     * finish hides the row, without re-showing it or zeroing its height as the bind path does.
     */
    override fun onAttach() {
        this.entry?.let { entry ->
            if (validate(entry)) {
                val millisUntilFinished =
                    entry.countdownEndTimeDate?.time ?: return
                dataBinding.countDown.startCountdown(millisUntilFinished,
                    { dataBinding.countDown.setTime(it) },
                    { dataBinding.root.gone() })
            }
        }
    }

    fun onBind(entry: CountdownPageModule, onLink: (String) -> Unit) {
        this.entry = entry
        if (!validate(entry)) return
        dataBinding.placeholderText.apply {
            // A non-blank title wins; a null or blank title falls back to endTime, so a title of "
            // " shows endTime.
            text = entry.title?.let { it.ifBlank { null } ?: entry.endTime } ?: entry.endTime
            // Posted so the flipper setup runs after the current layout pass rather than in the
            // middle of binding.
            post {
                entry.countdownEndTimeDate?.let { end ->
                    initFlipTitleAndCountdown(entry.title, end)
                }
            }
        }
        // Without a link, the listener is cleared so a recycled row does not keep the previous
        // module's link.
        entry.link?.also { link -> dataBinding.root.onClick { onLink(link) } }
            ?: run { dataBinding.root.setOnClickListener(null) }
    }

    override fun onDetach() {
        dataBinding.countDown.cancelCountdown()
    }

    /**
     * Sets the interval after the given face appears: 8 s after the timer, 2 s after the title.
     */
    override fun onFlipped(current: View) {
        if (current === dataBinding.countDownTimerContainer) {
            dataBinding.countDownViewFlipper.flipInterval = COUNTDOWN_DURATION
        }
        if (current === dataBinding.countDownTitleContainer) {
            dataBinding.countDownViewFlipper.flipInterval = TITLE_DURATION
        }
    }

    companion object {
        val layoutId: Int
            get() = R.layout.item_page_countdown

        fun create(parent: ViewGroup): PageCountDownItemVH {
            return PageCountDownItemVH(
                dataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    layoutId,
                    parent,
                    false
                )
            )
        }

        /**
         * Both values are in milliseconds: 8000 and 2000.
         */
        const val COUNTDOWN_DURATION = 8 * 1000
        const val TITLE_DURATION = 2 * 1000
    }
}
