/*
 * Builds and shows a styled alert dialog whose content, buttons and callbacks are configured
 * through a fluent builder, and reports each show and dismissal to a DialogManager. DialogBuilder
 * owns the lazily inflated binding, the flags and the callbacks. Its create method runs the
 * caller's configuration block, constructs the dialog around the builder's root view, then wires
 * the cancel and button handlers. The dialog takes its priority from the builder and dismisses
 * itself when an observed lifecycle is destroyed. A countdown owned by the builder is flagged
 * dismissed on every button press and on cancel.
 */
package cn.lorvidex.confirmed.app.core.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import common.app.base.module.core.databinding.CoreAlertDialogBinding
import common.app.base.module.core.util.log.Logger
import common.app.base.module.core.util.time.CountDownHelper
import common.app.base.module.core.popup.DialogManager
import common.app.base.module.core.popup.PopupItem
import cn.lorvidex.confirmed.app.core.R
import shared.ui.base.view.ext.setOnClick

class CoreAlertDialog(
    private val mBuilder: DialogBuilder,
    private val mManager: DialogManager
) : AlertDialog(
    mBuilder.context,
    R.style.Theme_Confirmed_Dialog_Alert
), LifecycleObserver, PopupItem, Logger {

    override val manager: DialogManager
        get() = mManager

    override fun getPriority(): Int {
        return mBuilder.getPriority()
    }

    /**
     * Runs only if this dialog has been added as an observer to a lifecycle; nothing in this class
     * registers it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun autoDismiss() {
        dismiss()
    }

    /**
     * Uses the view built up by the builder's setters; because the binding is lazy, it is inflated
     * here if no setter touched it first.
     */
    init {
        setView(mBuilder.getContentView())
    }

    /**
     * The cancel flags are copied to the dialog only inside create. In contrast, dismissOnClick
     * and the callbacks are read when a button is clicked or the dialog is cancelled.
     */
    class DialogBuilder(private val mContext: Context) : AlertDialog.Builder(mContext) {
        /**
         * These callbacks stay uninitialized unless set; every handler checks isInitialized first,
         * so an unset callback is simply skipped.
         */
        private lateinit var callBackPositive: (CoreAlertDialog) -> Unit
        private lateinit var callBackNegative: (CoreAlertDialog) -> Unit
        private lateinit var callBackCancel: (CoreAlertDialog) -> Unit
        private var dismissOnClick = true
        private var cancelable = true
        private var canceledOnTouchOutside = true
        private val binding: CoreAlertDialogBinding by lazy {
            CoreAlertDialogBinding.inflate(
                LayoutInflater.from(context), null, false
            )
        }
        private val countDown = CountDownHelper()
        /**
         * Read by the dialog's getPriority for the manager; it defaults to 0.
         */
        private var priority: Int = 0


        fun setPriority(value: Int): DialogBuilder {
            priority = value
            return this
        }

        fun getPriority(): Int {
            return priority
        }

        /**
         * Sets both back-button and outside-touch cancelling to the same value. Because this
         * overwrites the outside-touch flag, call setTouchCancelable afterwards to change it
         * separately.
         */
        fun setBackCancelable(cancel: Boolean): DialogBuilder {
            cancelable = cancel
            canceledOnTouchOutside = cancel
            return this
        }

        fun setTouchCancelable(touch: Boolean): DialogBuilder {
            canceledOnTouchOutside = touch
            return this
        }

        fun setDismissOnClick(b: Boolean): DialogBuilder {
            dismissOnClick = b
            return this
        }

        fun setTitleText(text: String): DialogBuilder {
            binding.title.text = text
            binding.title.visibility = View.VISIBLE
            return this
        }

        /**
         * When linkable is false, any movement method installed by an earlier call stays in place;
         * gravity defaults to centre.
         */
        fun setContent(
            text: CharSequence,
            linkable: Boolean = false,
            gravity: Int = Gravity.CENTER
        ): DialogBuilder {
            binding.content.text = text
            binding.content.visibility = View.VISIBLE
            binding.content.gravity = gravity
            if (linkable) {
                binding.content.movementMethod = LinkMovementMethod.getInstance()
            }
            return this
        }

        fun setContentRes(
            res: Int,
            linkable: Boolean = false,
        ): DialogBuilder {
            // Always uses setContent's default centre gravity.
            return setContent(mContext.getString(res), linkable)
        }

        // Shows the remaining seconds as content; presses the negative button when the countdown ends unanswered
        fun setCountDown(startTime: Long, endTime: Long): DialogBuilder {

            binding.content.visibility = View.VISIBLE
            // Each tick writes whole seconds by integer division, e.g. 5999 remaining shows "5s".
            // The tick also overwrites any text set by setContent.
            countDown.start(startTime, endTime, { _, remaining ->
                binding.content.text = "${remaining / 1000}s"
            }) {
                if (!it) {
                    // The click goes through the negative handler wired in create, so dismissal
                    // and the negative callback follow as they would for a user tap.
                    binding.negative.performClick()
                }
            }

            return this
        }

        /**
         * Setting only a callback shows the button with whatever text the layout gives it.
         */
        fun setNegativeCallback(cb: (CoreAlertDialog) -> Unit): DialogBuilder {
            callBackNegative = cb
            binding.negative.visibility = View.VISIBLE
            return this
        }

        fun setNegativeText(text: String): DialogBuilder {
            binding.negative.text = text
            binding.negative.visibility = View.VISIBLE
            return this
        }

        fun setPositiveCallback(cb: (CoreAlertDialog) -> Unit): DialogBuilder {
            callBackPositive = cb
            binding.positive.visibility = View.VISIBLE
            return this
        }

        fun setPositiveText(text: String): DialogBuilder {
            binding.positive.text = text
            binding.positive.visibility = View.VISIBLE
            return this
        }

        fun setPositiveText(res: Int): DialogBuilder {
            return setPositiveText(mContext.getString(res))
        }

        /**
         * Unlike the button callbacks, this changes no view; it runs from the dialog's cancel
         * listener.
         */
        fun setCancelCallback(cb: (CoreAlertDialog) -> Unit): DialogBuilder {
            this.callBackCancel = cb
            return this
        }

        fun getContentView(): View {
            return binding.root
        }

        fun create(
            manager: DialogManager,
            func: DialogBuilder.() -> Unit
        ): CoreAlertDialog {
            // The configuration block runs first so that the flags it sets are applied to the
            // dialog below.
            func.invoke(this)
            val dialog = CoreAlertDialog(this, manager)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // Cancelling bypasses the button handlers, so the countdown is flagged here as well.
            dialog.setOnCancelListener {
                countDown.setDismissed(true)
                if (this::callBackCancel.isInitialized) {
                    callBackCancel.invoke(dialog)
                }
            }
            binding.positive.setOnClick {
                // Dismissal happens before the callback, so with dismissOnClick true the callback
                // receives an already dismissed dialog, and the manager has already been notified.
                if (dismissOnClick) {
                    dialog.dismiss()
                }
                countDown.setDismissed(true)
                if (this::callBackPositive.isInitialized) {
                    callBackPositive.invoke(dialog)
                }
            }
            binding.negative.setOnClick {
                if (dismissOnClick) {
                    dialog.dismiss()
                }
                countDown.setDismissed(true)
                if (this::callBackNegative.isInitialized) {
                    callBackNegative.invoke(dialog)
                }
            }
            return dialog
        }

        fun createAndShow(
            owner: LifecycleOwner,
            manager: DialogManager,
            leastState: Lifecycle.State,
            func: DialogBuilder.() -> Unit
        ): CoreAlertDialog {
            val dialog = create(manager, func)
            // Below leastState the dialog is built but not shown, so the manager gets no onShow;
            // the caller can show the returned dialog later.
            if (owner.lifecycle.currentState.isAtLeast(leastState)) {
                dialog.show()
            }
            return dialog
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The manager is notified only after the window is dismissed; button dismissals and
        // autoDismiss both pass through here.
        mManager.onDismiss(this)
    }

    override fun popup() {
        // Goes through the overridden show, so the manager still receives onShow.
        show()
    }

    override fun show() {
        super.show()
        mManager.onShow(this)
    }
}
