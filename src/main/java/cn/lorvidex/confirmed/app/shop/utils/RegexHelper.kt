package cn.lorvidex.confirmed.app.shop.utils

object RegexHelper {
    const val REGEX_NUMBER = "^[0-9]*$"

    /** 手机号正则 */
    const val REGEX_PHONE = "(^1)([3-9])([0-9]{9})"
    /** 姓名正则 */
    const val REGEX_NAME = "(?i)^[a-z\\s\\u4e00-\\u9fef]{2,15}$"

    const val REGEX_DETAIL_TEXT = "(?i)^[0-9a-z\\u4e00-\\u9fef\\s]{1,60}$"

    /** 判断输入框只能输入数字、英文字符或- */
    const val REGEX_LOGISTICS_ORDER_ID_TEXT = "^[a-zA-Z0-9-]{3,32}$"

    /**
     * Same character set as REGEX_NAME, but it already accepts a single character.
     */
    const val REGEX_NAME_FILTER = "(?i)^[a-z\\s\\u4e00-\\u9fef]{1,15}$"

}
