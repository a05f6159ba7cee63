/*
 * Shows checkout tips as a list of bulleted text rows in a RecyclerView. ListAdapter compares each
 * newly submitted list with the previous one using the equality callback below. onCreateViewHolder
 * builds every row in code through TipVH.create, and onBindViewHolder puts a "* " prefix before
 * the tip and makes its links clickable.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import com.taltarex.lib.utils.ktx.dp2px

class CheckoutTipsAdapter : ListAdapter<CharSequence, CheckoutTipsAdapter.TipVH>(
    object : DiffUtil.ItemCallback<CharSequence>() {
        /**
         * Identity and contents both use plain equality, so an edited tip is handled as a removal
         * plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: CharSequence, newItem: CharSequence): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CharSequence, newItem: CharSequence): Boolean {
            return oldItem == newItem
        }
    }
) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TipVH, position: Int) {
        val item = getItem(position) ?: return
        holder.textView.apply {
            // This lets clickable spans inside the tip respond to taps. Appending the tip to a
            // SpannableStringBuilder on the next line keeps those spans after the bullet prefix.
            movementMethod = LinkMovementMethod.getInstance()
            text = SpannableStringBuilder("* ").append(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipVH {
        return TipVH.create(parent)
    }

    class TipVH(val textView: TextView) : RecyclerView.ViewHolder(textView) {

        companion object {

            fun create(parent: ViewGroup): TipVH {
                val textView = TextView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Rows are spaced 6 dp apart, converted to whole pixels for the screen
                        // density.
                        topMargin = parent.context.dp2px(6F).toInt()
                    }
                    applyDesignToken(
                        "color/bodytext/fill/subtitle",
                        "font/en/label9",
                    )
                }
                return TipVH(textView)
            }
        }
    }
}
