package cn.lorvidex.confirmed.app.shop.ui.richcontent

import android.view.Gravity
import androidx.annotation.DrawableRes

/**
 * 时间轴中的元素
 * @property icon ImageRes
 * @property title 标题
 * @property timestamp 时间戳
 * @property showCountdown 是否展示倒计时, 如果不展示倒计时，展示timestamp对应的日期
 * @property gravity 时间点容器的对齐方式
 */
internal data class EventJourneyItem(
  @DrawableRes val icon: Int,
  val title: String,
  val timestamp: Long,
  var showCountdown: Boolean = false,
  val gravity: Int = Gravity.START
)
