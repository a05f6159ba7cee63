package cn.lorvidex.confirmed.kmm.event.model

import kotlinx.datetime.Instant

/**
 * Each createState branch yields one of these; participating tells whether the user already holds
 * a reservation in that state.
 */
sealed class EventStateModel {
    /***
     * Activity is open but countdown has not started.
     */
    data class Open(val refreshDate: Instant? = null, val participating: Boolean) : EventStateModel()

    /***
     * Before activity open.
     */
    data class Published(val signUpStartDate: Instant? = null) : EventStateModel()

    /***
     * The countdown for draw has started.
     */
    data class CountDown(val drawDate:Instant?, val participating: Boolean) : EventStateModel()

    /***
     * In waiting list.
     */
    data class WaitingList(val participating: Boolean, val signupDeadline:Instant?) : EventStateModel()


    /***
     * User has won.
     */
    data class Won(val canLeave: Boolean) : EventStateModel()

    /***
     * User has lost.
     */
    data object Lost : EventStateModel()

    /***
     * It's already closed for this activity.
     */
    data object Closed : EventStateModel()
}
