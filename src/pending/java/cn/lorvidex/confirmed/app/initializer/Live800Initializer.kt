/*
 * Starts the Live800 SDK through AndroidX App Startup, passing three fields of the chat config
 * that BuildSecurity returns. It declares no dependencies, so startup orders it after no other
 * initializer.
 */
package cn.lorvidex.confirmed.app.initializer

import android.content.Context

import androidx.startup.Initializer

import cn.lorvidex.confirmed.services.security.BuildSecurity

import live800.Live800Sdk
import log.Logger

class Live800Initializer : Initializer<Unit>, Logger {
    override fun create(context: Context) {
        // The config is read three times, and a null config or field becomes an empty string.
        Live800Sdk.start(
            context,
            BuildSecurity.liveChatConfig(context)?.lc1 ?: "",
            BuildSecurity.liveChatConfig(context)?.lc2 ?: "",
            BuildSecurity.liveChatConfig(context)?.lc3 ?: ""
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
