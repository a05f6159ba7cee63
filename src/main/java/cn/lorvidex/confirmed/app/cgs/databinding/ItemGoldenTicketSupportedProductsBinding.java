/*
 * Abstract binding type for the item_golden_ticket_supported_products layout, holding the root
 * ConstraintLayout, the binding of an included empty-page layout and a RecyclerView. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * ends in ViewDataBinding.bind with the same id. The overloads without a component argument just
 * supply DataBindingUtil's default component. The implementation subclass builds the views and
 * hands them to the constructor, which stores them in the final fields.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.cgs.R;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutEmptyPageBinding;

public abstract class ItemGoldenTicketSupportedProductsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LayoutEmptyPageBinding emptyPage;

  @NonNull
  public final RecyclerView supportedProductsList;

  /**
   * _localFieldCount tells the parent class how many observed-object slots to keep; the
   * implementation subclass passes 1.
   */
  public ItemGoldenTicketSupportedProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, LayoutEmptyPageBinding emptyPage,
      RecyclerView supportedProductsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.emptyPage = emptyPage;
    this.supportedProductsList = supportedProductsList;
  }

  @NonNull
  public static ItemGoldenTicketSupportedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoldenTicketSupportedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root only supplies layout params when attachToRoot is false; when it
    // is true the new views are added to root.
    return ViewDataBinding.<ItemGoldenTicketSupportedProductsBinding>inflateInternal(inflater, R.layout.item_golden_ticket_supported_products, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoldenTicketSupportedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoldenTicketSupportedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not resolved against any container, so
    // the caller must supply them when adding the view.
    return ViewDataBinding.<ItemGoldenTicketSupportedProductsBinding>inflateInternal(inflater, R.layout.item_golden_ticket_supported_products, null, false, component);
  }

  public static ItemGoldenTicketSupportedProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoldenTicketSupportedProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Used for a view already inflated from this layout; the cast narrows the general
    // ViewDataBinding result to this type.
    return (ItemGoldenTicketSupportedProductsBinding)bind(component, view, R.layout.item_golden_ticket_supported_products);
  }
}
