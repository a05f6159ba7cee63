package cn.lorvidex.confirmed.services.resource.widget

import androidx.databinding.BindingAdapter

/**
 * Each adapter maps a layout attribute to the view. A call whose signature matches a member
 * resolves to that member, not back to this extension.
 */
@BindingAdapter("countDownVisible")
fun RushToBuyFloatButton.setCountDownTextVisible(visible: Boolean){
    this.setCountDownTextVisible(visible)
}

@BindingAdapter("visibility")
fun RushToBuyFloatButton.setvisibility(visible: Boolean){
    this.setVisible(visible)
}

@BindingAdapter("countDownTips")
fun RushToBuyFloatButton.setCountDownTips(tips:String){
    setCountDownTips(tips)
}

@BindingAdapter("countDown")
fun RushToBuyFloatButton.setCountDownText(duration: Long){
    setCountDownText(duration)
}

@BindingAdapter("buttonEnable")
fun RushToBuyFloatButton.setButtonEnable(enable: Boolean){
    setButtonEnable(enable)
}

@BindingAdapter("isMysteryBox")
fun RushToBuyFloatButton.setIsMysteryBox(isMysteryBox: Boolean){
    setMysteryBox(isMysteryBox)
}

/**
 * A null value is passed through unchanged, so the view decides how to handle it.
 */
@BindingAdapter("size")
fun RushToBuyFloatButton.setSizeText(text: String?){
    this.setSizeOnSizeAddressLayout(text)
}

@BindingAdapter("sizeTips")
fun RushToBuyFloatButton.setSizeTips(text: String?){
    this.setSizeTipsOnSizeAddressLayout(text)
}

@BindingAdapter("leftText")
fun RushToBuyFloatButton.setLeftText(text: String){
    this.setLeftText(text)
}

@BindingAdapter("rightText")
fun RushToBuyFloatButton.setRightText(text: String?){
    this.setRightText(text)
}

@BindingAdapter("buttonBackground")
fun RushToBuyFloatButton.setButtonBackground(color:Int){
    this.setLayoutBackgroundColor(color)
}

@BindingAdapter("showGtLabel")
fun RushToBuyFloatButton.setShowGtLabel(show: Boolean){
    setShowGtLabel(show)
}

/**
 * A null state is ignored, and the view keeps its current state.
 */
@BindingAdapter("ctaState")
fun RushToBuyFloatButton.setCtaState(ctaState: String?){
    ctaState?.let {
        this.initState(it)
    }
}

@BindingAdapter("onButtonClick")
fun RushToBuyFloatButton.setOnButtonClick(onClickListener: RushToBuyFloatButton.OnClickListener){
    this.setOnButtonClickListener(onClickListener)
}

@BindingAdapter("topLayoutVisible")
fun RushToBuyFloatButton.setTopLayoutVisible(visible:Boolean){
    this.setTopLayoutVisible(visible)
}

@BindingAdapter("progress")
fun RushToBuyFloatButton.setProgress(progress: Int){
    setDrawProgress(progress)
}

@BindingAdapter("onEditClick")
fun RushToBuyFloatButton.setOnEditClick(onEditListener: RushToBuyFloatButton.OnEditClickListener){
    setOnEditClickListener(onEditListener)
}
