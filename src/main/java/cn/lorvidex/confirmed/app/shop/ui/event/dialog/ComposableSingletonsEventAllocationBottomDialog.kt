package cn.lorvidex.confirmed.app.shop.ui.event.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.compose_ui.theme.CFMTypography
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor

// Label of the confirm button in the event allocation bottom dialog
internal val confirmButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.language_yes),
        color = tokenColor("color/buttontext/fill/primary-inv"),
        style = CFMTypography.button1,
    )
}
