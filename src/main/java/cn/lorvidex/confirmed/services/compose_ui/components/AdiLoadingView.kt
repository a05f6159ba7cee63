/*
 * Shows a looping Lottie loading animation centred in a box that is filled with the suspension
 * container colour token. The animation is tinted with the skin colour for the given theme. With a
 * border, the box is 100dp and has a 1dp border. Without one, the box shrinks to the 40dp size of
 * the animation itself.
 */
package cn.lorvidex.confirmed.services.compose_ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cn.lorvidex.confirmed.services.compose_ui.theme.backgroundToken
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor
import cn.lorvidex.confirmed.services.skin.SkinManager
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.airbnb.lottie.LottieProperty

/**
 * 加载中视图
 *
 * @param showBorder 是否显示边框
 */
@Composable
fun AdiLoadingView(modifier: Modifier = Modifier, showBorder: Boolean = true, theme: String? = "content3") {
    // The composition is null until the asset has been parsed, and nothing is drawn before then.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("loading_blackbg.json"))
    // The "**" key path matches every layer, so the whole animation takes one colour. A null theme
    // falls back to "content3".
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            LottieProperty.COLOR_FILTER,
            SimpleColorFilter(SkinManager.getColor("color/container/border/secondary", theme ?: "content3")), "**"
        )
    )
    // The border colour comes from tokenColor without the theme argument, so only the animation
    // colour follows theme.
    Box(
        modifier = modifier
            .backgroundToken("color/container/fill/suspension")
            .then(if (showBorder) Modifier.border(1.dp, tokenColor("color/container/border/secondary")) else Modifier)
            .size(if (showBorder) 100.dp else   40.dp),
        contentAlignment = Alignment.Center
    ) {
        // IterateForever keeps the animation looping for as long as this view stays in
        // composition.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(40.dp),
            iterations = LottieConstants.IterateForever,
            dynamicProperties = dynamicProperties,
        )
    }
}


@Preview
@Composable
private fun PreviewAdiLoadingView() {
    // Uses the defaults, so the preview shows the 100dp bordered box with the "content3" theme.
    AdiLoadingView(Modifier)
}
