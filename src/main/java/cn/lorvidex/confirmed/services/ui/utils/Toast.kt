/*
 * Context extensions that show toasts, either the platform text toast or custom layouts inflated
 * from view bindings. The custom variants report when the toast is hidden. On API 30 and above
 * they use Toast.Callback; on earlier versions they post onHidden after 2000 ms for LENGTH_SHORT
 * and 3500 ms otherwise. The string-resource overloads resolve their text with getString and
 * delegate.
 */
package cn.lorvidex.confirmed.services.ui.utils

import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import cn.lorvidex.confirmed.services.ui.databinding.ViewCustomToastSquareBinding
import cn.lorvidex.confirmed.services.ui.databinding.ViewMyShoesPosterToastBinding

/**
 * displays a [Toast] notification
 */
fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(applicationContext, message, duration).show()
}

/**
 * displays a [Toast] notification with Square style
 */
fun Context.toastSquare(message: String, resId: Int, duration: Int = Toast.LENGTH_SHORT, onHidden: () -> Unit = {}) {
    val toastLayout = ViewCustomToastSquareBinding.inflate(LayoutInflater.from(this))
    toastLayout.text.text = message
    toastLayout.icon.setImageResource(resId)
    Toast(applicationContext).apply {
        setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        this.duration = duration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            addCallback(
                object : Toast.Callback() {
                    override fun onToastHidden() {
                        onHidden()
                    }
                }
            )
        } else Handler().postDelayed({
            onHidden()
        }, if (duration == Toast.LENGTH_SHORT) 2000L else 3500L)
        view = toastLayout.root
        show()
    }
}

/**
 *  displays a [Toast] notification with a custom layout
 */
fun Context.toast(message: String, duration: Int = Toast.LENGTH_LONG, position: Int = Gravity.BOTTOM, yOffset: Int = 0, onHidden: () -> Unit = {}) {
    val toastLayout = ViewMyShoesPosterToastBinding.inflate(LayoutInflater.from(this))
    toastLayout.text.text = message
    Toast(applicationContext).apply {
        setGravity(position, 0, yOffset)
        this.duration = duration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            addCallback(
                object : Toast.Callback() {
                    override fun onToastHidden() {
                        onHidden()
                    }
                }
            )
        } else Handler().postDelayed({
            onHidden()
        }, if (duration == Toast.LENGTH_SHORT) 2000L else 3500L)
        view = toastLayout.root
        show()
    }
}

fun Context.toastSquare(@StringRes messageId: Int, resId: Int, duration: Int = Toast.LENGTH_SHORT, onHidden: () -> Unit = {}) {
    toastSquare(getString(messageId), resId, duration, onHidden)
}

/**
 * Two toast overloads accept (String, Int). Kotlin picks the one that needs no default arguments,
 * so this call shows the plain text toast, not the custom layout.
 */
fun Context.toast(@StringRes messageId: Int, duration: Int = Toast.LENGTH_SHORT) {
    toast(getString(messageId), duration)
}
