/*
 * Declares the view fields for the photo-choice dialog layout: a head bar, camera and album
 * buttons, and a snack bar. The static inflate overloads fill in DataBindingUtil's default
 * component when none is given, and all of them go through inflateInternal with
 * R.layout.fragment_choose_photo_dialog. bind instead wraps a view already inflated from that
 * layout. FragmentChoosePhotoDialogBindingImpl finds the views and passes them to the constructor.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar;

public abstract class FragmentChoosePhotoDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumButton;

  @NonNull
  public final TextView cameraButton;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AdiSnackBar snackBar;

  /**
   * Parameter order is headBar, albumButton, cameraButton, snackBar; a subclass that passes the
   * two buttons the other way round would swap them without any error, since both are TextView.
   */
  public FragmentChoosePhotoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiHeadBar headBar, TextView albumButton, TextView cameraButton,
      AdiSnackBar snackBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBar = headBar;
    this.albumButton = albumButton;
    this.cameraButton = cameraButton;
    this.snackBar = snackBar;
  }

  @NonNull
  public static FragmentChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies layout params for the root; with attachToParent true, the root is also added
   * to it.
   */
  @NonNull
  public static FragmentChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentChoosePhotoDialogBinding>inflateInternal(inflater, R.layout.fragment_choose_photo_dialog, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChoosePhotoDialogBinding>inflateInternal(inflater, R.layout.fragment_choose_photo_dialog, null, false, component);
  }

  /**
   * Uses the default component and delegates to the overload below, which looks the binding up for
   * this layout id.
   */
  public static FragmentChoosePhotoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoosePhotoDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChoosePhotoDialogBinding)bind(component, view, R.layout.fragment_choose_photo_dialog);
  }
}
