/*
 * Lays out emoji-plus-text items as wrapping rows of packed horizontal chains, and animates a
 * clicked item. setData measures each item with setItem and queues it in currentLineItems until
 * the next item would pass theMaxWidth. At that point addNewLine inflates the queued row below the
 * previous row's last view. A final addNewLine emits the remainder, and resetLayout then clears
 * the row state. When an element is marked selected, every row is built hidden and only that
 * item's view is shown afterwards. setTheme should come before setData, because styling reads
 * theme while the views are built.
 */
package cn.lorvidex.confirmed.services.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.lorvidex.confirmed.services.skin.applyDesignToken
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.R

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.screenWidth
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.show

@NBSInstrumented
class SelfAdaptiveTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Data class, so equality compares all four fields; addNewLine relies on this to find the
     * selected item's view.
     */
    data class EmojiItem(val emoji: String, val content: String, var isSingleLine: Boolean = false, var isSelected:Boolean = false)
    /**
     * Read when a row item is clicked, not when it is built, so setting it after setData still
     * reaches existing items.
     */
    private var onItemClickAction: ((emoji:String, content: String)->Unit)? = null
    /**
     * Computed once on first use as screen width minus two septuple_margin margins; setItem wraps
     * a row when its summed widths would pass it.
     */
    private val theMaxWidth by lazy {
        context.screenWidth - this.resources.getDimensionPixelSize(R.dimen.septuple_margin) *2
    }
    /**
     * Items of the row being built, each paired with the width setItem measured for it.
     */
    private var currentLineItems: MutableList<Pair<EmojiItem,Int>> = mutableListOf()
    private var selectedItem:EmojiItem? = null
    private var selectedItemView: View? = null
    /**
     * Last view of the previous row; each new row's items hang their top from its bottom, or from
     * the parent top when null.
     */
    private var lastLineItem:View? = null
    private var theme = ""

    /**
     * Inflates one view per queued item into a chain and does nothing for an empty queue; it does
     * not clear currentLineItems, so callers must clear it afterwards.
     */
    private fun addNewLine(){
        var lastItem: View? = null
        currentLineItems.forEachIndexed { index, emojiText ->
            val currentItem = LayoutInflater.from(context).inflate(R.layout.item_self_adaptive, null, false)
            currentItem.id = View.generateViewId()
            currentItem.setTag(R.integer.tag_emoji, emojiText.first.emoji)
            currentItem.setTag(R.integer.tag_text, emojiText.first.content)
            currentItem.setOnClickListener { itemView->
                onItemClickAction?.invoke(itemView.getTag(R.integer.tag_emoji) as String,itemView.getTag(R.integer.tag_text) as String)
            }
            currentItem.findViewById<TextView>(R.id.emojiTxt).text = emojiText.first.emoji
            currentItem.findViewById<TextView>(R.id.content).apply {
                text = emojiText.first.content
                setTextViewStyle(this)
            }
            // Params are computed before lastLineItem moves to this row, so every item in the row
            // still sits below the previous row.
            currentItem.layoutParams = getItemLayoutParams(currentItem, lastItem)
            if (index == currentLineItems.size -1 ){
                lastLineItem = currentItem
            }
            // With a selection present, every item is built hidden and unclickable, and
            // setSelectedView later reveals only the selected one; if equal items repeat, the
            // later view is the one recorded.
            if (selectedItem != null){
                if (selectedItem == emojiText.first){
                    selectedItemView = currentItem
                }
                currentItem.invisible()
                currentItem.isClickable = false
            }
            addView(currentItem)
            SkinManager.cacheLayoutAttrTokens(R.layout.item_self_adaptive)
            SkinManager.applyDesignToken(currentItem, R.layout.item_self_adaptive, theme)
            lastItem = currentItem
        }
    }

    /**
     * Forces the view visible at the start, since rows built under a selection are invisible, then
     * leaves it invisible once alpha reaches 0 after 300 ms.
     */
    private fun fadeOut(child: View){
        child.animate().alpha(0f).setDuration(300).setListener(object: Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                child.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                child.invisible()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) { }
        }).start()
    }

    private fun getItemLayoutParams(currentItem: View, lastItem: View?): LayoutParams {
        val currentLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // The first row pins to the parent top; later rows hang from the bottom of the previous
        // row's last view.
        if (lastLineItem == null){
            currentLayoutParams.topToTop = LayoutParams.PARENT_ID
        }else {
            currentLayoutParams.topToBottom = lastLineItem?.id?: -1
        }

        // The first item starts a packed chain at the parent start; each later item links to the
        // previous one both ways and gives it a half_margin gap on its right.
        if (lastItem == null) {
            currentLayoutParams.startToStart = LayoutParams.PARENT_ID
            currentLayoutParams.horizontalChainStyle = LayoutParams.CHAIN_PACKED
        } else {
            currentLayoutParams.startToEnd = lastItem.id
            (lastItem.layoutParams as LayoutParams).apply {
                endToStart = currentItem.id
                rightMargin = this@SelfAdaptiveTextLayout.resources.getDimensionPixelSize(R.dimen.half_margin)
            }.let {
                lastItem.layoutParams = it
            }
        }

        // Every item's end is also tied to the parent end, which for the row's last item closes
        // the chain.
        currentLayoutParams.endToEnd = LayoutParams.PARENT_ID

        currentLayoutParams.topMargin =
            this@SelfAdaptiveTextLayout.resources.getDimensionPixelSize(R.dimen.half_margin)
        return currentLayoutParams
    }

    /**
     * Each offset is the gap between the child's current position and the parent centre. For
     * example, parent width 1000 and child width 200 at x 100 give translationX 300. The move
     * starts after 200 ms, by which time the background alpha has run from 255 to 0.
     */
    private fun moveToCenterAnimation(child: View) {
        val xOffset = ((width - child.width) / 2) - child.x
        val yOffset = ((height - child.height) / 2) - child.y
        child.animate().setDuration(300)
            .translationX(xOffset)
            .translationY(yOffset)
            .setStartDelay(200)
            .start()

        ValueAnimator.ofInt(255, 0).apply {
            addUpdateListener {
                child.background.alpha = it.animatedValue as Int
            }
            duration = 200
            start()
        }
    }

    /**
     * Clears row state so the next setData starts from the top, since setData's final addNewLine
     * leaves the last row queued.
     */
    private fun resetLayout() {
        lastLineItem = null
        currentLineItems.clear()
    }
    /**
     * Measures with a detached TextView styled like the real items, so its paint uses the themed
     * font. Width is content bounds plus emoji bounds plus one half_padding and two
     * one_half_margin, e.g. 120 + 40 + 8 + 2×12 = 192.
     */
    private fun setItem(emojoItem: EmojiItem) {
        val currentItem = TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        setTextViewStyle(currentItem)

        var bounds = Rect()

        currentItem.paint.getTextBounds(emojoItem.content, 0, emojoItem.content.length,bounds)
        val textWidth = bounds.width()
        currentItem.paint.getTextBounds(emojoItem.emoji, 0, emojoItem.emoji.length,bounds)
        val width = bounds.width()
        val itemLength = textWidth + width + this@SelfAdaptiveTextLayout.resources.getDimensionPixelSize(R.dimen.half_padding) + this@SelfAdaptiveTextLayout.resources.getDimensionPixelSize(
            R.dimen.one_half_margin
        ) * 2
        val spacing = this@SelfAdaptiveTextLayout.resources.getDimensionPixelSize(R.dimen.half_padding)
        var lastTotalLength = 0
        // Each queued item adds its width plus one spacing, e.g. two 192-wide items with spacing 8
        // give 400.
        currentLineItems.forEach {
            lastTotalLength  +=  spacing + it.second
        }
        // With theMaxWidth 560, a third 192-wide item (400 + 192 = 592) first flushes the current
        // row and then opens the next one; an item wider than the limit on an empty row still gets
        // its own row.
        if (lastTotalLength + itemLength > theMaxWidth) {
            addNewLine()
            currentLineItems.clear()
        }
        currentLineItems.add(emojoItem to itemLength)
    }

    /**
     * Shows only the given view, with its background alpha at 0, and sets every other child gone.
     */
    private fun setSelectedView(selectedItem:View) {
        for (i in 0 until this@SelfAdaptiveTextLayout.childCount){
            val child = this@SelfAdaptiveTextLayout.getChildAt(i)

            if (selectedItem == child){

                val xOffset = ((selectedItem.width - selectedItem.width) / 2) - selectedItem.x
                val yOffset = ((selectedItem.height - selectedItem.height) / 2) - selectedItem.y
                selectedItem.translationX = xOffset
                selectedItem.translationY = yOffset
                selectedItem.background?.alpha = 0
                selectedItem.show()
            }else{
                child.gone()
            }
        }
    }
    /**
     * Applies the current theme's title text colour and label font tokens; setItem uses it too, so
     * measurement matches what is drawn.
     */
    private fun setTextViewStyle(currentItem: TextView) {
        currentItem.applyDesignToken(
            attrTokens = hashMapOf(
                R.styleable.ViewDesignToken_token_text_color to "color/bodytext/fill/title",
                R.styleable.ViewDesignToken_token_font to "font/cn/label5"
            ), theme = theme
        )
    }

    /**
     * Matches each child by its emoji tag joined to its text tag, e.g. emoji "x" and text "Nice"
     * match "xNice", and different pairs that join to the same string all match. Matched children
     * become unclickable and move to the centre, while all others fade out.
     */
    fun runClickedAnimation(clickedViewText: String) {
        for(i in 0 until this@SelfAdaptiveTextLayout.childCount){
            val child = this@SelfAdaptiveTextLayout.getChildAt(i)
            if ((child.getTag(R.integer.tag_emoji) as String) + ((child.getTag(R.integer.tag_text) as String)) != clickedViewText){
                fadeOut(child)
            }else{
                child.isClickable = false
                moveToCenterAnimation(child)
            }
        }
    }
    /**
     * Rebuilds all children from elements; the first element with isSelected decides whether only
     * that item ends up shown.
     */
    fun setData(elements: List<EmojiItem>){
        this@SelfAdaptiveTextLayout.removeAllViewsInLayout()
        selectedItemView = null
        selectedItem = elements.firstOrNull { it.isSelected }
        elements.forEach {
            setItem(it)
        }
        // Emits the last row, which setItem never emits itself because it only flushes on
        // overflow.
        addNewLine()
        selectedItemView?.let {
            setSelectedView(it)
        }
        invalidate()
        resetLayout()
    }

    fun setOnItemClickAction(action: ((emoji: String, content: String)->Unit)){
        this.onItemClickAction = action
    }

    /**
     * Only affects views built by later setData calls.
     */
    fun setTheme(theme:String) {
        this.theme = theme
    }
}
