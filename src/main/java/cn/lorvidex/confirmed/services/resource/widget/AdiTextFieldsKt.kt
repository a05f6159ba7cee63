/*
 * Data-binding adapters for AdiTextFields attributes. aft_content is two-way through the getter,
 * the setter and the text-change listener. The other adapters pass the hint, the callbacks and the
 * photo list to the view.
 */
@file:JvmName("AdiTextFieldsKt")

package cn.lorvidex.confirmed.services.resource.widget

import android.text.Editable
import android.text.TextWatcher

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import java.io.File

@InverseBindingAdapter(attribute = "aft_content")
fun getContent(view: AdiTextFields): String {
  return view.content
}

@BindingAdapter(value = ["aft_content"])
fun setContent(view: AdiTextFields, data: String) {
  // Skipping equal text stops setText from firing the watcher, which would call onChange and send
  // the same text back round the binding.
  if (view.content != data) {
    view.content = data
  }
}

@BindingAdapter(value = ["aft_contentAttrChanged"])
fun setContentListener(view: AdiTextFields, listener: InverseBindingListener) {
  // After each edit, the watcher tells the binding to read the text again through getContent.
  view.binding.editText.addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
      listener.onChange()
    }
  })
}

@BindingAdapter(value = ["aft_hint"])
fun setHint(view: AdiTextFields, hint: String) {
  if (view.binding.editText.hint != hint) {
    view.binding.editText.hint = hint
  }
}

@BindingAdapter(value = ["aft_on_photo"])
fun setOnPhotoClickListener(view: AdiTextFields, data: ((file: File) -> Unit)? = null) {
  view.onPhoto = data
}

@BindingAdapter(value = ["aft_on_remove"])
fun setOnPhotoRemovedListener(view: AdiTextFields, data: ((file: File?) -> Unit)? = null) {
  view.onRemoved = data
}

@BindingAdapter(value = ["aft_photo_list"])
fun setPhotoList(view: AdiTextFields, data: List<File>?) {
  view.setList(data)
}
