package cn.lorvidex.confirmed.app.core.entry

/**
 * 正则
 * -------------------------------
 */
object RegexHelper {

    /**
     * 姓名 长度1-15中文或英文
     */
    const val REGEX_NAME = "(?i)^[a-z\\u4e00-\\u9fef]{1,15}$"

    /**
     * 仅包含数字
     */
    const val REGEX_NUMBER = "^[0-9]*$"

    /**
     * 仅包含字母数字和连字符，长度为3-32
     */
    const val REGEX_LOGISTICS_ORDER_ID_TEXT = "^[a-zA-Z0-9-]{3,32}$"

    /**
     * 包含中文英文数字空白 长度详细地址长度限制 <= 50
     */
    const val REGEX_DETAIL_TEXT = "(?i)^[0-9a-z\\u4e00-\\u9fef\\s]{1,50}$"

}
