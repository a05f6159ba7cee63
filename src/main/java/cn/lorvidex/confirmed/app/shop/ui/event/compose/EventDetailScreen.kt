/*
 * Renders an event's detail page and a separate reservation footer. EventDetailScreen builds a
 * lazily composed list: first the EventContent block (poster, headline, optional title and
 * description, then time and optional address rows between dividers), then one square image per
 * gallery entry. Reservation state reaches only EventDetailBottomCta, through its parameters. The
 * RESERVED or RESERVABLE value picks the banner, the icon, the enabled flag and the callback a tap
 * runs, while the caller supplies the label text and owns each callback. Nothing here holds state;
 * every composable redraws purely from its arguments, and the two previews feed fixed sample data.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package cn.lorvidex.confirmed.app.shop.ui.event.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.kmm.get.model.EventAllocationDetail
import cn.lorvidex.confirmed.kmm.get.model.EventDetailModel
import cn.lorvidex.confirmed.kmm.get.model.EventReservationType
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.compose_ui.components.AdiButton
import cn.lorvidex.confirmed.services.compose_ui.theme.CFMTypography
import cn.lorvidex.confirmed.services.compose_ui.theme.backgroundToken
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor
import cn.lorvidex.confirmed.services.ui.utils.toast

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.copyToClipboard

/**
 * Draws a banner only when reserved, then a padded button. Only RESERVED and RESERVABLE enable the
 * button; any other status disables it and passes a null icon. Example: RESERVABLE gives the edit
 * icon, and a tap calls showAllocationDialog. RESERVED with signUpClosed false gives the banner
 * with a cancel link and the next icon, and a tap calls showReservationDetail. The label is
 * reservationStatusString exactly as passed, so the caller must map the status to text itself.
 */
@Composable
fun EventDetailBottomCta(
    modifier: Modifier,
    reservationStatus: EventReservationType,
    signUpClosed: Boolean,
    reservationStatusString: String,
    showAllocationDialog: () -> Unit,
    showReservationDetail: () -> Unit,
    cancelReservation: () -> Unit
) {
    // The secondary container fill is added through then() only when reserved, so the banner and
    // button sit on one tinted block; otherwise the caller's modifier is used unchanged.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(if (reservationStatus == EventReservationType.RESERVED) Modifier.backgroundToken("color/container/fill/secondary") else Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner row exists only in the reserved state; other states show just the button.
        if(reservationStatus == EventReservationType.RESERVED) {
            Row(
                modifier = Modifier
                    .padding(12.dp)
                    .wrapContentWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
                ) {
                // weight(1f) gives the success text whatever width the cancel link leaves, which
                // keeps the link at the row's end.
                Text(
                    text = stringResource(id = R.string.reserved_succeed),
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxWidth()
                        .weight(1f),
                    color = tokenColor("color/buttontext/fill/primary"),
                    style = CFMTypography.label4,
                )
                // The cancel link appears only while sign-up is open; once closed,
                // cancelReservation cannot be reached from this composable.
                if (!signUpClosed) {
                    Text(
                        text = stringResource(R.string.cancel_reservation),
                        modifier = Modifier
                            .padding(4.dp)
                            .wrapContentWidth()
                            .clickable {
                                // Only this link calls cancelReservation; the main button never
                                // does.
                                cancelReservation()
                            },
                        color = tokenColor("color/buttontext/fill/primary"),
                        textAlign = TextAlign.End,
                        style = CFMTypography.label5,
                        textDecoration = TextDecoration.Underline,
                        maxLines = 1
                    )
                }
            }
        }
        // The 40dp bottom padding sits under the button, with 16dp on each side.
        val modifierCta = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 40.dp)
        val isEnabled = reservationStatus == EventReservationType.RESERVED || reservationStatus == EventReservationType.RESERVABLE
        // Icon is chosen from the same two statuses as isEnabled; any other status gets null.
        val icon = when(reservationStatus){
            EventReservationType.RESERVABLE -> R.drawable.ic_edit
            EventReservationType.RESERVED -> R.drawable.ic_vec_next_new
            else -> null
        }
        // onClick checks the status again, so for any status other than the two handled ones a
        // click does nothing.
        AdiButton(
            modifier = modifierCta,
            onClick = {
                if(reservationStatus == EventReservationType.RESERVED){
                    showReservationDetail.invoke()
                }else if(reservationStatus == EventReservationType.RESERVABLE) {
                    showAllocationDialog.invoke()
                }
            },
            enabled = isEnabled,
            icon = icon,
            content = {
                Text(
                    text = reservationStatusString,
                    color = tokenColor("color/buttontext/fill/primary-inv"),
                    style = CFMTypography.button1,
                )
            }
        )
    }
}
/**
 * Fills the screen with a LazyColumn whose first item is the whole EventContent block, followed by
 * one item per metaGalleries entry. A null metaGalleries leaves just the content item. Gallery
 * images have no loading or failure placeholder, unlike the poster. The bottom CTA is not drawn
 * here.
 */
