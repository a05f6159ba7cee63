/*
 * Fixed text sizes in scale-independent pixels, each named by its sp value, so FS_14 is 14.sp.
 */
package cn.lorvidex.confirmed.services.compose_ui.theme

import androidx.compose.ui.unit.sp

object FontSize {
    //所有的字号大小配置
    val FS_22 = 22.sp
    val FS_20 = 20.sp
    val FS_16 = 16.sp
    val FS_14 = 14.sp
    val FS_13 = 13.sp
    val FS_12 = 12.sp
    val FS_11 = 11.sp
    val FS_9 = 9.sp
}
