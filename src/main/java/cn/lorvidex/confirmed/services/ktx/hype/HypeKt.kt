/*
 * Works out where a Hype sale stands in its lifecycle, and from that its countdown, its
 * call-to-action key and its display labels, using the sale's dates and the current time. Public
 * entry points branch on type ("CGS", "RTB", "DRAW", "SURPRISE") and call private helpers for that
 * type. Each countdown and CTA helper first gets the state from that type's state function, so the
 * date rules for a type live in one place. State, countdown and CTA functions take an optional
 * time that replaces ServerClock.now(), so one instant can be shared across several calls. Label
 * helpers read string resources through the given Context and format dates with DateUtil or
 * AdiTimeUtil.
 */
package cn.lorvidex.confirmed.services.ktx.hype

import android.content.Context

import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.utils.AdiTimeUtil

import com.taltarex.lib.utils.ktx.orZero

import java.util.Date

/**
 * Holds 600 * 1000 ms, which is 600,000 ms or ten minutes.
 */
private const val THRESHOLD_10M = 600 * 1000L

/**
 * Returns the milliseconds left to the next boundary, paired with a flag: true for CGS, RTB and
 * SURPRISE, false for DRAW. Returns null for an unknown type or when the current state has no
 * countdown.
 */
fun Hype.getStateCountdown(time: Long? = null): Pair<Long, Boolean>? = when (type) {
	"CGS" -> getCgsStateCountdown(time)
	"RTB" -> getR2bStateCountdown(time)
	"DRAW" -> getDrawStateCountdown(time)
	"SURPRISE" -> getSurpriseStateCountdown(time)
	else -> null
}

/**
 * Passes no time, so every branch evaluates against ServerClock.now(); use the typed state
 * functions directly to test a fixed instant.
 */
fun Hype.getState(): Int? = when (type) {
	"CGS" -> getCgsState()
	"RTB" -> getR2bState()
	"DRAW" -> getDrawState()
	"SURPRISE" -> getSurpriseState()
	else -> null
}

/**
 * A non-empty ctaStateForGeo overrides everything else. Otherwise each type reads only its own
 * subset of flags: isWin matters only for DRAW, and reachEventPurchaseLimit only for CGS and
 * SURPRISE. An unknown type gives null.
 */
fun Hype.getCtaState(
	stockState: Int?,
	reachEventPurchaseLimit: Boolean = false,
	reachProductPurchaseLimit: Boolean = false,
	isRegistered: Boolean = false,
	subscribed: Boolean = false,
	isWin: Boolean = false,
	isWaitPayment: Boolean = false,
	isPaid: Boolean = false,
	isCanceled: Boolean = false,
	isPaymentCountDownOver: Boolean = false,
	time: Long? = null,
	isVirtual: Boolean = false,
	gtAvailable: Boolean = false,
	ctaStateForGeo: String = "",
): String? = if (ctaStateForGeo != "") {
	ctaStateForGeo
} else {
	when (type) {
		"CGS" -> getCgsCtaState(
			stockState,
			reachEventPurchaseLimit,
			reachProductPurchaseLimit,
			time,
			isWaitPayment,
		)
		"RTB" -> getR2bCtaState(
			stockState,
			isRegistered,
			subscribed,
			time,
			reachProductPurchaseLimit,
			isWaitPayment,
		)
		"DRAW" -> getDrawCtaState(
			isRegistered,
			subscribed,
			isWin,
			isPaid,
			isCanceled,
			isPaymentCountDownOver,
			time,
			isVirtual,
			gtAvailable,
		)
		"SURPRISE" -> getSurpriseCtaState(
			stockState,
			reachEventPurchaseLimit,
			reachProductPurchaseLimit,
			time,
		)
		else -> null
	}
}

/**
 * Always returns a new list; a null receiver gives an empty one. Items with no sortDate or with
 * isPaused set are dropped, and the rest are ordered by ascending sortDate. sortedBy is stable, so
 * items with equal dates keep their input order.
 */
fun Collection<Hype>?.available() =
	arrayListOf<Hype>().apply {
		// initData runs on every element, including ones the filter later drops, before sortDate
		// and isPaused are read.
		this@available?.takeIf { it.isNotEmpty() }?.forEach { it.initData() }
		this@available?.asSequence()
			?.filter { it.sortDate != null && !it.isPaused }
			?.sortedBy { it.sortDate }
			?.forEach { add(it) }
	}

