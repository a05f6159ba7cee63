/*
 * Builds a toolbar from XML attributes: a left image and title, a middle title, and right and
 * sub-right images, each hidden when its attribute is absent. The init block reads every
 * attribute, inflates the layout into this view, binds and fills the child views, wires the
 * clicks, and then applies skin tokens. Image clicks go to a single OnActionListener. Without a
 * listener, the left image pops the navigation back stack and the right images do nothing. The
 * setters change an image or a text afterwards.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.findNavController

import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.skin.SkinManager

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show

@NBSInstrumented
class AdiToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var leftTitleTextView: TextView
    private lateinit var leftImageView: AppCompatImageView
    private lateinit var middleTitleTextView: TextView

    private lateinit var rightImageView: AppCompatImageView
    private lateinit var subRightImageView: AppCompatImageView

    private var onActionListener: OnActionListener? = null

    init {
        // All values are read before recycle, because the TypedArray must not be used after it is
        // recycled. Absent attributes come back as null.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AdiToolbar)

        val leftTitle = array.getText(R.styleable.AdiToolbar_left_title)
        val middleTitle = array.getText(R.styleable.AdiToolbar_middle_title)
        val leftImageDrawable = array.getDrawable(R.styleable.AdiToolbar_left_image)
        val rightImageDrawable = array.getDrawable(R.styleable.AdiToolbar_right_image)
        val subRightImageDrawable = array.getDrawable(R.styleable.AdiToolbar_sub_right_image)

        array.recycle()
        val layoutAdiToolBar = R.layout.layout_adi_tool_bar
        val view = LayoutInflater.from(context).inflate(layoutAdiToolBar, this, true)
        leftTitleTextView = view.findViewById(R.id.left_text)
        leftImageView = view.findViewById(R.id.left_image)
        middleTitleTextView = view.findViewById(R.id.middle_title_text)
        rightImageView = view.findViewById(R.id.right_image)
        subRightImageView = view.findViewById(R.id.sub_right_image)

        with(leftTitleTextView) {
            text = leftTitle
        }
        with(leftImageView) {
            setImageDrawable(leftImageDrawable)
        }
        with(middleTitleTextView) {
            text = middleTitle
        }
        with(rightImageView) {
            setImageDrawable(rightImageDrawable)
        }
        with(subRightImageView) {
            setImageDrawable(subRightImageDrawable)
        }

        // Null means the attribute was not set, so the matching view is hidden rather than shown
        // empty.
        if (leftImageDrawable == null) {
            leftImageView.gone()
        }
        if (leftTitle == null) {
            leftTitleTextView.gone()
        }
        if (middleTitle == null) {
            middleTitleTextView.gone()
        }
        if (rightImageDrawable == null) {
            rightImageView.gone()
        }
        if (subRightImageDrawable == null) {
            subRightImageView.gone()
        }

        leftImageView.setOnClickListener {
            // onLeftClick returns Unit, so the elvis branch runs only when no listener is set.
            // findNavController throws if no NavController is found above this view.
            onActionListener?.onLeftClick() ?: findNavController().popBackStack()
        }

        rightImageView.setOnClickListener {
            onActionListener?.onRightClick()
        }

        subRightImageView.setOnClickListener {
            onActionListener?.onSubRightClick()
        }

        // This runs last, after every child view has been found and filled.
        SkinManager.cacheLayoutAttrTokens(layoutAdiToolBar)
        SkinManager.applyDesignToken(this, layoutAdiToolBar, "")
    }

    /**
     * Null hides the left image. A resource id sets the image and shows it again, which undoes any
     * hiding done in init.
     */
    fun setLeftImage(resId: Int?) {
        if (resId != null) {
            leftImageView.setImageResource(resId)
            leftImageView.show()
        } else {
            leftImageView.gone()
        }
    }

    /**
     * Always shows the title, even if init hid it because the attribute was missing.
     */
    fun setLeftText(text: String) {
        leftTitleTextView.text = text
        leftTitleTextView.show()
    }

    fun setMiddleText(text: String) {
        middleTitleTextView.text = text
        middleTitleTextView.show()
    }

    /**
     * Replaces any earlier listener. Once a listener is set, left clicks no longer pop the back
     * stack.
     */
    fun setOnActionListener(listener: OnActionListener) {
        onActionListener = listener
    }

    fun setRightImage(resId: Int?) {
        if (resId != null) {
            rightImageView.setImageResource(resId)
            rightImageView.show()
        } else {
            rightImageView.gone()
        }
    }

    interface OnActionListener {
        fun onLeftClick()
        fun onRightClick()
        fun onSubRightClick()
    }

}
