/*
 * Builds the app's Compose text styles. Five single-font families are made from bundled font
 * resources, and a set of TextStyle values pairs them with sizes, weights and letter spacing taken
 * from the FontSize, FontWeights and LetterSpacing constants. Most styles get their line height by
 * multiplying the font size, so changing a size constant moves its line height too. The price and
 * strike-through styles reuse or copy earlier styles. defaultTypography feeds these into the
 * Material theme.
 */
package cn.lorvidex.confirmed.services.compose_ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import cn.lorvidex.confirmed.services.composeui.R

object CFMTypography {

    /**
     * Each Font declares the weight Compose matches a requested weight against; this one is
     * registered at W400.
     */
    private val adiHausDinRegular: Font = Font(
        resId = R.font.adihaus_din_regular,
        weight = FontWeight.W400
    )

    /**
     * No weight is given, so Compose registers this font at the Font default, FontWeight.Normal.
     */
    private val adiHausDinMedium: Font = Font(
        resId = R.font.adihaus_din_medium
    )

    private val adiHausDinBold: Font = Font(
        resId = R.font.adihaus_din_bold,
        weight = FontWeight.Bold
    )

    private val adiHausDinCnBold: Font = Font(
        resId = R.font.adihaus_din_cn_bold,
        weight = FontWeight.Bold
    )

    private val adiHausDinCondBoldMedium: Font = Font(
        resId = R.font.adihaus_din_cond_medium,
        weight = FontWeight.Bold
    )

    /**
     * Each family wraps exactly one font, so any style using it renders that one file whatever
     * weight it asks for; Compose can at most synthesize extra boldness on top.
     */
    val adiHausDinRegularFontFamily = FontFamily(adiHausDinRegular)

    val adiHausDinMediumFontFamily = FontFamily(adiHausDinMedium)

    val adiHausDinBoldFontFamily = FontFamily(adiHausDinBold)

    val adiHausDinCnBoldFontFamily = FontFamily(adiHausDinCnBold)

    val adiHausDinCondBoldMediumFontFamily = FontFamily(adiHausDinCondBoldMedium)

