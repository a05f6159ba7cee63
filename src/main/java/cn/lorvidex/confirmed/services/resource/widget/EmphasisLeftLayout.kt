/*
 * Exposes the views of the emphasisLeft ViewStub in a ViewListItemBinding as a PrimaryListItem.
 * The binding is set only in the stub's inflate listener, so every view getter returns null until
 * the stub has inflated. show() makes this stub visible, which inflates it, and hides the
 * emphasisRight stub.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import cn.lorvidex.confirmed.services.resource.databinding.LayoutEmphasisLeftItemBinding
import cn.lorvidex.confirmed.services.resource.databinding.ViewListItemBinding

class EmphasisLeftLayout(private val parent: ViewListItemBinding) :
    AdiListItemView.PrimaryListItem {

    private var binding: LayoutEmphasisLeftItemBinding? = null

    init {
        // Registered in init so it is in place before show() can inflate the stub.
        parent.emphasisLeft.viewStub?.setOnInflateListener { _, view ->
            binding = DataBindingUtil.bind(view)
        }
    }

    override val leftTitleView: TextView?
        get() = binding?.leftTitle
    override val leftDescView: TextView?
        get() = binding?.leftSubtitle

    /**
     * Returns the same leftTitle view as leftTitleView.
     */
    override val iconTitle: TextView?
        get() = binding?.leftTitle

    override val rightContentView: TextView?
        get() = binding?.rightTitle

    override val rightContentViewAbove: TextView?
        get() = binding?.rightTitleAbove

    override val rightContentViewBelow: TextView?
        get() = binding?.rightTitleBelow

    override val rightDescView: TextView?
        get() = binding?.rightSubtitle

    override val toggleButton: CheckBox?
        get() = binding?.toggle

    override val iconRight: ImageView?
        get() = binding?.iconRight

    override val bottomLine: View?
        get() = binding?.bottomLine

    override val rightClickView: View?
        get() = binding?.rightClickView

    override val linkTextView: AdiLinkTextView?
        get() = binding?.linkText

    override fun show(): AdiListItemView.PrimaryListItem {
        // Setting a ViewStub to VISIBLE inflates it, while GONE on the other stub leaves it
        // uninflated.
        parent.emphasisLeft.viewStub?.visibility = View.VISIBLE
        parent.emphasisRight.viewStub?.visibility = View.GONE
        return this
    }
}
