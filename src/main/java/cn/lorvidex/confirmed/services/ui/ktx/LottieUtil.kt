/*
 * Recolors a whole Lottie animation: the "**" key path matches every content node, so the single
 * color-filter callback tints them all with the given color.
 */
package cn.lorvidex.confirmed.services.ui.ktx

import android.graphics.ColorFilter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/**
 * lottie切换颜色的Util
 * */
fun LottieAnimationView.applyColor(color: Int) {
    val filter = SimpleColorFilter(color)
    val keyPath = KeyPath("**")
    val callback = LottieValueCallback<ColorFilter>(filter)
    addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
}
