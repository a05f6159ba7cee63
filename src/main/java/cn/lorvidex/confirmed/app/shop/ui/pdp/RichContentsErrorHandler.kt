package cn.lorvidex.confirmed.app.shop.ui.pdp

/**
 * Errors leave richContents unchanged, and nothing is retried here.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ProductDetailScreenViewModel.onRichContentsError(e: Exception) {
    // Failures while loading rich contents are ignored.
}
