/*
 * Keeps the signed-in account's tokens, identity, roles, sizes and shoe list in one
 * SharedPreferences file, reached through the lazily built singleton instance. Each setter writes
 * one key with apply(), so later reads see it at once while the disk write runs in the background,
 * and each getter reads the key afresh with its own default. Lists are stored as string sets, so
 * order and duplicates are lost. update() writes several keys after a login or token refresh, one
 * apply per key.
 */
package cn.lorvidex.comfirmed.services.localstorage

import android.content.SharedPreferences

import com.taltarex.lib.utils.WclUtils

class AccountSpManager(sp: SharedPreferences) : BaseSpManager(sp, LocalStorageManager.SP_ACCOUNT) {

    /**
     * Only the two token properties synchronize on this instance, so a token read never overlaps a
     * token write on the same object; the other properties take no lock.
     */
    var accessToken: String?
        @Synchronized set(value) = sp.edit().putString(KEY_ACCESS_TOKEN, value).apply()
        @Synchronized get() = sp.getString(KEY_ACCESS_TOKEN, null)

    var refreshToken: String?
        @Synchronized set(value) = sp.edit().putString(KEY_REFRESH_TOKEN, value).apply()
        @Synchronized get() = sp.getString(KEY_REFRESH_TOKEN, null)

    var memberTier: String?
        set(value) = sp.edit().putString(KEY_MEMBER_TIER, value).apply()
        get() = sp.getString(KEY_MEMBER_TIER, null)

    var sharingSize: String?
        set(size) = sp.edit().putString(KEY_SHARING_SIZE, size).apply()
        get() = sp.getString(KEY_SHARING_SIZE, null)

    var preferredSize: String?
        set(value) = sp.edit().putString(KEY_PREFERRED_SIZE, value).apply()
        get() = sp.getString(KEY_PREFERRED_SIZE, null)

    /**
     * A missing key, or a stored null (which removes the key), reads back as
     * PaymentProvider.DEFAULT, so this getter never returns null.
     */
    var recentPaymentMethod: String?
        set(value) = sp.edit().putString(KEY_PAYMENT_METHOD, value).apply()
        get() = sp.getString(KEY_PAYMENT_METHOD, PaymentProvider.DEFAULT) ?: PaymentProvider.DEFAULT

    var phoneNumber: String?
        set(value) = sp.edit().putString(KEY_PHONE_NUMBER, value).apply()
        get() = sp.getString(KEY_PHONE_NUMBER, null)

    var memberId: String?
        set(value) = sp.edit().putString(KEY_MEMBER_ID, value).apply()
        get() = sp.getString(KEY_MEMBER_ID, null)

    var userId: String?
        set(value) = sp.edit().putString(KEY_USER_ID, value).apply()
        get() = sp.getString(KEY_USER_ID, null)

    /**
     * Roles are written as their toString() text and read back through UserRole.get; with nothing
     * stored, the result holds the single role built from "normal".
     */
    var userRoles: List<UserRole>
        set(value) {
            sp.edit().putStringSet(KEY_USER_ROLE, value.map { it.toString() }.toSet()).apply()
        }
        get() {
            return sp.getStringSet(KEY_USER_ROLE, setOf("normal"))
                ?.map { UserRole.get(it) } ?: setOf("normal").map { UserRole.get(it) }
        }

    val isEmployee
        get() = userRoles.contains(UserRole.Employee)

    /**
     * Stored as a string set, so ["a", "b", "a"] comes back as two ids in no fixed order.
     */
    var shoesWall: List<String>
        set(value) {
            sp.edit().putStringSet(KEY_SHOES_WALL, value.toSet()).apply()
        }
        get() {
            return sp.getStringSet(KEY_SHOES_WALL, emptySet())?.toList() ?: emptyList()
        }

