/*
 * Draws the primary button as a full-width row at least 48 dp high. The background and border come
 * from the style or from design tokens, and the caller's content is laid out with an optional
 * trailing icon.
 */
package cn.lorvidex.confirmed.services.compose_ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cn.lorvidex.confirmed.services.compose_ui.theme.backgroundToken
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor

/**
 * The primary button, as wide as its place allows: content on the left, the icon on the right while isOpen. A disabled
 * button takes the disabled colours and ignores clicks; style overrides the token colours.
 */
@Composable
fun AdiButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isOpen: Boolean = true,
    @DrawableRes icon: Int? = null,
    style: AdiButtonCustomStyle? = null,
    content: @Composable RowScope.() -> Unit
) {
    val fill = if (enabled) "color/button/fill/primary" else "color/button/fill/disabled"
    // A style background wins even when the button is disabled; only the token fill follows
    // enabled.
    val background = style?.backgroundColor?.let { Modifier.background(it) } ?: Modifier.backgroundToken(fill)
    // A border is drawn only when the style gives a colour, at 1 dp when it gives no width.
    val border = style?.borderColor?.let { Modifier.border(style.borderWidth ?: 1.dp, it, RectangleShape) } ?: Modifier
    // Modifier order matters: background and border are applied before padding, so they cover the
    // 16 dp inset, and the whole padded area takes clicks.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .then(background)
            .then(border)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
        // SpaceBetween pushes this icon to the far right; its content description is null, so
        // accessibility services do not announce it.
        if (isOpen && icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = style?.iconColor ?: tokenColor("color/buttontext/fill/primary-inv"),
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