/**
 * The checks run in date order, and each uses a strict less-than, so an instant exactly on a
 * boundary falls into the later phase. Example: register 1000–2000 and drawStart 3000; now 2000
 * gives PARTICIPATION_CLOSE. If the dates are out of order, the first check that matches wins.
 * With no draw the result is DRAW_STATE_UNKNOWN.
 */
fun Hype.getDrawState(
	time: Long? = null,
): Int = draw?.run {
	val startRegisterMillis = registerStartDate?.time.orZero()
	val endRegisterMillis = registerEndDate?.time.orZero()
	val startDrawMillis = drawStartDate?.time.orZero()
	val endDrawMillis = drawEndDate?.time.orZero()
	val now = time ?: ServerClock.now()
	when {
		now < startRegisterMillis -> Hype.DRAW_STATE_BEFORE_PARTICIPATION
		now < endRegisterMillis -> Hype.DRAW_STATE_PARTICIPATION_START
		now < startDrawMillis -> Hype.DRAW_STATE_PARTICIPATION_CLOSE
		now < endDrawMillis -> Hype.DRAW_STATE_DRAW_START
		else -> Hype.DRAW_STATE_DRAW_DONE
	}
} ?: Hype.DRAW_STATE_UNKNOWN

/**
 * Subscription can change only during RTB pre-fill, checked against purchaseStartDate, or during
 * DRAW registration, checked against drawStartDate. Every other state returns false.
 */
fun Hype.canUpdateSubscribe() = when (getState()) {
	Hype.R2B_STATE_PRE_FILL_START -> ProductInfo.canSubscribe(purchaseStartDate)
	Hype.DRAW_STATE_PARTICIPATION_START -> ProductInfo.canSubscribe(draw?.drawStartDate)
	else -> false
}

/**
 * now is passed into getDrawState so the chosen phase and the subtraction use the same instant.
 * Example: registerEndDate 5000 and now 3200 during registration gives 1800 to false. DRAW_DONE
 * and unknown states give null.
 */
private fun Hype.getDrawStateCountdown(time: Long? = null): Pair<Long, Boolean>? = draw?.run {
	val now = time ?: ServerClock.now()
	when (getDrawState(now)) {
		/**
		 * 注册开始前倒计时
		 */
		Hype.DRAW_STATE_BEFORE_PARTICIPATION -> registerStartDate?.time.orZero().minus(now) to false

		/**
		 * 注册结束前倒计时
		 */
		Hype.DRAW_STATE_PARTICIPATION_START -> registerEndDate?.time.orZero().minus(now) to false

		/**
		 * 抽签开始前倒计时
		 */
		Hype.DRAW_STATE_PARTICIPATION_CLOSE -> drawStartDate?.time.orZero().minus(now) to false

		/**
		 * 抽签结束前倒计时
		 */
		Hype.DRAW_STATE_DRAW_START -> drawEndDate?.time.orZero().minus(now) to false

		else -> null
	}
}

/**
 * Returns null when draw is null or the state is unknown.
 */
