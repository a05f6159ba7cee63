/*
 * Abstract binding type for the item_gt_pieces_model layout, exposing a link text view, a
 * RecyclerView and two AppCompatTextViews held as title and subTitle. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind with it. The shorter overloads only add DataBindingUtil's default
 * component. The implementation subclass finds the views and passes them to the constructor.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.cgs.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class ItemGtPiecesModelBinding extends ViewDataBinding {
  @NonNull
  public final AdiLinkTextView checkText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The parameter order is not the slot order: the subclass passes slots 3, 4, 2 and 1 for
   * checkText, list, subTitle and title.
   */
  public ItemGtPiecesModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiLinkTextView checkText, RecyclerView list, AppCompatTextView subTitle,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkText = checkText;
    this.list = list;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static ItemGtPiecesModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGtPiecesModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated root element.
    return ViewDataBinding.<ItemGtPiecesModelBinding>inflateInternal(inflater, R.layout.item_gt_pieces_model, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGtPiecesModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGtPiecesModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout params are left for the caller to set.
    return ViewDataBinding.<ItemGtPiecesModelBinding>inflateInternal(inflater, R.layout.item_gt_pieces_model, null, false, component);
  }

  public static ItemGtPiecesModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGtPiecesModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for a view already inflated from this
    // layout.
    return (ItemGtPiecesModelBinding)bind(component, view, R.layout.item_gt_pieces_model);
  }
}
