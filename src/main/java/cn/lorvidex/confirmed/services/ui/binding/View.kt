/*
 * Data-binding adapters that let layout XML set click handling, animated progress, images,
 * ConstraintLayout margins and square image sizes through custom bind: attributes. Each function
 * stands alone, runs when its bound value changes, and shares no state with the others.
 */
package cn.lorvidex.confirmed.services.ui.binding

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.R
import com.bumptech.glide.Glide
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

@BindingAdapter("bind:onClick")
fun View.onClickForBind(action: View.OnClickListener) {
    // 优先使用宿主Context自身的CoroutineScope，否则退回GlobalScope
    onClick((context as? CoroutineScope) ?: GlobalScope) {
        action.onClick(it)
    }
}

@BindingAdapter("bind:animatedProgress")
fun ProgressBar.setAnimatedProgress(targetProgress: Int) {
    clearAnimation()
    // The animation runs from the bar's current progress to the target over 100 ms through its
    // progress setter, so each new value starts a fresh animator from wherever the bar is now.
    val animator = ObjectAnimator.ofInt(this, "progress", targetProgress).setDuration(100)
    animator.interpolator = DecelerateInterpolator()
    animator.start()
}

@BindingAdapter("bind:imageWithPlaceHolder")
fun ImageView.setImageWithPlaceHolder(url: String?) {
    load(url)
}

@BindingAdapter("bind:imageWithRetry")
fun ImageView.setimageWithRetry(url: String?) {
    load(url, retryCount = 3)
}

@BindingAdapter(value = ["bind:file", "bind:placeHolder"], requireAll = false)
fun ImageView.setBitmapSource(file: File?, placeHolder: Drawable?) {
    // With requireAll false, either attribute may be missing and arrive as null. A non-null file
    // wins and is loaded with a fixed logo placeholder.
    file?.also {
        Glide.with(context)
            .load(it)
            .placeholder(R.drawable.ic_vec_adi_logo)
            .into(this)
    } ?: placeHolder.apply {
        this?.setTint(SkinManager.getColor("color/icon/fill/withoutProtection"))
    }.let { Glide.with(context).load(it).into(this) }
}

/**
 * The margin adapters take dp and convert through dp2px. The cast throws if the layout params are
 * not margin params.
 */
@BindingAdapter("bind:topMargin")
fun ConstraintLayout.setTopMargin(margin: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).topMargin = this.context.dp2px(margin.toFloat()).toInt()
}

@BindingAdapter("bind:bottomMargin")
fun ConstraintLayout.setBottomMargin(margin: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
        this.context.dp2px(margin.toFloat()).toInt()
}

@BindingAdapter("bind:imageSize")
fun ImageView.setImageSize(size: Int) {
    // Unlike the margin adapters, the size is applied as raw pixels with no conversion, and width
    // and height get the same value.
    val param = layoutParams
    param.width = size
    param.height = size
}
