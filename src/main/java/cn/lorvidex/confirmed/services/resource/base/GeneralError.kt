/*
 * Three general error kinds, each usable as a ResourceMarker.
 */
package cn.lorvidex.confirmed.services.resource.base

enum class GeneralError : ResourceMarker {
    NOT_FOUND_ERROR,
    NETWORK_ERROR,
    GENERAL_ERROR,
}
