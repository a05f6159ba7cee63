/*
 * Draws a top header bar as one horizontal row: a leading slot, a heading column that takes all
 * leftover width, then up to two trailing slots. The caller's modifier gets a fill token unless
 * the transparent flag is set, then a fixed 32dp top inset, the bar height from a dimension
 * resource, and 16dp by 12dp inner padding. Each slot lambda runs with AdiHeaderBarScopeImpl as
 * its receiver. The previews cover different mixes of title, subtitle and icons, including one
 * under the ar locale.
 */
package cn.lorvidex.confirmed.services.compose_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cn.lorvidex.confirmed.services.composeui.R
import cn.lorvidex.confirmed.services.compose_ui.theme.CFMTypography
import cn.lorvidex.confirmed.services.compose_ui.theme.backgroundToken
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor
import java.util.Locale

/**
 * Both sides of a spacer that stands in for an absent leading or first trailing icon are 40dp, so
 * the heading only stays centred when the icons passed in are as wide as this.
 */
internal val HEADER_ICON_SIZE = 40.dp

/**
 * Slots are placed from start to end as leading, heading, trailingIcon2, trailingIcon1, so
 * trailingIcon1 is the one at the end edge and trailingIcon2 sits just inside it.
 */
@Composable
fun AdiHeaderBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    isTransparentBg: Boolean = false,
    subtitle: String? = null,
    leadingIcon: @Composable (AdiHeaderBarScope.() -> Unit)? = null,
    trailingIcon2: @Composable (AdiHeaderBarScope.() -> Unit)? = null,
    trailingIcon1: @Composable (AdiHeaderBarScope.() -> Unit)? = null,
) {
    // Only this branch adds the container fill token; with the transparent flag the caller's
    // modifier is used unchanged, so whatever is behind the bar shows through.
    val barModifier = if (isTransparentBg) {
        modifier
    } else {
        modifier.backgroundToken("color/container/fill/primary")
    }
    // Because the top padding comes before height, the bar's total height is 32dp plus
    // header_bar_height. The later 16dp and 12dp padding then shrinks the content area inside that
    // height by 24dp vertically and 32dp horizontally.
    Row(
        modifier =
            barModifier
                .padding(top = 32.dp)
                .height(dimensionResource(R.dimen.header_bar_height))
                .fillMaxWidth()
                .padding(16.dp, 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A missing side icon is replaced by a spacer of the same size so the heading stays centred
        if (leadingIcon != null) {
            // The same AdiHeaderBarScopeImpl receiver is passed to every slot lambda.
            leadingIcon(AdiHeaderBarScopeImpl)
        } else {
            Spacer(Modifier.size(HEADER_ICON_SIZE))
        }
        AdiHeaderBarHeading(
            title = title,
            subtitle = subtitle,
        )
        // Unlike the other two slots, this one has no spacer fallback. When both trailing slots
        // are filled, the end side is wider than the start by trailingIcon2's width, and the
        // heading's centre shifts toward the start by half that amount.
        if (trailingIcon2 != null) {
            trailingIcon2(AdiHeaderBarScopeImpl)
        }
        // Because this slot is always either the icon or a 40dp spacer, the end edge mirrors the
        // leading side whenever trailingIcon2 is absent.
        if (trailingIcon1 != null) {
            trailingIcon1(AdiHeaderBarScopeImpl)
        } else {
            Spacer(Modifier.size(HEADER_ICON_SIZE))
        }
    }
}

/**
 * The RowScope receiver is needed for weight, so this heading can only be placed inside a Row.
 */
@Composable
fun RowScope.AdiHeaderBarHeading(
    title: String? = null,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
) {
    // weight(1f) gives the column all width left after the fixed-size slots. For example, in a
    // 360dp-wide bar with both spacers shown, 360 minus 32dp padding minus 2 × 40dp leaves 248dp
    // for the heading.
    Column(
        modifier = modifier.weight(weight = 1f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is upper-cased using the device's default locale, so "subpage title" renders
        // as "SUBPAGE TITLE". If both texts are null, the weighted column stays empty but still
        // takes its share of width, which keeps the slots at the edges.
        title?.let {
            Text(
                text = title.uppercase(Locale.getDefault()),
                color = tokenColor("color/bodytext/fill/title"),
                style = CFMTypography.label4,
            )
        }
        // The subtitle is shown exactly as given, with no case change, below the title and in the
        // smaller label5 style.
        subtitle?.let {
            Text(
                text = subtitle,
                color = tokenColor("color/bodytext/fill/subtitle"),
                style = CFMTypography.label5,
            )
        }
    }
}

/**
 * This preview has no title or subtitle, so the bar shows only the two icons with an empty heading
 * area between them.
 */
@Preview
@Composable
private fun ToolbarPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AdiHeaderBar(
            leadingIcon = {
                Image(
                    Icons.Filled.HelpOutline,
                    "Menu navigation icon.",
                    colorFilter = ColorFilter.tint(tokenColor("color/container/fill/primary")),
                    modifier = Modifier.size(32.dp).clickable { },
                )
            },

            trailingIcon1 = {
                Image(
                    Icons.Filled.Settings,
                    "Menu navigation icon.",
                    colorFilter = ColorFilter.tint(tokenColor("color/container/fill/primary")),
                    modifier = Modifier.size(32.dp).clickable { },
                )
            },
        )
    }
}

