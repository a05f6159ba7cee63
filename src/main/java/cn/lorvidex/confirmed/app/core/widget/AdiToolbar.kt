/*
 * Composes a toolbar from an inflated layout and fills its left text, middle title and three
 * images from XML attributes. Each part whose attribute is absent is hidden. Clicks on the images
 * go to an optional OnActionListener, and without one the left image pops the navigation back
 * stack. The text setters can later fill and re-show parts that were hidden at construction.
 */
package cn.lorvidex.confirmed.app.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.findNavController
import cn.lorvidex.confirmed.app.core.R

class AdiToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Receives clicks on the left, right and sub-right images; once set, it replaces the left
     * image's back-navigation fallback.
     */
    interface OnActionListener {
        fun onLeftClick()

        fun onRightClick()

        fun onSubRightClick()
    }

    private lateinit var leftText: TextView
    private lateinit var middleText: TextView
    private lateinit var leftImage: AppCompatImageView
    private lateinit var rightImage: AppCompatImageView
    private lateinit var subRightImage: AppCompatImageView

    private var actionListener: OnActionListener? = null

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.AdiToolbar)
        val leftTitle = array.getText(R.styleable.AdiToolbar_left_title)
        val middleTitle = array.getText(R.styleable.AdiToolbar_middle_title)
        val leftImageDrawable = array.getDrawable(R.styleable.AdiToolbar_left_image)
        val rightImageDrawable = array.getDrawable(R.styleable.AdiToolbar_right_image)
        val subRightImageDrawable = array.getDrawable(R.styleable.AdiToolbar_sub_right_image)
        // All attributes are read into locals before the TypedArray is recycled, since it must not
        // be used afterwards.
        array.recycle()

        // attachToRoot is true, so the layout's views become children of this toolbar and the
        // lookups below search inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_adi_tool_bar, this, true)
        leftText = view.findViewById(R.id.left_text)
        leftImage = view.findViewById(R.id.left_image)
        middleText = view.findViewById(R.id.middle_title_text)
        rightImage = view.findViewById(R.id.right_image)
        subRightImage = view.findViewById(R.id.sub_right_image)

        leftText.text = leftTitle
        leftImage.setImageDrawable(leftImageDrawable)
        middleText.text = middleTitle
        rightImage.setImageDrawable(rightImageDrawable)
        subRightImage.setImageDrawable(subRightImageDrawable)

        // Each part is hidden when its attribute was not supplied, so missing images and texts
        // take no space.
        if (leftImageDrawable == null) {
            leftImage.visibility = GONE
        }
        if (leftTitle == null) {
            leftText.visibility = GONE
        }
        if (middleTitle == null) {
            middleText.visibility = GONE
        }
        if (rightImageDrawable == null) {
            rightImage.visibility = GONE
        }
        if (subRightImageDrawable == null) {
            subRightImage.visibility = GONE
        }

        leftImage.setOnClickListener {
            if (actionListener != null) {
                actionListener?.onLeftClick()
            } else {
                // findNavController finds the NavController from this view's ancestors, so this
                // fallback needs the toolbar to sit inside a navigation host.
                this@AdiToolbar.findNavController().popBackStack()
            }
        }

        rightImage.setOnClickListener {
            // The right and sub-right images do nothing without a listener.
            actionListener?.onRightClick()
        }

        subRightImage.setOnClickListener{
            actionListener?.onSubRightClick()
        }

    }

    fun setLeftText(text: String){
        leftText.text = text
        leftText.visibility = View.VISIBLE
    }

    fun setMiddleText(text: String){
        middleText.text = text
        middleText.visibility = View.VISIBLE
    }

    fun setOnActionListener(listener: OnActionListener) {
        this.actionListener = listener;
    }

}