private fun Hype.getDrawCtaState(
	isRegistered: Boolean = false,
	subscribed: Boolean = false,
	isWin: Boolean = false,
	isPaid: Boolean = false,
	isCanceled: Boolean = false,
	isPaymentCountDownOver: Boolean = false,
	time: Long? = null,
	isVirtual: Boolean = false,
	gtAvailable: Boolean = false,
) = draw?.run {
	when (getDrawState(time)) {
		/**
		 * 注册开始前
		 */
		Hype.DRAW_STATE_BEFORE_PARTICIPATION -> "draw_waiting_register"

		/**
		 * 注册中：
		 * 已注册时按是否可订阅及是否已订阅区分，
		 * 未注册时按 [gtAvailable] 区分
		 */
		Hype.DRAW_STATE_PARTICIPATION_START ->
			when {
				// For a registered user, ProductInfo.canSubscribe(drawStartDate) decides between
				// the subscribe on/off keys and the editable waiting key.
				isRegistered -> {
					if (ProductInfo.canSubscribe(drawStartDate))
						if (subscribed)
							"draw_registered_subscribe_on"
						else
							"draw_registered_subscribe_off"
					else
						"draw_waiting_draw_can_edit"
				}
				else -> if (gtAvailable) "draw_register_started_with_gt" else "draw_register_started"
			}

		/**
		 * 注册结束，等待抽签
		 */
		Hype.DRAW_STATE_PARTICIPATION_CLOSE -> if (isRegistered) "draw_waiting_draw" else "draw_register_end"

		/**
		 * 抽签中：
		 * 中奖时按赠品、支付、超时、取消状态区分，
		 * 未中奖时按是否已注册区分
		 */
		Hype.DRAW_STATE_DRAW_START -> when {
			// Order sets precedence: a virtual win returns the giveaway key whatever the payment
			// flags say, and isPaid wins over timeout, which wins over cancellation. Win flags are
			// read only while the draw is running; after DRAW_DONE the result is always
			// "draw_end".
			isWin -> when {
				isVirtual -> "draw_win_for_giveaway"
				isPaid -> "draw_paid"
				isPaymentCountDownOver -> "payment_timeout"
				isCanceled -> "order_canceled"
				else -> "draw_waiting_payment"
			}
			else -> if (isRegistered) "draw_in_progress" else "draw_in_progress_but_no_register"
		}

		Hype.DRAW_STATE_DRAW_DONE -> "draw_end"

		else -> null
	}
}

/**
 * Uses the current server time. When the date falls today, it uses the today format with time of
 * day; otherwise it uses getDate9. An empty preOrderId shows when registration ends; any other
 * value shows when the draw starts. The draw-running and finished phases give null.
 */
private fun Hype.getDrawTimeLabelForPdp(context: Context, preOrderId: String) = draw?.let {
	when (getDrawState()) {
		Hype.DRAW_STATE_BEFORE_PARTICIPATION -> it.registerStartDate?.let { date ->
			val isToday = ServerClock.isToday(date.time.orZero())
			String.format(
				context.getString(R.string.draw_register_at),
				if (isToday) {
					String.format(context.getString(R.string.today_time_format), "${DateUtil.getDateWithTime(date)} ")
				} else {
					"${DateUtil.getDate9(date)} "
				}
			)
		}
		Hype.DRAW_STATE_PARTICIPATION_START -> {
			if (preOrderId.isEmpty()) {
				it.registerEndDate?.let { date ->
					val isToday = ServerClock.isToday(date.time.orZero())
					String.format(
						context.getString(R.string.draw_end_at),
						if (isToday) String.format(
							context.getString(R.string.today_time_format),
							"${DateUtil.getDateWithTime(date)} "
						) else "${DateUtil.getDate9(date)} "
					)
				}
			} else {
				it.drawStartDate?.let { date ->
					if (ServerClock.isToday(date.time.orZero()))
						String.format(
							context.getString(R.string.draw_today_start_at),
							"${DateUtil.getDateWithTime(date)} "
						)
					else
						String.format(
							context.getString(R.string.draw_start_at),
							"${DateUtil.getDate9(date)} "
						)
				}
			}
		}
		Hype.DRAW_STATE_PARTICIPATION_CLOSE -> it.drawStartDate?.let { date ->
			String.format(context.getString(R.string.draw_start_at), "${DateUtil.getDate9(date)} ")
		}

		else -> null
	}
}

/**
 * Unlike the PDP variant, it always uses getDate9 with no today wording, and it also has labels
 * for the draw-running and finished phases.
 */
private fun Hype.getDrawTimeLabel(context: Context) = draw?.let {
	when (getDrawState()) {
		Hype.DRAW_STATE_BEFORE_PARTICIPATION -> it.registerStartDate?.let { date ->
			String.format(context.getString(R.string.draw_register_at), "${DateUtil.getDate9(date)} ")
		}
		Hype.DRAW_STATE_PARTICIPATION_START -> it.registerEndDate?.let { date ->
			String.format(context.getString(R.string.draw_end_at), "${DateUtil.getDate9(date)} ")
		}
		Hype.DRAW_STATE_PARTICIPATION_CLOSE -> it.drawStartDate?.let { date ->
			String.format(context.getString(R.string.draw_start_at), "${DateUtil.getDate9(date)} ")
		}
		Hype.DRAW_STATE_DRAW_START -> context.getString(R.string.draw_drawing)
		Hype.DRAW_STATE_DRAW_DONE -> context.getString(R.string.draw_finished)
		else -> null
	}
}

