/*
 * A bottom purchase bar that inflates a fixed layout into itself, seeds its texts, icons, colors,
 * countdown value and visibility flags from XML attributes once in init, then lets callers change
 * each piece through setters. The bar has three independent areas: the button itself, a countdown
 * area and a size/address area. Two flags each drive a pair of views: the left image with its
 * split view, and the size/address layout with its divider line. Button clicks go through
 * clickWithTrigger and reach the listener only while buttonEnabled is true; init wires no
 * listeners, so callers register them after construction.
 */
package cn.lorvidex.confirmed.app.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import cn.lorvidex.confirmed.app.core.R
import core.common.view.click.ext.clickWithTrigger

/**
 * 底部 rush to buy 按钮控件
 *
 * rush 紧急的，
 * to by 购买
 */
class RushToBuyFloatButton @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : RelativeLayout(context, attrs, defStyleAttr){

    /**
     * Invoked from setOnButtonClickListener only when buttonEnabled is true at the moment of the
     * click.
     */
    interface ButtonClickListener{
        fun onClick()
    }

    /**
     * Invoked when the edit icon is tapped; unlike the button callback, it ignores buttonEnabled.
     */
    interface EditClickListener{
        fun onEditClick()
    }

    /**
     * Read inside the click lambda, not when the listener is registered, so calling
     * setButtonEnable before or after setOnButtonClickListener both take effect; it changes no
     * view state or appearance.
     */
    private var buttonEnabled = true

    private var buttonLayout: LinearLayout
    private var leftText : TextView
    /**
     * Public, so outside code can restyle it directly; the same view also receives the callback
     * from setOnLeftImageClickListener.
     */
    val leftImage : AppCompatImageView
    private var leftImageSplit : View
    private var rightText : TextView
    private var rightImage : AppCompatImageView
    private var countDownText : CountDownTextView
    private var countDownLayout : LinearLayout
    private var onSaleTimeText : TextView
    private var sellingText : TextView
    private var sizeText : TextView
    private var addressText : TextView
    private var sizeAddressLayout : LinearLayout
    private var line : View
    private var editImage : AppCompatImageView


