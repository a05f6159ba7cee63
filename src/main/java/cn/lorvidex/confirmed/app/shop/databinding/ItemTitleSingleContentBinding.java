/*
 * Abstract binding for item_title_single_content that exposes the single AdiListItemView and one
 * bindable TitleContentItem variable. Callers set the item through setTitleContent, whose body
 * lives in the concrete subclass, and read it back through getTitleContent. The static inflate and
 * bind factories resolve the default component and forward to ViewDataBinding with this layout's
 * id.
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
import cn.lorvidex.confirmed.app.shop.ui.order.item.TitleContentItem;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

public abstract class ItemTitleSingleContentBinding extends ViewDataBinding {
  @NonNull
  public final AdiListItemView listItemView;

  /**
   * Holds the last item handed to setTitleContent; it is null until one is set, and the subclass
   * reads it on each rebind and on each long click.
   */
  @Bindable
  public TitleContentItem mTitleContent;

  public ItemTitleSingleContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiListItemView listItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemView = listItemView;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted and makes the next
   * rebind pass nulls and false to the row.
   */
  public abstract void setTitleContent(@Nullable TitleContentItem titleContent);

  @Nullable
  public TitleContentItem getTitleContent() {
    return mTitleContent;
  }

  @NonNull
  public static ItemTitleSingleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleSingleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached; the caller is responsible for adding the root to a hierarchy.
    return ((ItemTitleSingleContentBinding)ViewDataBinding.<ItemTitleSingleContentBinding>inflateInternal(inflater, R.layout.item_title_single_content, null, false, component));
  }

  @NonNull
  public static ItemTitleSingleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleSingleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is given it supplies layout parameters; attachToParent decides whether the root
    // is also added to it.
    return ((ItemTitleSingleContentBinding)ViewDataBinding.<ItemTitleSingleContentBinding>inflateInternal(inflater, R.layout.item_title_single_content, parent, attachToParent, component));
  }

  public static ItemTitleSingleContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleSingleContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating one; the item must still be set
    // afterwards.
    return (ItemTitleSingleContentBinding)bind(component, view, R.layout.item_title_single_content);
  }
}
