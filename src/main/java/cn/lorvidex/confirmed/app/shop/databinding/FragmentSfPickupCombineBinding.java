/*
 * Declares the typed binding for the SF pickup combine layout and exposes five child views as
 * public final fields that a subclass constructor sets once. It has no bindable variable, so the
 * binding carries only view references. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_sf_pickup_combine, and uses
 * DataBindingUtil's default component when none is passed.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class FragmentSfPickupCombineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AdiLinkTextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AdiButton submitButton;

  @NonNull
  public final TextView newSfPickupText;

  /**
   * Views arrive already located by the subclass, and _localFieldCount goes to the base class
   * unchanged.
   */
  public FragmentSfPickupCombineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeIcon, AdiLinkTextView titleText,
      RecyclerView recyclerView, AdiButton submitButton, TextView newSfPickupText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.newSfPickupText = newSfPickupText;
  }

  @NonNull
  public static FragmentSfPickupCombineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSfPickupCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSfPickupCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentSfPickupCombineBinding>inflateInternal(inflater, R.layout.fragment_sf_pickup_combine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSfPickupCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached view whose layout parameters come from the
    // layout file alone.
    return ViewDataBinding.<FragmentSfPickupCombineBinding>inflateInternal(inflater, R.layout.fragment_sf_pickup_combine, null, false, component);
  }

  public static FragmentSfPickupCombineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSfPickupCombineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of this layout.
    return (FragmentSfPickupCombineBinding)bind(component, view, R.layout.fragment_sf_pickup_combine);
  }
}
