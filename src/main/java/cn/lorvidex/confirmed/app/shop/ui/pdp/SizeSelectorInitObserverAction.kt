package cn.lorvidex.confirmed.app.shop.ui.pdp

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that sets up the fragment's observers. */
internal class SizeSelectorInitObserverAction(private val fragment: SizeSelectorBottomSheetDialogFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Delegates entirely to the fragment; the block completes as soon as initObserver returns.
        this.fragment.initObserver()
    }

}
