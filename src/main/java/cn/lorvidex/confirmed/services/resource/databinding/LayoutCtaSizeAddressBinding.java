/*
 * Holds the root LinearLayout, the address link text, the size icon and the size text of
 * layout_cta_size_address, and offers static factories to inflate or bind that layout. All inflate
 * overloads reach the four-argument form, which passes the layout id to inflateInternal, and the
 * ones without a component use DataBindingUtil's default component. The bind overloads do the same
 * for a view that is already inflated and cast the result to this type.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class LayoutCtaSizeAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AdiLinkTextView addressText;

  @NonNull
  public final AppCompatImageView sizeIcon;

  @NonNull
  public final TextView sizeText;

  /**
   * The root LinearLayout is kept here with the three content views, all supplied by a subclass;
   * _localFieldCount sizes the base class's tracking of observed fields.
   */
  public LayoutCtaSizeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, AdiLinkTextView addressText, AppCompatImageView sizeIcon,
      TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.addressText = addressText;
    this.sizeIcon = sizeIcon;
    this.sizeText = sizeText;
  }

  @NonNull
  public static LayoutCtaSizeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCtaSizeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not attached to any parent.
    return inflate(inflater, (ViewGroup) null, false, component);
  }

  @NonNull
  public static LayoutCtaSizeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCtaSizeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCtaSizeAddressBinding>inflateInternal(inflater, R.layout.layout_cta_size_address, root, attachToRoot, component);
  }

  public static LayoutCtaSizeAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCtaSizeAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCtaSizeAddressBinding)bind(component, view, R.layout.layout_cta_size_address);
  }
}
