/*
 * Gives typed access to the single ImageView of the item_color_ui layout, held as a final field
 * that callers fill directly. The inflate overloads end in ViewDataBinding.inflateInternal with
 * this layout's id. The bind overloads wrap a view already inflated from it. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * versions.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

/**
 * One colour swatch of the UI-library screen.
 */
public abstract class ItemColorUiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  /**
   * The subclass finds the ImageView and passes it in, so the field is set once and never
   * reassigned.
   */
  protected ItemColorUiBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemColorUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; attachToRoot decides whether the new view is also added to
    // it.
    return ViewDataBinding.<ItemColorUiBinding>inflateInternal(inflater, R.layout.item_color_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view gets no container layout parameters until it is added.
    return ViewDataBinding.<ItemColorUiBinding>inflateInternal(inflater, R.layout.item_color_ui, null, false, component);
  }

  public static ItemColorUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_color_ui.
    return (ItemColorUiBinding)bind(component, view, R.layout.item_color_ui);
  }
}
