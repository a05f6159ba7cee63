/*
 * Cross-fades between two stacked two-line text views so new text can replace old text either with
 * a 300 ms fade or instantly. Which view counts as current is decided only by which one has alpha
 * exactly 1f, and both getText and setText read that alpha. The running animator is kept so an
 * instant update can finish it first. After every text change the written view's gravity is
 * recomputed once layout has run.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.ui.utils.setFont

class SwitchableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var textView1: EllipsizingTextView
    private lateinit var textView2: EllipsizingTextView
    private var switchAnimator: AnimatorSet? = null

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.layout_switch_text_view, this, true)
            .apply {
                textView1 = findViewById(R.id.text_1)
                textView2 = findViewById(R.id.text_2)
                textView1.maxLines = 2
                textView2.maxLines = 2
            }
    }

    /**
     * While a fade is in progress neither view may be at exactly 1f, in which case textView2's
     * text is returned.
     */
    fun getText(): String {
        return if (textView1.alpha == 1f) textView1.text.toString()
        else textView2.text.toString()
    }

    /**
     * With animate the text goes into the currently transparent view, which then fades in over the
     * opaque one; without it the opaque view is rewritten in place.
     */
    fun setText(text: String, animate: Boolean, isYeezy: Boolean = false) {
        if (animate) {
            if (textView1.alpha == 1f) {
                textView2.text = text
                textView2.setFont(isYeezy, false)
                setTextGravity(textView2)
                switchAnimation(textView2, textView1)
            } else {
                textView1.text = text
                textView1.setFont(isYeezy, false)
                setTextGravity(textView1)
                switchAnimation(textView1, textView2)
            }
        } else {
            // Ending the animator jumps both views to their final alpha, so the opacity check
            // below picks the view that was fading in.
            switchAnimator?.end()
            if (textView1.alpha == 1f) {
                textView1.text = text
                textView1.setFont(isYeezy, false)
                setTextGravity(textView1)
            } else {
                textView2.text = text
                textView2.setFont(isYeezy, false)
                setTextGravity(textView2)
            }
        }
    }

    private fun setTextGravity(textView: TextView) {
        // Posting defers the measurement until after layout so width reflects the real size; e.g.
        // 900px of text in a 300px view gives 3.0 lines and LEFT, while 500px gives about 1.67 and
        // CENTER.
        textView.post {
            val viewWidth: Int = textView.width
            val textWidth: Float = textView.paint.measureText(textView.text.toString())
            val lines = textWidth / viewWidth
            if (lines > 2.0f) {
                textView.gravity = Gravity.LEFT
            } else {
                textView.gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Both animators use the set's 300 ms duration and start together; the set is stored so a
     * later non-animated setText can end it.
     */
    private fun switchAnimation(appear: View, disappear: View) {
        val animatorSet = AnimatorSet()
        val appearAnim = ObjectAnimator.ofFloat(appear, "alpha", 0f, 1f)
        val disappearAnim = ObjectAnimator.ofFloat(disappear, "alpha", 1f, 0f)
        animatorSet.duration = 300
        animatorSet.play(appearAnim).with(disappearAnim)
        switchAnimator = animatorSet
        animatorSet.start()
    }

}
