/*
 * Holds typed references to the views of the item_home_screen_list_type_single_image layout,
 * including a nested ItemEditorialBottomBinding for the included bottom bar. All of them are
 * filled in by the concrete subclass through the protected constructor. Instances come from the
 * static inflate and bind methods, which resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_home_screen_list_type_single_image. Variants without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.lorvidex.confirmed.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.home.R;

/**
 * Single image (or video) row of the legacy home list, with the editorial bottom bar.
 */
public abstract class ItemHomeScreenListTypeSingleImageBinding extends ViewDataBinding {
  /**
   * rootLayout is the layout's root view itself, not a child of it.
   */
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.FrameLayout layoutContainer;

  @NonNull
  public final android.widget.ImageView like;

  /**
   * This is a binding object rather than a view, so the bottom bar's own views are reached through
   * its fields.
   */
  @NonNull
  public final cn.lorvidex.confirmed.services.resource.databinding.ItemEditorialBottomBinding editorialBottom;

  /**
   * The subclass passes 0 as _localFieldCount, since nothing in this layout is observed.
   */
  protected ItemHomeScreenListTypeSingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout rootLayout, android.widget.ImageView image, android.widget.FrameLayout layoutContainer, android.widget.ImageView like, cn.lorvidex.confirmed.services.resource.databinding.ItemEditorialBottomBinding editorialBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
    this.layoutContainer = layoutContainer;
    this.like = like;
    this.editorialBottom = editorialBottom;
  }

  @NonNull
  public static ItemHomeScreenListTypeSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot true adds the new row to that parent during inflation.
    return ViewDataBinding.<ItemHomeScreenListTypeSingleImageBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_single_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeScreenListTypeSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScreenListTypeSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<ItemHomeScreenListTypeSingleImageBinding>inflateInternal(inflater, R.layout.item_home_screen_list_type_single_image, null, false, component);
  }

  public static ItemHomeScreenListTypeSingleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeScreenListTypeSingleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree from this layout and casts the library result to this type.
    return (ItemHomeScreenListTypeSingleImageBinding)bind(component, view, R.layout.item_home_screen_list_type_single_image);
  }
}
