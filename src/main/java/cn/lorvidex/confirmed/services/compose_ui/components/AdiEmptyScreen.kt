/*
 * Renders centered empty and error states made of an icon, a subtitle and an optional underlined
 * action label. AdiEmptyScreen holds the shared layout. The other public composables each pick an
 * icon, a title string and an action label, then pass them to it. GeneralExceptionComposable
 * checks a Throwable through ApiUtil and sends it to the network, not-found or generic variant. An
 * action appears only when a label is passed, and it responds to taps only when a callback is
 * passed too.
 */
package cn.lorvidex.confirmed.services.compose_ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import cn.lorvidex.confirmed.services.api.ApiUtil
import cn.lorvidex.confirmed.services.compose_ui.theme.CFMTypography
import cn.lorvidex.confirmed.services.compose_ui.theme.Colors
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor
import cn.lorvidex.confirmed.services.composeui.R

/**
 * Fills its given area and centers a column of icon, title and action. The action has its own
 * enabled flag, so a label without a callback shows as inert underlined text.
 */
@Composable
fun AdiEmptyScreen(
    modifier: Modifier,
    title: String,
    @DrawableRes icon: Int,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null
) {
    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.align(Alignment.Center)) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                tint =  tokenColor("color/icon/fill/withoutProtection")
            )
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(id = R.dimen.two_half_margin)),
                color =  tokenColor("color/bodytext/fill/subtitle"),
                style = CFMTypography.label9
            )
            // A null or empty label hides the action row entirely, even when onClick is set.
            if (!buttonText.isNullOrEmpty()) {
                Text(
                    text = buttonText,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = dimensionResource(id = R.dimen.double_margin))
                        .clickable(enabled = onClick != null) {
                            // The enabled flag does not narrow the nullable type inside this
                            // lambda, so the call stays null-safe.
                            onClick?.invoke()
                        },
                    style = CFMTypography.label8,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
    }
}

/**
 * No onClick is passed here, so the preview shows the underlined label in its disabled,
 * non-clickable state.
 */
@Preview
@Composable
private fun AdiEmptyScreenPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.MainWhite)
    ) {
        AdiEmptyScreen(
            modifier = Modifier,
            title = stringResource(id = R.string.empty_page_error),
            icon = R.drawable.icon_vec_no_connect_64,
            buttonText = stringResource(id = R.string.empty_page_no_connect)
        )
    }
}


/**
 * Show a general error composable, covers all error cases
 */
@Composable
fun GeneralErrorComposable(
    modifier: Modifier,
    @DrawableRes icon: Int? = null,
    buttonText: String? = null,
) {
    // The buttonText argument becomes the title text. No label or callback is forwarded, so this
    // screen never shows an action row.
    AdiEmptyScreen(
        modifier = modifier,
        title = buttonText ?: stringResource(id = R.string.empty_page_error),
        icon = icon ?: R.drawable.icon_vec_no_connect_64
    )
}

@Composable
fun GeneralExceptionComposable(
    modifier: Modifier,
    e: Throwable,
    retryCb: () -> Unit,
    exploreCb: () -> Unit
) {
    // The branches are checked in order. An exception that matches both the network and not-found
    // checks gets the network screen with retry.
    when {
        ApiUtil.isNetworkException(e) -> GeneralNetworkErrorComposable(modifier, retryClick = retryCb)
        // exploreCb is passed as the retryClick parameter, so its action label is the back-to-home
        // string.
        ApiUtil.isNotFoundException(e) -> PageNotFoundComposable(modifier, exploreCb)
        else -> GeneralErrorComposable(modifier)
    }
}

/**
 * Show a general network error composable
 */
@Composable
fun GeneralNetworkErrorComposable(
    modifier: Modifier,
    retryClick: (() -> Unit)? = null,
) {
    // With a null retryClick, both buttonText and onClick are null. Only the icon and the
    // no-connection message appear.
    AdiEmptyScreen(
        modifier = modifier,
        icon = R.drawable.icon_vec_no_connect_64,
        title = stringResource(id = R.string.empty_page_no_connect),
        buttonText = if (retryClick != null) stringResource(id = R.string.web_view_refresh_btn) else null,
        onClick = retryClick
    )
}

@Composable
fun PageNotFoundComposable(
    modifier: Modifier,
    retryClick: (() -> Unit)? = null
) {
    // Same gating as the network variant: the back-to-home action shows only when a callback is
    // given.
    AdiEmptyScreen(
        modifier = modifier,
        icon = R.drawable.icon_vec_no_result_64,
        title = stringResource(id = R.string.page_not_found_title),
        buttonText = if (retryClick != null) stringResource(id = R.string.order_back_to_home) else null,
        onClick = retryClick
    )
}
