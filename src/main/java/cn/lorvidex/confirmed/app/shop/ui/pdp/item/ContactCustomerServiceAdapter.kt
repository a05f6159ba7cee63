/*
 * Provides one fixed row that shows a customer-service line with a tappable link. At bind time,
 * the background comes from the fragment, and the icon tint and text colours come from design
 * tokens resolved against the view model's current pdpStyle theme. The styled text gets a link
 * built from string resources, and the lambda passed along with it calls the fragment's
 * launchLiveChat.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemContactCustomerServiceBinding
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenFragment
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.skin.applyDesignToken
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.getStyledString

@NBSInstrumented
class ContactCustomerServiceAdapter(
    private val activity: CoreMainActivity,
    private val fragment: ProductDetailScreenFragment,
    private val vm: ProductDetailScreenViewModel
) : RecyclerView.Adapter<ContactCustomerServiceAdapter.ItemVH>(), LoggingPlugin {

    /**
     * Always exactly one row, whatever the product data holds.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        holder.dataBinding.apply {
            // Matches the surrounding product-detail items by reading the fragment's item
            // background colour.
            root.setBackgroundColor(fragment.itemBgColor)
            csIcon.applyDesignToken(
                attrTokens = hashMapOf(R.styleable.ViewDesignToken_token_foreground_tint_color to "color/icon/fill/withoutProtection"),
                theme = vm.pdpStyle.value as String
            )
            // Without LinkMovementMethod, clickable spans in the TextView would not respond to
            // taps.
            contactText.movementMethod = LinkMovementMethod.getInstance()
            // Builds the text from the pdp_customer_service_1 template in the subtitle token
            // colour. It adds one SpannableLink made from the customer-service value string and
            // the phone-number string, and passes a trailing lambda that calls
            // fragment.launchLiveChat.
            contactText.text = activity.getStyledString(
                activity.getString(R.string.pdp_customer_service_1),
                getDesignTokenColor("color/bodytext/fill/subtitle", vm.pdpStyle.value as String),
                listOf(
                    SpannableLink(
                        activity.getString(R.string.order_customer_service_value),
                        activity.getString(R.string.operation_phone_number),
                    )
                )
            ) {
                fragment.launchLiveChat()
            }

            // Applies body text colour and label typography to the view after the text has been
            // set, using the same theme value.
            contactText.applyDesignToken(textColor = "color/bodytext/fill/body", typography = "font/en/label9", theme = vm.pdpStyle.value as String)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH.create(parent)
    }

    /**
     * The private constructor makes create the only way to build a holder.
     */
    class ItemVH private constructor(val dataBinding: ItemProductDetailItemContactCustomerServiceBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        companion object {

            fun create(parent: ViewGroup): ItemVH {
                val dataBinding: ItemProductDetailItemContactCustomerServiceBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_product_detail_item_contact_customer_service,
                    parent,
                    false
                )
                return ItemVH(dataBinding)
            }
        }
    }
}
