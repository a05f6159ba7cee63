/*
 * Declares the data-binding class for the item_suggest layout, exposing its single
 * AppCompatTextView as suggest. Every inflate and bind overload funnels into the ViewDataBinding
 * helpers, using DataBindingUtil's default component unless one is passed in; building the
 * concrete instance is left to the data binding framework.
 */
package cn.lorvidex.confirmed.app.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.feedback.R;

public abstract class ItemSuggestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView suggest;

  public ItemSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView suggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggest = suggest;
  }

  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_suggest and resolves the binding from that layout id,
    // honouring parent and attachToParent as LayoutInflater does.
    return ViewDataBinding.<ItemSuggestBinding>inflateInternal(inflater, R.layout.item_suggest, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestBinding>inflateInternal(inflater, R.layout.item_suggest, null, false, component);
  }

  @NonNull
  public static ItemSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast without a check; bind here is ViewDataBinding's static helper, which maps
    // the view to a binding through the item_suggest layout id.
    return (ItemSuggestBinding) bind(component, view, R.layout.item_suggest);
  }
}
