/*
 * Shows a reservation's details and a QR code in a full-screen Compose dialog fragment.
 * newInstance stores the start date, location, name and token in the fragment arguments, and
 * onCreateView reads them back while composing. The date is formatted through getDateString, and
 * the token is encoded into a QR bitmap with a logo drawn in. Tapping the backdrop, or the
 * screen's own callback, closes the dialog.
 */
package cn.lorvidex.confirmed.app.shop.ui.event.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.ui.event.compose.ReservationCodeDialogScreen
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.compose_ui.theme.setContentTheme
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.utils.QRCodeUtil
import com.blankj.utilcode.util.ImageUtils

const val RESERVATION_START_DATE = "reservation_start_date"
const val RESERVATION_LOCATION = "reservation_location"
const val RESERVATION_NAME = "reservation_name"
const val TOKEN = "token"
const val EVENT_ID = "event_id"

class ReservationCodeDialog : BaseDialogFragment() {

    companion object {
        /**
         * The token is non-null here, while the other values may be null; location and name are
         * read back with orEmpty, so a missing one shows as an empty string.
         */
        fun newInstance(startDate: String?, location: String?, name: String?, token: String): ReservationCodeDialog {
            val dialog = ReservationCodeDialog()
            val args = Bundle()
            args.putString(RESERVATION_START_DATE, startDate)
            args.putString(RESERVATION_LOCATION, location)
            args.putString(RESERVATION_NAME, name)
            args.putString(TOKEN, token)
            dialog.arguments = args
            return dialog
        }
    }

    private fun getDateString(): String {
        // The stored string, possibly null, goes unchanged into parseDateTime19, and getDate18
        // formats the result for the language saved in AppSpManager.
        return requireArguments().getString(RESERVATION_START_DATE)
            .let {
                DateUtil.getDate18(DateUtil.parseDateTime19(it), AppSpManager.instance.language)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContentTheme("content3") {
            // The box fills the whole dialog, so a tap anywhere outside the reservation screen
            // dismisses it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { dismiss() },
                contentAlignment = Alignment.Center
            ) {
                // A missing token dismisses the dialog and skips drawing the screen, so no QR code
                // is built from null.
                val token = requireArguments().getString(TOKEN) ?: run { dismiss(); return@Box }
                ReservationCodeDialogScreen(
                    modifier = Modifier.clickable(enabled = false) { /*no op*/ },
                    reservationDate = getDateString(),
                    reservationLocation = requireArguments().getString(RESERVATION_LOCATION).orEmpty(),
                    reservationName = requireArguments().getString(RESERVATION_NAME).orEmpty(),
                    qrCodeImage = QRCodeUtil.createQRCodeBitmap(
                        token,
                        com.blankj.utilcode.util.ImageUtils.getBitmap(R.drawable.ic_vec_qr_code_logo)
                    ).asImageBitmap()
                ) {
                    // This trailing lambda is the screen's close callback.
                    dismiss()
                }
            }
        }
        // The ComposeView is the fragment's only root view.
        return composeView
    }

}
