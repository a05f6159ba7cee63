package cn.lorvidex.confirmed.services.ktx.storyline

import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.storyline.Event
import cn.lorvidex.confirmed.services.time.ServerClock

/**
 * 是否未开始,基于服务器时间
 */
val Event.isNotStart: Boolean
    get() = DateUtil.getDateTime(startDate) > ServerClock.now()

/**
 * 是否开始,基于服务器时间
 */
val Event.isStart: Boolean
    get() = DateUtil.getDateTime(startDate) <= ServerClock.now() && DateUtil.getDateTime(endDate) > ServerClock.now()
