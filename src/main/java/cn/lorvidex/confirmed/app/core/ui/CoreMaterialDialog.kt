/*
 * Builds MaterialDialog instances preset with the app's typefaces, colors and an "OK" positive
 * button, and ties each one to a LifecycleOwner. createDialog applies the defaults, runs the
 * caller's block, then registers the dialog as an observer. buildAndShow adds conditional showing,
 * and the owner's ON_DESTROY triggers autoDismiss.
 */
package cn.lorvidex.confirmed.app.core.ui

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import cn.lorvidex.confirmed.app.core.R
import com.afollestad.materialdialogs.MaterialDialog

@Deprecated(message = "use cn.lorvidex.confirmed.app.core.widget.CoreDialog")
class CoreMaterialDialog(builder: Builder) : MaterialDialog(builder),
    LifecycleObserver {

    class Builder(context: Context) : MaterialDialog.Builder(context) {

        fun createDialog(
            func: Builder.() -> Unit,
            owner: LifecycleOwner
        ): CoreMaterialDialog {
            // Defaults are set before func runs, so the caller's block can override any of them,
            // such as the positive text.
            this.typeface(Typeface.DEFAULT_BOLD, Typeface.DEFAULT)
            this.contentColor(ContextCompat.getColor(this.context, R.color.colorPrimary))
            this.positiveColor(ContextCompat.getColor(this.context, R.color.colorPrimary))
            this.negativeColor(ContextCompat.getColor(this.context, R.color.adi_red))
            this.canceledOnTouchOutside(false)
            this.positiveText("OK")
            this.func()
            return CoreMaterialDialog(this)
                .also{
                    owner.lifecycle.addObserver(it)
                }
        }

        fun buildAndShow(
            func: Builder.() -> Unit,
            owner: LifecycleOwner,
            leastState: Lifecycle.State
        ): CoreMaterialDialog {
            // The dialog is created and observed even when it is not shown; below leastState it is
            // returned unshown.
            return createDialog(func, owner).also {
                if (owner.lifecycle.currentState.isAtLeast(leastState)) {
                    it.show()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun autoDismiss() {
        dismiss()
    }
}
