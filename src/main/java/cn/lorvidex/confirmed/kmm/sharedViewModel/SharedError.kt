/*
 * Error values a view model can publish: a numeric code, text, or any other object.
 */
package cn.lorvidex.confirmed.kmm.sharedViewModel

sealed class SharedError {
    data class Code(val value: Int) : SharedError()
    data class Message(val value: String) : SharedError()
    data class Custom(val value: Any) : SharedError()
}