    init {
        // With null attrs every getter below returns its given default, e.g. visible stays true
        // and every optional area stays hidden.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RushToBuyFloatButton)

        // All values are copied out before recycle(), since the TypedArray must not be read after
        // it is recycled.
        val leftTextValue = typedArray.getText(R.styleable.RushToBuyFloatButton_left_text)
        val rightTextValue = typedArray.getText(R.styleable.RushToBuyFloatButton_right_text)
        // Falls back to adi_blue when the attribute is absent; the result is a resolved color int,
        // not a resource id.
        val layoutBackgroundValue = typedArray.getColor(R.styleable.RushToBuyFloatButton_background, ContextCompat.getColor(context, R.color.adi_blue))
        val leftImageDrawable = typedArray.getDrawable(R.styleable.RushToBuyFloatButton_left_image)
        val rightImageDrawable = typedArray.getDrawable(R.styleable.RushToBuyFloatButton_right_image)
        val visibleValue = typedArray.getBoolean(R.styleable.RushToBuyFloatButton_visible, true)
        val leftImageVisibleValue = typedArray.getBoolean(R.styleable.RushToBuyFloatButton_left_image_visible, false)
        val rightTextVisibleValue = typedArray.getBoolean(R.styleable.RushToBuyFloatButton_right_text_visible, true)
        val rightImageVisibleValue = typedArray.getBoolean(R.styleable.RushToBuyFloatButton_right_image_visible, true)
        val countDownLayoutVisibleValue = typedArray.getBoolean(R.styleable.RushToBuyFloatButton_countdown_layout_visible, false)
        val onSaleTimeTextValue = typedArray.getText(R.styleable.RushToBuyFloatButton_on_sale_time_text)
        val sellingTextValue = typedArray.getText(R.styleable.RushToBuyFloatButton_sale_start_text)
        val sellingTextVisibleValue = typedArray.getBoolean(R.styleable.RushToBuyFloatButton_sale_start_text_visible, false)
        // Read as an integer and widened to Long for setTime, so XML can only supply values within
        // Int range; the default is 0.
        val countDownTextValue = typedArray.getInteger(R.styleable.RushToBuyFloatButton_countdown_text, 0)
        val countDownTextVisibleValue = typedArray.getBoolean(R.styleable.RushToBuyFloatButton_countdown_text_visible, false)
        val sizeTextValue = typedArray.getText(R.styleable.RushToBuyFloatButton_size_text)
        // Applied to addressText further down; the misspelt local name is used as it stands.
        val addressTextVuale = typedArray.getText(R.styleable.RushToBuyFloatButton_address_text)
        val sizeAddressLayoutVisibleValue = typedArray.getBoolean(R.styleable.RushToBuyFloatButton_size_address_text_visible, false)

        // 回收 TypedArray
        typedArray.recycle()

        // With a root and attachToRoot true, inflate returns the root itself, so view is this
        // RelativeLayout and the lookups below search its newly added children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_rush_to_buy, this, true)
        // 按钮
        buttonLayout = view.findViewById(R.id.button_layout)
        leftText = view.findViewById(R.id.left_text)
        leftImage = view.findViewById(R.id.left_image)
        leftImageSplit = view.findViewById(R.id.left_image_split)
        rightText = view.findViewById(R.id.right_text)
        rightImage = view.findViewById(R.id.right_image)
        countDownText = view.findViewById(R.id.countdown_text)
        // 商品信息
        countDownLayout = view.findViewById(R.id.countdown_layout)
        onSaleTimeText = view.findViewById(R.id.on_sale_time_text)
        sellingText = view.findViewById(R.id.selling_text)
        sizeText = view.findViewById(R.id.size_text)
        addressText = view.findViewById(R.id.address_text)
        // 尺码、地址层
        sizeAddressLayout = view.findViewById(R.id.size_address_layout)
        line = view.findViewById(R.id.line)
        editImage = view.findViewById(R.id.edit_image)

        // 按钮背景底色
        buttonLayout.setBackgroundColor(layoutBackgroundValue)
        // 按钮文字内容
        leftText.text = leftTextValue
        rightText.text = rightTextValue
        // 左、右图标
        leftImage.setImageDrawable(leftImageDrawable)
        rightImage.setImageDrawable(rightImageDrawable)
        // 左图标是否可见
        leftImage.visibility = if (leftImageVisibleValue) View.VISIBLE else View.GONE
        // The split view is kept in step with the left image, so hiding the icon also removes its
        // separator.
        leftImageSplit.visibility = if (leftImageVisibleValue) View.VISIBLE else View.GONE
        rightText.visibility = if (rightTextVisibleValue) View.VISIBLE else View.GONE
        rightImage.visibility = if (rightImageVisibleValue) View.VISIBLE else View.GONE
        // 控件是否可见
        this.visibility = if (visibleValue) View.VISIBLE else View.GONE
        // 时间标识层是否可见
        countDownLayout.visibility = if (countDownLayoutVisibleValue) View.VISIBLE else View.GONE
        // 倒计时时间
        countDownText.setTextSize(30f)
        // The initial time is applied even when the countdown is hidden; the text size set above
        // is fixed and not configurable by attribute.
        countDownText.setTime(countDownTextValue.toLong())
        countDownText.visibility = if (countDownTextVisibleValue) View.VISIBLE else View.GONE
        // 发售时间
        onSaleTimeText.text = onSaleTimeTextValue
        // 即将开售文字描述
        sellingText.text = sellingTextValue
        // 即将开售文字描述是否可见
        sellingText.visibility = if (sellingTextVisibleValue) View.VISIBLE else View.GONE
        // 尺码文字描述
        sizeText.text = sizeTextValue
        // 地址文字描述
        addressText.text = addressTextVuale
        // 地址、尺码层是否可见
        sizeAddressLayout.visibility = if (sizeAddressLayoutVisibleValue) View.VISIBLE else View.GONE
        // 地址、尺码分隔线
        line.visibility = if (sizeAddressLayoutVisibleValue) View.VISIBLE else View.GONE
    }

    /**
     * 编辑事件监听
     */
    fun setOnEditClickListener(onEditClickListener: EditClickListener){
        // Each call replaces the previous edit listener, because setOnClickListener holds only one
        // listener.
        editImage.setOnClickListener { onEditClickListener.onEditClick() }
    }

    /**
     * @param enable 按钮是否可用
     */
    fun setButtonEnable(enable : Boolean){
        // Only stores the flag; clicks are still delivered to clickWithTrigger and dropped in the
        // lambda when the flag is false.
        this.buttonEnabled = enable
    }

    fun setRightImage(drawableRes: Int?){
        // A null argument clears the right icon; a non-null value must be a drawable resource id.
        rightImage.setImageDrawable(drawableRes?.let { resources.getDrawable(it) })
    }

