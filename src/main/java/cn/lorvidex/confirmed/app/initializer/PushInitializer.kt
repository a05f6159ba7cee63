/*
 * Registers with androidx.startup so that the Getui push manager is set up with the context at app
 * start, with no other initializers required first.
 */
package cn.lorvidex.confirmed.app.initializer

import android.content.Context

import androidx.startup.Initializer

import sdk.toolkit.android.lifecycle.LifecycleHooks
import com.taltarex.lib.getui.GetuiManager

class PushInitializer : Initializer<Unit>, LifecycleHooks {
    override fun create(context: Context) {
        GetuiManager.init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
