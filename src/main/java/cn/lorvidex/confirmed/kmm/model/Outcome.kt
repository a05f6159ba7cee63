package cn.lorvidex.confirmed.kmm.model

/**
 * The state of a request the screens observe: in progress, succeeded with its data, or failed.
 */
sealed class Outcome<out T> {
    data class Progress(val loading: Boolean) : Outcome<Nothing>()
    data class Success<out T>(val data: T) : Outcome<T>()
    data class Failure(val e: Throwable) : Outcome<Nothing>()

    companion object {
        fun <T> loading(loading: Boolean = true): Outcome<T> = Progress(loading)
        fun <T> success(data: T): Outcome<T> = Success(data)
        fun <T> failure(e: Throwable): Outcome<T> = Failure(e)
    }
}
