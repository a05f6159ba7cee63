/*
 * Contract for objects that configure themselves for either Chinese or English.
 */
package cn.lorvidex.confirmed.services.entity

interface Bilingual {

    fun init(isChinese: Boolean)

}
