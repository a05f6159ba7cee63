/*
 * Declares the receiver scope for header bar content. It lists composable icon slots: a generic
 * drawable icon plus share, back, close and like icons. Because the interface is sealed, outside
 * code cannot implement it.
 */
package cn.lorvidex.confirmed.services.compose_ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.runtime.Composable

@LayoutScopeMarker
sealed interface AdiHeaderBarScope {

    /**
     * Unlike the other icons, onClick may be null here.
     */
    @Composable
    fun Icon(@DrawableRes iconRes: Int, onClick: (() -> Unit)?)

    @Composable
    fun ShareIcon(onClick: () -> Unit)

    @Composable
    fun BackIcon(onClick: () -> Unit)

    @Composable
    fun CloseIcon(onClick: () -> Unit)

    @Composable
    fun LikeIcon(onClick: () -> Unit)
}
