/*
 * Abstract binding for the item_photo_picked layout: it keeps the photoImage view and two bindable
 * variables, a File and an AdiTextFields. Subclasses supply the setters, which decide how a new
 * value reaches the views, while the getters only return the stored mPhoto and mTextFields. The
 * static bind and inflate overloads all end in ViewDataBinding's bind or inflateInternal with
 * R.layout.item_photo_picked. They use DataBindingUtil's default component when the caller passes
 * none, and cast the result to this type.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiTextFields;

import java.io.File;

public abstract class ItemPhotoPickedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView photoImage;

  @Bindable
  public File mPhoto;

  @Bindable
  public AdiTextFields mTextFields;

  /**
   * photoImage is handed in by the subclass after it has mapped the layout's views; it is final,
   * so it stays fixed for the binding's life.
   */
  public ItemPhotoPickedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView photoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
  }

  public abstract void setPhoto(@Nullable File photo);

  @Nullable
  public File getPhoto() {
    return mPhoto;
  }

  public abstract void setTextFields(@Nullable AdiTextFields textFields);

  @Nullable
  public AdiTextFields getTextFields() {
    return mTextFields;
  }

  public static ItemPhotoPickedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoPickedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPhotoPickedBinding)bind(component, view, R.layout.item_photo_picked);
  }

  @NonNull
  public static ItemPhotoPickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhotoPickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoPickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPhotoPickedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_picked, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPhotoPickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned without being attached to
    // any ViewGroup.
    return (ItemPhotoPickedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_picked, null, false, component);
  }
}