@Composable
fun EventDetailScreen(
    event: EventDetailModel,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        item {
            EventContent(event = event)
        }
        // Each gallery entry is its own item, so images are composed only as they scroll into
        // view. Items have no keys, so they are tracked by position.
        event.metaGalleries?.forEach {
            item {
                // Square crop anchored to the top, the same framing the poster uses.
                GlideImage(
                    model = it.url,
                    contentDescription = "image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * Separator inset 20dp on both sides, used between the detail rows.
 */
@Composable
private fun SimpleDivider() {
    Divider(
        modifier = Modifier.padding(horizontal = 20.dp),
        color = tokenColor("color/separator/fill/primary")
    )
}

/**
 * Icon beside a caption-and-value column; the time string is shown as given, with no formatting
 * here.
 */
@Composable
private fun ExhibitionTime(time: String) {
    Row(
        modifier = Modifier.padding(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The 32dp icon is centred vertically against the two text lines.
        Icon(
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.CenterVertically),
            painter = painterResource(id = R.drawable.ic_vec_exhibition),
            contentDescription = ""
        )
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .align(alignment = Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.exhibition_time),
                color = tokenColor("color/bodytext/fill/subtitle"),
                style = CFMTypography.label5
            )
            Text(
                text = time,
                modifier = Modifier
                    .padding(top = 2.dp),
                color = tokenColor("color/bodytext/fill/title"),
                style = CFMTypography.label4
            )
        }
    }
}

/**
 * Same layout as ExhibitionTime plus a trailing copy button. The text column takes weight(1f) so
 * long addresses wrap instead of pushing the copy icon off the row.
 */
@Composable
private fun AddressComponent(address: String) {
    // Context is read during composition because the click lambda below runs outside it and needs
    // it for the toast.
    val context = LocalContext.current
    Row(
        modifier = Modifier.padding(20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.CenterVertically),
            painter = painterResource(id = R.drawable.ic_vec_location_black),
            contentDescription = ""
        )
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .align(alignment = Alignment.CenterVertically)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.exhibition_address),
                color = tokenColor("color/bodytext/fill/subtitle"),
                style = CFMTypography.label5
            )
            Text(
                text = address,
                color = tokenColor("color/bodytext/fill/title"),
                style = CFMTypography.label4
            )
        }
        // clickable comes before padding, so the 8dp padding is part of the tap area around the
        // icon.
        Icon(
            modifier = Modifier
                .wrapContentSize()
                .align(alignment = Alignment.CenterVertically)
                .clickable {
                    // Copies the raw address under the label "copyEventAddress" through the
                    // app-level helper, then confirms with a toast.
                    WclUtils.app.copyToClipboard("copyEventAddress", address)
                    context.toast(R.string.copy_success)
                }
                .padding(8.dp),
            painter = painterResource(id = R.drawable.ic_vec_duplicate_24),
            contentDescription = ""
        )
    }
}

