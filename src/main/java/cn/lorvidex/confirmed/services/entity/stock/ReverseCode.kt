/*
 * Holds three reverse-code string constants, one per product category.
 */
package cn.lorvidex.confirmed.services.entity.stock

object ReverseCode {

    const val SKU_REVERSE_CODE_SHOE = "FTW"
    const val SKU_REVERSE_CODE_CLOTHES = "APP"
    const val SKU_REVERSE_CODE_ACCESSORY = "ACC/HW"
}
