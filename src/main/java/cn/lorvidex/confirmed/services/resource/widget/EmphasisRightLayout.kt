/*
 * Exposes the views of the emphasisRight ViewStub in a ViewListItemBinding as a PrimaryListItem,
 * binding them when the stub inflates, so getters return null before then. iconTitle, toggleButton
 * and linkTextView always return null here, so callers must handle those views being absent.
 * show() shows this stub and hides emphasisLeft.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import cn.lorvidex.confirmed.services.resource.databinding.LayoutEmphasisRightItemBinding
import cn.lorvidex.confirmed.services.resource.databinding.ViewListItemBinding

class EmphasisRightLayout(private val parent: ViewListItemBinding) :
    AdiListItemView.PrimaryListItem {

    private var binding: LayoutEmphasisRightItemBinding? = null

    init {
        // Must be in place before inflation, or the binding stays null.
        parent.emphasisRight.viewStub?.setOnInflateListener { _, view ->
            binding = DataBindingUtil.bind(view)
        }
    }

    override val iconTitle: TextView?
        get() = null

    override val leftTitleView: TextView?
        get() = binding?.leftTitle
    override val leftDescView: TextView?
        get() = binding?.leftSubtitle

    override val rightContentView: TextView?
        get() = binding?.rightTitle

    override val rightContentViewAbove: TextView?
        get() = binding?.rightTitleAbove

    override val rightContentViewBelow: TextView?
        get() = binding?.rightTitleBelow

    override val rightDescView: TextView?
        get() = binding?.rightSubtitle

    override val toggleButton: CheckBox?
        get() = null

    override val iconRight: ImageView?
        get() = binding?.iconRight
    override val bottomLine: View?
        get() = binding?.bottomLine
    override val rightClickView: View?
        get() = binding?.rightClickView
    override val linkTextView: AdiLinkTextView?
        get() = null

    override fun show(): AdiListItemView.PrimaryListItem {
        parent.emphasisLeft.viewStub?.visibility = View.GONE
        // Making the stub VISIBLE inflates it and fires the listener above.
        parent.emphasisRight.viewStub?.visibility = View.VISIBLE
        return this
    }
}
