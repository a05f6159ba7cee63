/*
 * Turns named skin tokens into Compose colors by asking SkinManager for a color. It also applies
 * them as backgrounds through a Modifier extension that delegates to tokenColor.
 */
package cn.lorvidex.confirmed.services.compose_ui.theme

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

import cn.lorvidex.confirmed.services.skin.SkinManager

/**
 * 给需要使用color设置背景跟文字颜色时使用
 * 取色失败时返回 defaultColor
 */
fun tokenColor(
    token: String,
    theme: String? = "content3",
    defaultColor: Color = Color.Black
): Color =

    try {
        // A null theme is replaced with content3 before the lookup.
        Color(SkinManager.getColor(token, theme ?: "content3"))
    } catch (ignore : Throwable) {
        // Any Throwable from the lookup yields defaultColor, which is black unless a caller passes
        // another color, so a failed token lookup shows no error.
        defaultColor
    }


//用token颜色设置背景，可指定形状
fun Modifier.backgroundToken(
    token: String,
    theme: String? = "content3",
    shape: Shape = RectangleShape,
    defaultColor: Color = Color.Black
): Modifier = this.background(tokenColor(token, theme, defaultColor), shape)
