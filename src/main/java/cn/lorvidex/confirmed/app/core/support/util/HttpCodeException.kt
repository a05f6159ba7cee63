/*
 * A runtime exception that carries an HTTP status code along with its optional message.
 */
package cn.lorvidex.confirmed.app.core.support.util

class HttpCodeException(val httpCode : Int, message: String?) : RuntimeException(message)
