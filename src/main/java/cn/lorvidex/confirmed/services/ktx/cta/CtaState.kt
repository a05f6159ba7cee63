/*
 * Groups the string state codes by product kind in nested objects of constants, with helpers that
 * classify Draw states. isStateFor uses reflection over a class's static final fields to check
 * whether a value equals one of its constants, so a caller can test a code against one group such
 * as CtaState.Regular::class.java. The Draw helpers compare a state only by value, so a null or
 * unknown code gives false.
 */
package cn.lorvidex.confirmed.services.ktx.cta

import java.lang.reflect.Modifier

object CtaState {

    /**
     * Yields true when some static final field declared on clazz holds a value equal to state. Any
     * exception raised during the reflective lookup, such as IllegalAccessException, is caught and
     * yields false instead of propagating.
     */
    fun isStateFor(clazz: Class<*>, state: Any?) = try {
        getVariableNameByValue(clazz, state) != null
    } catch (exception: Exception) {
        false
    }

    // Returns the name of the first static final field whose value equals the given value
    @Throws(IllegalAccessException::class)
    private fun getVariableNameByValue(mClass: Class<*>, value: Any?): String? {
        // declaredFields covers only fields declared on this class, not inherited ones, and its
        // order is not specified, so "first" means first in that array.
        val fields = mClass.declaredFields
        val staticFinal = Modifier.STATIC or Modifier.FINAL
        for (field in fields) {
            // Both bits must be set. For a static but not final field, the masked value holds only
            // STATIC, differs from the mask, and the field is skipped.
            if (field.modifiers and staticFinal != staticFinal)
                continue
            // The argument to get is ignored for a static field, so passing the class works.
            // equals is called on the stored value with the given value as its argument.
            if (field.get(mClass).equals(value))
                return field.name
        }
        // Null means no constant matched, and isStateFor turns that into false.
        return null
    }

    // Regular product states
    object Regular {
        const val WAITING_START = "regular_waiting_start"
        const val WAITING_START_SUBSCRIBE_OFF = "regular_waiting_start_subscribe_off"
        const val WAITING_START_SUBSCRIBE_ON = "regular_waiting_start_subscribe_on"
        const val START = "regular_start"
        const val FULLY_RESERVED = "regular_fully_reserved"
        const val SOLD_OUT = "regular_sold_out"
    }

    // Draw product states
    object Draw {
        const val WAITING_REGISTER = "draw_waiting_register"
        const val REGISTER_STARTED = "draw_register_started"
        const val REGISTER_STARTED_WITH_GT = "draw_register_started_with_gt"
        const val WAITING_DRAW = "draw_waiting_draw"
        const val WAITING_DRAW_CAN_EDIT = "draw_waiting_draw_can_edit"
        const val REGISTERED_SUBSCRIBE_OFF = "draw_registered_subscribe_off"
        const val REGISTERED_SUBSCRIBE_ON = "draw_registered_subscribe_on"
        const val DRAW_IN_PROGRESS = "draw_in_progress"
        const val DRAW_IN_PROGRESS_BUT_NO_REGISTER = "draw_in_progress_but_no_register"
        const val DRAW_WIN_FOR_GIVEAWAY = "draw_win_for_giveaway"
        const val DRAW_END = "draw_end"
        const val DRAW_SECOND_CHANCE = "draw_second_chance"
        const val REGISTER_END = "draw_register_end"
        const val WAITING_PAYMENT = "draw_waiting_payment"
        const val ORDER_CANCELED = "order_canceled"
        const val PAYMENT_TIMEOUT = "payment_timeout"
        const val PAID = "draw_paid"

        /**
         * Covers the Draw states up to the point where registration is open; null or any other
         * code gives false.
         */
        fun isBeforeRegistered(state: String?) = when (state) {
            CtaState.Draw.WAITING_REGISTER,
            CtaState.Draw.REGISTER_STARTED,
            CtaState.Draw.REGISTER_STARTED_WITH_GT -> true
            else -> false
        }

