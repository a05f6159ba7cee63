/*
 * Renders timeline points that each show either a live countdown to their timestamp or a formatted
 * date. Each point is tinted with the disabled color token once ServerClock reaches its timestamp.
 * A single CountDownTimer feeds one shared LiveData, and binding a countdown row restarts that
 * timer and re-registers the row's observer on the binding's lifecycle owner. When the countdown
 * finishes, the timeline is replaced with an empty list and the parent PageEventJourneyAdapter is
 * refreshed. The first holder attachment scrolls the list to the first future point.
 */
package cn.lorvidex.confirmed.app.shop.ui.richcontent

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.skin.applyDesignToken
import cn.lorvidex.confirmed.services.time.ServerClock
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show
import java.util.Date

internal class EventJourneyAdapter(
  var timeline: List<EventJourneyItem>,
  val theme: String,
  val pageEventJourneyAdapter: PageEventJourneyAdapter
) : RecyclerView.Adapter<EventJourneyItemVH>() {

  /**
   * Carries the remaining milliseconds from the timer to the bound countdown view. The value 0 is
   * posted by onFinish and marks completion.
   */
  private val countdownLiveData = MutableLiveData<Long>()

  /**
   * Holds at most one running timer, because startCountdown cancels the previous timer before
   * replacing it.
   */
  private var countDownTimer: CountDownTimer? = null
  /**
   * Set inside the posted scroll, so later attachments skip the initial scroll once it has run.
   */
  var scrolledToCurrentState = false
  /**
   * Captured on attach so that onViewAttachedToWindow can reach the layout manager.
   */
  var recyclerView: RecyclerView? = null

  override fun getItemCount(): Int {
    return timeline.size
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
  }

  override fun onBindViewHolder(holder: EventJourneyItemVH, position: Int) {
    val item = timeline[position]
    holder.dataBinding.run {
      //背景
      root.applyDesignToken(
        hashMapOf(
          R.styleable.ViewDesignToken_token_background_color to "color/container/fill/primary",
        ),
        theme
      )
      container.setGravity(item.gravity)
      leadingImage.setImageResource(item.icon)

      //在subtitleText的title
      subtitleText.text = item.title
      subtitleText.applyDesignToken(
        hashMapOf(
          R.styleable.ViewDesignToken_token_font to "font/en/label5",
          R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/disabled",
        ),
        theme
      )
      if (item.showCountdown) {
        //如果有countdown，展示countdown
        countDown.show()
        titleText.gone()
        // Remaining time in milliseconds by server time, e.g. a timestamp 10,000 ms ahead of
        // ServerClock.now() starts a 10-second countdown.
        val initialTime = item.timestamp - ServerClock.now()
        startCountdown(initialTime)
        val countLifecycleOwner = lifecycleOwner
        if (countLifecycleOwner != null) {
          // Observers are cleared before observing so that rebinding leaves one observer on this
          // owner instead of stacking callbacks.
          countdownLiveData.removeObservers(countLifecycleOwner)
          countdownLiveData.observe(countLifecycleOwner, Observer { timeLeft ->
            if (timeLeft == 0L) {//倒计时结束
              updateTimeline(emptyList())
            } else {
              countDown.setTime(timeLeft)
              countDown.theme = theme
            }
          })
        } else {
          // Without a lifecycle owner no updates reach the view, so it shows the initial remaining
          // time without changing.
          countDown.setTime(initialTime)
        }
      } else {
        // A date row drops the countdown observers on its owner and cancels the shared timer.
        lifecycleOwner?.let {
          countdownLiveData.removeObservers(it)//重新解除绑定
        }
        stopCountdown()
        countDown.gone()
        titleText.show()

        titleText.text = DateUtil.getDate12(
          Date(item.timestamp),
          AppSpManager.instance.language
        )
      }

      // Only the last point hides its textContainer.
      if (position == itemCount - 1) {
        textContainer.gone()
      } else {
        textContainer.show()
      }
      // Points at or before the current server time take the disabled token, and later points take
      // the title token.
      if (ServerClock.now() >= item.timestamp) {
        //如果当前过去了，就灰了
        val grayMap = hashMapOf(
          R.styleable.ViewDesignToken_token_foreground_tint_color to "color/bodytext/fill/disabled",
          R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/disabled"
        )
        leadingImage.applyDesignToken(grayMap, theme)
        titleText.applyDesignToken(grayMap, theme)
        trailingImage.applyDesignToken(grayMap, theme)
      } else {
        val titleMap = hashMapOf(
          R.styleable.ViewDesignToken_token_foreground_tint_color to "color/bodytext/fill/title",
          R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/title"
        )
        leadingImage.applyDesignToken(titleMap, theme)
        titleText.applyDesignToken(titleMap, theme)
        trailingImage.applyDesignToken(titleMap, theme)
      }
    }
  }


  /**
   * 启动倒计时
   * @param timeLeft 倒计时时间
   */
  private fun startCountdown(timeLeft: Long) {
    countDownTimer?.cancel()
    // The timer ticks every 350 ms, and postValue delivers each value to observers on the main
    // thread.
    countDownTimer = object : CountDownTimer(timeLeft, 350) {
      override fun onTick(millisUntilFinished: Long) {
        countdownLiveData.postValue(millisUntilFinished)
      }

      override fun onFinish() {
        countdownLiveData.postValue(0L)
      }
    }.start()
  }

  /**
   * 取消倒计时
   */
  private fun stopCountdown() {
    countDownTimer?.cancel()
    countDownTimer = null
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventJourneyItemVH {
    return EventJourneyItemVH.create(parent)
  }

  override fun onViewAttachedToWindow(holder: EventJourneyItemVH) {
    super.onViewAttachedToWindow(holder)
    holder.markAttach()
    // The search and scroll below are skipped once the initial scroll has happened.
    if (scrolledToCurrentState) {
      return
    }
    //把滚动到当前时间段或者未来的时间段
    val positionInit = timeline.indexOfFirst {
      ServerClock.now() < it.timestamp
    }
    if (positionInit > 0) {
      // This cast requires the attached layout manager to be a LinearLayoutManager.
      val lm = recyclerView?.layoutManager as LinearLayoutManager
      val itemView = lm.findViewByPosition(0)

      // Posting waits until item 0 has been measured, and the target is then placed half of item
      // 0's width from the start. If item 0 has no view, no scroll happens and the flag stays
      // false.
      itemView?.post {
        lm.scrollToPositionWithOffset(
          positionInit,
          itemView.measuredWidth / 2
        )
        scrolledToCurrentState = true
      }
    }
  }

  override fun onViewDetachedFromWindow(holder: EventJourneyItemVH) {
    super.onViewDetachedFromWindow(holder)
    holder.markDetach()
  }

  @SuppressLint("NotifyDataSetChanged")
  fun updateTimeline(timeline: List<EventJourneyItem>) {
    this.timeline = timeline
    //全局刷新数据
    notifyDataSetChanged()

    //列表为空时，通知父列表刷新
    if (timeline.isEmpty()) {
      pageEventJourneyAdapter.notifyDataSetChanged()
    }
  }
}
