/*
 * Line-height multipliers, where LARGE is an Int constant while the others are Doubles.
 */
package cn.lorvidex.confirmed.services.compose_ui.theme

object LineHeights {

    //普通行高倍数
    const val GENERAL = 1.4

    //小行高倍数
    const val SMALL = 1.3

    //大型标题行高倍数
    const val LARGE = 2
}
