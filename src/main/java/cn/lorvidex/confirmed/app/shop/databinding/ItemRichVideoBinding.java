/*
 * Abstract binding type for the item_rich_video layout. It exposes four views as public final
 * fields, and the concrete subclass fills them from its mapped view array. Callers get an instance
 * only through the inflate or bind factories. Each overload ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.item_rich_video, and uses
 * DataBindingUtil's default component when none is given. This type declares no variables and no
 * setters, so code holding the binding works on the image, cover image and both containers
 * directly.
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

public abstract class ItemRichVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.FrameLayout layoutContainer;

  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final android.widget.FrameLayout playerContainer;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the concrete class passes
   * 0 because nothing here is observed.
   */
  protected ItemRichVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image,
      android.widget.FrameLayout layoutContainer,
      android.widget.ImageView coverImage,
      android.widget.FrameLayout playerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layoutContainer = layoutContainer;
    this.coverImage = coverImage;
    this.playerContainer = playerContainer;
  }

  @NonNull
  public static ItemRichVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRichVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<ItemRichVideoBinding>inflateInternal(inflater, R.layout.item_rich_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRichVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRichVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent and attachToRoot false means the caller must add the returned root
    // to a view tree itself.
    return ViewDataBinding.<ItemRichVideoBinding>inflateInternal(inflater, R.layout.item_rich_video, null, false, component);
  }

  public static ItemRichVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRichVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_rich_video; a view from another layout makes this cast
    // fail.
    return (ItemRichVideoBinding)bind(component, view, R.layout.item_rich_video);
  }
}
