/*
 * Declares the binding type for the item_page_invalid layout, which exposes no view fields. Every
 * inflate and bind overload funnels into the two ViewDataBinding helpers with that layout.
 * Overloads without a component fill in DataBindingUtil's default one and forward to the
 * deprecated variants, where the work happens.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemPageInvalidBinding extends ViewDataBinding {
  public ItemPageInvalidBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPageInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and false, so the inflated view comes back
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPageInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed straight through, so true adds the new view to parent during
    // inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPageInvalidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPageInvalidBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks for this layout's binding over the given view and casts it to this type.
    return (ItemPageInvalidBinding)bind(component, view, R.layout.item_page_invalid);
  }

  @Deprecated
  @NonNull
  public static ItemPageInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPageInvalidBinding)inflateInternal(inflater, R.layout.item_page_invalid, root,
        attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPageInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPageInvalidBinding)inflateInternal(inflater, R.layout.item_page_invalid, null, false, component);
  }
}
