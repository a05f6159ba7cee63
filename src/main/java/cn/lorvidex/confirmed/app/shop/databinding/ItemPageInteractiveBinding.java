/*
 * Exposes seven views of the item_page_interactive layout as public final fields, plus the usual
 * static factories for the binding. Among the views are a ConstraintLayout, a FrameLayout, two
 * TextViews, an ImageView and a PAGImageView from the libpag library. Each inflate overload
 * reaches inflateInternal with this layout, using DataBindingUtil's default component unless one
 * is given. bind wraps a view that was already inflated.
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

public abstract class ItemPageInteractiveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout backgroundView;

  @NonNull
  public final cn.lorvidex.confirmed.services.ui.widget.SelfAdaptiveTextLayout emojiList;

  @NonNull
  public final android.widget.ImageView gestureIcon;

  /**
   * Typed as org.libpag.PAGImageView, so the layout must declare that class for a subclass cast to
   * succeed.
   */
  @NonNull
  public final org.libpag.PAGImageView gesturePag;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

  @NonNull
  public final android.widget.TextView subTitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameters are stored unchanged in declaration order. A subclass must pass them in this order:
   * subTitle and title share a type, so swapping them would still type-check.
   */
  protected ItemPageInteractiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout backgroundView,
      cn.lorvidex.confirmed.services.ui.widget.SelfAdaptiveTextLayout emojiList,
      android.widget.ImageView gestureIcon,
      org.libpag.PAGImageView gesturePag,
      androidx.constraintlayout.widget.ConstraintLayout constraintRoot,
      android.widget.TextView subTitle,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.emojiList = emojiList;
    this.gestureIcon = gestureIcon;
    this.gesturePag = gesturePag;
    this.constraintRoot = constraintRoot;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static ItemPageInteractiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root so the inflated root takes its layout params. attachToRoot decides whether it is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageInteractiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPageInteractiveBinding>inflateInternal(inflater, R.layout.item_page_interactive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPageInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageInteractiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPageInteractiveBinding>inflateInternal(inflater, R.layout.item_page_interactive, null, false, component);
  }

  public static ItemPageInteractiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPageInteractiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to the superclass lookup and casts the result to this type.
    return (ItemPageInteractiveBinding)bind(component, view, R.layout.item_page_interactive);
  }
}
