/*
 * Base for activities that wraps their context through LanguageUtil, routes layout inflation
 * through SkinManager and exposes LoggingPlugin's log methods.
 */
package cn.lorvidex.confirmed.services.resource.base

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import cn.lorvidex.confirmed.services.skin.SkinManager
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.LanguageUtil

abstract class BaseActivity : AppCompatActivity(), LoggingPlugin {

    /**
     * The context is swapped before the activity uses it, so resources resolve through the context
     * that LanguageUtil returns.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LanguageUtil.getLocaleContext(newBase))
    }

    override fun getLayoutInflater(): LayoutInflater =
        SkinManager.decorateInflaterFactory(this, super.getLayoutInflater())

    /**
     * Each log override forwards to the LoggingPlugin implementation.
     */
    override fun v(any: Any?) {
        super<LoggingPlugin>.v(any)
    }

    override fun d(any: Any?) {
        super<LoggingPlugin>.d(any)
    }

    override fun w(any: Any?) {
        super<LoggingPlugin>.w(any)
    }

    override fun e(any: Any?) {
        super<LoggingPlugin>.e(any)
    }
}
