/*
 * Shows a full-width, immersive loading dialog whose content is a loading layout inflated by its
 * builder. The builder's create constructs the dialog and ties the layout's loading state to the
 * dialog's lifetime: showing the dialog calls showLoading, and dismissing it calls dismissLoading.
 * The caller must show the returned dialog.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog

import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.databinding.DialogLoadingBinding

class NativeLoadingDialog(private val mBuilder: Builder) : AlertDialog(
    mBuilder.mContext,
    R.style.Theme_Confirmed_Dialog_Alert
) {
    init {
        window?.let { window ->
            //设置window的宽度为全屏
            window.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                //支持全面屏设备短边内容绘制
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            //由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //关闭窗口动画
            window.setWindowAnimations(0)
        }
        setView(mBuilder.view)
    }

    override fun onStart() {
        super.onStart()
        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    open class Builder(val mContext: Context) {

        val mBinding by lazy {
            DialogLoadingBinding.inflate(LayoutInflater.from(mContext), null, false)
        }

        /**
         * Stays false because this builder has no setter, so the built dialog ignores back presses
         * and outside touches.
         */
        private var cancelable: Boolean = false

        val view: FrameLayout
            get() = mBinding.root

        /**
         * Inside the listeners, mBuilder is the dialog's reference back to this builder, so both
         * listeners act on the same binding whose root setView received.
         */
        fun create() = NativeLoadingDialog(this).apply {
            setCancelable(cancelable)
            if (cancelable) {
                setCanceledOnTouchOutside(true)
            }
            setOnShowListener {
                mBuilder.mBinding.loadingLayout.showLoading(
                    isInitializing = false
                )
            }
            setOnDismissListener {
                mBuilder.mBinding.loadingLayout.dismissLoading()
            }
        }
    }
}
