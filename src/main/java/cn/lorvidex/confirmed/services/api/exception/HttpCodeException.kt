/*
 * A RuntimeException that carries an integer httpCode alongside an optional message.
 */
package cn.lorvidex.confirmed.services.api.exception

class HttpCodeException(val httpCode: Int, message: String?) : RuntimeException(message)