    fun setLeftText(text : String){
        leftText.text = text
    }

    /**
     * 设置按钮左部分文字颜色
     *
     * @param colorId 颜色值 [Int]
     */
    fun setLeftTextColor(colorId : Int){
        // The argument goes straight to setTextColor, so pass a resolved ARGB color, not a color
        // resource id.
        leftText.setTextColor(colorId)
    }

    /**
     * 设置左文字位置【居左、居右、居中】
     */
    fun setLeftTextGravity(gravit : Int){
        // Expects android.view.Gravity flags, e.g. Gravity.CENTER.
        leftText.gravity = gravit
    }

    /**
     * @param price 右部分文字内容
     */
    fun setRightText(price : String?){
        rightText.text = price
    }

    fun setVisible(visible : Boolean){
        // GONE rather than INVISIBLE, so the hidden bar takes no space in its parent.
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * @param visible 左侧图标是否可见
     */
    fun setLeftImageVisible(visible : Boolean){
        this.leftImage.visibility = if(visible) View.VISIBLE else View.GONE
        // Mirrors init: the split view always follows the left image.
        this.leftImageSplit.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * @param visible 右侧图标是否可见
     */
    fun setRightImageVisible(visible : Boolean){
        this.rightImage.visibility = if(visible) View.VISIBLE else View.GONE
    }

    /**
     * @param visible 货币符号 / 发售日期部分是否可见
     */
    fun setRightTextVisible(visible : Boolean){
        // Hiding uses GONE, so the remaining views in the button row can take the freed space.
        this.rightText.visibility = if(visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置购买按钮底部背景颜色
     */
    fun setLayoutBackgroundColor(backgroundColorValue : Int){
        buttonLayout.setBackgroundColor(backgroundColorValue)
    }

    /**
     * 倒计时时间
     */
    fun setCountDownText(countDown : Long){
        // Updates only the time; the size and visibility set in init stay unchanged.
        countDownText.setTime(countDown)
    }

    /**
     * 设置倒计时时间是否可见
     */
    fun setCountDownTextVisible(visible: Boolean){
        // Independent of setCountDownLayoutVisible; the text only shows when its containing layout
        // is also visible.
        countDownText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnSaleTime(time : String?){
        onSaleTimeText.text = time
    }

    fun setOnSaleTimeColor(colorRes: Int){
        // Despite the name, the argument must be a resolved color int, because setTextColor does
        // not resolve resource ids.
        onSaleTimeText.setTextColor(colorRes)
    }

    fun setAddressText(address: String){
        addressText.text = address
    }

    fun setSizeText(size: String?){
        sizeText.text = size
    }

    /**
     * 设置尺码、地址layout是否可见，需要与分割线对应
     *
     * @param visible 尺码、地址layout 是否可见
     */
    fun setSizeAddressLayoutVisible(visible : Boolean){
        sizeAddressLayout.visibility = if(visible) View.VISIBLE else View.GONE
        // The divider line always follows the size/address layout, matching init.
        line.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置倒计时时间layout是否可见
     *
     * @param visible 倒计时时间layout 是否可见
     */
    fun setCountDownLayoutVisible(visible : Boolean){
        // Hiding this layout hides its child views too, whatever their own visibility flags are.
        countDownLayout.visibility = if(visible) View.VISIBLE else View.GONE
    }

    fun setSaleStartText(text : String){
        sellingText.text = text
    }

    /**
     * @param visible 是否显示即将开售文字描述
     */
    fun setSaleStartTextVisible(visible : Boolean){
        // Like setSaleStartText, this changes only the selling text view and not the countdown
        // layout around it.
        sellingText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 监听事件回调，按钮不可用时不回调
     *
     * @param onClickListener 按钮点击回调
     */
    fun setOnButtonClickListener(onClickListener : ButtonClickListener){
        // The enabled check runs at click time inside the lambda, so later calls to
        // setButtonEnable change whether this callback fires.
        buttonLayout.clickWithTrigger {
            if (buttonEnabled){
                onClickListener.onClick()
            }
        }
    }

    /**
     * 左侧图标点击事件监听回调
     *
     * @param leftImageClick 事件监听
     */
    fun setOnLeftImageClickListener(leftImageClick: () -> Unit){
        // Not gated by buttonEnabled; the callback fires whenever the left image is clicked.
        leftImage.clickWithTrigger { leftImageClick() }
    }
}
