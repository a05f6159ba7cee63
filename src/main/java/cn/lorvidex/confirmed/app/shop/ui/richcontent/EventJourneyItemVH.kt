/*
 * A RecyclerView row holder for a single journey entry that also acts as its own LifecycleOwner,
 * so the data binding it inflates follows a lifecycle the holder controls. create inflates the
 * layout and registers the holder as the binding's owner. markAttach and markDetach move that
 * lifecycle forward and back; nothing in this class calls them.
 */
package cn.lorvidex.confirmed.app.shop.ui.richcontent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageEventJourneySingleBinding

internal class EventJourneyItemVH private constructor(
    val dataBinding: ItemPageEventJourneySingleBinding,
) : RecyclerView.ViewHolder(dataBinding.root), LifecycleOwner {

    /**
     * A new registry starts at INITIALIZED, so the bound layout has no active lifecycle until
     * markAttach is called.
     */
    private var lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    fun markAttach() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    fun markDetach() {
        // ON_PAUSE only moves the state back to STARTED, not below it.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    companion object {

        val layoutId: Int
            get() = R.layout.item_page_event_journey_single

        fun create(parent: ViewGroup): EventJourneyItemVH {
            val dataBinding = DataBindingUtil
                .inflate<ItemPageEventJourneySingleBinding>(
                    LayoutInflater.from(parent.context),
                    layoutId,
                    parent,
                    false
                )
            return EventJourneyItemVH(dataBinding = dataBinding).apply {
                // This has to run after construction, because the holder itself is the owner;
                // without an owner, LiveData bound in the layout would not update the views.
                dataBinding.lifecycleOwner = this
            }
        }
    }
}
