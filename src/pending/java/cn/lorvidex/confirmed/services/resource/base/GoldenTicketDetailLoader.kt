/*
 * Starts the ticket and piece loads at the same time in the caller's scope and waits for both. It
 * then passes the view model's current ticket UI to the callback.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadGoldenTicketDetail(viewModel: ShareDataViewModel, forceRefresh: Boolean, onNext: (GoldenTicketUI?) -> Unit) {
    val goldenTicketDeferred = async { viewModel.fetchGoldenTicketDetail(forceRefresh) }
    val piecesDeferred = async { viewModel.fetchGoldenPieces(forceRefresh) }
    // Waiting on both jobs means the callback runs only after each load has finished.
    goldenTicketDeferred.join(); piecesDeferred.join()
    // The value read here may be null, and the callback receives it as is.
    onNext(viewModel.goldenTicketUiLiveData.value)
}
