/*
 * Holds optional overrides for a button's background, border, icon color and text style.
 */
package cn.lorvidex.confirmed.services.compose_ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class AdiButtonCustomStyle(
    val backgroundColor: Color? = null,
    val borderColor: Color? = null,
    val borderWidth: Dp? = null,
    val iconColor: Color? = null,
    val textStyle: TextStyle? = null
)