    var cgsInvitedEndTime: Long
        set(endTime) {
            sp.edit().putLong(KEY_CGS_INVITED_END_TIME, endTime).apply()
        }
        get() {
            // 0 means no end time has been saved.
            return sp.getLong(KEY_CGS_INVITED_END_TIME, 0)
        }

    var isPreviewer: Boolean
        set(value) {
            sp.edit().putBoolean(KEY_IS_PREVIEWER, value).apply()
        }
        get() {
            return sp.getBoolean(KEY_IS_PREVIEWER, false)
        }

    /**
     * Reads the whole stored set on each call.
     */
    fun hasShoes(id: String): Boolean {
        shoesWall.toMutableList().apply {
            return this.contains(id)
        }
    }

    fun update(
        userId: String? = null,
        memberId: String? = null,
        accessToken: String? = null,
        refreshToken: String? = null,
        isRefreshToken: Boolean,
        userRoles: List<String>,
        phoneNumber: String? = null
    ) {
        //Only login should update userId and memberId
        if (!isRefreshToken) {
            this.userId = userId
            this.memberId = memberId
        }

        // Tokens, roles and phone number are written on every call. Leaving accessToken,
        // refreshToken or phoneNumber at its null default removes that key, so a refresh that
        // omits phoneNumber clears the stored number.
        this.accessToken = accessToken
        this.refreshToken = refreshToken

        // Replaces the whole role set. An empty list stores an empty set, which reads back as
        // empty rather than as the "normal" default.
        this.userRoles = userRoles.map { UserRole.get(it) }
        this.phoneNumber = phoneNumber
    }

    companion object {
        private const val KEY_ACCESS_TOKEN = "accessToken"
        private const val KEY_REFRESH_TOKEN = "refreshToken"

        private const val KEY_PREFERRED_SIZE = "preferredSize"
        private const val KEY_SHARING_SIZE = "sharingSize"
        const val PREORDER_KEY = "preOrder"

        private const val KEY_PAYMENT_METHOD = "paymentMethod"

        private const val KEY_USER_ID = "userId"
        private const val KEY_MEMBER_ID = "memberId"

        private const val KEY_USER_ROLE = "userRole"
        private const val KEY_MEMBER_TIER = "memberTier"
        private const val KEY_PHONE_NUMBER = "phoneNumber"

        private const val KEY_SHOES_WALL = "shoesWall"
        const val DRAW_FAILED_KEY = "drawFailed"
        const val WAITINGROOM_KEY = "waitingRoom"

        const val CGS_EVENT_STOPPED = "cgsEventStopped"
        const val HYPESURPRISE_EVENT = "hypesurpriseEvent"
        private const val KEY_IS_PREVIEWER = "isPreviewer"
        private const val KEY_CGS_INVITED_END_TIME = "cgsInvitedEndTime"

        @Volatile
        private var accountSpManager: AccountSpManager? = null

        /**
         * Double-checked creation: the volatile field lets later calls skip the lock, and the
         * second null check inside synchronized stops two threads from building two managers. The
         * encryption flag is read only on this first call, so LocalStorageManager.init must run
         * before it to have an effect.
         */
        val instance: AccountSpManager
            get() {
                return accountSpManager ?: synchronized(this) {
                    accountSpManager
                        ?: AccountSpManager(
                            getSharedPreferences(
                                LocalStorageManager.SP_ACCOUNT,
                                WclUtils.app,
                                LocalStorageManager.isEncryption
                            )
                        )
                            .also { accountSpManager = it }
                }
            }
    }

    fun updateShoesWall(ids: List<String>) {
        shoesWall = ids
    }

    /**
     * Toggles one id. With a wall of a and b, passing b leaves a, and passing c gives a, b and c;
     * the whole list is then written back.
     */
    fun updateShoesWall(id: String) {
        shoesWall.toMutableList().apply {
            val index = indexOf(id)
            if (index >= 0) removeAt(index)
            else add(id)
        }.let {
            shoesWall = it
        }
    }
}
