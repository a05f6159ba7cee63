/*
 * Exposes the views of the fragment_hype_surprise layout as final fields, together with a view
 * model variable and static inflate and bind methods. A subclass passes the views to the
 * constructor in a fixed order and implements setViewModel. getViewModel returns whatever
 * mViewModel holds. The inflate overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and each overload reaches inflateInternal with this
 * layout id.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.cgs.R;
import cn.lorvidex.confirmed.app.cgs.hs.HypeSurpriseScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

/**
 * Binding for the hype surprise layout. It holds twelve views and a bindable view model.
 */
public abstract class FragmentHypeSurpriseBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final AdiLinkTextView buyButton;

  @NonNull
  public final AppCompatImageView cfyImage;

  @NonNull
  public final View leftView;

  /**
   * In FragmentHypeSurpriseBindingImpl this is slot 0 of the mapped views, the root of the layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productSize;

  @NonNull
  public final View rightView;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Set through setViewModel, or through setVariable with BR.viewModel.
   */
  @Bindable
  public HypeSurpriseScreenViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields to track, and the
   * implementation passes 0.
   */
  public FragmentHypeSurpriseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, AdiLinkTextView buyButton, AppCompatImageView cfyImage, View leftView,
      ConstraintLayout rootLayout, AppCompatImageView productImage, TextView productName,
      TextView productPrice, TextView productSize, View rightView, LinearLayout sizeLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buyButton = buyButton;
    this.cfyImage = cfyImage;
    this.leftView = leftView;
    this.rootLayout = rootLayout;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productSize = productSize;
    this.rightView = rightView;
    this.sizeLayout = sizeLayout;
    this.titleText = titleText;
  }

  /**
   * FragmentHypeSurpriseBindingImpl only assigns the field and neither notifies nor rebinds.
   */
  public abstract void setViewModel(@Nullable HypeSurpriseScreenViewModel viewModel);

  @Nullable
  public HypeSurpriseScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHypeSurpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHypeSurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHypeSurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view joins root; if false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHypeSurpriseBinding>inflateInternal(inflater, R.layout.fragment_hype_surprise, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHypeSurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned binding's root is detached.
    return ViewDataBinding.<FragmentHypeSurpriseBinding>inflateInternal(inflater, R.layout.fragment_hype_surprise, null, false, component);
  }

  public static FragmentHypeSurpriseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHypeSurpriseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_hype_surprise.
    return (FragmentHypeSurpriseBinding)bind(component, view, R.layout.fragment_hype_surprise);
  }
}
