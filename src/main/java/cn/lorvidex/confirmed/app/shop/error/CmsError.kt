/*
 * Content failures for RTB events and editorials, implementing ResourceMarker.
 */
package cn.lorvidex.confirmed.app.shop.error

import cn.lorvidex.confirmed.services.resource.base.ResourceMarker

enum class CmsError : ResourceMarker {
    GET_RTB_EVENT_ERROR, GET_EDITORIAL_ERROR
}
