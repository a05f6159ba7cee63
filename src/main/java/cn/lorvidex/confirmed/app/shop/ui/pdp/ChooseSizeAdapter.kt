/*
 * Shows a fixed list of SkuUI items as checkable size cells and reports taps by adapter position
 * to the supplied callback. Each bind hands the model to the data binding and builds background
 * and text colour state lists in code. The style depends on whether the sku's state is SUBSCRIBED
 * or SUBSCRIBABLE, and the checked mark comes from the model's pressed flag.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.shop.databinding.FragmentChooseSizeItemBinding
import cn.lorvidex.confirmed.services.entity.stock.SkuState
import cn.lorvidex.confirmed.services.entity.stock.SkuUI
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.skin.SkinManager

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.onClick

/**
 * App 端选择尺码-RecyclerView Adapter
 *
 */
@StabilityInferred(parameters = 0)
@NBSInstrumented
class ChooseSizeAdapter(
    private val mData: List<SkuUI> = emptyList(),
    private val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ChooseSizeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = FragmentChooseSizeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The same click callback is shared by every holder this adapter creates.
        return ViewHolder(binding, onItemClick)
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(
        private val mBinding: FragmentChooseSizeItemBinding,
        private val onItemClick: (position: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(mBinding.root) {

        private var mModel: SkuUI? = null

        fun bind(
            model: SkuUI,
            position: Int
        ) {
            with(mBinding) {
                sku = model
                mModel = model
                val view = sizeView
                // The argument is true for any state other than SUBSCRIBED or SUBSCRIBABLE; for
                // example, a SUBSCRIBED sku gets false and the else branch styling.
                view.applyToken(
                    model.state != SkuState.SUBSCRIBED && model.state != SkuState.SUBSCRIBABLE
                )
                // mModel was assigned just above, so the non-null assertion cannot fail here.
                view.isChecked = mModel!!.pressed
                // The listener is reset on every bind, so a recycled holder reports the position
                // of its latest bind.
                root.onClick(interval = 50L) {
                    onItemClick(position)
                }
                // Applies the sku binding immediately so a recycled cell does not briefly show the
                // previous item's data.
                executePendingBindings()
            }
        }

        /**
         * StateListDrawable uses the first added state that matches, so the order of addState
         * calls decides which drawable wins.
         */
        private fun CheckedTextView.applyToken(isDisableContainerState: Boolean) {
            val containerStateList = StateListDrawable()
            if (isDisableContainerState) {
                // Listed first, so a disabled view gets this stroke whether or not it is checked.
                containerStateList.addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    GradientDrawable().apply {
                        setStroke(2, getDesignTokenColor("color/separator/fill/primary"))
                    }
                )
                // A checked, enabled cell here gets a solid inverse fill instead of a stroke.
                containerStateList.addState(
                    intArrayOf(android.R.attr.state_checked),
                    ColorDrawable(SkinManager.getColor("color/container/fill/primary-inv"))
                )
                containerStateList.addState(
                    intArrayOf(-android.R.attr.state_checked),
                    GradientDrawable().apply {
                        setStroke(2, getDesignTokenColor("color/container/border/disabled"))
                    }
                )
            } else {
                // This branch has no disabled entry, so only the checked state changes the stroke
                // colour.
                containerStateList.addState(
                    intArrayOf(android.R.attr.state_checked),
                    GradientDrawable().apply {
                        setStroke(2, getDesignTokenColor("color/container/border/disabled"))
                    }
                )
                containerStateList.addState(
                    intArrayOf(-android.R.attr.state_checked),
                    GradientDrawable().apply {
                        setStroke(2, getDesignTokenColor("color/separator/fill/primary"))
                    }
                )
            }
            background = containerStateList
            // ColorStateList also picks the first matching state set: a disabled view gets the
            // disabled colour, otherwise unchecked gives title and checked gives title-inv.
            val textColorStateList = if (isDisableContainerState) {
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ),
                    intArrayOf(
                        SkinManager.getColor("color/bodytext/fill/disabled"),
                        SkinManager.getColor("color/bodytext/fill/title"),
                        SkinManager.getColor("color/bodytext/fill/title-inv")
                    )
                )
            } else {
                // Here an unchecked cell uses the disabled text colour and a checked one uses
                // subtitle, whatever its enabled state.
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked),
                    ),
                    intArrayOf(
                        SkinManager.getColor("color/bodytext/fill/disabled"),
                        SkinManager.getColor("color/bodytext/fill/subtitle"),
                    )
                )
            }
            setTextColor(textColorStateList)
        }
    }
}