/**
 * With no draw, getDrawState returns UNKNOWN, which reaches the null branch. Dates are formatted
 * by AdiTimeUtil.getDateForPlpTag.
 */
private fun Hype.getDrawTagStringForPlp(context: Context) = when (getDrawState()) {
	Hype.DRAW_STATE_BEFORE_PARTICIPATION -> draw?.registerStartDate?.let {
		String.format(
			context.getString(R.string.draw_register_at),
			"${AdiTimeUtil.getDateForPlpTag(context, it)} "
		)
	}
	Hype.DRAW_STATE_PARTICIPATION_START -> draw?.registerEndDate?.let {
		String.format(
			context.getString(R.string.draw_end_at),
			"${AdiTimeUtil.getDateForPlpTag(context, it)} "
		)
	}
	Hype.DRAW_STATE_PARTICIPATION_CLOSE -> draw?.drawStartDate?.let {
		String.format(
			context.getString(R.string.draw_start_at),
			"${AdiTimeUtil.getDateForPlpTag(context, it)} "
		)
	}
	Hype.DRAW_STATE_DRAW_START -> context.getString(R.string.draw_in_progress_2)
	Hype.DRAW_STATE_DRAW_DONE -> context.getString(R.string.draw_finished)
	else -> null
}

/**
 * Only the purchase end date counts, so there is no phase before the start. Any instant before the
 * end is START, and from the end onward it is DONE.
 */
fun Hype.getCgsState(time: Long? = null): Int = (time
	?: ServerClock.now()).let {
	if (it < purchaseEndDate?.time.orZero()) Hype.CGS_STATE_START else Hype.CGS_STATE_DONE
}

/**
 * Reports milliseconds until purchaseEndDate with flag true, and null once ended.
 */
private fun Hype.getCgsStateCountdown(time: Long? = null): Pair<Long, Boolean>? {
	val now = time ?: ServerClock.now()
	return if (getCgsState(now) == Hype.CGS_STATE_START)
		purchaseEndDate?.time.orZero() - now to true
	else
		null
}

private fun Hype.getCgsCtaState(
	stockState: Int?,
	reachEventPurchaseLimit: Boolean = false,
	reachProductPurchaseLimit: Boolean = false,
	time: Long? = null,
	isWaitPayment: Boolean = false,
) = when (getCgsState(time)) {
	Hype.CGS_STATE_START ->
		when {
			// Stock is checked before isWaitPayment, so a stockState of 0 or -1 shows sold out
			// even if payment is pending. A null stockState falls through to the later checks.
			stockState == 0 ||
				stockState == -1 -> "cgs_sold_out"
			isWaitPayment -> "cgs_waiting_payment"
			reachEventPurchaseLimit -> "cgs_reach_event_purchase_limitation"
			reachProductPurchaseLimit -> "cgs_reach_product_purchase_limitation"
			else -> "cgs_on_saling"
		}
	Hype.CGS_STATE_DONE -> "cgs_end"
	else -> null
}

/**
 * Wrapped in draw?.run, so it returns null whenever draw is null, even though the CGS state
 * ignores draw.
 */
private fun Hype.getCgsTimeLabel(context: Context) = draw?.run {
	when (getCgsState()) {
		Hype.CGS_STATE_START -> context.getString(R.string.pdp_cta_buy)
		Hype.CGS_STATE_DONE -> context.getString(R.string.draw_finished)
		else -> null
	}
}

/**
 * A missing purchaseStartDate gives UNKNOWN, and a missing purchaseEndDate after start gives DONE.
 * Example: start 1000, end 5000; now 500 gives PRE_FILL_START, 3000 gives R2B_START, and 5000
 * gives R2B_DONE.
 */
fun Hype.getR2bState(time: Long? = null): Int = purchaseStartDate?.time?.let { start ->
	(time ?: ServerClock.now()).let { now ->
		when {
			now < start -> Hype.R2B_STATE_PRE_FILL_START
			purchaseEndDate == null -> Hype.R2B_STATE_R2B_DONE
			now < purchaseEndDate?.time.orZero() -> Hype.R2B_STATE_R2B_START
			else -> Hype.R2B_STATE_R2B_DONE
		}
	}
} ?: Hype.R2B_STATE_UNKNOWN

