/*
 * Shows at most one timing row, driven by either a hype or a page event, and the two may not be
 * passed together. The row appears for an RTB or DRAW hype whose start time has not yet passed, or
 * for a page event that has not ended. The theme comes from the page event when one is given and
 * falls back to "content3" when blank. Holder creation caches the layout's skin tokens, each bind
 * applies the theme, and detaching clears the cache.
 */
package cn.lorvidex.confirmed.app.shop.ui.richcontent

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.page.PageCollectionEvent
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.time.ServerClock

import com.taltarex.lib.utils.ktx.orZero

class PageEventJourneyAdapter(
  private val hype: Hype?,
  private val pageEvent: PageCollectionEvent?,
  val statusBarHeight: Int = 0,
  var theme: String = "content3",
) : RecyclerView.Adapter<EventJourneyTimeVH>() {

  init {
    if (hype != null && pageEvent != null) {
      throw IllegalArgumentException("PageEventJourneyAdapter cannot accept both hype and page event.")
    }
    // Called once at construction, before any count or bind reads the hype.
    hype?.initData()
    pageEvent?.let {
      theme = it.theme
    }
    theme = theme.ifBlank { "content3" }
  }

  override fun getItemCount(): Int {
    return if (hype != null) {
      when {
        hype.type == "RTB" -> {
          // A null date becomes 0, which is never ≥ now, so there are no rows. The count is
          // recomputed on each call with no notify, so the row only disappears once the list
          // queries the count again after the start time passes.
          if (hype.purchaseStartDate?.time.orZero() >= ServerClock.now()) 1 else 0
        }

        hype.type == "DRAW" -> {
          if (hype.draw?.drawStartDate?.time.orZero() >= ServerClock.now()) 1
          else 0
        }

        else -> 0
      }
    } else if (pageEvent != null) {
      if (pageEvent.ended) 0 else 1
    } else {
      0
    }
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    SkinManager.clearLayoutAttrs(EventJourneyTimeVH.layoutId)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventJourneyTimeVH {
    return EventJourneyTimeVH.create(this, theme, parent).also {
      SkinManager.cacheLayoutAttrTokens(EventJourneyTimeVH.layoutId)
    }
  }

  override fun onBindViewHolder(holder: EventJourneyTimeVH, position: Int) {
    // The theme is applied before the holder binds its data, on every bind.
    SkinManager.applyDesignToken(holder.dataBinding.root, EventJourneyTimeVH.layoutId, theme)
    holder.onBind(hype, pageEvent)
  }
}
