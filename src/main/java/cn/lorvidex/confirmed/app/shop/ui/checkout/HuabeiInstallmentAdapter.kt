/*
 * Shows installment plans in a RecyclerView, one row per entry. The row whose fenQiNum equals the
 * given selection's is marked selected, and a tapped row's entry is passed to onItemClick. The
 * list and the selection are fixed when the adapter is built, and nothing here changes them
 * afterwards.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemHuabeiInstallmentBinding
import cn.lorvidex.confirmed.services.entity.order.HuabeiInstallmentInfo
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.onClick

@NBSInstrumented
class HuabeiInstallmentAdapter(
    private val huabeiInstallments: List<HuabeiInstallmentInfo>,
    private val selectedItem: HuabeiInstallmentInfo?,
    val onItemClick: ((HuabeiInstallmentInfo) -> Unit)
) : RecyclerView.Adapter<HuabeiInstallmentAdapter.ViewHolder>() {

    class ViewHolder(
        private val mBinding: ItemHuabeiInstallmentBinding
    ) :
        RecyclerView.ViewHolder(mBinding.root) {


        /**
         * Sets isSelected on each given view, so any state-dependent drawables or colors on those
         * views follow the selection.
         */
        private fun selectedItem(selected: Boolean, vararg v: View) {
            v.forEach {
                it.isSelected = selected
            }
        }

        fun bind(
            huabei: HuabeiInstallmentInfo,
            isSelected: Boolean,
            onItemClick: ((HuabeiInstallmentInfo) -> Unit)
        ) {
            val context = mBinding.root.context
            selectedItem(isSelected, mBinding.titleView, mBinding.subtitleView, mBinding.root)

            // Both numbers are inserted with toString, so the string resource alone decides how
            // they are laid out; no number formatting is done here.
            mBinding.titleView.text = context.getString(
                R.string.huabei_installment_each_amount_and_period,
                huabei.principalAndFee.toString(),
                huabei.fenQiNum.toString()
            )

            mBinding.subtitleView.text = context.getString(
                R.string.huabei_installment_each_fee,
                huabei.eachFee.toString()
            )

            // The listener is set again on every bind, so a recycled holder reports the entry it
            // currently shows.
            mBinding.root.onClick {
                onItemClick(huabei)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHuabeiInstallmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Tags the holder with its position for the list instrumentation.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        val item = huabeiInstallments[position]
        // Selection is matched by fenQiNum, not by identity. A null selection marks no row, and
        // entries sharing a fenQiNum would all be marked.
        holder.bind(
            huabei = item,
            isSelected = selectedItem != null && item.fenQiNum == selectedItem.fenQiNum,
            onItemClick = onItemClick
        )
    }

    override fun getItemCount(): Int {
        return huabeiInstallments.size
    }
}
