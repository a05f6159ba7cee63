/*
 * Suspending wrapper that passes the refresh flag straight to the shared theme load.
 */
package cn.lorvidex.confirmed.services.resource.base

suspend fun ShareDataViewModel.fetchCfyTheme(forceRefresh: Boolean) = getCfyThemes(forceRefresh)
