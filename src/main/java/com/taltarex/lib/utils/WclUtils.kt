package com.taltarex.lib.utils

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * Holds the Application for code that has no Context at hand. init runs once from
 * MainApplication; it also initialises the utility library whose helpers read the same
 * Application. Callers use both `WclUtils.app` and `WclUtils.getApp()`.
 */
object WclUtils {
    private lateinit var application: Application

    fun init(app: Application) {
        application = app
        Utils.init(app)
    }

    fun getApp(): Application = if (::application.isInitialized) application else Utils.getApp()

    val app: Application
        @JvmName("app") get() = getApp()
}
