/*
 * Wraps the process-wide LocalBroadcastManager. Each getInstance call makes a new wrapper around
 * that same manager, so receivers registered through one wrapper get intents sent through any
 * other.
 */
package cn.lorvidex.confirmed.services.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The app's in-process broadcasts (token, logout, maintenance events), sent and received through
 * LocalBroadcastManager.
 */
class BroadcastHelper private constructor(private val manager: LocalBroadcastManager) {

    fun send(intent: Intent) = sendBroadcast(intent)

    /**
     * Returns true when at least one registered receiver matched the intent.
     */
    fun sendBroadcast(intent: Intent): Boolean = manager.sendBroadcast(intent)

    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) = manager.registerReceiver(receiver, filter)

    fun unregisterReceiver(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)

    companion object {
        fun getInstance(context: Context) = BroadcastHelper(LocalBroadcastManager.getInstance(context))
    }
}
