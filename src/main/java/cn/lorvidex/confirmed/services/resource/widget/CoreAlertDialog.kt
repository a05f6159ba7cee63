/*
 * Makes NativeAlertDialog a PriorityDialog that reports each show and dismiss to a
 * PriorityDialogManager. Builder collects texts, callbacks, priority and auto-dismiss settings.
 * build runs the caller's configuration block, then creates the dialog and wires the button and
 * cancel listeners. Builder.show also observes a LifecycleOwner, so ON_DESTROY dismisses the
 * dialog. Because show and dismiss are overridden, the manager is told about button, lifecycle and
 * direct calls alike.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

class CoreAlertDialog(private val mBuilder: Builder, private val mManager: PriorityDialogManager) : NativeAlertDialog(mBuilder), LifecycleObserver, PriorityDialog, LoggingPlugin {

    /**
     * Runs only after Builder.show has registered the dialog as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun autoDismiss() {
        dismiss()
    }

    override fun compareTo(other: PriorityDialog): Int = super.compareTo(other)

    /**
     * The base dismiss runs first, so the manager is notified after the dialog is already gone.
     */
    override fun dismiss() {
        super.dismiss()
        mManager.onDismiss(this)
    }

    override val manager: PriorityDialogManager get() = mManager

    override val priority: Int get() = mBuilder.getPriority()

    /**
     * The manager's entry point goes through the overridden show, so onShow is reported here too.
     */
    override fun popup() {
        show()
    }

    override fun show() {
        super.show()
        mManager.onShow(this)
    }

    class Builder(mContext: Context) : NativeAlertDialog.Builder(mContext) {

        private var callBackNegative: ((AlertDialog) -> Unit)? = null

        private var callBackPositive: ((AlertDialog) -> Unit)? = null

        private var callBackCancel: ((AlertDialog) -> Unit)? = null

        /**
         * Used as the priority unless priority() is called before build.
         */
        private var mPriority: Int = 1073741823

        private var cancelable: Boolean = false

        /**
         * When true, each button dismisses the dialog before its callback runs.
         */
        private var mAutoDismiss: Boolean = true

        fun getNegativeText(): String = mBinding.negativeButton.text.toString()

        fun getPositiveText(): String = mBinding.positiveButton.text.toString()

        fun getPriority(): Int = mPriority

        fun getTitle(): String = mBinding.title.text.toString()

        fun autoDismiss(autoDismiss: Boolean): Builder = this.apply { mAutoDismiss = autoDismiss }

        /**
         * func runs before the dialog exists, so every setter in the block has taken effect when
         * the listeners are wired.
         */
        fun build(manager: PriorityDialogManager, func: Builder.() -> Unit): CoreAlertDialog = func().let {
            val mDialog = CoreAlertDialog(this, manager)
            mDialog.setCancelable(cancelable)
            if (cancelable) {
                mDialog.setCanceledOnTouchOutside(true)
            }
            mBinding.negativeButton.setAlpha(0.52f)
            // Fires only when the dialog is cancelled; the buttons call dismiss, so they do not
            // trigger this callback.
            mDialog.setOnCancelListener {
                callBackCancel?.invoke(mDialog)
            }
            mBinding.positiveButton.onClick {
                // With auto-dismiss off, the callback itself must dismiss the dialog, or it stays
                // open.
                if (mAutoDismiss) {
                    mDialog.dismiss()
                }
                callBackPositive?.invoke(mDialog)
            }
            mBinding.negativeButton.onClick {
                if (mAutoDismiss) {
                    mDialog.dismiss()
                }
                callBackNegative?.invoke(mDialog)
            }
            mDialog
        }

        fun content(text: CharSequence, clickable: Boolean = false, gravity: Int = Gravity.CENTER): Builder = this.apply { setMessage(text, clickable) }

        fun content(@StringRes resId: Int, clickable: Boolean = false): Builder = content(mContext.getString(resId), clickable)

        fun negativeText(text: String): Builder {
            mBinding.negativeButton.text = text
            mBinding.negativeButton.show()
            return this
        }

        fun negativeText(@StringRes resId: Int): Builder {
            mBinding.negativeButton.text = mContext.getString(resId)
            mBinding.negativeButton.show()
            return this
        }

        fun onCancel(cb: (AlertDialog) -> Unit): Builder = this.apply { callBackCancel = cb }

        fun onNegative(cb: (AlertDialog) -> Unit): Builder = this.apply { callBackNegative = cb }

        /**
         * Unlike onNegative, this also makes the positive button visible.
         */
        fun onPositive(cb: (AlertDialog) -> Unit): Builder {
            mBinding.positiveButton.visibility = View.VISIBLE
            callBackPositive = cb
            return this
        }

        fun positiveText(text: String): Builder = this.apply {
            mBinding.positiveButton.visibility = View.VISIBLE
            mBinding.positiveButton.text = text
        }

        fun positiveText(@StringRes resId: Int): Builder {
            mBinding.positiveButton.text = mContext.getString(resId)
            mBinding.positiveButton.show()
            return this
        }

        fun priority(priority: Int): Builder = this.apply { mPriority = priority }

        fun show(owner: LifecycleOwner, manager: PriorityDialogManager, leastState: Lifecycle.State, func: Builder.() -> Unit):
            CoreAlertDialog = build(manager, func).apply {
            // Below leastState the dialog is returned unshown and unobserved, and the manager
            // never gets onShow.
            if (owner.lifecycle.currentState.isAtLeast(leastState)) {
                owner.lifecycle.addObserver(this)
                show()
            }
        }

        fun title(text: String): Builder = this.apply { setTitle(text) }
    }
}
