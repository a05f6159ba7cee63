/*
 * Address operation failures (edit, create, delete, get) as enum constants implementing
 * ResourceMarker.
 */
package cn.lorvidex.confirmed.app.shop.error

import cn.lorvidex.confirmed.services.resource.base.ResourceMarker

enum class AddressError : ResourceMarker {
    ADDRESS_EDIT_ERROR, ADDRESS_CREATE_ERROR, ADDRESS_DELETE_ERROR, ADDRESS_GET_ERROR,
}
