/*
 * Shows a card image and a text label from an inflated layout. XML attributes supply an initial
 * drawable and label at construction. The setters replace them later: setImage loads a URL and
 * setLabel sets the text.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.lorvidex.confirmed.app.storyline.R
import com.taltarex.lib.imageloader.ktx.load
import kotlin.jvm.JvmOverloads

@SuppressLint("CustomViewStyleable")
class AdiStorylineEndorserItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val view: View = LayoutInflater.from(context)
        .inflate(R.layout.layout_storyline_endorser_item, this, true)

    private val cardImg: ImageView = view.findViewById(R.id.card_img)
    private var bottomLayout: FrameLayout = view.findViewById(R.id.bottom_layout)
    private var labelText: TextView = view.findViewById(R.id.label)

    init {
        // The typed array is recycled only after all reads, since a recycled array throws when
        // read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AdiStorylineEndorserItemLayout)
        val image = ta.getDrawable(R.styleable.AdiStorylineEndorserItemLayout_ast_src)
        val label = ta.getString(R.styleable.AdiStorylineEndorserItemLayout_ast_label)
        ta.getDimension(R.styleable.AdiStorylineEndorserItemLayout_ast_card_width, 0f)
        ta.getDimension(R.styleable.AdiStorylineEndorserItemLayout_ast_card_height, 0f)

        // A drawable from XML is stretched with FIT_XY, while setImage loads URLs with
        // CENTER_CROP, so the two sources can scale differently in the same card.
        if (image != null) {
            cardImg.scaleType = ImageView.ScaleType.FIT_XY
            cardImg.setImageDrawable(image)
        }
        labelText.text = label
        ta.recycle()
    }

    fun setImage(imgUrl: String) {
        cardImg.load(imgUrl, scaleType = ImageView.ScaleType.CENTER_CROP)
    }

    fun setLabel(label: String) {
        labelText.text = label
    }
}
