/*
 * Renders the header bar icons as a stateless object implementing AdiHeaderBarScope. Each named
 * icon method passes one fixed drawable to Icon, which does all the drawing. Icon draws the image
 * at HEADER_ICON_SIZE and makes it clickable only when a callback is given.
 */
package cn.lorvidex.confirmed.services.compose_ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cn.lorvidex.confirmed.services.composeui.R

/**
 * 头部工具栏 Scope 默认实现
 */
object AdiHeaderBarScopeImpl : AdiHeaderBarScope {

    /**
     * Share, close, back and like differ only in the drawable they pass to Icon.
     */
    @Composable override fun ShareIcon(onClick: () -> Unit) {
        Icon(icon = R.drawable.ic_vec_share_with_protection, onClick = onClick)
    }

    @Composable override fun CloseIcon(onClick: () -> Unit) {
        Icon(icon = R.drawable.ic_vec_close_with_protection, onClick = onClick)
    }

    @Composable override fun BackIcon(onClick: () -> Unit) {
        Icon(icon = R.drawable.ic_vec_arrow_back_with_protection, onClick = onClick)
    }

    @Composable override fun LikeIcon(onClick: () -> Unit) {
        Icon(icon = R.drawable.ic_vec_like_with_protection, onClick = onClick)
    }

    @Composable
    override fun Icon(@DrawableRes icon: Int, onClick: (() -> Unit)?) {
        // Size comes before clickable and padding, so the touch target is the full icon size while
        // the drawn image is inset by 4dp on each side.
        val sizeModifier = Modifier.size(HEADER_ICON_SIZE)
        // No content description is set, so accessibility services get no label for these icons.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            // 仅在有点击回调时才可点击，内边距在点击区域内
            modifier = (if (onClick != null) sizeModifier.clickable(onClick = onClick) else sizeModifier)
                .padding(4.dp)
        )
    }
}
