/*
 * Exposes the single quote TextView of the item_rich_quote layout and provides inflate and bind
 * entry points. Each inflate overload reaches inflateInternal with that layout id. The bind
 * overloads wrap a view already inflated from it. Overloads without a component argument take
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the TextView located by the
 * subclass.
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

public abstract class ItemRichQuoteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView quoteText;

  /**
   * The 0 the subclass passes as _localFieldCount means no observable fields are tracked.
   */
  protected ItemRichQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView quoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quoteText = quoteText;
  }

  @NonNull
  public static ItemRichQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRichQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root. The binding is returned either way.
    return ViewDataBinding.<ItemRichQuoteBinding>inflateInternal(inflater, R.layout.item_rich_quote, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRichQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRichQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent, so the caller must add it to a container.
    return ViewDataBinding.<ItemRichQuoteBinding>inflateInternal(inflater, R.layout.item_rich_quote, null, false, component);
  }

  public static ItemRichQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRichQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be a root inflated from item_rich_quote.
    return (ItemRichQuoteBinding)bind(component, view, R.layout.item_rich_quote);
  }
}
