/*
 * Navigation directions for moving from the CGS screen to the PLP series screen. The factory
 * builds a data class that holds four strings. The navigation library then reads actionId and
 * arguments from it, and each string is stored under a key of the same name.
 */
package cn.lorvidex.confirmed.app.cgs

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import cn.lorvidex.confirmed.app.R

class CgsScreenFragment2Directions private constructor() {
  data class ActionCgsScreenToPlpSeriesScreenFragment(
    val type: String,
    val id: String,
    val title: String,
    val referrer: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_cgsScreen_to_plpSeriesScreenFragment

    override val arguments: Bundle
      /**
       * A new Bundle is built on every read. The keys must match the argument names that the
       * destination expects.
       */
      @SuppressLint("SyntheticAccessor")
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
    public fun actionCgsScreenToPlpSeriesScreenFragment(
      type: String,
      id: String,
      title: String,
      referrer: String
    ): NavDirections = ActionCgsScreenToPlpSeriesScreenFragment(type, id, title, referrer)
  }
}
