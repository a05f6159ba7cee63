/*
 * Letter-spacing values in sp, ranging from none up to 2sp.
 */
package cn.lorvidex.confirmed.services.compose_ui.theme

import androidx.compose.ui.unit.sp

object LetterSpacing {
    //字符间距
    val LS_0 = 0.sp
    val LS_2 = 2.sp
    val LS_1 = 1.sp
}
