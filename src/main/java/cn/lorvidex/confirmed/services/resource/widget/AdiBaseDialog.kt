/*
 * Builds an alert dialog from a custom layout with a title, a content area, and positive and
 * negative buttons. Builder setters write straight into a lazily inflated binding and store the
 * listeners and a cancelable flag. create() then constructs AdiBaseDialog, whose init pads the
 * window and installs that binding's root as the dialog view, and wires each button to call its
 * stored listener and dismiss. The cancelable flag must be set before create(), while listeners
 * are read when a button is clicked.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.databinding.DialogCustomContentBinding
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px

/**
 * 基础dialog,支持跟设计稿一样的自定义button
 */
open class AdiBaseDialog(builder: Builder) :
    AlertDialog(builder.mContext, R.style.Theme_Confirmed_Dialog_Alert),LoggingPlugin {
    /**
     * Adds 36dp of horizontal padding to the decor view and sets the window width to MATCH_PARENT.
     */
    init {
        window?.run {
            decorView?.setPadding(context.dp2px(36f).toInt(), 0, context.dp2px(36f).toInt(), 0)
            attributes?.run {
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        // Uses the builder's own inflated root, so every text and visibility change made through
        // the Builder appears in this dialog.
        setView(builder.getView())
    }

    open class Builder(val mContext:Context) {
        /**
         * Inflated on first access without a parent. There is one binding per Builder, shared by
         * every dialog that Builder creates.
         */
        val mBinding:DialogCustomContentBinding by lazy { DialogCustomContentBinding.inflate(LayoutInflater.from(mContext),null,false) }
        private var positiveListener:DialogInterface.OnClickListener? = null
        private var negativeListener:DialogInterface.OnClickListener? = null
        private var cancelable = true
        /**
         * Runs the block with this Builder as receiver. A null block does nothing, and no dialog
         * is created here.
         */
        fun build(func: (Builder.() -> Unit)?){
            func?.invoke(this)
        }

        fun getView():View{
            return mBinding.root
        }

        fun setTitle(titleId:Int):Builder{
            mBinding.title.visibility = View.VISIBLE
            mBinding.title.setText(titleId)
            return this
        }

        /**
         * Null hides the title, while an empty string still shows it.
         */
        fun setTitle(title:CharSequence?):Builder{
            mBinding.title.visibility = if(title==null) View.GONE else View.VISIBLE
            mBinding.title.text = title
            return this
        }

        /**
         * Each call appends another child to contentLayout, and nothing is removed.
         */
        fun setContentView(view:View):Builder{
            mBinding.contentLayout.addView(view)
            return this
        }

        fun setPositiveButton(textId:Int,listener:DialogInterface.OnClickListener?):Builder{
            mBinding.positiveButton.visibility = View.VISIBLE
            mBinding.positiveButton.setText(textId)
            positiveListener = listener
            return this
        }

        /**
         * Null text hides the button, but the listener is stored either way.
         */
        fun setPositiveButton(text:CharSequence?,listener:DialogInterface.OnClickListener?):Builder{
            mBinding.positiveButton.visibility = if(text==null) View.GONE else View.VISIBLE
            mBinding.positiveButton.text = text
            positiveListener = listener
            return this
        }

        fun setNegativeButton(textId:Int,listener:DialogInterface.OnClickListener?):Builder{
            mBinding.negativeButton.visibility = View.VISIBLE
            mBinding.negativeButton.setText(textId)
            negativeListener = listener
            return this
        }

        fun setNegativeButton(text:CharSequence?,listener:DialogInterface.OnClickListener?):Builder{
            mBinding.negativeButton.visibility = if(text==null) View.GONE else View.VISIBLE
            mBinding.negativeButton.text = text
            negativeListener = listener
            return this
        }

        /**
         * Read only in create(), so calls made after create() do not change an existing dialog.
         */
        fun setCancelable(flat:Boolean):Builder{
            cancelable = flat
            return this
        }

        fun create():AdiBaseDialog{
            val dialog = AdiBaseDialog(this)
            dialog.setCancelable(cancelable)
            // Touch-outside cancellation is switched on only when the dialog is cancelable.
            if(cancelable){
                dialog.setCanceledOnTouchOutside(true)
            }
            // The listener is read at click time and may be null, in which case the click only
            // dismisses the dialog.
            mBinding.positiveButton.setOnLinkClickCallback {
                positiveListener?.onClick(dialog,DialogInterface.BUTTON_POSITIVE)
                dialog.dismiss()
            }
            // Dims the negative button to 52% opacity on every create().
            mBinding.negativeButton.alpha = 0.52f
            mBinding.negativeButton.setOnLinkClickCallback {
                negativeListener?.onClick(dialog,DialogInterface.BUTTON_NEGATIVE)
                dialog.dismiss()
            }
            return dialog
        }
    }
}
