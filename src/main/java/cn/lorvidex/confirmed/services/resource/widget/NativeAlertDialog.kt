/*
 * Builds and shows an immersive, full-width alert dialog whose content is a single layout inflated
 * and held by a builder. Builder setters write titles, messages and button texts straight into
 * that layout's views, and they store the listeners and a cancelable flag. Create or show then
 * constructs the dialog, which takes the builder's root view as its content, and wires each button
 * to call its stored listener and then dismiss. The dialog window is styled in init, and the
 * navigation bar is hidden in onStart.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible

import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.databinding.DialogNativeAlertBinding

import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px

open class NativeAlertDialog(mBuilder: Builder) : AlertDialog(
    mBuilder.mContext,
    R.style.Theme_Confirmed_Dialog_Alert
), LoggingPlugin {
    /**
     * The window is styled before setView, so the dialog starts with its background dimmed to 0.72
     * and 36 dp of side padding on the decor view. This gives a full-width dialog with margins.
     */
    init {
        window?.let { window ->
            window.setDimAmount(0.72f)
            window.decorView?.setPadding(context.dp2px(36f).toInt(), 0, context.dp2px(36f).toInt(), 0)
            window.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT

                //支持全面屏设备短边内容绘制
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            //由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        setView(mBuilder.view)
    }

    /**
     * Runs after super.onStart on every start, so the navigation bar is hidden again each time the
     * dialog is shown.
     */
    override fun onStart() {
        super.onStart()
        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    open class Builder(val mContext: Context) {

        /**
         * Inflated on first access with no parent, so whichever comes first, a setter or the
         * dialog's setView, creates the layout. One builder keeps one binding.
         */
        val mBinding by lazy {
            DialogNativeAlertBinding.inflate(LayoutInflater.from(mContext), null, false)
        }

        val view: View get() = mBinding.root

        private var positiveListener: DialogInterface.OnClickListener? = null

        private var negativeListener: DialogInterface.OnClickListener? = null

        /**
         * A null text hides the button. The listener is stored either way and is used only once
         * create or show wires the callbacks.
         */
        fun setPositiveButton(
            text: CharSequence?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            mBinding.positiveButton.apply {
                isVisible = text != null
                setText(text)
            }
            positiveListener = listener
            return this
        }

        /**
         * The resource overload always makes the button visible.
         */
        fun setPositiveButton(
            @StringRes textId: Int,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            mBinding.positiveButton.apply {
                isVisible = true
                setText(textId)
            }
            positiveListener = listener
            return this
        }

        fun setNegativeButton(
            text: CharSequence?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            mBinding.negativeButton.apply {
                isVisible = text != null
                setText(text)
            }
            negativeListener = listener
            return this
        }

        fun setNegativeButton(
            @StringRes textId: Int,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            mBinding.negativeButton.apply {
                isVisible = true
                setText(textId)
            }
            negativeListener = listener
            return this
        }

        /**
         * As with the buttons, a null title hides the view and the resource overload always shows
         * it.
         */
        fun setTitle(title: CharSequence?): Builder {
            mBinding.title.apply {
                isVisible = title != null
                text = title
            }
            return this
        }

        fun setTitle(@StringRes titleId: Int): Builder {
            mBinding.title.apply {
                isVisible = true
                setText(titleId)
            }
            return this
        }

        /**
         * With clickable set, links in the text respond to taps through LinkMovementMethod.
         * Passing false leaves any movement method set earlier in place.
         */
        fun setMessage(message: CharSequence?, clickable: Boolean = false): Builder {
            mBinding.message.apply {
                isVisible = message != null
                text = message
                if (clickable) {
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
            return this
        }

        fun setMessage(@StringRes messageId: Int, clickable: Boolean = false): Builder {
            mBinding.message.apply {
                isVisible = true
                setText(messageId)
                if (clickable) {
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
            return this
        }

        fun setMessageStyle(
            textColor: String? = null,
            typography: String? = null
        ): Builder {
            mBinding.message.applyDesignToken(
                textColor = textColor,
                typography = typography
            )
            return this
        }

        /**
         * Read only when create or show builds the dialog, so it must be set before those calls.
         * True also makes outside touches cancel the dialog.
         */
        private var cancelable: Boolean = true

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * The listener runs first and the dialog dismisses afterwards, so a listener sees the
         * dialog still showing. A missing listener still dismisses. The negative button is dimmed
         * to 0.52 alpha.
         */
        fun create() = NativeAlertDialog(this).apply dialog@{
            setCancelable(cancelable)
            if (cancelable) {
                setCanceledOnTouchOutside(true)
            }
            mBinding.positiveButton.setOnLinkClickCallback {
                positiveListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
                this.dismiss()
            }
            mBinding.negativeButton.apply {
                alpha = 0.52f
                setOnLinkClickCallback {
                    negativeListener?.onClick(this@dialog, DialogInterface.BUTTON_NEGATIVE)
                    this@dialog.dismiss()
                }
            }
        }

        /**
         * Does the same wiring as create, then calls show on the new dialog, which is also
         * returned.
         */
        fun show() = NativeAlertDialog(this).apply dialog@{
            setCancelable(cancelable)
            if (cancelable) {
                setCanceledOnTouchOutside(true)
            }
            mBinding.positiveButton.setOnLinkClickCallback {
                positiveListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
                this.dismiss()
            }
            mBinding.negativeButton.apply {
                alpha = 0.52f
                setOnLinkClickCallback {
                    negativeListener?.onClick(this@dialog, DialogInterface.BUTTON_NEGATIVE)
                    this@dialog.dismiss()
                }
            }
        }.also {
            it.show()
        }

        /**
         * Runs the block with this builder as receiver for DSL-style setup. It returns nothing and
         * builds no dialog, so create or show must follow.
         */
        fun build(func: Builder.() -> Unit) {
            this.func()
        }
    }
}
