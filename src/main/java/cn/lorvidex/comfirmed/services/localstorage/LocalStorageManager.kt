/*
 * Holds the process-wide encryption flag, on by default, which the storage singletons read when
 * they are first built.
 */
package cn.lorvidex.comfirmed.services.localstorage

object LocalStorageManager {

    const val SP_APP = "confirmed-account"
    const val SP_ACCOUNT = "confirmed-app"
    private var encryption = true

    fun init(encryption: Boolean) {
        this.encryption = encryption
    }

    var isEncryption: Boolean
        get() = encryption
        set(value) {
            encryption = value
        }
}