/**
 * Column of poster, accent headline, optional title and description, a spacer, then the time row
 * and optional address row, each preceded by a divider and closed by a final one.
 */
@Composable
private fun EventContent(event: EventDetailModel) {
    Column(
        modifier = Modifier
            .padding(bottom = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The ic_poster_logo placeholder is used both while loading and on failure, so the square
        // slot is filled in either case.
        GlideImage(
            model = event.image,
            contentDescription = "image",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.ic_poster_logo),
            failure = placeholder(R.drawable.ic_poster_logo)
        )
        // The accent row with the trend icon and exhibition label appears for every event,
        // whatever its data.
        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 32.dp, end = 20.dp)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically),
                painter = painterResource(id = R.drawable.ic_trend_blue),
                tint = tokenColor("color/bodytext/fill/accent"),
                contentDescription = ""
            )
            Text(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .align(Alignment.CenterVertically),
                text = stringResource(id = R.string.exhibition),
                color = tokenColor("color/bodytext/fill/accent"),
                style = CFMTypography.label8
            )
        }
        // A null title or description drops that Text entirely rather than leaving an empty gap.
        event.title?.let { title ->
            Text(
                modifier = Modifier
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp)
                    .align(Alignment.CenterHorizontally),
                text = title,
                color = tokenColor("color/bodytext/fill/title"),
                style = CFMTypography.heading2,
            )
        }
        // The description is centred, while the title uses the Text default alignment.
        event.description?.let { description ->
            Text(
                modifier = Modifier
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp)
                    .align(Alignment.CenterHorizontally),
                text = description,
                color = tokenColor("color/bodytext/fill/subtitle"),
                style = CFMTypography.label6,
                textAlign = TextAlign.Center
            )
        }

        // Fixed 44dp gap between the description and the first divider.
        Spacer(modifier = Modifier.height(44.dp))

        // The time row is always drawn, even when either date is null; what it then shows depends
        // on DateUtil.
        val time = getTimeSlot(event.startDate, event.endDate)
        SimpleDivider()
        ExhibitionTime(time = time)
        // Copying to a local val lets the null check smart-cast for AddressComponent. Because the
        // divider is drawn inside the check, a missing address drops both its divider and its row,
        // and no two dividers stack.
        val address = event.address
        if (address != null) {
            SimpleDivider()
            AddressComponent(address = address)
        }
        // The closing divider follows whichever row came last.
        SimpleDivider()
    }
}

/**
 * Shows the reserved state with sign-up open, so both the banner and the cancel link render; the
 * label is empty.
 */
@Preview(showBackground = true)
@Composable
fun PreviewEventDetailBottomCta() {
    EventDetailBottomCta(
        Modifier,
        EventReservationType.RESERVED,
        false,
        "",
        {},
        {},
        {}
    )
}
/**
 * Sample event with a title, description, address and one allocation; a null gallery means only
 * the content item renders.
 */
@Preview(showBackground = true)
@Composable
fun PreviewEventDetailScreen() {
    EventDetailScreen(
        EventDetailModel(
            "",
            "",
            "title",
            "description",
            "address",
            "2023-12-27T00:00:00Z",
            "2023-12-28T00:00:00Z",
            null,
            EventReservationType.RESERVABLE,
            null,
            listOf( EventAllocationDetail(0, "2023-12-30T00:00:00Z", true)),
            null
        )
    )
}

/**
 * Parses each date with parseDateTime19, formats it with getDateYYMMDD, and joins the two with " -
 * ". For example, a start and an end string yield "<formatted start> - <formatted end>". Null
 * inputs are passed straight to DateUtil unchanged.
 */
private fun getTimeSlot(startDate: String?, endDate: String?): String {
    return "${DateUtil.getDateYYMMDD(DateUtil.parseDateTime19(startDate))} - ${DateUtil.getDateYYMMDD(DateUtil.parseDateTime19(endDate))}"
}
