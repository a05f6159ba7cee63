/*
 * Gives the activity's view-model store, so view models made through it are scoped to the
 * activity.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityStore1(
  private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
