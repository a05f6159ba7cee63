package cn.lorvidex.confirmed.services.api.exception

/**
 * An error that carries an app error code instead of an HTTP status.
 */
class GeneralException(val code: Int, message: String) : Exception(message)
