/*
 * Describes the navigation action from the filter screen to the series screen, carrying four
 * strings. The factory in the companion builds the action, and the Navigation component reads its
 * action id and argument bundle.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp.filter

import android.os.Bundle

import androidx.navigation.NavDirections

import cn.lorvidex.confirmed.app.R

class PlpFilterScreenFragmentDirections private constructor() {
  data class ActionPlpFilterScreenFragmentToPlpSeriesScreenFragment(
    val type: String,
    val id: String,
    val title: String,
    val referrer: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_plpFilterScreenFragment_to_plpSeriesScreenFragment

    /**
     * A new Bundle is built on each read, and its keys must match the names the series screen
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("id", this.id)
        result.putString("title", this.title)
        result.putString("referrer", this.referrer)
        return result
      }
  }

  companion object {
    /**
     * The factory returns the data class typed as NavDirections.
     */
    fun
        actionPlpFilterScreenFragmentToPlpSeriesScreenFragment(type: String, id: String,
        title: String, referrer: String): NavDirections =
        ActionPlpFilterScreenFragmentToPlpSeriesScreenFragment(type, id, title, referrer)
  }
}
