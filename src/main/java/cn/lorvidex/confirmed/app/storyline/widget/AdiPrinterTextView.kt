/*
 * Reveals a string one character at a time like a typewriter. bindText clamps the per-character
 * interval, rebuilds the ValueAnimator through initView, and runs it over the indices 0..length-1
 * for length × interval ms. Each animator update shows the prefix up to the current index and
 * notifies the optional OnTypeListener. The animator is cancelled on detach and before state is
 * saved. The full text travels in a Bundle so it can be restored.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class AdiPrinterTextView : TextView {
    /**
     * bindText sets mTextLength and mText together, and the update listener reads both.
     */
    private var mTextLength = 0
    private var mText: String? = null
    private var mAnimatorTypeText: ValueAnimator? = null
    private var mTypeListener: OnTypeListener? = null

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle) {
        initView()
    }

    private fun initView() {
        release()
        mAnimatorTypeText = ValueAnimator()

        mAnimatorTypeText?.addUpdateListener { animation ->
            val entity = animation.animatedValue as Int
            // The text is extended only when the shown text is shorter than index + 1, so a
            // repeated animator value does not set the text or fire onTyping twice. For example,
            // with "ab" already shown, an entity of 1 gives 1 < 1, which is false, so it is
            // skipped.
            if (text.length - 1 < entity) {
                if (entity == 0) {
                    mTypeListener?.onTypeStart()
                }
                val currentStr: String? = mText?.substring(0, entity + 1)
                setText(currentStr ?: "")
                mTypeListener?.onTyping()
            }
            // Stops at the last index. For "hello", which has a length of 5, typing stops at
            // entity 4.
            if (entity >= mTextLength - 1) {
                mTypeListener?.onTypeStop()
                release()
            }
        }

    }

    /**
     * 绑定文本和间隔时间(ms)，间隔值限制在1到50之间
     */
    fun bindText(text: String, typeInterval: Int = TYPE_TIME_INTERVAL) {
        // The interval is clamped, so 0 becomes 1 and 80 becomes 50. Duration is length ×
        // interval, so 10 characters at the default of 30 ms take 300 ms.
        var typeInterval = typeInterval
        if (typeInterval < 1) {
            typeInterval = 1
        } else if (typeInterval > 50) {
            typeInterval = 50
        }
        // Clearing the text first makes the length guard start at -1, so index 0 passes and
        // onTypeStart fires.
        setText("")
        //重置状态
        initView()
        mTextLength = text.length
        mText = text
        mAnimatorTypeText?.setIntValues(0, mTextLength - 1)
        mAnimatorTypeText?.duration = (mTextLength * typeInterval).toLong()
        mAnimatorTypeText?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    // 当系统调用 onSaveInstanceState() 让您的 Activity 存储状态时，
    // 系统会调用此方法（在 onPause() 或 onStop() 之前）。
    override fun onSaveInstanceState(): Parcelable? {
        // Any running animation is cancelled first. The full string is then shown and onTypeStop
        // is fired, so a save in mid-typing leaves the complete text displayed.
        release()
        // 让超类执行正常操作并存储视图的当前状态
        // 根据当前的 View 对象返回一个新的 Bundle
        val bundle = Bundle()
        // The superclass state is nested under DEFAULT_DATA, so onRestoreInstanceState must unwrap
        // it.
        bundle.putParcelable(DEFAULT_DATA, super.onSaveInstanceState())
        //保存当前String的状态
        mText?.let {
            bundle.putString(KEY_TEXT, it)
            val currentText = it
            setText(currentText)
            // 停止加载
            mTypeListener?.onTypeStop()
        }
        return bundle
    }


    // 系统会在抛出 Activity 后调用 onRestoreInstanceSate() 方法，
    // 从而将 savedInstanceState 从 onSaveInstanceState() 传递到 Activity，以供恢复
    override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the Bundle built by onSaveInstanceState.
        val bundle: Bundle = state as Bundle
        val savedText = bundle.getString(KEY_TEXT)
        savedText?.let {
            mText = it
            setText(it)
        }

        val basicState = bundle.getParcelable<Parcelable>(DEFAULT_DATA)
        // 重写方法后必须要调用超类方法，因为 View 仅负责还原其自身 UI 的状态。
        super.onRestoreInstanceState(basicState)
    }

    /**
     * 资源回收
     */
    fun release() {
        // The animator is cancelled and dropped only while it is running; initView always creates
        // a fresh one after calling this.
        mAnimatorTypeText?.let {
            if (it.isRunning) {
                it.cancel()
                mAnimatorTypeText = null
            }
        }
    }

    fun setTypeListener(onTypeListener: OnTypeListener?) {
        mTypeListener = onTypeListener
    }

    /**
     * Only onTypeStop must be implemented; the other callbacks default to doing nothing.
     */
    interface OnTypeListener {
        fun onTypeStart() {}
        fun onTyping() {}
        fun onTypeStop()
    }

    companion object {
        private const val TYPE_TIME_INTERVAL = 30
        private const val KEY_TEXT = "KEY_TEXT"
        private const val DEFAULT_DATA = "DEFAULT_DATA"
    }
}
