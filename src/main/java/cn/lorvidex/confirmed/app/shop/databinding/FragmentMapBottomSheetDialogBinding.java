/*
 * Provides typed access to the fragment_map_bottom_sheet_dialog layout: a head bar and three
 * AdiListItemView entries, assigned once in the constructor and exposed as final fields. It
 * declares no bindable variables, so callers only read views from it. Each helper ends in
 * inflateInternal or bind with R.layout.fragment_map_bottom_sheet_dialog, the shorter forms
 * supplying DataBindingUtil's default component. The result is cast to this abstract type; the
 * actual object is the concrete subclass for that layout.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

public abstract class FragmentMapBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final AdiListItemView aMapItem;

  @NonNull
  public final AdiListItemView baiduMapItem;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AdiListItemView tencentMapItem;

  /**
   * The parameter order differs from the slot numbers in the subclass's id table, so
   * FragmentMapBottomSheetDialogBindingImpl passes bindings[2], [3], [1] and [4] in that order to
   * match.
   */
  public FragmentMapBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdiListItemView aMapItem, AdiListItemView baiduMapItem,
      AdiHeadBar headBar, AdiListItemView tencentMapItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aMapItem = aMapItem;
    this.baiduMapItem = baiduMapItem;
    this.headBar = headBar;
    this.tencentMapItem = tencentMapItem;
  }

  @NonNull
  public static FragmentMapBottomSheetDialogBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapBottomSheetDialogBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout params; attachToParent decides whether the root
    // is also added to it.
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapBottomSheetDialogBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentMapBottomSheetDialogBinding) inflateInternal(inflater, R.layout.fragment_map_bottom_sheet_dialog, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMapBottomSheetDialogBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentMapBottomSheetDialogBinding) inflateInternal(inflater, R.layout.fragment_map_bottom_sheet_dialog, null, false, component);
  }

  /**
   * Attaches to an already inflated tree; view must be the root of this layout, since bind
   * resolves by its layout id.
   */
  public static FragmentMapBottomSheetDialogBinding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapBottomSheetDialogBinding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMapBottomSheetDialogBinding)bind(component, view, R.layout.fragment_map_bottom_sheet_dialog);
  }
}
