/*
 * Reports whether the device appears rooted by running several independent probes and returning
 * true as soon as one succeeds. The probes look for a su binary or a Superuser APK at fixed paths.
 * They also try to run su and read its exit code, and try to write and then read back a file under
 * /data. Each probe catches its own exceptions, so a probe that fails by exception counts as
 * false.
 */
package com.taltarex.lib.utils

import android.os.Build
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object RootCheckUtil {


    /**
     * The body is empty, so every diagnostic message passed here is discarded.
     */
    fun i(msg: String) {
    }

    private const val LOG_TAG = "RootCheck"
    private const val LOG_ERROR = "Unexpected error - Here is what I know: "

    /**
     * 是否是已经Root机器
     *
     * return true 已经Root
     */
    fun isDeviceRooted(): Boolean {
        // || short-circuits, so the file-existence checks run first; the su process and the /data
        // write are attempted only when those find nothing.
        val result = checkSuperuserApk() || checkRootPathSU() || checkGetRootAuth() || checkAccessRootData()
        return result
    }

    /**
     * 尝试访问/data目录
     */
    @Synchronized
    private fun checkAccessRootData(): Boolean {
        // @Synchronized locks the RootCheckUtil object, so concurrent callers cannot interleave
        // writes and reads of the shared /data/su_test file.
        var result = false
        try {
            i("to write /data")
            val blnWrite: Boolean = writeFile("/data/su_test", "test_ok")
            if (blnWrite) {
                i("write ok")
            } else {
                i("write failed")
            }
            i("to read /data")
            val strRead: String? = readFile("/data/su_test")
            i("strRead=$strRead")
            // A read failure returns null, which never equals the expected text, so the result
            // stays false.
            if ("test_ok" == strRead) {
                result = true
            }
        } catch (ex: Exception) {
            i(LOG_ERROR + ex.message)
        }
        return result
    }

    private fun readFile(fileName: String): String? {
        val fileToRead = File(fileName)
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(fileToRead)
            val buffer = ByteArray(1024)
            val os = ByteArrayOutputStream()
            while (true) {
                val readCount: Int = fis.read(buffer)
                // read returns -1 at end of file, so a non-positive count ends the loop; each
                // chunk of up to 1024 bytes is appended in order before that.
                if (readCount <= 0) {
                    //OK! file has been read into memory
                    break
                }
                os.write(buffer, 0, readCount)
            }
            val buf: ByteArray = os.toByteArray()
            val strRead = String(buf, charset("UTF-8"))
            i(strRead)
            return strRead
        } catch (ex: Exception) {
            i(LOG_ERROR + ex.message)
        } finally {
            try {
                fis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    private fun writeFile(fileName: String, text: String): Boolean {
        try {
            val fos = FileOutputStream(fileName)
            fos.write(text.toByteArray(charset("UTF-8")))
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }


    /**
     * 权限是否获取
     */
    @Synchronized
    private fun checkGetRootAuth(): Boolean {
        var process: Process? = null
        var os: DataOutputStream? = null
        try {
            i("to exec su")
            // When no su binary can be run, exec throws and the catch turns that into a false
            // result.
            process = Runtime.getRuntime().exec("su")
            os = DataOutputStream(process.outputStream)
            // Sending exit makes the su shell terminate so waitFor returns; an exit value of 0 is
            // taken as root having been obtained.
            os.writeBytes("exit\n")
            os.flush()
            val exitValue: Int = process.waitFor()
            i("exitValue=$exitValue")
            return exitValue == 0
        } catch (e: Exception) {
            i(LOG_ERROR + e.message)
        } finally {
            try {
                if (os != null) {
                    os.close()
                }
                process?.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    private fun checkRootPathSU(): Boolean {
        val paths = arrayOf("/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/")
        for (path in paths) {
            try {
                // Each path ends with a slash, so plain concatenation yields names such as
                // /system/xbin/su.
                val file = File(path + "su")
                if (file.exists()) {
                    i("find su in : $path")
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception stops the whole scan, leaving the remaining paths unchecked and the
                // result false.
                break
            }
        }
        return false
    }

    private fun checkDeviceDebuggable(): Boolean {
        val buildTags: String? = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) {
            i("buildTags=$buildTags")
            return true
        }
        return false
    }

    private fun checkSuperuserApk(): Boolean {
        try {
            val file = File("/system/app/Superuser.apk")
            if (file.exists()) {
                i("/system/app/Superuser.apk exist")
                return true
            }
        } catch (e: Exception) {
            // ignore
        }
        return false
    }
}
