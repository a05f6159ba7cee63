/*
 * Holds the six views of the shoe-size bottom sheet layout and offers static ways to get a binding
 * for it. A binding comes either from inflating fragment_my_shoes_size_bottom_sheet or from
 * binding a view already inflated from it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call into
 * ViewDataBinding. The subclass constructor supplies the view references.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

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

import cn.lorvidex.confirmed.app.shop.R;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public abstract class FragmentMyShoesSizeBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final View emptyArea;

  @NonNull
  public final WheelView sizeWheel;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final FrameLayout wheelLayout;

  /**
   * The view arguments are matched by position only, so the subclass must pass them in exactly
   * this order. The two AppCompatTextView parameters could be swapped without a compile error and
   * would then bind the wrong views.
   */
  public FragmentMyShoesSizeBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView closeButton, ConstraintLayout dialogLayout,
      View emptyArea, WheelView sizeWheel, AppCompatTextView titleView,
      FrameLayout wheelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dialogLayout = dialogLayout;
    this.emptyArea = emptyArea;
    this.sizeWheel = sizeWheel;
    this.titleView = titleView;
    this.wheelLayout = wheelLayout;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentMyShoesSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyShoesSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyShoesSizeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_my_shoes_size_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentMyShoesSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyShoesSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyShoesSizeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_my_shoes_size_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout rather than creating a new view tree.
   */
  public static FragmentMyShoesSizeBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyShoesSizeBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id to ViewDataBinding.bind so it can find the matching binding class. The
    // cast holds only when view came from fragment_my_shoes_size_bottom_sheet.
    return (FragmentMyShoesSizeBottomSheetBinding)bind(component, view, R.layout.fragment_my_shoes_size_bottom_sheet);
  }
}
