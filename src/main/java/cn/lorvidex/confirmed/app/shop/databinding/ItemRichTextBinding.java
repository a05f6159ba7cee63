/*
 * Exposes the content TextView of the item_rich_text layout and provides inflate and bind entry
 * points. Every inflate overload reaches inflateInternal with that layout id. The bind overloads
 * wrap a view already inflated from it. Overloads without a component argument take
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the TextView found by the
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

public abstract class ItemRichTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentText;

  /**
   * _localFieldCount sets how many observable slots the base class tracks.
   */
  protected ItemRichTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  @NonNull
  public static ItemRichTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRichTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root. The binding is returned in both cases.
    return ViewDataBinding.<ItemRichTextBinding>inflateInternal(inflater, R.layout.item_rich_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRichTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root has no parent, so the caller must attach it.
    return ViewDataBinding.<ItemRichTextBinding>inflateInternal(inflater, R.layout.item_rich_text, null, false, component);
  }

  public static ItemRichTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRichTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be a root inflated from item_rich_text.
    return (ItemRichTextBinding)bind(component, view, R.layout.item_rich_text);
  }
}
