/*
 * Turns a product, with optional hype and collection-event data, into the PlpUI display model for
 * a product list card. getPlpUI first sorts the product into one integer state with getState. It
 * then passes that single state, sometimes with the product, hype or login flag, to a set of
 * per-field functions that each map it to a button text, an enabled flag, visibility, tag text,
 * colour and font tokens and prices. The state comes from comparing ServerClock.now() with
 * release, registration, draw or purchase times, so the same product yields a different model as
 * server time moves on. Subscription-dependent button text and enablement are read from
 * ProductInfo.canSubscribe and SubscribeHelper at call time, and the object holds no mutable state
 * of its own.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp

import android.content.Context

import cn.lorvidex.confirmed.app.shop.utils.SubscribeHelper
import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.page.PageCollectionEvent
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.pdp.UnifiedProduct
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.utils.AdiTimeUtil

import com.taltarex.lib.utils.ktx.orZero

object PlpTagState2 {

    /**
     * Immutable card model. state holds one of the STATE_ constants, or -1 when no state applies,
     * and getPlpUI derives every other field from it. The predicate methods below only group state
     * values, so each of them reports false for -1.
     */
    data class PlpUI(
        val state: Int,
        val buttonString: String,//Button text shown on PLP
        val buttonEnable: Boolean, // is button enabled
        val buttonShowOnPlp: Boolean, // show button on PLP
        val tagString: String, //Tag text on PLP
        val tagColorString: String, //Tag text color
        val priceString: String, //Price shown on PLP
        val priceColorString: String, //Display color of Price in string format
        val priceFontString: String, //Display style of Price in string format
        val discountPrice: String?, // Display discounted price, return null if no discount.
        val extString: String,//Extra text on PLP
        val cdString: String,//Countdown text on PLP
    ) {


        //normal product
        fun normalUpcoming() = state == STATE_O_01

        /**
         * Open-sale states as chosen by getOpenSaleState: O_01 before the release time, O_02 after
         * release while the product is neither soldOut nor disabled, O_03 otherwise.
         */
        fun normalOnSale() = state == STATE_O_02

        fun normalSoldOut() = state == STATE_O_03


        // collection
        fun collectionPrepare() = state == STATE_C_01
        /**
         * Collection states follow the same split as open sale, with C_01, C_02 and C_03, as
         * chosen by getCollectionSelectedState.
         */
        fun collectionOnSale() = state == STATE_C_02
        fun collectionSoldOut() = state == STATE_C_03


        //d2b / r2b
        fun hypePrepare() = state == STATE_R_01 || state == STATE_R_02 ||
                state == STATE_D_01 || state == STATE_D_02 || state == STATE_D_03 || state == STATE_D_04 || state == STATE_D_05

        /**
         * Together with hypePrepare above and hypeEnded below, this splits the draw (D) and RTB
         * (R) states into before, during and after; no state value belongs to more than one of the
         * three groups.
         */
        fun hypeInProgress() =
            state == STATE_D_06 || state == STATE_D_07 || state == STATE_D_08 || state == STATE_D_09 ||
                    state == STATE_R_03 || state == STATE_R_04 || state == STATE_R_05 || state == STATE_R_06

        fun hypeEnded() = state == STATE_D_10 || state == STATE_R_07


    }

    /**
     * hype takes priority over pageEvent. A non-null hype not flagged useRegularState selects a
     * draw or RTB state; otherwise an unended pageEvent selects a collection state; otherwise the
     * open-sale states apply. isLogin matters only for states whose button depends on
     * subscription.
     */
    fun getPlpUI(context: Context, product: UnifiedProduct, hype: Hype?, pageEvent: PageCollectionEvent?, isLogin: Boolean): PlpUI {
        // State is computed once so that every field below derives from the same ServerClock
        // reading; computing it per field could mix two states if a time boundary passed between
        // calls.
        val state = getState(product, hype, pageEvent)
        return PlpUI(
            state = state,
            buttonString = getButtonStringByState(context, state, product, hype, isLogin),
            buttonEnable = getButtonEnableByState(context, state, product, hype, isLogin),
            buttonShowOnPlp = getButtonShowOnPlpByState(state),
            tagString = getTagStringByState(context, state, product, hype),
            tagColorString = getTagColorStringByState(state),
            priceString = getPriceStringByState(context, state, product),
            priceColorString = getPriceColorStringByState(state),
            priceFontString = getPriceFontStringByState(state),
            discountPrice = getDiscountPriceByState(state, product),
            extString = getExtStringByState(context, state),
            cdString = geCdStringByState(context, state)
        )
    }

    // get by states


    private fun getTagStringByState(context: Context, state: Int, product: UnifiedProduct, hype: Hype?) = when (state) {
        /**
         * Collection/Normal
         */
        STATE_C_01 -> ""

        STATE_C_02 -> ""


        STATE_C_03 -> ""


        // Upcoming open-sale products show their release date in the tag, formatted by
        // AdiTimeUtil.getDateForPlpTag and inserted into the collection tag resource; without
        // releaseAtDate the tag is empty.
        STATE_O_01 -> {
            val releaseAt = product.releaseAtDate
            if (releaseAt != null) {
                context.getString(R.string.collection_module_tag, AdiTimeUtil.getDateForPlpTag(context, releaseAt))
            } else {
                ""
            }
        }

        STATE_O_02 -> ""


        STATE_O_03 -> ""


        /**
         * d2b
         */
        STATE_D_01 -> {
            val registerAt = hype?.draw?.registerStartDate
            if (registerAt != null) {
                // The formatted date gets a trailing space before it is inserted into the
                // resource's format specifier; String.format here uses the default locale.
                String.format(context.getString(R.string.draw_register_at), AdiTimeUtil.getDateForPlpTag(context, registerAt) + " ")
            } else {
                ""
            }
        }

        // D_02 and D_03 show the registration end date, and D_04 and D_05 the draw start date;
        // each falls back to an empty tag when hype, its draw or that date is null.
        STATE_D_02,
        STATE_D_03 -> {
            val registerAt = hype?.draw?.registerEndDate
            if (registerAt != null) {
                String.format(context.getString(R.string.state_status_d_02), AdiTimeUtil.getDateForPlpTag(context, registerAt) + " ")
            } else {
                ""
            }
        }

        STATE_D_04,
        STATE_D_05 -> {
            val drawAt = hype?.draw?.drawStartDate
            if (drawAt != null) {
                String.format(context.getString(R.string.draw_start_at), AdiTimeUtil.getDateForPlpTag(context, drawAt) + " ")
            } else {
                ""
            }
        }

        // The running draw states D_06, D_08 and D_09 share the drawing text, while D_07 shows no
        // tag.
        STATE_D_06 -> context.getString(R.string.draw_drawing)

        STATE_D_07 -> ""

        STATE_D_08,
        STATE_D_09 -> context.getString(R.string.draw_drawing)

        STATE_D_10 -> context.getString(R.string.state_button_d_10)

        /**
         * r2b
         */
        STATE_R_01,
        STATE_R_02 -> {
            // RTB states before purchase opens show purchaseStartDate, and a null date gives an
            // empty tag; after the start, R_03 to R_06 share one started text and R_07 shows the
            // ended text.
            val purchaseBegin = hype?.purchaseStartDate
            if (purchaseBegin != null) {
                String.format(context.getString(R.string.r2b_prefill_start), AdiTimeUtil.getDateForPlpTag(context, purchaseBegin) + " ")
            } else {
                ""
            }
        }

        STATE_R_03,
        STATE_R_04,
        STATE_R_05,
        STATE_R_06 -> context.getString(R.string.r2b_started)

        STATE_R_07 -> context.getString(R.string.rtb_ended)

        else -> ""
    }

    /**
     * Returns a token path string rather than a resolved colour: accent for running draw and RTB
     * states (D_06, D_08, D_09, R_03 to R_06), disabled for ended ones (D_10, R_07), and subtitle
     * for everything else, -1 included.
     */
    private fun getTagColorStringByState(state: Int) = when (state) {
        STATE_C_01 -> "color/bodytext/fill/subtitle"

        STATE_C_02 -> "color/bodytext/fill/subtitle"
        STATE_C_03 -> "color/bodytext/fill/subtitle"


        STATE_O_01 -> "color/bodytext/fill/subtitle"
        STATE_O_02 -> "color/bodytext/fill/subtitle"
        STATE_O_03 -> "color/bodytext/fill/subtitle"
        STATE_O_04 -> "color/bodytext/fill/subtitle"

        STATE_D_01,
        STATE_D_02,
        STATE_D_03,
        STATE_D_04,
        STATE_D_05 -> "color/bodytext/fill/subtitle"

        STATE_D_06 -> "color/bodytext/fill/accent"
        STATE_D_07 -> "color/bodytext/fill/subtitle"

        STATE_D_08,
        STATE_D_09 -> "color/bodytext/fill/accent"

        STATE_D_10 -> "color/bodytext/fill/disabled"


        STATE_R_01,
        STATE_R_02 -> "color/bodytext/fill/subtitle"

        STATE_R_03,
        STATE_R_04,
        STATE_R_05,
        STATE_R_06 -> "color/bodytext/fill/accent"

        STATE_R_07 -> "color/bodytext/fill/disabled"

        else -> "color/bodytext/fill/subtitle"
    }


    /**
     * Most states have a fixed true or false. The subscription states C_01, O_01, D_03, D_04 and
     * R_02 are enabled only while subscribing is still possible for their time and the user is not
     * already subscribed. Unknown states fall to the else branch and are enabled; context is not
     * read.
     */
    private fun getButtonEnableByState(context: Context, state: Int, product: UnifiedProduct?, hype: Hype?, isLogin: Boolean): Boolean {
        return when (state) {
            // The button checks the string product.releaseAt, while the state itself was chosen
            // from releaseAtDate; the two agree only if both hold the same moment.
            STATE_C_01 -> isButtonEnableForSubscribe(product, isLogin, product?.releaseAt)

            STATE_C_02 -> true

            STATE_C_03 -> false

            STATE_O_01 -> isButtonEnableForSubscribe(product, isLogin, product?.releaseAt)

            STATE_O_02 -> true

            STATE_O_03 -> false

            STATE_O_04 -> true

            STATE_D_01 -> false

            STATE_D_02 -> true

            // Passes the same drawStartTime that getButtonStringByState uses for these states, so
            // the label and the enabled flag come from matching canSubscribe checks.
            STATE_D_03,
            STATE_D_04 -> isButtonEnableForSubscribe(product, isLogin, hype?.draw?.drawStartTime)

            STATE_D_05 -> false

            STATE_D_06 -> true

            STATE_D_07 -> true

            STATE_D_08 -> true

            STATE_D_09 -> false

            STATE_D_10 -> false

            STATE_R_01 -> true

            // Subscription here is judged on rtbActiveStartTime, not on the purchaseStartDate that
            // getR2bState uses to pick the RTB state.
            STATE_R_02 -> isButtonEnableForSubscribe(product, isLogin, hype?.rtbActiveStartTime)

            STATE_R_03 -> true

            STATE_R_04 -> true

            STATE_R_05 -> true

            STATE_R_06 -> true

            STATE_R_07 -> false

            else -> true
        }
    }

    /**
     * The subscription states C_01, O_01, D_03, D_04 and R_02 go through getSubscriptionString
     * with the same time arguments as getButtonEnableByState. They yield the subscribe text, the
     * shared subscribed text or a closed text. States mapped to an empty string show no label.
     */
    private fun getButtonStringByState(context: Context, state: Int, product: UnifiedProduct, hype: Hype?, isLogin: Boolean) =
        when (state) {
            STATE_C_01 -> {

                val releaseAt = product.releaseAt
                getSubscriptionString(context, product, isLogin, releaseAt, R.string.state_button_c_01, R.string.state_button_o_01_3)
            }

            STATE_C_02 -> context.getString(R.string.state_button_c_02)

            STATE_C_03 -> context.getString(R.string.state_button_c_03)


            STATE_O_01 -> getSubscriptionString(
                context, product, isLogin, product.releaseAt, R.string.state_button_c_01, R.string.state_button_o_01_3
            )

            STATE_O_02 -> context.getString(R.string.state_button_o_02)

            // O_03 reuses the collection sold-out resource, the same text getPriceStringByState
            // shows in place of the price for O_03.
            STATE_O_03 -> context.getString(R.string.state_button_c_03)

            STATE_O_04 -> ""

            STATE_D_01 -> context.getString(R.string.state_button_d_01)

            STATE_D_02 -> context.getString(R.string.state_button_d_02)

            STATE_D_03,
            STATE_D_04 -> getSubscriptionString(
                context, product, isLogin, hype?.draw?.drawStartTime,
                R.string.state_button_d_03, R.string.draw_start_in_short_time
            )

            STATE_D_05 -> context.getString(R.string.state_button_d_05)

            STATE_D_06 -> ""

            STATE_D_07 -> context.getString(R.string.state_button_d_07)

            STATE_D_08 -> ""

            STATE_D_09 -> context.getString(R.string.state_button_d_05)

            STATE_D_10 -> context.getString(R.string.state_button_d_10)

            STATE_R_01 -> context.getString(R.string.state_button_r_01)

            STATE_R_02 -> getSubscriptionString(
                context, product, isLogin, hype?.rtbActiveStartTime, R.string.state_button_r_02, R.string.state_button_r_02_3
            )

            STATE_R_03 -> context.getString(R.string.state_button_r_03)

            STATE_R_04 -> context.getString(R.string.state_button_r_03)

            STATE_R_05 -> context.getString(R.string.state_button_r_03)

            STATE_R_06 -> ""

            STATE_R_07 -> context.getString(R.string.state_button_r_07)

            else -> ""
        }

    /**
     * The button is shown only for C_01 to C_03, O_01, O_03, D_03, D_04 and R_02; every other
     * state, R_07 and -1 included, falls to false.
     */
    private fun getButtonShowOnPlpByState(state: Int) = when (state) {
        /**
         * Collection/Normal
         */
        STATE_C_01 -> true

        STATE_C_02 -> true

        STATE_C_03 -> true


        STATE_O_01 -> true
        STATE_O_02 -> false
        STATE_O_03 -> true
        STATE_O_04 -> false

        STATE_D_01,
        STATE_D_02 -> false
        STATE_D_03,
        STATE_D_04 -> true
        STATE_D_05 -> false

        STATE_D_06 -> false
        STATE_D_07 -> false

        STATE_D_08,
        STATE_D_09 -> false
        STATE_D_10 -> false
        /**
         * STATE_R_
         */
        STATE_R_01 -> false
        STATE_R_02 -> true
        STATE_R_03,
        STATE_R_04,
        STATE_R_05,
        STATE_R_06 -> false
        else -> false
    }

    /**
     * Every branch, else included, yields an empty string, so extString is empty for each state;
     * context is not read.
     */
    private fun getExtStringByState(context: Context, state: Int) =
        when (state) {
            STATE_C_01 -> ""
            STATE_C_02 -> ""
            STATE_C_03 -> ""

            STATE_O_01 -> ""
            STATE_O_02 -> ""
            STATE_O_03 -> ""
            STATE_O_04 -> ""

            STATE_D_01 -> ""
            STATE_D_02 -> ""
            STATE_D_03,
            STATE_D_04 -> ""
            STATE_D_05 -> ""
            STATE_D_06,
            STATE_D_07 -> ""
            STATE_D_08,
            STATE_D_09 -> ""

            STATE_D_10 -> ""

            STATE_R_01 -> ""
            STATE_R_02 -> ""

            STATE_R_03,
            STATE_R_04,
            STATE_R_05,
            STATE_R_06 -> ""
            STATE_R_07 -> ""
            else -> ""
        }

    /**
     * As with getExtStringByState, every branch yields an empty string, so cdString is empty for
     * each state.
     */
    private fun geCdStringByState(context: Context, state: Int) =
        when (state) {
            STATE_C_01 -> ""
            STATE_C_02 -> ""
            STATE_C_03 -> ""
            STATE_O_01 -> ""
            STATE_O_02 -> ""
            STATE_O_03 -> ""
            STATE_O_04 -> ""

            STATE_D_01 -> ""
            STATE_D_02 -> ""
            STATE_D_03,
            STATE_D_04 -> ""
            STATE_D_05 -> ""
            STATE_D_06,
            STATE_D_07 -> ""
            STATE_D_08,
            STATE_D_09 -> ""

            STATE_D_10 -> ""
            STATE_R_01 -> ""
            STATE_R_02 -> ""
            STATE_R_03,
            STATE_R_04,
            STATE_R_05,
            STATE_R_06 -> ""
            STATE_R_07 -> ""
            else -> ""
        }

    /**
     * Returns priceStringForPlp for every state including -1, except C_03, which shows no price,
     * and O_03, which shows the sold-out text in place of a price.
     */
    private fun getPriceStringByState(context: Context, state: Int, product: UnifiedProduct) = when (state) {
        STATE_C_01, STATE_C_02 -> product.priceStringForPlp

        STATE_C_03 -> ""

        STATE_O_01,
        STATE_O_02 -> product.priceStringForPlp

        STATE_O_03 -> context.getString(R.string.state_button_c_03)


        STATE_D_01,
        STATE_D_02,
        STATE_D_03,
        STATE_D_04,
        STATE_D_05,
        STATE_D_06,
        STATE_D_07,
        STATE_D_08,
        STATE_D_09,
        STATE_D_10 -> product.priceStringForPlp

        STATE_R_01,
        STATE_R_02,
        STATE_R_03,
        STATE_R_04,
        STATE_R_05,
        STATE_R_06,
        STATE_R_07 -> product.priceStringForPlp
        else -> product.priceStringForPlp
    }

    /**
     * The price colour token is subtitle everywhere except O_03, where the disabled token goes
     * with the sold-out text shown as the price.
     */
    private fun getPriceColorStringByState(state: Int) = when (state) {
        /**
         * Collection/Normal
         */
        STATE_C_01 -> "color/bodytext/fill/subtitle"

        STATE_C_02 -> "color/bodytext/fill/subtitle"
        STATE_C_03 -> "color/bodytext/fill/subtitle"


        STATE_O_01 -> "color/bodytext/fill/subtitle"
        STATE_O_02 -> "color/bodytext/fill/subtitle"

        STATE_O_03 -> "color/bodytext/fill/disabled"


        /**
         * d2b
         */
        STATE_D_01 -> "color/bodytext/fill/subtitle"
        STATE_D_02 -> "color/bodytext/fill/subtitle"

        STATE_D_03,
        STATE_D_04 -> "color/bodytext/fill/subtitle"

        STATE_D_05 -> "color/bodytext/fill/subtitle"

        STATE_D_06 -> "color/bodytext/fill/subtitle"

        STATE_D_07 -> "color/bodytext/fill/subtitle"

        STATE_D_08,
        STATE_D_09 -> "color/bodytext/fill/subtitle"

        STATE_D_10 -> "color/bodytext/fill/subtitle"


        STATE_R_01,
        STATE_R_02,
        STATE_R_03,
        STATE_R_04,
        STATE_R_05,
        STATE_R_06,
        STATE_R_07 -> "color/bodytext/fill/subtitle"
        else -> "color/bodytext/fill/subtitle"
    }

    /**
     * The font token is price2 everywhere except O_03, which uses label5 because that state shows
     * the sold-out text instead of a number.
     */
    private fun getPriceFontStringByState(state: Int) = when (state) {
        /**
         * Collection/Normal
         */
        STATE_C_01 -> "font/en/price2"

        STATE_C_02 -> "font/en/price2"
        STATE_C_03 -> "font/en/price2"


        STATE_O_01 -> "font/en/price2"

        STATE_O_02 -> "font/en/price2"

        STATE_O_03 -> "font/en/label5"


        /**
         * d2b
         */
        STATE_D_01 -> "font/en/price2"
        STATE_D_02 -> "font/en/price2"

        STATE_D_03,
        STATE_D_04 -> "font/en/price2"

        STATE_D_05 -> "font/en/price2"

        STATE_D_06,
        STATE_D_07,
        STATE_D_08,
        STATE_D_09 -> "font/en/price2"

        STATE_D_10 -> "font/en/price2"


        STATE_R_01,
        STATE_R_02,
        STATE_R_03,
        STATE_R_04,
        STATE_R_05,
        STATE_R_06,
        STATE_R_07 -> "font/en/price2"

        else -> "font/en/price2"
    }

    /**
     * Returns the pre-discount price only for Product instances outside O_03; other UnifiedProduct
     * types, the O_03 state and equal prices give null. Example: originalPriceString "199" with
     * priceString "149" gives "199", and both "149" gives null.
     */
    private fun getDiscountPriceByState(state: Int, product: UnifiedProduct): String? {
        return if (product is Product && state != STATE_O_03) {
            // The strings are compared by content, so the same amount in two different formats
            // still counts as a discount.
            return if (product.originalPriceString != product.priceString)
                product.originalPriceString else null
        } else {
            null
        }
    }

    // get by states end


    private fun getState(product: UnifiedProduct, hype: Hype?, pageEvent: PageCollectionEvent?): Int {
        return if (hype != null && !hype.useRegularState) {
            getHypeState(hype)
        } else if (pageEvent != null && !pageEvent.ended) {
            getCollectionSelectedState(product)
        } else {
            getOpenSaleState(product)
        }
    }

    /**
     * Only the exact, case-sensitive types "RTB" and "DRAW" are recognised. Any other type, or a
     * null hype, gives -1, which every field function handles through its else branch.
     */
    private fun getHypeState(hype: Hype?): Int = if (hype == null) {
        STATE_UNKNOWN
    } else {
        if (hype.type == "RTB") {
            getR2bState(hype)
        } else if (hype.type == "DRAW") {
            getDrawState(hype)
        } else {
            STATE_UNKNOWN
        }
    }

    /**
     * Chooses the collection state from the release time alone. Before releaseAtDate it is C_01;
     * afterwards it is C_02 unless the product is soldOut or disabled, in which case it is C_03. A
     * missing releaseAtDate gives -1.
     */
    private fun getCollectionSelectedState(product: UnifiedProduct): Int {
        val releaseTime = product.releaseAtDate
        return if (releaseTime != null) {
            val now = ServerClock.now()
            // The comparison is strict, so the release instant itself already counts as released.
            // Example: with release at 1000, now 999 gives C_01, while now 1000 with stock gives
            // C_02.
            if (now < releaseTime.time) {
                STATE_C_01
            } else {
                when {
                    !product.soldOut && !product.disabled -> STATE_C_02

                    else -> STATE_C_03
                }
            }
        } else {
            STATE_UNKNOWN
        }
    }

    /**
     * Applies the same rules as getCollectionSelectedState, yielding O_01, O_02 or O_03, or -1
     * without releaseAtDate.
     */
    private fun getOpenSaleState(product: UnifiedProduct): Int {
        val releaseTime = product.releaseAtDate
        return if (releaseTime != null) {
            val now = ServerClock.now()
            if (now < releaseTime.time) {
                STATE_O_01
            } else {
                when {
                    !product.soldOut && !product.disabled -> STATE_O_02
                    else -> STATE_O_03
                }
            }
        } else {
            STATE_UNKNOWN
        }
    }

    /**
     * Walks the draw timeline and returns the first phase whose boundary is still ahead: D_01,
     * D_02, D_04, D_06, else D_10. A null draw gives -1. A null date becomes 0 through orZero, so
     * now < 0 is false and that phase is skipped. Example: registerStartDate null, registerEndDate
     * 500 and now 300 give D_02.
     */
    private fun getDrawState(hype: Hype): Int {
        val draw = hype.draw
        return if (draw != null) {
            val now = ServerClock.now()
            ServerClock.isToday(draw.drawStartDate?.time.orZero())
            when {
                // The order matters because each test assumes the earlier ones failed, so the
                // dates have to ascend for the phases to be reached in sequence.
                now < draw.registerStartDate?.time.orZero() -> STATE_D_01
                now < draw.registerEndDate?.time.orZero() -> STATE_D_02
                now < draw.drawStartDate?.time.orZero() -> STATE_D_04
                now < draw.drawEndDate?.time.orZero() -> STATE_D_06
                else -> STATE_D_10
            }
        } else {
            STATE_UNKNOWN
        }
    }

    /**
     * Needs purchaseStartDate, otherwise it returns -1. Before the start it returns R_01, and from
     * the start until purchaseEndDate it returns R_03. At or after the end, or any time after the
     * start when the end date is null, it returns R_07.
     */
    private fun getR2bState(hype: Hype): Int {
        val startTime = hype.purchaseStartDate
        val endTime = hype.purchaseEndDate
        return if (startTime == null) {
            STATE_UNKNOWN
        } else {
            val now = ServerClock.now()
            when {
                now < startTime.time -> STATE_R_01
                endTime != null && now < endTime.time -> STATE_R_03
                else -> STATE_R_07
            }
        }
    }

    /**
     * If subscribing is no longer possible for this time, subscriptionClosedTextId is shown
     * whatever the subscription status. Otherwise an already subscribed user gets the shared
     * subscribed text, and everyone else gets subscribeTextId.
     */
    private fun getSubscriptionString(context: Context, product: UnifiedProduct?, isLogin: Boolean, time: String?, subscribeTextId: Int, subscriptionClosedTextId: Int) =
        if (ProductInfo.canSubscribe(time)) {
            if (isSubscribed(product, isLogin)) {
                context.getString(R.string.state_button_d_03_2)
            } else {
                context.getString(subscribeTextId)
            }
        } else {
            context.getString(subscriptionClosedTextId)
        }

    /**
     * Mirrors the branches of getSubscriptionString: the closed text and the subscribed text both
     * go with a disabled button, and only the plain subscribe text goes with an enabled one.
     */
    private fun isButtonEnableForSubscribe(product: UnifiedProduct?, isLogin: Boolean, time: String?) =
        ProductInfo.canSubscribe(time) && !isSubscribed(product, isLogin)

    /**
     * Logged-out users always count as not subscribed, so SubscribeHelper is consulted only when
     * isLogin is true; a null product passes an empty id.
     */
    private fun isSubscribed(product: UnifiedProduct?, isLogin: Boolean) = if (isLogin) {
        SubscribeHelper.isSubscribed(product?.id ?: "")
    } else {
        false
    }

    //regular state of Collection
    const val STATE_C_01 = 301
    /**
     * State codes are grouped by hundreds: 1xx draw, 2xx RTB, 3xx collection and 4xx open sale,
     * with -1 as unknown. The public ones can be compared against PlpUI.state from outside the
     * object, while the private ones are visible only here.
     */
    const val STATE_C_02 = 302
    private const val STATE_C_03 = 303

    //regular state of open sale
    const val STATE_O_01 = 401
    private const val STATE_O_02 = 402
    private const val STATE_O_03 = 403
    private const val STATE_O_04 = 404

    //d2b state
    private const val STATE_D_01 = 101
    const val STATE_D_02 = 102
    const val STATE_D_03 = 103
    const val STATE_D_04 = 104
    private const val STATE_D_05 = 105
    private const val STATE_D_06 = 106
    private const val STATE_D_07 = 107
    private const val STATE_D_08 = 108
    private const val STATE_D_09 = 109
    private const val STATE_D_10 = 110


    //r2b state
    const val STATE_R_01 = 201
    const val STATE_R_02 = 202
    private const val STATE_R_03 = 203
    private const val STATE_R_04 = 204
    private const val STATE_R_05 = 205
    private const val STATE_R_06 = 206
    private const val STATE_R_07 = 207

    //default
    private const val STATE_UNKNOWN = -1
}
