package cn.lorvidex.confirmed.app.shop.ui.pdp

/** No-op callback after returning from the system notification settings. */
internal class SizeSelectorSubscribeSettingsAction(private val fragment: SizeSelectorBottomSheetDialogFragment) : Function0<Unit> {

    /**
     * Empty body: returning from notification settings refreshes nothing here.
     */
    override fun invoke() {
    }

}
