/*
 * Holds one CesBarCallback as a read-only property, wrapped in its own type.
 */
package cn.lorvidex.confirmed.app.feedback.ces

import cn.lorvidex.confirmed.services.resource.widget.CesBarCallback

class CesItem(val cesBarCallback: CesBarCallback)
