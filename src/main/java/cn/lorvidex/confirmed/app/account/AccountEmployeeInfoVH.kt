/*
 * Fills the employee row of the account list from a UserQuota: profile photo from the adapter's
 * view model, name, email, employee number, and a normal and a special discount block, each with
 * amounts and a progress bar. The photo loads before the null check, so it still appears when no
 * quota is bound. When data is null, every other view keeps whatever an earlier bind left in it. A
 * tap anywhere on the row sends TYPE_EMPLOYEE_INFO to the adapter's onItemClick.
 */
package cn.lorvidex.confirmed.app.account

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.lorvidex.confirmed.app.account.databinding.ItemAccountListEmployeeInfoBinding
import cn.lorvidex.confirmed.services.common.PriceUtil
import cn.lorvidex.confirmed.services.entity.account.UserQuota
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show

@NBSInstrumented
class AccountEmployeeInfoVH(parent: ViewGroup) :
    BaseVH<AccountScreenRvAdapter, ItemAccountListEmployeeInfoBinding, UserQuota?>(parent, R.layout.item_account_list_employee_info) {

    /**
     * Captured at construction, before any bind can set the grey placeholder color. This lets a
     * recycled holder restore the layout's original name colors once a real English name arrives.
     */
    private val nameDefaultTextColors = dataBinding.name.textColors

    override fun onBind(adapter: AccountScreenRvAdapter, position: Int, data: UserQuota?) {
        val context = dataBinding.root.context

        // Load profile image
        adapter.vm.getProfileHeaderImage()?.let { url ->
            if (url.isNotEmpty()) {
                dataBinding.profileImage.load(url)
            }
        }

        if (data == null) return

        // Show English name if available, otherwise show default text
        if (!data.englishName.isNullOrEmpty()) {
            dataBinding.name.text = data.englishName ?: ""
            dataBinding.name.setTextColor(nameDefaultTextColors)
        } else {
            // Show default text when English name is missing
            dataBinding.name.text = context.getString(R.string.employee_profile_username_default)
            dataBinding.name.setTextColor(ContextCompat.getColor(context, R.color.adi_lighter_grey))

        }

        dataBinding.email.text = data.email ?: ""

        dataBinding.memberId.text = data.employeeNumber ?: ""
        // The separator between email and member id shows only when both are non-empty. If either
        // one is missing, the separator is removed from the layout.
        if (!data.email.isNullOrEmpty() && !data.employeeNumber.isNullOrEmpty()) {
            dataBinding.line1.visibility = View.VISIBLE
        } else {
            dataBinding.line1.visibility = View.GONE
        }

        // Normal discount
        dataBinding.normalDiscount.text = data.totalQuotaDiscountPercentage
        dataBinding.normalDiscountTips1.text = context.getString(
            R.string.employee_discount_available, PriceUtil.format(data.availableAmount)
        )
        // The slash prefix lets the available text and the total text read as one ratio, available
        // / total.
        dataBinding.normalDiscountTips2.text = " / " + context.getString(
            R.string.employee_total_available, PriceUtil.format(data.totalAmount)
        )
        dataBinding.normalDiscountProgress.progress = data.progress

        // Special discount
        val extraAmount = data.extraAmount.orZero()
        // Unless extraAmount, after orZero, is positive, both the special section and its divider
        // line5 are hidden. The amount text and progress fields are not rewritten in that case, so
        // any stale values in a reused holder stay out of sight.
        if (extraAmount > 0) {
            dataBinding.specialDiscountLayout.show()
            dataBinding.line5.show()
            dataBinding.specialDiscount.text = data.extraQuotaDiscountPercentage
            dataBinding.specialDiscountTips1.text = context.getString(
                R.string.employee_discount_available, PriceUtil.format(data.availableExtraAmount)
            )
            dataBinding.specialDiscountTips2.text = " / " + context.getString(
                R.string.employee_total_available, PriceUtil.format(data.extraAmount)
            )
            dataBinding.specialDiscountProgress.progress = data.extraProgress
        } else {
            dataBinding.specialDiscountLayout.gone()
            dataBinding.line5.gone()
        }

        dataBinding.root.setOnClickListener {
            adapter.onItemClick.invoke(AccountScreenRvAdapter.TYPE_EMPLOYEE_INFO)
        }
    }
}
