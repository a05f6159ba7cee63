/*
 * Combines a text field, title, hint and a photo list in one bound layout. The attributes read in
 * init set the texts, the length cap and whether the list is shown. Photos live in the bound
 * ObservableArrayList. setList replaces that list, and onRemove edits it in place and then calls
 * onRemoved.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList

import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.databinding.ViewTextFieldsBinding

import java.io.File

import me.tatarka.bindingcollectionadapter2.OnItemBind

import cn.lorvidex.confirmed.services.resource.BR

class AdiTextFields(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) :
  ConstraintLayout(ctx, attrs, defStyleAttr) {

  @JvmOverloads
  constructor(ctx: Context, attrs: AttributeSet? = null) : this(ctx, attrs, 0)

  val binding: ViewTextFieldsBinding = ViewTextFieldsBinding.inflate(LayoutInflater.from(ctx), this, true)

  /**
   * Each file uses item_photo_picked, with this view passed in as textFields.
   */
  val itemBind = OnItemBind<File> { itemBinding, _, _ ->
    itemBinding.set(BR.photo, R.layout.item_photo_picked)
      .bindExtra(BR.textFields, this)
  }

  init {
    initAttrs(attrs)

    binding.textFields = this

    binding.editText.setHintTextColor(getDesignTokenColor("color/bodytext/fill/disabled"))

    // showPicture reads the list's visibility, so initAttrs must run first. A shown list starts
    // with a single null entry.
    if (showPicture) {
      val list = ObservableArrayList<File>()
      list.add(null)
      setList(list)
    }
  }

  private fun initAttrs(attrs: AttributeSet?) {
    val ta = context.obtainStyledAttributes(attrs, R.styleable.AdiTextFields, 0, 0)

    ta.getString(R.styleable.AdiTextFields_atf_title)?.let { binding.hintView.text = it }

    ta.getString(R.styleable.AdiTextFields_aft_title_desc)?.let { binding.titleView.text = it }

    // With no attribute set, the cap is Int.MAX_VALUE, so length is in effect unlimited.
    val maxLength = ta.getInteger(R.styleable.AdiTextFields_aft_max_length, Int.MAX_VALUE)
    binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

    ta.getString(R.styleable.AdiTextFields_aft_hint)?.let { binding.editText.hint = it }

    // Defaults to true, which makes init seed the list.
    showPicture = ta.getBoolean(R.styleable.AdiTextFields_aft_show_picture, true)

    ta.recycle()
  }

  var content: String
    get() = binding.editText.text.toString()
    set(value) {
      binding.editText.setText(value)
    }

  var showPicture: Boolean
    get() = binding.recyclerView.visibility == View.VISIBLE
    set(value) {
      binding.recyclerView.visibility = if (value) View.VISIBLE else View.GONE
    }

  var onPhoto: ((File) -> Unit)? = null

  var onRemoved: ((File?) -> Unit)? = null

  fun onRemove(data: File?) {
    val fileList = binding.files
    // When the list is full, with five items and a real file at index 4, the removed file's slot
    // is refilled with a null at the end: five photos minus one leaves four photos and a null.
    // Otherwise the file is only removed. Nothing happens if files is unset.
    if (fileList != null && fileList.size == MAX_IMAGE_COUNT && fileList.getOrNull(4) != null) {
      fileList.remove(data)
      fileList.add(4, null)
    } else {
      fileList?.remove(data)
    }
    onRemoved?.invoke(data)
  }

  fun setList(data: List<File>?) {
    binding.files = ObservableArrayList<File>().apply {
      if (data != null) {
        addAll(data)
      }
    }
  }

  companion object {
    private const val MAX_IMAGE_COUNT = 5
  }

}
