/*
 * Maps a ResourceMarker to a short toast. Each of the three GeneralError cases has its own string
 * resource, and any other marker falls back to the general error message.
 */
package cn.lorvidex.confirmed.services.resource.utils

import android.content.Context
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.base.GeneralError
import cn.lorvidex.confirmed.services.resource.base.ResourceMarker
import com.blankj.utilcode.util.ToastUtils

object ExceptionToastUtils {
    private fun showGeneralError(context: Context) {
        ToastUtils.showShort(context.getString(R.string.error_general_error_tip))
    }

    private fun showGeneralNetworkError(context: Context) {
        ToastUtils.showShort(context.getString(R.string.error_page_no_internet))
    }

    private fun showPageNotFound(context: Context) {
        ToastUtils.showShort(context.getString(R.string.page_not_found_title))
    }

    /**
     * Matched by equality against the GeneralError constants. Unmatched markers, including other
     * ResourceMarker types, get the same toast as GENERAL_ERROR.
     */
    fun showError(context: Context, error: ResourceMarker) {
        when (error) {
            GeneralError.NOT_FOUND_ERROR -> {
                showPageNotFound(context)
            }
            GeneralError.NETWORK_ERROR -> {
                showGeneralNetworkError(context)
            }
            GeneralError.GENERAL_ERROR -> {
                showGeneralError(context)
            }
            else -> {
                showGeneralError(context)
            }
        }
    }
}