        /**
         * Covers the registered Draw states before the draw runs. The four codes are matched
         * exactly, so DRAW_IN_PROGRESS gives false.
         */
        fun isRegisteredAndBeforeStart(state: String?) = when (state) {
            CtaState.Draw.WAITING_DRAW_CAN_EDIT,
            CtaState.Draw.REGISTERED_SUBSCRIBE_OFF,
            CtaState.Draw.REGISTERED_SUBSCRIBE_ON,
            CtaState.Draw.WAITING_DRAW -> true
            else -> false
        }

        /**
         * @param state 当前状态
         * @return true: Draw 显示 GT panel; false: 不显示 GT panel
         */
        fun shouldShowGtPanel(state: String?) = when (state) {
            // This set overlaps the other helpers. WAITING_DRAW_CAN_EDIT is true here and in
            // isRegisteredAndBeforeStart. WAITING_DRAW is true only in isRegisteredAndBeforeStart.
            // REGISTER_STARTED_WITH_GT is true here and in isBeforeRegistered.
            CtaState.Draw.REGISTER_STARTED_WITH_GT,
            CtaState.Draw.WAITING_DRAW_CAN_EDIT,
            CtaState.Draw.REGISTERED_SUBSCRIBE_OFF,
            CtaState.Draw.REGISTERED_SUBSCRIBE_ON -> true
            else -> false
        }
    }

    // GEO : States related to GEO
    object GEO {
        const val DEVICE_LOCATION_DISABLED = "device_location_disabled"
        const val APP_LOCATION_DISABLED = "app_location_disabled"
        const val LOCATION_ERROR = "location_error"
        const val OUT_OF_RANGE = "out_of_range"
        const val NONE = ""
    }

    // CGS states
    object Cgs {
        const val ON_SALING = "cgs_on_saling" // 販売中

        const val SOLD_OUT = "cgs_sold_out" // 在庫なくなり次第終了

        const val WAITING_PAYMENT = "cgs_waiting_payment" // お支払い待ち

        const val END = "cgs_end" // 販売終了

        const val REACH_EVENT_PURCHASE_LIMITATION = "cgs_reach_event_purchase_limitation" // Event购买数量达上限

        const val REACH_PRODUCT_PURCHASE_LIMITATION = "cgs_reach_product_purchase_limitation" // 商品购买数量达上限
    }

    // RTB states
    object Rtb {

        const val WAITING_START = "rtb_waiting_start"

        const val START = "rtb_start"

        const val PREFILL = "rtb_prefill"

        const val WAITING_PAYMENT = "rtb_waiting_payment"

        const val FULLY_RESERVED = "rtb_fully_reserved"

        const val SOLD_OUT = "rtb_sold_out"

        const val END = "rtb_end"

        const val WAITING_START_SUBSCRIBE_OFF = "rtb_waiting_start_subscribe_off" // 同WAITING START，但用户没有设置提醒。

        const val WAITING_START_SUBSCRIBE_ON = "rtb_waiting_start_subscribe_on" // 同WAITING START，但用户设置了提醒。

        const val REACH_PRODUCT_PURCHASE_LIMITATION = "rtb_reach_product_purchase_limitation" // 商品购买数量达上限
    }

    // Surprise states
    object Surprise {

        const val ON_SALE = "surprise_on_sale"

        const val SOLD_OUT = "surprise_sold_out"

        const val END = "surprise_end"

        const val REACH_EVENT_PURCHASE_LIMITATION = "surprise_reach_event_purchase_limitation" // Event购买数量达上限

        const val REACH_PRODUCT_PURCHASE_LIMITATION = "surprise_reach_product_purchase_limitation" // 商品购买数量达上限
    }

    // Golden ticket pieces states
    object GoldenTicketPieces {
        // REDEEM on 注册 panel
        const val REDEEM = "redeem"
        // REDEEM SUBSCRIBE OFF on 注册 panel
        const val REDEEM_SUBSCRIBE_OFF = "redeem_subscribe_off"
        // REDEEM SUBSCRIBE ON on 注册 panel
        const val REDEEM_SUBSCRIBE_ON = "redeem_subscribe_on"
        // GT Pieces 不够
        const val PIECES_NOT_ENOUGH = "pieces_not_enough"
        // GT Pieces 达上限
        const val GT_REACH_UPPER_LIMIT = "gt_reach_upper_limit"
    }

}
