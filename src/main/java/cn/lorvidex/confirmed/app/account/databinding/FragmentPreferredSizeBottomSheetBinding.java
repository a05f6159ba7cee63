/*
 * Declares the typed view holder for the preferred-size bottom sheet layout: six non-null view
 * fields, filled once by the constructor, plus static inflate and bind entry points. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_preferred_size_bottom_sheet, and the
 * bind pair ends in ViewDataBinding.bind. Both use DataBindingUtil's default component when none
 * is given. The class is abstract, so callers get instances through these factories, and a
 * concrete subclass supplies the views.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public abstract class FragmentPreferredSizeBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final View emptyArea;

  /**
   * Holds the size picker wheel from the wheelview library; nothing in this binding sets its items
   * or listens to it.
   */
  @NonNull
  public final WheelView sizeWheel;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout wheelLayout;

  public FragmentPreferredSizeBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView closeButton, ConstraintLayout dialogLayout,
      View emptyArea, WheelView sizeWheel, AppCompatTextView titleText, FrameLayout wheelLayout) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size the table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dialogLayout = dialogLayout;
    this.emptyArea = emptyArea;
    this.sizeWheel = sizeWheel;
    this.titleText = titleText;
    this.wheelLayout = wheelLayout;
  }

  @NonNull
  public static FragmentPreferredSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, so the view is inflated without a parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPreferredSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload and the four-argument one give the same
    // result when that component is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreferredSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout params, and a null root supplies none.
    return ViewDataBinding.<FragmentPreferredSizeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_preferred_size_bottom_sheet, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentPreferredSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentPreferredSizeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_preferred_size_bottom_sheet, null, false, _bindingComponent);
  }

  public static FragmentPreferredSizeBottomSheetBinding bind(@NonNull View view) {
    // Uses the default component, the same as the single-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreferredSizeBottomSheetBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id passed here selects which binding class ViewDataBinding builds for the view,
    // and that is what makes this cast hold.
    return (FragmentPreferredSizeBottomSheetBinding)bind(_bindingComponent, view, R.layout.fragment_preferred_size_bottom_sheet);
  }
}
