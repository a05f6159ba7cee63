/*
 * Reports the platform name as "Android" followed by the device SDK level.
 */
package cn.lorvidex.confirmed.kmm

import android.os.Build

class AndroidPlatform : Platform {
    override val name: String = "Android ${Build.VERSION.SDK_INT}"
}
