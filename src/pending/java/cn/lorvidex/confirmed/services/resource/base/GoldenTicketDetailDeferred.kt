/*
 * Loads the golden ticket for the detail view, forwarding only the refresh flag.
 */
package cn.lorvidex.confirmed.services.resource.base

suspend fun ShareDataViewModel.fetchGoldenTicketDetail(forceRefresh: Boolean) {
    getGoldenTicket(forceRefresh)
}
