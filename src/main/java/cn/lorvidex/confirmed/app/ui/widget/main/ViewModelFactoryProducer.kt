/*
 * Acts as a function value that returns the activity's default view model factory, read again on
 * each call.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
