/*
 * Styles a text view as a bordered tag. At runtime the at_text_size attribute picks the font token
 * and the padding. In the layout editor the tag gets fixed grey text and small padding instead. In
 * both cases the background is a border drawable, with its stroke colour taken from a design token
 * at runtime or from a grey resource in the editor.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor

import cn.lorvidex.confirmed.services.ui.widget.Drawables

import com.taltarex.lib.utils.ktx.dp2px

class AdiTag @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  companion object {
    const val TEXT_SIZE_11 = 11
    const val TEXT_SIZE_9 = 9
  }

  init {
    if (isInEditMode) { // 在可视化阶段,设置相关属性
      setTextColor(ContextCompat.getColor(context, R.color.dark_bg_grey_1))
      setPadding(context.dp2px(8f).toInt(), context.dp2px(2f).toInt(), context.dp2px(8f).toInt(), context.dp2px(3f)
        .toInt())
    } else { // 数据绑定
      val ta = context.obtainStyledAttributes(attrs, R.styleable.AdiTag, 0, 0)
      // Only 9 counts as the small size. A value of 11, or any other value, takes the label9 font
      // and 12dp by 10dp padding.
      val textSize = ta.getInt(R.styleable.AdiTag_at_text_size, TEXT_SIZE_9)

      applyDesignToken(
        "color/bodytext/fill/body",
        if (textSize == TEXT_SIZE_9) "font/en/mark1" else "font/en/label9"
      )

      // Recycled once textSize has been read, because later steps use only the local value.
      ta.recycle()

      if (textSize != TEXT_SIZE_9) {
        setPadding(context.dp2px(12f).toInt(), context.dp2px(10f).toInt(), context.dp2px(12f).toInt(), context.dp2px(
          10f
        ).toInt())
      } else {
        setPadding(context.dp2px(8f).toInt(), context.dp2px(2f).toInt(), context.dp2px(8f).toInt(), context.dp2px(3f)
          .toInt())
      }
    }
    val strokeColor = if (isInEditMode) {
      ContextCompat.getColor(context, R.color.dark_bg_grey_4)
    } else {
      getDesignTokenColor("color/separator/fill/primary")
    }
    background = Drawables.getBorderDrawable(context, strokeColor)
  }
}
