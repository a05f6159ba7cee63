/*
 * Suspending wrapper that forwards both the refresh and PDP flags to the golden-ticket load.
 */
package cn.lorvidex.confirmed.services.resource.base

suspend fun ShareDataViewModel.fetchGoldenTicket(forceRefresh: Boolean, fromPdp: Boolean) {
    getGoldenTicket(forceRefresh, fromPdp)
}
