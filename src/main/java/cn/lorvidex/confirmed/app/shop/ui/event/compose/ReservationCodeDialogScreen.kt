/*
 * Draws a reservation card as a ConstraintLayout, with a fixed-height background box as the anchor
 * for the other elements. Inside the box are a centered column with the date and location, a QR
 * bitmap below that column, and the reservation name pinned near the box's bottom edge. A close
 * button sits below the card and calls the caller's onCloseClick, which is the only interaction.
 * All text and the QR image come from the parameters.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import cn.lorvidex.confirmed.services.compose_ui.theme.Colors
import cn.lorvidex.confirmed.services.compose_ui.theme.backgroundToken
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor
import cn.lorvidex.confirmed.services.resource.R

/**
 * Renders the card with sample text and a drawable loaded as the QR bitmap, so the layout can be
 * checked in the IDE.
 */
@Preview
@Composable
private fun PreviewReservationCodeDialogScreen() {
    ReservationCodeDialogScreen(
        modifier = Modifier,
        reservationDate = "02月14日  上午10点到下午6点【专场",
        reservationLocation = "上海市展览中心111号",
        reservationName = "征道由你线下展览-上海站",
        qrCodeImage = ImageBitmap.imageResource(id = R.drawable.ic_poster_logo),
        onCloseClick = {}
    )
}

/**
 * Every size is written as a base value times two, e.g. 216.dp * 2 = 432dp. The caller's modifier
 * gets 32dp of horizontal padding per side, so the card is the available width minus 64dp.
 */
@Composable
fun ReservationCodeDialogScreen(
    modifier: Modifier,
    reservationDate: String,
    reservationLocation: String,
    reservationName: String,
    qrCodeImage: ImageBitmap,
    onCloseClick: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .padding(horizontal = 16.dp * 2)
    ) {
        // The refs are assigned in declaration order, so reordering this list changes which
        // element each name constrains.
        val (whiteBg, topDesc, qrCode, bottomDesc,closeBtn) = createRefs()

        // Only the top is constrained, so this 432dp box sets the card's height, and the other
        // elements position themselves against its edges.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(216.dp * 2)
                .backgroundToken("color/container/fill/suspension", defaultColor = Colors.ContainerSuspension)
                .constrainAs(whiteBg) {
                    top.linkTo(parent.top)
                }
        )

        // Padding comes before height, so the 102dp height covers only the content, and the
        // column's outer bottom lands at 16 + 102 = 118dp from the card top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp * 2, top = 8.dp * 2, end = 10.dp * 2)
                .height(51.dp * 2)
                .constrainAs(topDesc) {
                    top.linkTo(whiteBg.top)
                    start.linkTo(whiteBg.start)
                    end.linkTo(whiteBg.end)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The date and location are each limited to two lines and ellipsized, so long values
            // cannot push the column past its fixed height.
            Text(
                text = reservationDate,
                color = tokenColor("color/bodytext/fill/title", defaultColor = Colors.BodyTitle),
                style = cn.lorvidex.confirmed.services.compose_ui.theme.CFMTypography.heading2,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            Text(
                text = reservationLocation,
                modifier = Modifier.padding(top = 2.dp * 2),
                color = tokenColor("color/bodytext/fill/title", defaultColor = Colors.BodyTitle),
                style = cn.lorvidex.confirmed.services.compose_ui.theme.CFMTypography.label2,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        // The QR top is 118 + 14 = 132dp and its bottom is 132 + 220 = 352dp, which leaves 12dp
        // above the name box.
        Image(
            bitmap = qrCodeImage,
            contentDescription = "qrCode",
            modifier = Modifier
                .size(110.dp * 2)
                .constrainAs(qrCode) {
                    top.linkTo(topDesc.bottom, margin = 7.dp * 2)
                    start.linkTo(whiteBg.start)
                    end.linkTo(whiteBg.end)
                },
        )
        // The 36dp height is applied before the inset, and that inset is 39dp, not doubled. The
        // box's bottom sits 32dp above the card bottom (432 − 32 = 400dp), so its top is at 364dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(18.dp * 2)
                .padding(horizontal = 39.dp)
                .constrainAs(bottomDesc) {
                    start.linkTo(whiteBg.start)
                    end.linkTo(whiteBg.end)
                    bottom.linkTo(whiteBg.bottom, margin = 16.dp * 2)
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = reservationName,
                color = tokenColor("color/bodytext/fill/subtitle", defaultColor = Colors.BodySubtitle),
                style = cn.lorvidex.confirmed.services.compose_ui.theme.CFMTypography.label6,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        // ContentScale.Inside keeps the icon from scaling above its intrinsic size within the 56dp
        // touch area.
        Image(
            painter = painterResource(id = R.drawable.ic_vec_close_with_protection),
            contentDescription = "",
            modifier = Modifier
                .size(28.dp * 2)
                .clickable(onClick = onCloseClick)
                .constrainAs(closeBtn) {
                    // The button hangs below the background, so a wrap-content layout is 432 + 16
                    // + 56 = 504dp tall. It is centered on the parent rather than on the card.
                    top.linkTo(whiteBg.bottom, margin = 8.dp * 2)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.Inside
        )
    }
}
