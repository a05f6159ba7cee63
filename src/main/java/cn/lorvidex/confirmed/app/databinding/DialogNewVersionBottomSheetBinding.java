/*
 * Holds references to the title, subtitle, what's-new text and container, and the two buttons of
 * the new-version bottom sheet layout. Static entry points either inflate
 * R.layout.dialog_new_version_bottom_sheet or bind a view already built from it. Every path ends
 * in ViewDataBinding's bind or inflateInternal, with the default component filled in by the
 * overloads that take none, and casts the result to this type. The root layout itself is not one
 * of the fields here.
 */
package cn.lorvidex.confirmed.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.R;

public abstract class DialogNewVersionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNotNow;

  @NonNull
  public final Button buttonUpgrade;

  @NonNull
  public final LinearLayout linearWhatsnew;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textWhatsnew;

  /**
   * Stores the six views in argument order. A subclass must keep this order: three arguments share
   * AppCompatTextView and two share Button, so a swap would compile but point a field at the wrong
   * view.
   */
  public DialogNewVersionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonNotNow, Button buttonUpgrade, LinearLayout linearWhatsnew,
      AppCompatTextView textSubtitle, AppCompatTextView textTitle, AppCompatTextView textWhatsnew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNotNow = buttonNotNow;
    this.buttonUpgrade = buttonUpgrade;
    this.linearWhatsnew = linearWhatsnew;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textWhatsnew = textWhatsnew;
  }

  public static DialogNewVersionBottomSheetBinding bind(@NonNull View view) {
    // Nothing is inflated here; the view must already hold the bottom sheet layout.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  public static DialogNewVersionBottomSheetBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was built from the bottom sheet layout; a tree from any other
    // layout would not yield this type.
    return (DialogNewVersionBottomSheetBinding)bind(bindingComponent, view, R.layout.dialog_new_version_bottom_sheet);
  }

  @NonNull
  public static DialogNewVersionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot()
    // wherever the sheet's content belongs.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewVersionBottomSheetBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters for the root; a true attachToParent also adds
    // the root to that parent during inflation.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  @NonNull
  public static DialogNewVersionBottomSheetBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (DialogNewVersionBottomSheetBinding)inflateInternal(inflater, R.layout.dialog_new_version_bottom_sheet, parent, attachToParent, bindingComponent);
  }

	@Deprecated
  @NonNull
  public static DialogNewVersionBottomSheetBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same as inflateWithParentAndComponent, with a null parent and no attaching.
    return (DialogNewVersionBottomSheetBinding)inflateInternal(inflater, R.layout.dialog_new_version_bottom_sheet, null, false, bindingComponent);
  }
}
