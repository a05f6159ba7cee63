/*
 * Suspending wrapper that passes the refresh flag straight to the golden-piece load.
 */
package cn.lorvidex.confirmed.services.resource.base

suspend fun ShareDataViewModel.fetchGoldenPieces(forceRefresh: Boolean) {
    getGoldenPieces(forceRefresh)
}
