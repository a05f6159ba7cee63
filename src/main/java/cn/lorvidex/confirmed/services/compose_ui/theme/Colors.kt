/*
 * Holds the app's fixed palette as Compose colors written in ARGB hex, where the first byte is
 * alpha: 0xFF entries are opaque and the rest blend over whatever lies beneath. Several entries
 * are aliases that reuse another field's value instead of having their own literal.
 */
package cn.lorvidex.confirmed.services.compose_ui.theme

import androidx.compose.ui.graphics.Color

/**
 * 颜色配置
 */
object Colors {
    //Confirmed主题颜色 Common Color
    val MainConfirmedBlue = Color(0xFF0A3BFF)

    val MainYeezyYellow = Color(0xFFECECE2)

    val MainWhite = Color(0xFFFFFFFF)

    val MainBlack = Color(0xFF111111)

    val OtherBlack = Color(0xFF000000)

    val OtherMemberGold = Color(0xFFCBB576)

    val OtherMemberBronze = Color(0xFFBE7F62)

    val OtherError = Color(0xFFF45151)

    val StorylineMain = Color(0xFF7D97FF)

    val StorylineBlack = Color(0xFF0A0B0F)

    //蒙层颜色
    //light mask
    val LightBgGrey1 = Color(0xB3111111)

    /**
     * The light masks share the 0x111111 base and differ only in alpha: 0xB3 is about 70% opacity
     * (179/255), 0x66 is 40%, 0x33 is 20% and 0x22 is about 13%.
     */
    val LightBgGrey2 = Color(0x66111111)

    val LightBgGrey3 = Color(0x33111111)

    val LightBgGrey4 = Color(0x22111111)

    //dark mask
    val DarkBgGrey1 = Color(0xBFFFFFFF)

    /**
     * DarkBgGrey5 has alpha 0x85 (133/255, about 52%), which falls between DarkBgGrey1 at 0xBF and
     * DarkBgGrey2 at 0x73, so the suffixes do not follow alpha order.
     */
    val DarkBgGrey5 = Color(0x85FFFFFF)

    val DarkBgGrey2 = Color(0x73FFFFFF)

    val DarkBgGrey3 = Color(0x40FFFFFF)

    val DarkBgGrey4 = Color(0x26FFFFFF)

    //文字辅助色
    val AdiRegularGrey = Color(0xFFF7F7F7)

    val AdiLighterGrey = Color(0xFFCFCFCF)

    val AdiDarkGrey = Color(0xFFACACAC)

    val AdiUnusableWhite = Color(0x59FFFFFF)

    //分割线颜色
    val AdiDividerGrey = Color(0xFFE2E2E2)

    val AdiDividerGrey1 = Color(0x0D111111)

    val AdiDividerGrey2 = Color(0x1F111111)

    //字体颜色 Text Color
    val AdiTextGreyDark = AdiDarkGrey

    /**
     * This field and the one above alias AdiLighterGrey and AdiDarkGrey, so editing those greys
     * also changes these text colors.
     */
    val AdiTextGreyLight = AdiLighterGrey

    val AdiTextGreyStrike = Color(0xFF9FA1A2)

    //按钮disable色
    val AdiDisableSolidBtn = Color(0xFF808080)

    val AdiDisableBorderBtn = Color(0x3DFFFFFF)

    //透明色
    val AdiTransparent = Color.Transparent

    //浮层控件颜色
    val AdiFloatingLikeBtn = Color(0xFF0834E5)

    val AdiHighlightBlack = Color(0x33000000)

    //卡片颜色
    val AdiCardGreyRegular = Color(0xA6ECEEF0)

    /**
     * Both card colors use alpha 0xA6 (about 65%) and differ only in RGB.
     */
    val AdiCardGreyYeezy = Color(0xA6ECECE2)

    //蒙板色
    val AdiDialogFragmentMask = Color(0x52111111)

    //【我的球鞋墙】
    val MyShoesWallBlack = Color(0xFF000000)

    val MyShoesWallYellow = Color(0xFFEDECE3)

    val MyShoesWallGrey = Color(0xAD000000)

    val MyShoesWallGrey1 = Color(0x7A000000)

    val MyShoesWallGrey2 = Color(0xB8FFFFFF)

    val MyShoesWallGrey3 = Color(0x1FFFFFFF)

    val MyShoesWallGrey4 = Color(0x8F000000)

    /**
     *  背景新token
     */
    // Container层 容器高悬建议用纯白
    val ContainerSuspension = MainWhite

    val ContainerQuaternary = Color(0xFFFAF9F7)

    //文字颜色
    //bodytext
    val BodyTitle = OtherBlack

    /**
     * BodyBody, and ButtonPrimary below, resolve through BodyTitle to OtherBlack, so all of them
     * are opaque pure black and change together.
     */
    val BodyBody = BodyTitle

    val BodySubtitle = Color(0xFF5D5C59)

    //按钮主文字色
    val ButtonPrimary = BodyBody

    //分隔符颜色
    val SeparatorPrimary = Color(0xFFD9D5DA)
}