/**
 * Only the pre-fill phase has a countdown; other states return null at once.
 */
private fun Hype.getR2bStateCountdown(time: Long? = null): Pair<Long, Boolean>? {
	val now       = time ?: ServerClock.now()
	var countdown = if (getR2bState(now) == Hype.R2B_STATE_PRE_FILL_START) purchaseStartDate?.time.orZero()
		.minus(now) else {
		return null
	}
	// A remainder above ten minutes is cut by ten minutes: 900,000 ms becomes 300,000. A remainder
	// of 400,000 ms stays as it is.
	if (countdown > THRESHOLD_10M) {
		countdown -= THRESHOLD_10M
	}
	return countdown to true
}

private fun Hype.getR2bCtaState(
	stockState: Int?,
	isRegistered: Boolean = false,
	subscribed: Boolean = false,
	time: Long? = null,
	reachProductPurchaseLimit: Boolean = false,
	isWaitPayment: Boolean = false,
) = when (getR2bState(time)) {
	// A registered user gets a subscribe on/off key when
	// ProductInfo.canSubscribe(purchaseStartDate) allows it. An unregistered user always gets
	// "rtb_prefill".
	Hype.R2B_STATE_PRE_FILL_START -> if (isRegistered) {
		if (ProductInfo.canSubscribe(purchaseStartDate))
			if (subscribed)
				"rtb_waiting_start_subscribe_on"
			else
				"rtb_waiting_start_subscribe_off"
		else
			"rtb_waiting_start"
	} else {
		"rtb_prefill"
	}
	Hype.R2B_STATE_R2B_START ->
		when {
			// Unlike CGS and SURPRISE, RTB maps stockState 0 and -1 to separate keys. Both are
			// checked before a pending payment.
			stockState == 0 ->
				"rtb_sold_out"
			stockState == -1 ->
				"rtb_fully_reserved"
			isWaitPayment -> "rtb_waiting_payment"
			reachProductPurchaseLimit -> "rtb_reach_product_purchase_limitation"
			else -> "rtb_start"
		}
	Hype.R2B_STATE_R2B_DONE -> "rtb_end"
	else -> null
}

/**
 * The done state uses R.string.rtb_ended here, while getR2bTimeLabel uses R.string.draw_finished.
 */
private fun Hype.getR2bTagStringForPlp(context: Context) = when (getR2bState()) {
	Hype.R2B_STATE_PRE_FILL_START -> {
		purchaseStartDate?.let {
			String.format(
				context.getString(R.string.r2b_prefill_start),
				"${AdiTimeUtil.getDateForPlpTag(context, it)} "
			)
		}
	}
	Hype.R2B_STATE_R2B_START -> {
		context.getString(R.string.r2b_started)
	}
	Hype.R2B_STATE_R2B_DONE -> {
		context.getString(R.string.rtb_ended)
	}
	else -> null
}

private fun Hype.getR2bTimeLabel(context: Context) = when (getR2bState()) {
	Hype.R2B_STATE_PRE_FILL_START -> {
		purchaseStartDate?.let {
			String.format(
				context.getString(R.string.r2b_prefill_start),
				"${DateUtil.getDate9(it)} "
			)
		}
	}
	Hype.R2B_STATE_R2B_START -> {
		context.getString(R.string.r2b_started)
	}
	Hype.R2B_STATE_R2B_DONE -> {
		context.getString(R.string.draw_finished)
	}
	else -> null
}

/**
 * Only the pre-fill phase has a PDP label; every other state gives null.
 */
private fun Hype.getR2bTimeLabelForPdp(context: Context) =
	when (getR2bState()) {
		Hype.R2B_STATE_PRE_FILL_START -> {
			purchaseStartDate?.let {
				String.format(
					context.getString(R.string.r2b_prefill_start),
					"${DateUtil.getDate9(it)} "
				)
			}
		}
		else             -> null
	}

/**
 * Uses the same end-date-only rule as getCgsState.
 */
fun Hype.getSurpriseState(time: Long? = null): Int =
	(time ?: ServerClock.now()).let {
		if (it < purchaseEndDate?.time.orZero()) Hype.SURPRISE_STATE_START else Hype.SURPRISE_STATE_DONE
	}

