/*
 * Typed access to a landing-page choose layout with the same eleven named views and types as the
 * shoes section binding: labels, a count, two toggles, a nested LandingPageRecyclerView, a
 * show-all container and its label, a more button and two spacer views. Its factories target
 * R.layout.item_landing_page_shoes_choose instead, so each class is tied to its own layout id.
 * Overloads without a component supply DataBindingUtil's default and defer to the deprecated ones,
 * which let ViewDataBinding create the concrete binding.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.yar.landingpage.LandingPageRecyclerView;

public abstract class ItemLandingPageShoesChooseBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatTextView headerTitle;

  /**
   * Declared as LandingPageRecyclerView, so the view at this slot must be that class or a subclass
   * for construction to succeed.
   */
  @NonNull
  public final LandingPageRecyclerView innerShoesRecyclerView;

  @NonNull
  public final AppCompatImageView toggleDown;

  @NonNull
  public final AppCompatImageView toggleUp;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final ConstraintLayout showAll;

  @NonNull
  public final AppCompatTextView showAllLabel;

  @NonNull
  public final View topMargin;

  @NonNull
  public final AppCompatTextView type;

  /**
   * Subclasses must pass views in exactly this order. The two toggles share a type, as do the two
   * spacer views, so swapping either pair would still type-check while filling the wrong fields.
   */
  public ItemLandingPageShoesChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomMargin, AppCompatTextView count, AppCompatTextView headerTitle,
      LandingPageRecyclerView innerShoesRecyclerView, AppCompatImageView toggleDown,
      AppCompatImageView toggleUp, AppCompatImageView moreButton, ConstraintLayout showAll,
      AppCompatTextView showAllLabel, View topMargin, AppCompatTextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMargin = bottomMargin;
    this.count = count;
    this.headerTitle = headerTitle;
    this.innerShoesRecyclerView = innerShoesRecyclerView;
    this.toggleDown = toggleDown;
    this.toggleUp = toggleUp;
    this.moreButton = moreButton;
    this.showAll = showAll;
    this.showAllLabel = showAllLabel;
    this.topMargin = topMargin;
    this.type = type;
  }

  @NonNull
  public static ItemLandingPageShoesChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLandingPageShoesChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to the given parent, and the returned
    // binding still wraps the layout's own root view.
    return ViewDataBinding.<ItemLandingPageShoesChooseBinding>inflateInternal(inflater, R.layout.item_landing_page_shoes_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLandingPageShoesChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLandingPageShoesChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, layout attributes on the layout's root are not applied
    // until a container adds the view.
    return ViewDataBinding.<ItemLandingPageShoesChooseBinding>inflateInternal(inflater, R.layout.item_landing_page_shoes_choose, null, false, component);
  }

  public static ItemLandingPageShoesChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLandingPageShoesChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLandingPageShoesChooseBinding)bind(component, view, R.layout.item_landing_page_shoes_choose);
  }
}
