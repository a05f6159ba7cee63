package cn.lorvidex.confirmed.services.compose_ui.components

import androidx.compose.runtime.Composable

/**
 * The header bar's close and back icons with click handlers that do nothing, as the previews
 * place them.
 */
@Composable
internal fun AdiHeaderBarScope.NoOpCloseIcon() = CloseIcon({})

@Composable
internal fun AdiHeaderBarScope.NoOpBackIcon() = BackIcon({})
