/*
 * Shows a reservation's details in a dialog, with a QR code built from the event's voucher.
 * newInstance packs the event id, image, date, location, name and share flag into the arguments.
 * onCreate asks the view model for the voucher of that event id. onCreateView then builds a
 * Compose view that collects voucherState, turns a successful code into a QR bitmap and passes it,
 * with the argument values, to ReservationDetailScreen. Both close paths post a fragment result
 * under REQUEST_KEY and then dismiss the dialog; retry runs the load again.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.event.compose.ReservationDetailScreen
import cn.lorvidex.confirmed.kmm.get.EventReservationDetailViewModel
import cn.lorvidex.confirmed.kmm.model.Outcome
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.compose_ui.theme.Colors
import cn.lorvidex.confirmed.services.compose_ui.theme.setContentTheme
import cn.lorvidex.confirmed.services.resource.R as DR
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.share.ShareHelper
import cn.lorvidex.confirmed.services.resource.utils.QRCodeUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.blankj.utilcode.util.ImageUtils

/**
 * Argument key for the event image URL. The other argument keys are written as literals, so
 * newInstance and the readers below must use matching strings.
 */
private const val EVENT_IMAGE = "event_image"

@NBSInstrumented
class ReservationDetailBottomSheetDialog : BaseDialogFragment() {

    /**
     * Built on first use, which happens only from the saveImage callback.
     */
    private val shareHelper by lazy {
        ShareHelper(mainActivity, this)
    }
    /**
     * Receives the fragment's lifecycleScope, so the view model's work is tied to this fragment's
     * lifecycle.
     */
    private val viewModel: EventReservationDetailViewModel by lazy {
        EventReservationDetailViewModel(lifecycleScope)
    }

    /**
     * Parses the stored start date with parseDateTime19 and reformats it with getDate18 for the
     * saved app language. It runs on every recomposition of the screen.
     */
    private fun getDateString(): String {
        val dateString = DateUtil.getDate18(
            DateUtil.parseDateTime19(requireArguments().getString("reservation_start_date")),
            AppSpManager.instance.language
        )
        return dateString
    }

    private fun loadData() {
        // A missing event id is still requested, sent as an empty string.
        viewModel.getEventVoucher(requireArguments().getString("event_id") ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Loading starts before any view exists, once per creation of the fragment; onRetry calls
        // the same method.
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        // Does nothing while the dialog or its window is null.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
        composeView.setContentTheme("content3") {
            val voucher by viewModel.voucherState.collectAsState()
            // Kept across recompositions and set only on success, so a later loading or failure
            // state leaves the last QR image in place.
            val bitmap = remember { mutableStateOf<ImageBitmap?>(null) }
            // Render the voucher code as a QR image with the logo in the middle
            (voucher as? Outcome.Success)?.data?.let { code ->
                bitmap.value = QRCodeUtil.createQRCodeBitmap(
                    code, ImageUtils.getBitmap(
                        DR.drawable.ic_vec_qr_code_logo
                    )
                ).asImageBitmap()
            }
            // Echoed back in the result bundle, so the listener gets the same flag it passed to
            // newInstance.
            val isEnableShare = requireArguments().getBoolean(KEY_SHOW_SHARE)
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Blue strip at least 8dp tall; tapping it does the same as the screen's onClose.
                Spacer(modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 8.dp).background(Colors.MainConfirmedBlue).clickable {
                    // The result is set before dismissing, so the listener registered under
                    // REQUEST_KEY receives it.
                    setFragmentResult(REQUEST_KEY, bundleOf(KEY_SHOW_SHARE to isEnableShare))
                    // Removes the dialog at once instead of posting the transaction.
                    dismissNow()
                })
                ReservationDetailScreen(
                    Modifier,
                    image = requireArguments().getString(EVENT_IMAGE) ?: "",
                    title = requireArguments().getString("reservation_name") ?: "",
                    qrCodeImage = bitmap,
                    date = getDateString(),
                    location = requireArguments().getString("reservation_location") ?: "",
                    onClose = {
                        setFragmentResult(REQUEST_KEY, bundleOf(KEY_SHOW_SHARE to isEnableShare))
                        dismissNow()
                    },
                    saveImage = { shareHelper.share(2, it) },
                    onRetry = {
                        loadData()
                    }
                )
            }
        }
        return composeView
    }

    companion object {
        /**
         * The result bundle sent under this key holds only KEY_SHOW_SHARE.
         */
        const val REQUEST_KEY = "REQUEST_KEY_RESERVATION_DETAIL_BOTTOM"
        const val KEY_SHOW_SHARE = "KEY_SHOW_SHARE"

        /**
         * Null values are stored as nulls. The name, location and image readers turn them into
         * empty strings, but the date goes to parseDateTime19 unchanged.
         */
        fun newInstance(
            eventId: String?,
            imageUrl: String?,
            date: String?,
            location: String?,
            name: String?,
            showShare: Boolean
        ): ReservationDetailBottomSheetDialog {
            val detailBottomSheetDialog = ReservationDetailBottomSheetDialog()
            val bundle = Bundle()
            bundle.putString("event_id", eventId)
            bundle.putString(EVENT_IMAGE, imageUrl)
            bundle.putString("reservation_start_date", date)
            bundle.putString("reservation_location", location)
            bundle.putString("reservation_name", name)
            bundle.putBoolean(KEY_SHOW_SHARE, showShare)
            detailBottomSheetDialog.arguments = bundle
            return detailBottomSheetDialog
        }
    }
}
