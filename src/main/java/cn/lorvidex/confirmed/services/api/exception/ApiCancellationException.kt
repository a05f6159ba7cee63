/*
 * A bare Exception subclass with no message, cause or data of its own.
 */
package cn.lorvidex.confirmed.services.api.exception

class ApiCancellationException : Exception()
