/*
 * Pairs an item's view type, by default BaseRvAdapter's default type, with its bound data.
 */
package cn.lorvidex.confirmed.services.ui.utils

class AdapterEntity(var type: Int = BaseRvAdapter.BASE_TYPE_DEFAULT, var data: Any? = null)
