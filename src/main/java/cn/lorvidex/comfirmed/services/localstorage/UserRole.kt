package cn.lorvidex.comfirmed.services.localstorage

/**
 * A member role as the token's role claim names it (lowercased). toString() is the stored value,
 * and get() reads it back; a role the app doesn't know reads as Normal.
 */
enum class UserRole(private val value: String) {
    Normal("normal"),
    Employee("employee");

    override fun toString() = value

    companion object {
        fun get(value: String): UserRole = values().firstOrNull { it.value == value } ?: Normal
    }
}
