/*
 * Renders a reservation detail page with a header row (title and close icon) above a scrollable
 * column that holds a reservation card, a tip text and, once a QR bitmap exists, a save icon. The
 * card, ReservationMessageInfo, is a ConstraintLayout that stacks a background, poster image,
 * divider, title, QR code, date, location and bottom wave, each linked below the one before. The
 * card is composed inside a remembered ComposeView that AndroidView embeds, so tapping the save
 * icon can draw that view to a Bitmap and pass it to saveImage. The QR code is held in a shared
 * MutableState. QRImage shows the bitmap when it is present, or a failure message with a retry
 * link when it is null, and writing the state switches between the two.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.compose

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.view.drawToBitmap
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.compose_ui.theme.CFMTypography
import cn.lorvidex.confirmed.services.compose_ui.theme.Colors
import cn.lorvidex.confirmed.services.compose_ui.theme.backgroundToken
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

@Preview
@Composable
private fun PreviewReservationDetailScreen() {
    // Starts as null so the preview renders the QR failure message with its retry link.
    val qrCodeImage = remember { mutableStateOf<ImageBitmap?>(null) }

    ReservationDetailScreen(
        modifier = Modifier,
        image = "test",
        title = "征道由你线下展览-上海站",
        qrCodeImage = qrCodeImage,
        date = "02月14日 10:00-12:00",
        location = "上海市展览中心111号",
        onClose = {},
        saveImage = {},
    )
}

@Preview
@Composable
private fun PreviewReservationMessageInfo() {
    // Passing a non-null bitmap makes the preview take the branch where the QR bitmap is present.
    val bitmap = ImageBitmap.imageResource(
        id = R.drawable.ic_poster_logo,
    )
    val qrCodeImage = remember {
        mutableStateOf<ImageBitmap?>(bitmap)
    }

    ReservationMessageInfo(
        image = "test",
        title = "征道由你线下展览-上海站",
        qrCodeImage = qrCodeImage,
        date = "02月14日 10:00-12:00",
        location = "上海市展览中心111号",
    )
}

/**
 * Draws the QR bitmap held in qrCodeImage. When that value is null, it draws a centred failure
 * message with an underlined retry link instead. Both branches use the caller's modifier, so the
 * failure box takes the same size and constraints as the image would.
 */
@Composable
private fun QRImage(
    qrCodeImage: MutableState<ImageBitmap?>,
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null
) {
    // Reading .value during composition subscribes to the state, so setting it later recomposes
    // this function and swaps between the two branches.
    val bitmap = qrCodeImage.value
    bitmap?.let {
        Image(
            modifier = modifier,
            bitmap = it,
            contentDescription = "qrCode"
        )
    } ?: run {
        Column(
            modifier = modifier
                .backgroundToken("color/container/fill/quaternary", defaultColor = Colors.ContainerQuaternary),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.create_qrcode_failed),
                color = Colors.OtherBlack,
                style = CFMTypography.label5,
            )
            Text(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .drawBehind {
                        // Draws a 1dp underline along the bottom edge. y is raised by half the
                        // stroke so the whole line stays inside the text bounds; at density 3 the
                        // stroke is 3px and y = height - 1.5.
                        val strokeWidth = 1.dp.toPx()
                        val y = size.height - strokeWidth / 2
                        drawLine(Colors.ButtonPrimary, Offset(0f, y), Offset(size.width, y), strokeWidth)
                    }
                    .clickable {
                        // With a null onRetry the link still takes clicks, but nothing happens.
                        onRetry?.invoke()
                    },
                text = stringResource(id = R.string.click_to_retry),
                color = tokenColor("color/buttontext/fill/primary", defaultColor = Colors.ButtonPrimary),
                style = CFMTypography.label8,
            )
        }
    }
}

/**
 * Full-screen reservation page. The close icon calls onClose. The save icon calls saveImage with a
 * bitmap of the card only, which leaves out the header and the tip text. onRetry is passed through
 * to QRImage inside the card.
 */
