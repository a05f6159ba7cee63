/*
 * Yields creation extras from the optional producer, falling back to the activity's default extras
 * when no producer is given.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityExtras2(
  private val extrasProducer: Function0<CreationExtras>?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
            activity.defaultViewModelCreationExtras
}
