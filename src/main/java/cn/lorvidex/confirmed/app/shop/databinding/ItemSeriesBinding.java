/*
 * Abstract binding type for item_series, which exposes one ImageView, image, and one bindable
 * variable, a RichContent. The concrete subclass supplies setRichContent, and getRichContent
 * returns the field the setter stores. Instances come only from the inflate or bind factories,
 * which use R.layout.item_series with the default component when none is given.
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

public abstract class ItemSeriesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  /**
   * Holds the last value passed to setRichContent, including null; getRichContent returns it
   * unchanged.
   */
  @Bindable
  protected cn.lorvidex.confirmed.services.entity.editorial.RichContent mRichContent;

  /**
   * image is passed in from slot 1 of the subclass's mapped view array.
   */
  protected ItemSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * The subclass implements this to store the value, mark its dirty bit and request a rebind.
   */
  public abstract void setRichContent(@Nullable cn.lorvidex.confirmed.services.entity.editorial.RichContent richContent);

  @Nullable
  public cn.lorvidex.confirmed.services.entity.editorial.RichContent getRichContent() {
    return mRichContent;
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemSeriesBinding>inflateInternal(inflater, R.layout.item_series, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller adds the view to a hierarchy itself.
    return ViewDataBinding.<ItemSeriesBinding>inflateInternal(inflater, R.layout.item_series, null, false, component);
  }

  public static ItemSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of item_series or this cast throws.
    return (ItemSeriesBinding)bind(component, view, R.layout.item_series);
  }
}