@Composable
fun ReservationDetailScreen(
    modifier: Modifier,
    image: String,
    title: String,
    qrCodeImage: MutableState<ImageBitmap?>,
    date: String,
    location: String,
    onClose: () -> Unit,
    saveImage: (bitmap: Bitmap) -> Unit,
    onRetry: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // Hosts the reservation card; its drawing is what gets saved as an image
    val view = remember { ComposeView(context) }
    // Lets the card and tips scroll vertically when they are taller than the space below the
    // header.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .backgroundToken("color/separator/fill/primary", defaultColor = Colors.SeparatorPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                text = stringResource(id = R.string.reservation_detail),
                color = tokenColor("color/bodytext/fill/title", defaultColor = Colors.BodyTitle),
                style = CFMTypography.label4
            )
            // The weighted spacer takes the leftover row width, which pushes the close icon to the
            // end edge.
            Spacer(modifier = Modifier.weight(1f))
            // The outer 14dp padding lies outside the click area, while the inner 4dp padding
            // enlarges the touch target around the icon. An unspecified tint keeps the drawable's
            // own colours.
            Icon(
                modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .align(Alignment.CenterVertically)
                    .clickable { onClose() }
                    .padding(4.dp),
                painter = painterResource(id = R.drawable.icon_more_with_protection24),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.heightIn(min = 0.dp, max = 48.dp))
            // The factory runs when the view is first created and sets the card as its content.
            // Because the card reads the shared qrCodeImage state, QR updates still recompose it
            // inside the ComposeView.
            AndroidView(
                factory = {
                    view.apply {
                        setContent {
                            ReservationMessageInfo(
                                image = image,
                                title = title,
                                qrCodeImage = qrCodeImage,
                                date = date,
                                location = location,
                                onRetry = onRetry
                            )
                        }
                    }
                },
                modifier = Modifier.padding(horizontal = 20.dp)
            )
            Text(
                modifier = Modifier
                    .padding(start = 20.dp, top = 24.dp, end = 20.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.reservation_detail_tips),
                color = tokenColor("color/bodytext/fill/body", defaultColor = Colors.BodyBody),
                style = CFMTypography.label5
            )
            // The save icon is offered only while a QR bitmap exists, so a saved image never shows
            // the failure message.
            if (qrCodeImage.value != null) {
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 20.dp)
                        .clickable {
                            // drawToBitmap renders the ComposeView as it currently looks, at its
                            // laid-out size. It requires the view to have been laid out already,
                            // which holds once the card is on screen.
                            saveImage(view.drawToBitmap())
                        },
                    painter = painterResource(id = R.drawable.ic_vec_save_image_outline),
                    contentDescription = null
                )
            }
            // A Spacer measures to its minimum constraint, so this adds 12dp of bottom space.
            Spacer(modifier = Modifier.heightIn(min = 12.dp, max = 48.dp))
        }
    }
}

/**
 * Reservation card. A full-size background spans from the top to the bottom of the wave. Inside
 * it, each element is centred horizontally and linked to the bottom of the one above, with fixed
 * gaps. The content is image, divider, title (24dp gap), QR code (16dp), date (16dp), location
 * (16dp) and wave (32dp).
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun ReservationMessageInfo(
    image: String,
    title: String,
    qrCodeImage: MutableState<ImageBitmap?>,
    date: String,
    location: String,
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null
) {
    ConstraintLayout(modifier = modifier
        .fillMaxWidth()) {
        // Each reference names one child below, and the constraints link those children to one
        // another.
        val (bg, imageRef, divider, titleRef, qrCode, dateRef, locationRef, wave) = createRefs()

        // Declared first so it draws beneath the other children.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .backgroundToken("color/container/fill/suspension", defaultColor = Colors.ContainerSuspension)
                .constrainAs(bg) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking the bottom to the wave and filling to constraints makes the
                    // background grow with the card's content, ending at the wave's bottom edge.
                    bottom.linkTo(wave.bottom)
                    height = Dimension.fillToConstraints
                }
        )

        GlideImage(
            model = image,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.781915f)
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentDescription = "image",
            loading = placeholder(R.drawable.ic_poster_logo),
            contentScale = ContentScale.Crop
        )

        // A 1dp-tall canvas placed at the image's bottom edge. The line's stroke width equals the
        // canvas height, so it fills the strip.
        Canvas(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .constrainAs(divider) {
                top.linkTo(imageRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }, onDraw = {
                drawLine(Colors.SeparatorPrimary, Offset(0f, 0f), Offset(size.width, 0f), size.height)
            }
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp)
                .constrainAs(titleRef) {
                    // Linked to the image rather than the divider; the 1dp divider falls inside
                    // this 24dp gap.
                    top.linkTo(imageRef.bottom, 24.dp)
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                    // With fillToConstraints, the width spans the parent and the 28dp horizontal
                    // padding insets the text on each side. Long titles wrap to two lines and then
                    // end with an ellipsis.
                    width = Dimension.fillToConstraints
                },
            text = title,
            color = tokenColor("color/bodytext/fill/subtitle", defaultColor = Colors.BodySubtitle),
            textAlign = TextAlign.Center,
            style = CFMTypography.label3,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // Arguments are passed by position: the state, a 160dp square centred 16dp below the
        // title, and the retry callback.
        QRImage(
            qrCodeImage, Modifier
                .size(160.dp)
                .constrainAs(qrCode) {
                    top.linkTo(titleRef.bottom, 16.dp)
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                },
            onRetry
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp)
                .constrainAs(dateRef) {
                    // Placed under the QR box, which keeps its 160dp size whether it holds the
                    // bitmap or the failure message, so this position does not move when the state
                    // changes.
                    top.linkTo(qrCode.bottom, 16.dp)
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                    width = Dimension.fillToConstraints
                },
            text = date,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = CFMTypography.heading1,
            color = tokenColor("color/bodytext/fill/title", defaultColor = Colors.BodyTitle))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp)
                .constrainAs(locationRef) {
                    // Same centred, two-line, ellipsized layout as the date, placed 16dp below it.
                    top.linkTo(dateRef.bottom, 16.dp)
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                    width = Dimension.fillToConstraints
                },
            text = location,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = CFMTypography.label1,
            color = tokenColor("color/bodytext/fill/body", defaultColor = Colors.BodyBody))

        Image(
            painter = painterResource(id = R.drawable.reservation_share_bottom_wave),
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(wave) {
                    // The 32dp gap and the wave's own height set where the card ends, because the
                    // background's bottom is linked to the wave's bottom.
                    top.linkTo(locationRef.bottom, 32.dp)
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                },
            contentScale = ContentScale.FillWidth,
            contentDescription = "wave")
    }
}
