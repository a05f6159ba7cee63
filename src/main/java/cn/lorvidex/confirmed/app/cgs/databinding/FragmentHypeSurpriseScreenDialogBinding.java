/*
 * Binds the hype surprise screen dialog layout and exposes its dialog image and the binding of an
 * included ItemCfyProductBinding layout as final fields. It declares no bindable variables of its
 * own. Static inflate and bind methods create or attach the binding for
 * fragment_hype_surprise_screen_dialog. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.cgs.R;

public abstract class FragmentHypeSurpriseScreenDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogImage;

  /**
   * The nested layout's views are reached through this binding object, not as separate fields
   * here.
   */
  @NonNull
  public final ItemCfyProductBinding productBinding;

  /**
   * The subclass creates the included layout's binding and passes it in.
   */
  public FragmentHypeSurpriseScreenDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dialogImage, ItemCfyProductBinding productBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogImage = dialogImage;
    this.productBinding = productBinding;
    }

  @NonNull
  public static FragmentHypeSurpriseScreenDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHypeSurpriseScreenDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHypeSurpriseScreenDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The other inflate overloads all end here with this layout id.
    return ViewDataBinding.<FragmentHypeSurpriseScreenDialogBinding>inflateInternal(inflater, R.layout.fragment_hype_surprise_screen_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHypeSurpriseScreenDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view starts detached.
    return ViewDataBinding.<FragmentHypeSurpriseScreenDialogBinding>inflateInternal(inflater, R.layout.fragment_hype_surprise_screen_dialog, null, false, component);
  }

  public static FragmentHypeSurpriseScreenDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHypeSurpriseScreenDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_hype_surprise_screen_dialog.
    return (FragmentHypeSurpriseScreenDialogBinding)bind(component, view, R.layout.fragment_hype_surprise_screen_dialog);
  }
}
