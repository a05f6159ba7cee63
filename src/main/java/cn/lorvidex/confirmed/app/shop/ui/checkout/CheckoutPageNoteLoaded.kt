/*
 * Handles a loaded checkout page note by ending loading, saving the note locally and exposing it.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.entity.configuration.CheckoutPageNote

internal fun checkoutPageNoteLoaded(
    viewModel: CheckoutScreenViewModel,
    checkoutPageNote: CheckoutPageNote,
    callback: () -> Unit,
) {
    viewModel.mIsLoading.value = false
    viewModel.localRepository.saveCheckoutPageNote(checkoutPageNote)
    viewModel.checkoutPageNote.value = checkoutPageNote
    // The callback runs last, so it sees the note already saved and exposed.
    callback.invoke()
}
