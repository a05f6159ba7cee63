/*
 * Wraps Compose content in a MaterialTheme whose colors come from skin tokens for a named theme,
 * together with the shared typography and the corner shapes declared here. setContentTheme is the
 * entry point. It resolves the Material colors through getTokenColors, which reads each slot via
 * tokenColor, so any token that fails to resolve falls back to black.
 */
package cn.lorvidex.confirmed.services.compose_ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp

/**
 * 初始化可组合View的颜色、字体、形状
 *
 * @param theme 皮肤名，默认 content3
 */
fun ComposeView.setContentTheme(theme: String = "content3", content: @Composable () -> Unit) =
    setContent {
        // Only six Material color slots are token-driven, and every other slot keeps the
        // lightColors defaults.
        MaterialTheme(
            colors = getTokenColors(theme),
            typography = CFMTypography.defaultTypography,
            shapes = Shapes,
            content = content
        )
    }

/**
 * 快速从token中去 转换一个 color
 */
private fun getTokenColors(theme: String = "content3") = lightColors(
    primary = tokenColor("color/bodytext/fill/title", theme),
    secondary = tokenColor("color/bodytext/fill/subtitle", theme),
    background = tokenColor("color/container/fill/primary", theme),
    surface = tokenColor("color/container/fill/secondary", theme),
    onSurface = tokenColor("color/bodytext/fill/body", theme),
    onError = tokenColor("color/bodytext/fill/error", theme),
)

/**
 * Small and medium components get 4dp rounded corners, while large ones stay square.
 */
val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)
