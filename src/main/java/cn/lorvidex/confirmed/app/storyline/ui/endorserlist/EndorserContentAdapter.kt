package cn.lorvidex.confirmed.app.storyline.ui.endorserlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.storyline.databinding.ItemEndorserContentBinding
import cn.lorvidex.confirmed.services.entity.storyline.Event
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

/**
 * Endorser cards of the list's pager. A card tap opens the chat; the description's "more" tail
 * opens the introduction.
 */
class EndorserContentAdapter :
    ListAdapter<Event.Endorser, EndorserContentAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Event.Endorser>() {
        override fun areItemsTheSame(oldItem: Event.Endorser, newItem: Event.Endorser) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Event.Endorser, newItem: Event.Endorser) = oldItem == newItem
    }) {

    private var onItemClick: ((Event.Endorser) -> Unit)? = null
    private var onItemMoreClick: ((Event.Endorser) -> Unit)? = null

    fun setOnItemClick(onItemClick: (Event.Endorser) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun setOnItemMoreClick(onItemMoreClick: (Event.Endorser) -> Unit) {
        this.onItemMoreClick = onItemMoreClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemEndorserContentBinding.inflateView(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val endorser = getItem(position)
        with(holder.binding) {
            setEndorser(endorser)
            cardItem.setImage(endorser.profileImage.large)
            if (endorser.isUnread) unread.show() else unread.gone()
            description.setOnMoreClickListener { onItemMoreClick?.invoke(endorser) }
            cardItem.onClick { onItemClick?.invoke(endorser) }
            executePendingBindings()
        }
    }

    class ViewHolder(val binding: ItemEndorserContentBinding) : RecyclerView.ViewHolder(binding.root)
}
