/*
 * Abstract data binding type for item_self_adaptive. It holds references to the root
 * RelativeLayout and two TextViews, content and emojiTxt, so callers reach them without
 * findViewById. The concrete subclass supplies these views through the constructor. The static
 * bind and inflate overloads go through ViewDataBinding with R.layout.item_self_adaptive, using
 * the default component when none is passed, and return the instance the module mapper builds.
 */
package cn.lorvidex.confirmed.services.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.ui.R;

public abstract class ItemSelfAdaptiveBinding extends ViewDataBinding {

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView emojiTxt;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Takes the views in the same order as the fields; the subclass relies on this order when it
   * passes its mapped array.
   */
  public ItemSelfAdaptiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView emojiTxt, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.emojiTxt = emojiTxt;
    this.rootLayout = rootLayout;
  }

  public static ItemSelfAdaptiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelfAdaptiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelfAdaptiveBinding)ViewDataBinding.bind(component, view, R.layout.item_self_adaptive);
  }

  @NonNull
  public static ItemSelfAdaptiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelfAdaptiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSelfAdaptiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_self_adaptive, null, false, component);
  }

  @NonNull
  public static ItemSelfAdaptiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout params, and attachToRoot decides whether the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelfAdaptiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSelfAdaptiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_self_adaptive, root, attachToRoot, component);
  }
}
