/*
 * Declares the four views of the item_sf_pickup_combine layout (address1, address2, checkImage and
 * timeslot) and offers static ways to inflate that layout or attach to a view already inflated
 * from it. Each overload without a component fills in DataBindingUtil's default component and
 * forwards to the overload that takes one, which hands the layout id to ViewDataBinding.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView;

public abstract class ItemSfPickupCombineBinding extends ViewDataBinding {
  @NonNull
  public final EllipsizingTextView address1;

  @NonNull
  public final EllipsizingTextView address2;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final TextView timeslot;

  /**
   * The view fields are final and set once here. _localFieldCount is passed to ViewDataBinding as
   * the number of observed fields.
   */
  public ItemSfPickupCombineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EllipsizingTextView address1, EllipsizingTextView address2, AppCompatImageView checkImage,
      TextView timeslot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address1 = address1;
    this.address2 = address2;
    this.checkImage = checkImage;
    this.timeslot = timeslot;
  }

  @NonNull
  public static ItemSfPickupCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root. root can still be passed
    // with false so that the row's layout parameters are taken from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSfPickupCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_sf_pickup_combine fixes which layout is inflated, so the result always matches
    // the declared view fields.
    return ViewDataBinding.<ItemSfPickupCombineBinding>inflateInternal(inflater, R.layout.item_sf_pickup_combine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSfPickupCombineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSfPickupCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSfPickupCombineBinding>inflateInternal(inflater, R.layout.item_sf_pickup_combine, null, false, component);
  }

  public static ItemSfPickupCombineBinding bind(@NonNull View view) {
    // view is expected to be the root of an item_sf_pickup_combine layout that is already
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSfPickupCombineBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind result is cast to this type, so a binding of another layout fails the cast.
    return (ItemSfPickupCombineBinding)bind(component, view, R.layout.item_sf_pickup_combine);
  }
}