    /**
     * Uses fixed sp values instead of the shared constants: a 16 sp line height over a 12 sp size
     * is about 1.33 times the size.
     */
    val button = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = adiHausDinBoldFontFamily,
        letterSpacing = 2.sp,
        lineHeight = 16.sp
    )

    /**
     * Multiplying the TextUnit by 1.4 keeps its unit, so the 1.4 ratio still holds if the size
     * constant changes. The headings and label1 and label2 all use the bold family.
     */
    val heading1 = TextStyle(
        fontSize = FontSize.FS_22,
        fontWeight = FontWeights.MEDIUM,
        fontFamily = adiHausDinBoldFontFamily,
        letterSpacing = LetterSpacing.LS_1,
        lineHeight = FontSize.FS_22 * 1.4
    )

    val heading2 = TextStyle(
        fontSize = FontSize.FS_20,
        fontWeight = FontWeights.MEDIUM,
        fontFamily = adiHausDinBoldFontFamily,
        letterSpacing = LetterSpacing.LS_1,
        lineHeight = FontSize.FS_20 * 1.3
    )

    val label1 = TextStyle(
        fontSize = FontSize.FS_16,
        fontWeight = FontWeights.MEDIUM,
        fontFamily = adiHausDinBoldFontFamily,
        letterSpacing = LetterSpacing.LS_1,
        lineHeight = FontSize.FS_16 * 1.4
    )

    /**
     * The body styles set the line height to twice the size, the loosest spacing here, and use no
     * letter spacing.
     */
    val body1 = TextStyle(
        fontSize = FontSize.FS_16,
        fontWeight = FontWeights.REGULAR,
        fontFamily = adiHausDinMediumFontFamily,
        letterSpacing = LetterSpacing.LS_0,
        lineHeight = FontSize.FS_16 * 2f
    )

    val body2 = TextStyle(
        fontSize = FontSize.FS_14,
        fontWeight = FontWeights.REGULAR,
        fontFamily = adiHausDinMediumFontFamily,
        letterSpacing = LetterSpacing.LS_0,
        lineHeight = FontSize.FS_14 * 2f
    )

    val label2 = TextStyle(
        fontSize = FontSize.FS_14,
        fontWeight = FontWeights.MEDIUM,
        fontFamily = adiHausDinBoldFontFamily,
        letterSpacing = LetterSpacing.LS_1,
        lineHeight = FontSize.FS_14 * 1.4
    )

    /**
     * From label3 through mark1, every style uses the medium family and a 1.4 line-height ratio,
     * differing only in size, weight and tracking.
     */
    val label3 = TextStyle(
        fontSize = FontSize.FS_14,
        fontWeight = FontWeights.REGULAR,
        fontFamily = adiHausDinMediumFontFamily,
        letterSpacing = LetterSpacing.LS_1,
        lineHeight = FontSize.FS_14 * 1.4
    )

    val label4 = TextStyle(
        fontSize = FontSize.FS_12,
        fontWeight = FontWeights.MEDIUM,
        fontFamily = adiHausDinMediumFontFamily,
        letterSpacing = LetterSpacing.LS_1,
        lineHeight = FontSize.FS_12 * 1.4
    )

    val label5 = TextStyle(
        fontSize = FontSize.FS_12,
        fontWeight = FontWeights.REGULAR,
        fontFamily = adiHausDinMediumFontFamily,
        letterSpacing = LetterSpacing.LS_1,
        lineHeight = FontSize.FS_12 * 1.4
    )

    val label6 = TextStyle(
        fontSize = FontSize.FS_12,
        fontWeight = FontWeights.MEDIUM,
        fontFamily = adiHausDinMediumFontFamily,
        letterSpacing = LetterSpacing.LS_0,
        lineHeight = FontSize.FS_12 * 1.4
    )

    val label7 = TextStyle(
        fontSize = FontSize.FS_11,
        fontWeight = FontWeights.MEDIUM,
        fontFamily = adiHausDinMediumFontFamily,
        letterSpacing = LetterSpacing.LS_1,
        lineHeight = FontSize.FS_11 * 1.4
    )

    val label8 = TextStyle(
        fontSize = FontSize.FS_11,
        fontWeight = FontWeights.REGULAR,
        fontFamily = adiHausDinMediumFontFamily,
        letterSpacing = LetterSpacing.LS_1,
        lineHeight = FontSize.FS_11 * 1.4
    )

    val label9 = TextStyle(
        fontSize = FontSize.FS_11,
        fontWeight = FontWeights.REGULAR,
        fontFamily = adiHausDinMediumFontFamily,
        letterSpacing = LetterSpacing.LS_0,
        lineHeight = FontSize.FS_11 * 1.4
    )

    val button1 = TextStyle(
        fontSize = FontSize.FS_12,
        fontWeight = FontWeights.REGULAR,
        fontFamily = adiHausDinMediumFontFamily,
        letterSpacing = LetterSpacing.LS_0,
        lineHeight = FontSize.FS_12 * 1.4
    )

    val cell1 = TextStyle(
        fontSize = FontSize.FS_13,
        fontWeight = FontWeights.REGULAR,
        fontFamily = adiHausDinMediumFontFamily,
        letterSpacing = LetterSpacing.LS_1,
        lineHeight = FontSize.FS_13 * 1.4
    )

    val mark1 = TextStyle(
        fontSize = FontSize.FS_9,
        fontWeight = FontWeights.REGULAR,
        fontFamily = adiHausDinMediumFontFamily,
        letterSpacing = LetterSpacing.LS_0,
        lineHeight = FontSize.FS_9 * 1.4
    )

    /**
     * These are aliases, not copies: price1 and price2 are the same instances as cell1 and label5,
     * so editing those styles changes the prices too. Object properties initialize top to bottom,
     * so these must stay below what they reference or they would read null.
     */
    val price1 = cell1

    val price2 = label5

    /**
     * copy keeps every attribute of cell1 and only adds the line-through.
     */
    val price1md = cell1.copy(
        textDecoration = TextDecoration.LineThrough
    )

    val price2md = label5.copy(
        textDecoration = TextDecoration.LineThrough
    )

    /**
     * Same as label8 apart from the line-through, so it follows any later change to label8.
     */
    val label8md = label8.copy(
        textDecoration = TextDecoration.LineThrough
    )

    /**
     * Material applies defaultFontFamily only to slots whose style sets no family. Here body1 and
     * body2 take the regular family, button keeps its bold family, and slots left unset take
     * Material's defaults in the regular family.
     */
    val defaultTypography: Typography = Typography(
        defaultFontFamily = adiHausDinRegularFontFamily,
        body1 = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp
        ),
        body2 = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp
        ),
        button = button
    )

}
