/*
 * Holds app version details, force-upgrade flags and release notes in two languages.
 */
package cn.lorvidex.confirmed.app.core.entry

data class AppVersion(
    val version: String?,
    val isForceUpgrade: Boolean?,
    val lastForceUpgradeVersion: String?,
    val whatsnewCN: List<String>?,
    val whatsnewEN: List<String>?
)
