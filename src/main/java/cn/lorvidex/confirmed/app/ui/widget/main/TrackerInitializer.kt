/*
 * Supplier that returns the result of TrackerImpl.getInstance() on each call.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import cn.lorvidex.comfirmed.services.analytics.TrackerImpl

object TrackerInitializer : () -> TrackerImpl {
    override fun invoke(): TrackerImpl = TrackerImpl.getInstance()
}
