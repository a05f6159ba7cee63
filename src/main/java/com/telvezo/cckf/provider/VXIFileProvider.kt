/*
 * FileProvider subclass whose authority is the app package name followed by .vxiFileProvider.
 */
package com.telvezo.cckf.provider

import android.content.Context
import androidx.core.content.FileProvider

class VXIFileProvider : FileProvider() {

    companion object {
        fun getProviderName(context: Context): String? {
            return "${context.packageName}.vxiFileProvider"
        }
    }
}
