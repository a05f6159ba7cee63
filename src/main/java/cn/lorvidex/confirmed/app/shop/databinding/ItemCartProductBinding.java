/*
 * Typed access to the item_cart_product layout, exposing eleven of its views: two image views, six
 * text views, a link text view, a plain View and a ConstraintLayout Group. The fields are final
 * and set once through the constructor by the concrete subclass, which takes each view from the
 * mapped view array. Callers get an instance through inflate, which creates a new tree from the
 * layout id, or through bind, which wraps a tree already inflated from that layout. No bindable
 * variable is declared, so content goes in through the view fields.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

@SuppressWarnings("deprecation")
public abstract class ItemCartProductBinding extends ViewDataBinding {
  /**
   * Filled from the view with id delete, not one named deleteButton.
   */
  @NonNull
  public final AppCompatImageView deleteButton;

  /**
   * Filled from the view with id edit.
   */
  @NonNull
  public final AdiLinkTextView editLink;

  /**
   * Filled from the view with id line; it is typed only as View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView productId;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productNumber;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatTextView productSize;

  @NonNull
  public final AppCompatTextView reason;

  /**
   * A Group, so changing its visibility applies to every view it references in the
   * ConstraintLayout.
   */
  @NonNull
  public final Group sizeAndQuantity;

  /**
   * The order of the view parameters must match the order in which the subclass passes slots.
   * Swapping two views of the same type, such as productName and productId, would still compile
   * but would bind the wrong views.
   */
  public ItemCartProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deleteButton, AdiLinkTextView editLink, View divider,
      AppCompatTextView productId, AppCompatImageView productImage, AppCompatTextView productName,
      AppCompatTextView productNumber, AppCompatTextView productPrice,
      AppCompatTextView productSize, AppCompatTextView reason, Group sizeAndQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.editLink = editLink;
    this.divider = divider;
    this.productId = productId;
    this.productImage = productImage;
    this.productName = productName;
    this.productNumber = productNumber;
    this.productPrice = productPrice;
    this.productSize = productSize;
    this.reason = reason;
    this.sizeAndQuantity = sizeAndQuantity;
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartProductBinding>inflateInternal(inflater, R.layout.item_cart_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCartProductBinding>inflateInternal(inflater, R.layout.item_cart_product, null, false, component);
  }

  public static ItemCartProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from item_cart_product and narrows it to
    // this type.
    return (ItemCartProductBinding)bind(component, view, R.layout.item_cart_product);
  }
}
