/*
 * Gives typed access to the ten views of the item_rich_plp_single layout: the root and inner
 * layouts, an image, five text views and two link views. The static inflate overloads reach
 * inflateInternal with that layout id. The bind overloads wrap a view already inflated from it.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The protected
 * constructor receives every view from the subclass and stores each in a final field, so the
 * references never change after construction.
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

public abstract class ItemRichPlpSingleBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the root slot of its binding array, so it is the same view as the
   * binding's root.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView tagText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView originalPriceText;

  /**
   * Both action fields share the AdiLinkTextView type: actionText is the view with id action_text,
   * and actionButton is the one with id action_button.
   */
  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView actionText;

  @NonNull
  public final cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView actionButton;

  /**
   * Arguments are assigned by position. The subclass must therefore pass views in exactly this
   * order, because swapping two TextView arguments still compiles but points a field at the wrong
   * view.
   */
  protected ItemRichPlpSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout,
      android.widget.LinearLayout container,
      android.widget.ImageView imageView,
      android.widget.TextView tagText,
      android.widget.TextView titleText,
      android.widget.TextView subtitleText,
      android.widget.TextView priceText,
      android.widget.TextView originalPriceText,
      cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView actionText,
      cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.container = container;
    this.imageView = imageView;
    this.tagText = tagText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.actionText = actionText;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ItemRichPlpSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRichPlpSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root. The binding is returned in both cases.
    return ViewDataBinding.<ItemRichPlpSingleBinding>inflateInternal(inflater, R.layout.item_rich_plp_single, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRichPlpSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRichPlpSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container, and the
    // caller must attach it.
    return ViewDataBinding.<ItemRichPlpSingleBinding>inflateInternal(inflater, R.layout.item_rich_plp_single, null, false, component);
  }

  public static ItemRichPlpSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRichPlpSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be a root inflated from item_rich_plp_single.
    return (ItemRichPlpSingleBinding)bind(component, view, R.layout.item_rich_plp_single);
  }
}
