/*
 * Implementations set themselves up for either Chinese or another language.
 */
package cn.lorvidex.confirmed.app.core.entry

interface Bilingual {
    fun init(isChinese: Boolean)
}