private fun Hype.getSurpriseStateCountdown(time: Long? = null): Pair<Long, Boolean>? {
	val now = time ?: ServerClock.now()
	return if (getSurpriseState(now) == Hype.SURPRISE_STATE_START)
		purchaseEndDate?.time.orZero() - now to true
	else
		null
}

/**
 * Unlike the CGS branch, it reads no waiting-payment flag; stock 0 or -1 is checked first.
 */
private fun Hype.getSurpriseCtaState(
	stockState: Int?,
	reachEventPurchaseLimit: Boolean = false,
	reachProductPurchaseLimit: Boolean = false,
	time: Long? = null,
) = when (getSurpriseState(time)) {
	Hype.SURPRISE_STATE_START ->
		when {
			stockState == 0 ||
				stockState == -1 -> "surprise_sold_out"
			reachEventPurchaseLimit -> "surprise_reach_event_purchase_limitation"
			reachProductPurchaseLimit -> "surprise_reach_product_purchase_limitation"
			else -> "surprise_on_sale"
		}
	Hype.SURPRISE_STATE_DONE -> "surprise_end"
	else -> null
}

/**
 * Only RTB and DRAW have PLP tags.
 */
fun Hype.getTagStringForPlp(context: Context): String? = when (type) {
	"RTB" -> getR2bTagStringForPlp(context)
	"DRAW" -> getDrawTagStringForPlp(context)
	else -> null
}

/**
 * SURPRISE has no time label and falls to null.
 */
fun Hype.getTimeLabel(context: Context): String? = when (type) {
	"CGS" -> getCgsTimeLabel(context)
	"RTB" -> getR2bTimeLabel(context)
	"DRAW" -> getDrawTimeLabel(context)
	else -> null
}

fun Hype.getTimeLabelForPdp(context: Context, preOrderId: String): String? = when (type) {
	"RTB" -> getR2bTimeLabelForPdp(context)
	"DRAW" -> getDrawTimeLabelForPdp(context, preOrderId)
	else -> null
}

/**
 * The check is inclusive: an end date equal to now counts as ended.
 */
fun Hype.isHypeEnd(): Boolean =
	hypeEndDate?.time.orZero() <= ServerClock.now()

/**
 * 24 * 60 * 60 * 1000 = 86,400,000 ms. An end exactly that long ago still returns true.
 */
fun Hype.isHypeEndAndWithin24h(): Boolean =
	isHypeEnd() &&
		ServerClock.now() - hypeEndDate?.time.orZero() <= 24 * 60 * 60 * 1000

fun Hype.isHypeStart(): Boolean =
	hypeStartDate?.time.orZero() <= ServerClock.now()

/**
 * A null isStopped counts as not stopped.
 */
fun Hype.isHypeStopped(): Boolean =
	this.isStopped == true

/**
 * Returns -1 with no releaseAt. Before release it returns 0, or 1 if the release falls today.
 * After release it returns 3 if isSoldOut, otherwise 2. Sold out is checked only after release.
 */
fun Hype.HypeProductInfo.getState(): Int {
	val releaseAt = this.releaseAt
	if (releaseAt != null) {
		val releaseDate = Date(DateUtil.getTimeStamp(releaseAt))
		val now = ServerClock.now()
		val isToday = ServerClock.isToday(releaseDate.time)
		return when {
			(now < releaseDate.time) && !isToday -> 0
			(now < releaseDate.time) && isToday -> 1
			this.isSoldOut() -> 3
			else -> 2
		}
	}

	return -1
}

/**
 * States 0 and 1 share the release-time label, which parses releaseAt again. State 3 shows sold
 * out, and states 2 and -1 give null.
 */
fun Hype.HypeProductInfo.getTagStringForPlp(context: Context): String? = when (getState()) {
	0,
	1 -> releaseAt?.let {
		val releaseDate = Date(DateUtil.getTimeStamp(it))
		String.format(
			context.getString(R.string.plp_released_at_time),
			"${AdiTimeUtil.getDateForPlpTag(context, releaseDate)} "
		)
	}

	3 -> {
		context.getString(R.string.r2b_cta_sold_out)
	}

	else -> null
}