/**
 * All three slots are filled here, which shows the uneven spacing when trailingIcon2 is present.
 */
@Preview
@Composable
private fun ToolbarPreviewIcon() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AdiHeaderBar(
            title = "subpage title",
            subtitle = "Subtitle",

            leadingIcon = {
                Image(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    "Menu navigation icon.",
                    colorFilter = ColorFilter.tint(tokenColor("color/container/fill/primary")),
                    modifier = Modifier.size(32.dp).clickable { },
                )
            },

            trailingIcon2 = {
                Image(
                    Icons.Filled.Add,
                    "Menu navigation icon.",
                    colorFilter = ColorFilter.tint(tokenColor("color/container/fill/primary")),
                    modifier = Modifier.size(32.dp).clickable { },
                )
            },

            trailingIcon1 = {
                Image(
                    Icons.Filled.Settings,
                    "Menu navigation icon.",
                    colorFilter = ColorFilter.tint(tokenColor("color/container/fill/primary")),
                    modifier = Modifier.size(32.dp).clickable { },
                )
            },
        )
    }
}

/**
 * trailingIcon1 is omitted here, so its 40dp spacer fills the end side opposite the back arrow.
 */
@Preview
@Composable
private fun ToolbarPreviewLeadingIconOnly() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AdiHeaderBar(
            title = "subpage title",
            subtitle = "Subtitle",

            leadingIcon = {
                Image(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    "Menu navigation icon.",
                    colorFilter = ColorFilter.tint(tokenColor("color/container/fill/primary")),
                    modifier = Modifier.size(32.dp).clickable { },
                )
            },
        )
    }
}

/**
 * leadingIcon is omitted here, so a 40dp spacer holds the start side opposite the close icon.
 */
@Preview
@Composable
private fun ToolbarPreviewTrailingIconOnly() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AdiHeaderBar(
            title = "subpage title",
            subtitle = "Subtitle",

            trailingIcon1 = {
                Image(
                    Icons.Filled.Close,
                    "Menu navigation icon.",
                    colorFilter = ColorFilter.tint(tokenColor("color/container/fill/primary")),
                    modifier = Modifier.size(32.dp).clickable { },
                )
            },
        )
    }
}

/**
 * This preview uses the common layout: a back arrow, a title and subtitle, and one trailing
 * action.
 */
@Preview
@Composable
private fun ToolbarPreviewWithSubtitle() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AdiHeaderBar(
            title = "subpage title",
            subtitle = "Subtitle",
            leadingIcon = {
                Image(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    "Menu navigation icon.",
                    colorFilter = ColorFilter.tint(tokenColor("color/container/fill/primary")),
                    modifier = Modifier.size(32.dp).clickable { },
                )
            },

            trailingIcon1 = {
                Image(
                    Icons.Filled.Favorite,
                    "Menu navigation icon.",
                    colorFilter = ColorFilter.tint(tokenColor("color/container/fill/primary")),
                    modifier = Modifier.size(32.dp).clickable { },
                )
            },
        )
    }
}

/**
 * This preview matches the subtitle preview except that it uses the ar locale and an ArrowForward
 * leading icon, to show how the bar renders under that locale.
 */
@Preview(locale = "ar")
@Composable
private fun ToolbarPreviewWithSubtitleRtl() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AdiHeaderBar(
            title = "subpage title",
            subtitle = "Subtitle",
            leadingIcon = {
                Image(
                    Icons.AutoMirrored.Filled.ArrowForward,
                    "Menu navigation icon.",
                    colorFilter = ColorFilter.tint(tokenColor("color/container/fill/primary")),
                    modifier = Modifier.size(32.dp).clickable { },
                )
            },

            trailingIcon1 = {
                Image(
                    Icons.Filled.Favorite,
                    "Menu navigation icon.",
                    colorFilter = ColorFilter.tint(tokenColor("color/container/fill/primary")),
                    modifier = Modifier.size(32.dp).clickable { },
                )
            },
        )
    }
}
