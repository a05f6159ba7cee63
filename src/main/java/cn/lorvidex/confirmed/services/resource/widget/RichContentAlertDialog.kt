/*
 * Builds and shows a themed alert dialog whose title, scrollable content and two buttons live in a
 * binding owned by the Builder. The Builder collects text, callbacks and a priority. build runs
 * the configuration lambda, creates the dialog around the Builder's view and wires the button
 * clicks. show also checks a lifecycle state first. The dialog reports every show and dismiss to
 * its PriorityDialogManager, which uses those calls to track whether a dialog is on screen and to
 * pop the next queued one. When added as a lifecycle observer, the dialog is dismissed on the
 * owner's destruction.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.databinding.RichContentAlertDialogBinding

import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.screenHeight
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

class RichContentAlertDialog(
        private val mBuilder: Builder,
        private val mManager: PriorityDialogManager
) : AlertDialog(mBuilder.context, R.style.Theme_Confirmed_Dialog_Alert), PriorityDialog, LoggingPlugin, LifecycleObserver {

    /**
     * The view comes from the Builder's lazy binding, so title, content and button text set on the
     * Builder before construction are already in it.
     */
    init {
        setView(mBuilder.getView())
    }

    /**
     * Calling the manager after super.show marks a dialog as showing, so a process call made
     * meanwhile pops nothing on top of it. A direct show skips the queue but still holds it back.
     */
    override fun show() {
        super.show()
        mManager.onShow(this)
    }

    /**
     * The manager clears its showing flag and calls process, so dismissing this dialog is what
     * lets the next queued dialog appear.
     */
    override fun dismiss() {
        super.dismiss()
        mManager.onDismiss(this)
    }

    /**
     * The manager calls this after polling the dialog from its queue.
     */
    override fun popup() {
        show()
    }

    override val manager: PriorityDialogManager get() = mManager

    /**
     * Read live from the Builder, so it reflects the last priority call, whether made before or
     * after build.
     */
    override val priority: Int get() = mBuilder.getPriority()

    /**
     * Only takes effect once the dialog is added as an observer, which Builder.show does when the
     * owner is at least leastState. dismiss then also notifies the manager.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun autoDismiss() = dismiss()

    class Builder(private val mContext: Context) : AlertDialog.Builder(mContext) {

        private var callBackCancel: ((AlertDialog) -> Unit)? = null
        private var callBackNegative: ((AlertDialog) -> Unit)? = null
        private var callBackPositive: ((AlertDialog) -> Unit)? = null
        private var mCancelable: Boolean = false
        private var mCanceledOnTouchOutside: Boolean = false

        // Cap for the content view height: 40% of the screen height, so a 2000 px screen gives
        // 800. It is read when the binding is first inflated and again in content's post check.
        private var contentMaxHeight: Float = mContext.screenHeight * 0.4F

        // Default priority, used when priority is never called.
        private var mPriority: Int = 1073741823

        // When true, either button dismisses the dialog before running its callback.
        private var mAutoDismiss: Boolean = true

        // Inflated on first access with no parent. The ConstraintSet clones the root's
        // constraints, adds a maximum height of contentMaxHeight for the content view and applies
        // them back, so long text cannot grow the view past the cap.
        private val mBinding: RichContentAlertDialogBinding by lazy {
            RichContentAlertDialogBinding.inflate(LayoutInflater.from(context), null, false).apply {
                val binding = this
                ConstraintSet().apply {
                    clone(binding.root)
                    constrainMaxHeight(binding.content.id, contentMaxHeight.toInt())
                    applyTo(binding.root)
                }
            }
        }

        fun autoDismiss(autoDismiss: Boolean): Builder {
            mAutoDismiss = autoDismiss
            return this
        }

        fun title(text: String): Builder {
            mBinding.title.text = text
            // The title becomes visible only through this call; otherwise its visibility is left
            // untouched.
            mBinding.title.show()
            return this
        }

        fun content(text: CharSequence, clickable: Boolean = false, gravity: Int = Gravity.LEFT): Builder {
            mBinding.content.text = text
            mBinding.content.show()
            mBinding.content.gravity = gravity
            if (clickable) {
                // Link spans in the text only respond to taps with this movement method.
                mBinding.content.movementMethod = LinkMovementMethod.getInstance()
            }
            // Hide the mask when the content fits; otherwise pad the end so it can scroll past the mask
            mBinding.content.post {
                // This runs after layout, so height is the measured value. With an 800 px cap, 500
                // px of text hides the mask, while text that reaches the cap gets three blank
                // lines appended.
                when (mBinding.content.height < contentMaxHeight.toInt()) {
                    true -> mBinding.mask.gone()
                    false ->mBinding.content.append("\n\n\n")
                }
            }
            return this
        }

        // Keeps the default left gravity; this overload only lets the caller choose the text and
        // whether it is clickable.
        fun content(resId: Int, clickable: Boolean = false): Builder = content(mContext.getString(resId),clickable)

        fun positiveText(text: String): Builder {
            mBinding.positive.text = text
            mBinding.positive.show()
            return this
        }

        fun positiveText(resId: Int): Builder {
            mBinding.positive.text = mContext.getString(resId)
            mBinding.positive.show()
            return this
        }

        // Registering a callback also makes the button visible, even if no text was set.
        fun onPositive(cb: (AlertDialog) -> Unit): Builder {
            callBackPositive = cb
            mBinding.positive.show()
            return this
        }

        fun negativeText(text: String): Builder {
            mBinding.negative.text = text
            mBinding.negative.show()
            return this
        }

        fun negativeTextColor(colorResId: Int):Builder {
            // Takes a color resource id and resolves it through the Builder's context.
            mBinding.negative.setTextColor(context.getColor(colorResId))
            return this
        }

        fun onNegative(cb: (AlertDialog) -> Unit): Builder {
            callBackNegative = cb
            mBinding.negative.show()
            return this
        }

        // Invoked from the dialog's cancel listener. build applies mCancelable and
        // mCanceledOnTouchOutside, which nothing here changes from false, so back presses and
        // outside taps do not trigger it.
        fun onCancel(cb: (AlertDialog) -> Unit): Builder {
            callBackCancel = cb
            return this
        }

        fun priority(priority: Int): Builder {
            mPriority = priority
            return this
        }

        fun getPriority(): Int = mPriority

        fun getView(): View = mBinding.root

        // Always builds the dialog. It is shown and tied to the owner's lifecycle only when the
        // current state is at least leastState; otherwise the returned dialog is neither shown nor
        // enqueued. Showing here calls show directly rather than going through the manager's
        // queue.
        fun show(owner: LifecycleOwner, manager: PriorityDialogManager, leastState: Lifecycle.State, func: Builder.() -> Unit): RichContentAlertDialog {
            val dialog = build(manager, func)
            if (owner.lifecycle.currentState.isAtLeast(leastState)) {
                owner.lifecycle.addObserver(dialog)
                dialog.show()
            }
            return dialog
        }

        // func runs first, so every setting reaches the Builder and its binding before the dialog
        // reads them. The dialog then gets 32 dp of horizontal window padding, the cancel flags,
        // the cancel listener and the click handlers.
        fun build(manager: PriorityDialogManager, func: RichContentAlertDialog.Builder.() -> Unit): RichContentAlertDialog {
            func()
            RichContentAlertDialog(this, manager).let { alert ->
                mContext.dp2px(32F).toInt().let {
                    // When the window or its decor view is absent, the padding is skipped.
                    alert.window?.decorView?.setPadding(it, 0, it, 0)
                }
                alert.setCancelable(mCancelable)
                alert.setCanceledOnTouchOutside(mCanceledOnTouchOutside)
                alert.setOnCancelListener { callBackCancel?.invoke(alert) }
                // With mAutoDismiss on, dismiss runs before the callback, so the manager has
                // already been asked to process the next dialog when the callback executes.
                mBinding.positive.onClick {
                    if (mAutoDismiss) {
                        alert.dismiss()
                    }
                    callBackPositive?.invoke(alert)
                }
                // Same order as the positive button: dismiss first when enabled, then the
                // callback.
                mBinding.negative.onClick {
                    if (mAutoDismiss) {
                        alert.dismiss()
                    }
                    callBackNegative?.invoke(alert)
                }
                return alert
            }
        }

    }

}
