/*
 * Bundle listener that ignores every event; ListPlayer installs it by default.
 */
package cn.lorvidex.confirmed.app.core.player

import android.os.Bundle
import media.player.base.core.event.BundleListener

internal class NoOpBundleListener : BundleListener {

  override fun onBundle(event: Int, bundle: Bundle) {
  }
}
