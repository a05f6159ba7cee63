/*
 * Fills a dialog builder with a product details view. It inflates the more-info layout with the
 * dialog fragment's context, writes color, release date and article number into it, then sets the
 * title, the content view and a close button. A null product field becomes an empty string, and
 * the release date passes through DateUtil.getDate, which gets an empty string when releaseAt is
 * null.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.view.LayoutInflater
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.DialogContentMoreProductInfoBinding
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.resource.widget.AdiBaseDialog
import cn.lorvidex.confirmed.services.resource.widget.CustomContentDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.copyToClipboard
import com.taltarex.lib.utils.ktx.onClick

internal class MoreProductInfoDialogAction(private val dialogFragment: CustomContentDialogFragment, private val product: ProductInfo, private val fragment: ProductDetailScreenFragment) : (AdiBaseDialog.Builder) -> Unit {
    override fun invoke(builder: AdiBaseDialog.Builder) {
        DialogContentMoreProductInfoBinding.inflate(LayoutInflater.from(dialogFragment.context)).apply {
            product.let { pro ->
                copy.onClick {
                    // The copy button puts the article number, or an empty string when null, on
                    // the clipboard under the label copyArticleNo and shows a success toast.
                    WclUtils.getApp().copyToClipboard("copyArticleNo", pro.articleNo ?: "")
                    fragment.toast(R.string.copy_success)
                }
                color.text = pro.color ?: ""
                release.text = DateUtil.getDate(pro.releaseAt ?: "")
                articleId.text = pro.articleNo ?: ""
            }

            builder.run {
                setTitle(R.string.product_more_info)
                setContentView(root)
                // The close button's handler only passes the click to the analytics tracker.
                setPositiveButton(R.string.storyline_close) { dialog, which ->
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
            }
        }
    }
}
