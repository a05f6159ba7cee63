/*
 * Declares the view holder for the rush-to-buy result layout: five final view references and a
 * bindable view model field, all filled in by a concrete subclass constructor. Every static
 * inflate and bind factory goes to ViewDataBinding.inflateInternal or bind with the same layout
 * resource. When the caller passes no binding component, the default one is used. setViewModel is
 * abstract so the subclass can mark the binding dirty and schedule a rebind. getViewModel returns
 * whatever value was last stored.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.waitingroom.RushToBuyResultScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class FragmentRushToBuyResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView failText;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AdiLinkTextView toPlpLink;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Holds the last view model passed to setViewModel and may be null. The subclass reads it when
   * bindings run and when the link is tapped.
   */
  @Bindable
  public RushToBuyResultScreenViewModel mViewModel;

  public FragmentRushToBuyResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView failText, AdiHeadBar headBar, AdiLinkTextView toPlpLink,
      AppCompatImageView productImage, TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failText = failText;
    this.headBar = headBar;
    this.toPlpLink = toPlpLink;
    this.productImage = productImage;
    this.productName = productName;
  }

  public abstract void setViewModel(@Nullable RushToBuyResultScreenViewModel viewModel);

  @Nullable
  public RushToBuyResultScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRushToBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false through the component overload, so the
    // returned root is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRushToBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRushToBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths and bind use the same layout resource id, which is how the data binding
    // library resolves which binding to create.
    return ViewDataBinding.<FragmentRushToBuyResultBinding>inflateInternal(inflater, R.layout.fragment_rush_to_buy_result, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRushToBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRushToBuyResultBinding>inflateInternal(inflater, R.layout.fragment_rush_to_buy_result, null, false, component);
  }

  public static FragmentRushToBuyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRushToBuyResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRushToBuyResultBinding)bind(component, view, R.layout.fragment_rush_to_buy_result);
  }
}
