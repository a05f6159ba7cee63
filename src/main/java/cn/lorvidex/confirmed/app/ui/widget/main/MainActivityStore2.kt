/*
 * Returns the activity's ViewModelStore on each call, scoping any view models built from it to
 * that activity.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityStore2(
  private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
