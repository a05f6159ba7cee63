/*
 * Reports the display size in pixels and hides or shows the status bar. The Window overloads
 * change both the insets controller and the FLAG_FULLSCREEN window flag, while the View overloads
 * go through the view's insets controller alone.
 */
package com.taltarex.lib.utils.screenshot

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object ScreenUtils {
    /**
     * The display size in pixels, as the display metrics of the context report it.
     */
    fun getDisplaySize(context: Context): Point {
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Each call reads the display metrics again rather than caching them.
     */
    fun getScreenWidth(context: Context): Int = getDisplaySize(context).x

    fun getScreenHeight(context: Context): Int = getDisplaySize(context).y

    /**
     * Hiding sets two things, the insets controller and FLAG_FULLSCREEN, and showStatusBar clears
     * the flag before it shows the bars.
     */
    fun hideStatusBar(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.statusBars())
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun showStatusBar(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.statusBars())
    }

    /**
     * For a view: acts on the window the view is attached to, if any.
     */
    fun hideStatusBar(view: View) {
        view.windowInsetsController()?.hide(WindowInsetsCompat.Type.statusBars())
    }

    fun showStatusBar(view: View) {
        view.windowInsetsController()?.show(WindowInsetsCompat.Type.statusBars())
    }

    private fun View.windowInsetsController() = androidx.core.view.ViewCompat.getWindowInsetsController(this)
}
