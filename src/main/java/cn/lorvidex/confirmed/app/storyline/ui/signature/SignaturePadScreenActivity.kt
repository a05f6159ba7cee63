/*
 * Shows a full-screen, translucent signature pad and returns the signature to the caller. The
 * next-step button is turned sideways once it has been laid out, and it is enabled when the pad
 * reports a valid signature. Tapping it saves the pad's output rotated by -90 degrees and puts the
 * returned path into the launching intent under "signaturePath". The activity then finishes with
 * RESULT_OK.
 */
package cn.lorvidex.confirmed.app.storyline.ui.signature

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.app.storyline.databinding.ActivityStorylineSignaturePadBinding
import cn.lorvidex.confirmed.app.storyline.widget.SignaturePadView
import cn.lorvidex.confirmed.services.resource.base.BaseActivity
import com.taltarex.lib.utils.screenshot.ScreenUtils

/**
 * 电子签名页面
 */
class SignaturePadScreenActivity : BaseActivity() {
    private var mBinding: ActivityStorylineSignaturePadBinding? = null

    /**
     * The cutout mode and fullscreen layout flag are set on the window before super.onCreate and
     * before the content view is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 适配刘海屏
        this.window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

        // 适配SystemBar
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        super.onCreate(savedInstanceState)
        mBinding = ActivityStorylineSignaturePadBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding!!.root)
        ScreenUtils.hideStatusBar(window)

        // 半透明背景
        mBinding?.root?.background?.mutate()?.alpha = (0.9 * 255).toInt()
        // post defers the transform until after layout, so width and height are real values. The
        // pivot is the bottom-left corner, and after the 90 degree turn the view is lifted by its
        // own width. For example, a 200x60 button pivots at (0,60) and is shifted up by 200 px.
        mBinding?.nextStepView?.post {
            mBinding?.nextStepView?.apply {
                pivotX = 0F
                pivotY = (height).toFloat()
                rotation = 90F
                translationY = 0F - width
            }
        }
        // 设置画笔颜色
        mBinding?.signaturePadView?.apply {
            setPaintColor(context.getColor(R.color.storyline_sign_stroke_color))
            setStateListener(object : SignaturePadView.StateListener {
                override fun onValidSigning() {
                    // Only enables the button; nothing in this activity disables it again.
                    mBinding?.nextStepView?.isEnabled = true
                }

            })
        }

        // 绑定签名下一步事件
        mBinding?.nextStepView?.setOnClickListener {
            // 保存图片，因为手机是竖立显示，内容横屏显示，所以保存时旋转-90度
            val path = mBinding?.signaturePadView?.output(-90)
            // 将保存的签名曾路径传递到上层
            intent.putExtra("signaturePath", path)
            // The caller gets back its own launching intent, now carrying the signature path
            // extra.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

}
