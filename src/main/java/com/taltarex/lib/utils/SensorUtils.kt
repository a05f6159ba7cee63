/*
 * Vibrates the device once for a given duration through the system Vibrator service.
 */
package com.taltarex.lib.utils

import android.Manifest
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.RequiresPermission

/**
 * 传感器工具, 震动、声音、重力
 */
object SensorUtils {

    /**
     * 震动
     */
    @RequiresPermission(Manifest.permission.VIBRATE)
    fun vibrate(context: Context, time: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            // createOneShot takes the duration in milliseconds and needs API 26; DEFAULT_AMPLITUDE
            // leaves the strength to the device.
            vibrator.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
