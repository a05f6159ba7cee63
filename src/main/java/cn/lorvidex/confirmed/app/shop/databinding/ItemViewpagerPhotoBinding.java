/*
 * Abstract binding for item_viewpager_photo, which holds no view fields and one bindable File
 * variable for the photo. The concrete subclass implements setPhotoFile and does the drawing, and
 * getPhotoFile returns whatever was last set. The static factories forward to ViewDataBinding with
 * this layout's id, using the default component when none is given.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

import java.io.File;

public abstract class ItemViewpagerPhotoBinding extends ViewDataBinding {
  /**
   * Holds the last file handed to setPhotoFile; it is null until one is set.
   */
  @Bindable
  public File mPhotoFile;

  /**
   * No views are passed in, so callers reach the image only through getRoot.
   */
  public ItemViewpagerPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPhotoFile(@Nullable File photoFile);

  @Nullable
  public File getPhotoFile() {
    return mPhotoFile;
  }

  @NonNull
  public static ItemViewpagerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewpagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached; the caller adds the root to a hierarchy.
    return ((ItemViewpagerPhotoBinding)ViewDataBinding.<ItemViewpagerPhotoBinding>inflateInternal(inflater, R.layout.item_viewpager_photo, null, false, component));
  }

  @NonNull
  public static ItemViewpagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewpagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is non-null it supplies layout parameters; attachToParent decides whether the
    // root is also added to it.
    return ((ItemViewpagerPhotoBinding)ViewDataBinding.<ItemViewpagerPhotoBinding>inflateInternal(inflater, R.layout.item_viewpager_photo, parent, attachToParent, component));
  }

  public static ItemViewpagerPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewpagerPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout; setPhotoFile must still be called to show a picture.
    return (ItemViewpagerPhotoBinding)bind(component, view, R.layout.item_viewpager_photo);
  }
}
