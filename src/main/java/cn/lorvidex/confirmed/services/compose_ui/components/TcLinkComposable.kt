/*
 * Shows a checkbox beside a terms sentence whose named parts act as links. TcLinkComposable ties
 * the checkbox to the caller's MutableState and builds the sentence with getClickableTcLinkText.
 * That function picks a string resource by link count, fills in the link labels, colors the whole
 * text, then underlines each label and tags it with an annotation whose tag is the label and whose
 * value is the link. On tap, annotationClickable checks each label's tag at the tapped offset and
 * reports matching pairs to the caller's action.
 */
package cn.lorvidex.confirmed.services.compose_ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import cn.lorvidex.confirmed.services.compose_ui.theme.CFMTypography
import cn.lorvidex.confirmed.services.compose_ui.theme.Colors
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor
import cn.lorvidex.confirmed.services.composeui.R

@Preview
@Composable
fun PreviewTcLink() {

    // Held in remember so the checkbox toggle survives recomposition of the preview.
    val agreed = remember {
        mutableStateOf(false)
    }

    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()

    // Each pair is (label, link); the label is both the shown text and the annotation tag.
    val tcLinks = listOf(
        "隐私声明" to "h1",
        "活动规则" to "a2"
    )

    TcLinkComposable(
        modifier = modifier,
        tcChecked = agreed,
        tcLinks = tcLinks,
        textColor = Colors.AdiHighlightBlack,
        linkTextColor = Colors.MainConfirmedBlue,
        clickAction = { pagetype, link ->

        }
    )

}

/**
 * The color defaults read tokenTheme, so passing a different theme also changes the default colors
 * unless explicit colors are given.
 */
@Composable
fun TcLinkComposable(
    modifier: Modifier = Modifier,
    tcChecked: MutableState<Boolean>,
    tcLinks: List<Pair<String, String>>,
    tokenTheme: String? = "content3",
    textColor: Color = tokenColor("color/bodytext/fill/disabled", tokenTheme),
    linkTextColor: Color = tokenColor("color/bodytext/fill/subtitle", tokenTheme),
    clickAction: (pageType: String, link: String) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        AdiCheckbox(
            checked = tcChecked.value,
            modifier = Modifier.align(Alignment.CenterVertically),
            onCheckedChange = {
                tcChecked.value = it
            }
        )

        val tcLinkText =
            getClickableTcLinkText(tcLinks, tokenTheme, textColor, linkTextColor)
        ClickableText(
            text = tcLinkText,
            style = CFMTypography.label9,
            modifier = Modifier
                .padding(start = 8.dp)
                .align(Alignment.CenterVertically),
            onClick = { annotationClickable(tcLinkText, tcLinks, it, clickAction) },
        )

    }


}

fun annotationClickable(
    tcLinkText: AnnotatedString,
    tcLinks: List<Pair<String, String>>,
    offset: Int,
    action: (pageType: String, link: String) -> Unit

) {
    // With start and end both set to the offset, only annotations whose range covers the tapped
    // character are returned, one lookup per label tag.
    tcLinks.forEach {
        tcLinkText.getStringAnnotations(
            tag = it.first,
            start = offset,
            end = offset
        )
            .firstOrNull()?.let { annotation ->
                action(it.first, it.second)
            }
    }
}

@Composable
fun getClickableTcLinkText(
    tcLinks: List<Pair<String, String>>,
    tokenTheme: String? = "content3",
    textColor: Color = tokenColor("color/bodytext/fill/disabled", tokenTheme),
    linkTextColor: Color = tokenColor("color/bodytext/fill/subtitle", tokenTheme)
): AnnotatedString {

    val clickableTcTextBuilder = AnnotatedString.Builder()

    val linkedStr: List<String> = tcLinks.map { it.first }

    // The template is chosen by how many links there are, and the labels are passed in order as
    // format arguments; for example, two links use check_t_and_c_two with both labels.
    val allTcText = stringResource(
        id = when (tcLinks.size) {
            1 -> R.string.check_t_and_c_one
            2 -> R.string.check_t_and_c_two
            3 -> R.string.check_t_and_c_three
            4 -> R.string.check_t_and_c_four
            5 -> R.string.check_t_and_c_five
            else -> {
                -1
            }
        },
        *linkedStr.toTypedArray()
    )

    // The base color spans the whole sentence first, and the link styles added afterwards layer
    // over their ranges.
    clickableTcTextBuilder.withStyle(SpanStyle(color = textColor)) {
        append(allTcText)
    }

    tcLinks.forEach {
        // indexOf finds the first occurrence only. If a label is four characters long and starts
        // at index 10, its style and annotation cover 10 to 14.
        val startIndex = allTcText.indexOf(it.first)
        clickableTcTextBuilder.addStyle(
            SpanStyle(
                color = linkTextColor,
                textDecoration = TextDecoration.Underline,
            ), startIndex, startIndex + it.first.length
        )

        clickableTcTextBuilder.addStringAnnotation(
            tag = it.first,
            annotation = it.second,
            start = startIndex,
            end = startIndex + it.first.length,
        )

    }

    return clickableTcTextBuilder.toAnnotatedString()
}
