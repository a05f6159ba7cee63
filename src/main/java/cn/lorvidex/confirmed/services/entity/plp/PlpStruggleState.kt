/*
 * Tracks a small state sequence: enterFilter moves from any state to ENTER_FILTER, and a later
 * scroll4Screens call moves on to the triggered state and returns true; reset returns to INIT.
 */
package cn.lorvidex.confirmed.services.entity.plp

import com.taltarex.lib.logger.LoggingPlugin

data class PlpStruggleState(var state: Int = STATE_INIT) : LoggingPlugin {
  companion object {
    const val STATE_INIT = 0
    const val STATE_ENTER_FILTER = 1
    const val STATE_SCROLL_4_SCREENS = 2
  }

  fun enterFilter() {
    state = STATE_ENTER_FILTER
  }

  fun isTriggered() = state == STATE_SCROLL_4_SCREENS

  /**
   * @return true if struggle trigger conditions are met
   */
  fun scroll4Screens(): Boolean {
    // A repeated scroll4Screens call returns false because the state is already SCROLL_4_SCREENS,
    // so it reports true once until enterFilter runs again.
    return if (state == STATE_ENTER_FILTER) {
      // if entered filter
      state = STATE_SCROLL_4_SCREENS
      true
    } else {
      false
    }
  }

  fun reset() {
    state = STATE_INIT
  }
}
