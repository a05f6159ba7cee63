/*
 * Abstract binding for the logistics-list item layout. It exposes seven views: description and
 * count texts, an arrow image, a clickable area, a divider, a transport-code label, and a
 * RecyclerView of images. Static inflate and bind overloads without a component forward
 * DataBindingUtil's default component to deprecated overloads. Those overloads inflate or bind
 * R.layout.item_logistics_list. ItemLogisticsListBindingImpl maps the views by id and passes them
 * to the constructor in the declared order.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemLogisticsListBinding extends ViewDataBinding {
  /**
   * Image view with id arrow, at slot 2.
   */
  @NonNull
  public final AppCompatImageView arrowImage;

  /**
   * Plain View with id clickable_area, at slot 7. Its type is View, so any view kind in the layout
   * fits it.
   */
  @NonNull
  public final View clickableArea;

  /**
   * Text view with id count_desc, at slot 5.
   */
  @NonNull
  public final AppCompatTextView countDescText;

  /**
   * Text view with id desc, at slot 1.
   */
  @NonNull
  public final AppCompatTextView descText;

  /**
   * View with id divider2, at slot 6; the field name drops the 2.
   */
  @NonNull
  public final View divider;

  /**
   * RecyclerView with id images, at slot 4. The caller must give it a layout manager and an
   * adapter.
   */
  @NonNull
  public final RecyclerView imagesList;

  /**
   * Text view with id trans_code_label, at slot 3.
   */
  @NonNull
  public final AppCompatTextView transCodeLabel;

  public ItemLogisticsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowImage, View clickableArea, AppCompatTextView countDescText,
      AppCompatTextView descText, View divider, RecyclerView imagesList,
      AppCompatTextView transCodeLabel) {
    // The base class is set up first; then the seven views are stored in final fields in parameter
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.clickableArea = clickableArea;
    this.countDescText = countDescText;
    this.descText = descText;
    this.divider = divider;
    this.imagesList = imagesList;
    this.transCodeLabel = transCodeLabel;
  }

  @NonNull
  public static ItemLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_logistics_list under root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ItemLogisticsListBinding>inflateInternal(inflater, R.layout.item_logistics_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<ItemLogisticsListBinding>inflateInternal(inflater, R.layout.item_logistics_list, null, false, component);
  }

  public static ItemLogisticsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogisticsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from item_logistics_list, then casts it.
    return (ItemLogisticsListBinding)bind(component, view, R.layout.item_logistics_list);
  }
}
