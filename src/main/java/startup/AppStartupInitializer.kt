package startup

import android.app.Application

import androidx.startup.AppInitializer

import cn.lorvidex.confirmed.app.initializer.PushInitializer

/**
 * Runs the app's androidx.startup initializers once the build data is in place (MainApplication.initApp
 * calls it after the key check), rather than at process start from the manifest's provider.
 */
object AppStartupInitializer {
    fun init(app: Application) {
        AppInitializer.getInstance(app).initializeComponent(PushInitializer::class.java)
    }
}
