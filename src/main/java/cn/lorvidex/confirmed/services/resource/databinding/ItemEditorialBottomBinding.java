/*
 * Builds the typed handle for the editorial bottom item layout: an icon, two labels, a divider
 * view and two EllipsizingTextView fields for title and subtitle, plus the layout's
 * ConstraintLayout as rootLayout. The static inflate and bind overloads all end in ViewDataBinding
 * keyed by R.layout.item_editorial_bottom, filling in DataBindingUtil's default component when
 * none is given. The returned object is the concrete subclass, which passes each view to the
 * constructor.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView;

public abstract class ItemEditorialBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final View lineLabel;

  @NonNull
  public final EllipsizingTextView subTitle;

  @NonNull
  public final EllipsizingTextView title;

  /**
   * Stores each view as given; label and label2, and subTitle and title, share a type, so swapping
   * them in the subclass call would compile yet bind the wrong views.
   */
  public ItemEditorialBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView icon, AppCompatTextView label,
      AppCompatTextView label2, View lineLabel, EllipsizingTextView subTitle,
      EllipsizingTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.label = label;
    this.label2 = label2;
    this.lineLabel = lineLabel;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static ItemEditorialBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, leaving the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditorialBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditorialBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches to root only when attachToRoot is true and returns the framework's
    // binding for this layout.
    return ViewDataBinding.<ItemEditorialBottomBinding>inflateInternal(inflater, R.layout.item_editorial_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEditorialBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the view unattached.
    return ViewDataBinding.<ItemEditorialBottomBinding>inflateInternal(inflater, R.layout.item_editorial_bottom, null, false, component);
  }

  public static ItemEditorialBottomBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorialBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only for a view inflated from item_editorial_bottom.
    return (ItemEditorialBottomBinding)bind(component, view, R.layout.item_editorial_bottom);
  }
}
