/*
 * Declares thirteen typed view fields for the item_page_link_card_home layout, among them a
 * ViewPager carousel with a ViewPagerGalleryIndicator, two EllipsizingTextView texts and an image
 * button. The static methods either inflate a new tree or bind an existing view. Overloads without
 * a component add DataBindingUtil's default one and forward to deprecated variants. Those variants
 * call inflateInternal or bind with this layout and cast the result. Every field is final and set
 * once by the constructor, so an instance keeps pointing at the same views.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView;
import cn.lorvidex.confirmed.services.resource.widget.ViewPagerGalleryIndicator;

public abstract class ItemPageLinkCardHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView allText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ViewPager carousel;

  @NonNull
  public final AppCompatImageButton clickableArea;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ViewPagerGalleryIndicator indicator;

  /**
   * Holds the view with id label, not the one with id label2; the implementation's slot mapping
   * decides this.
   */
  @NonNull
  public final AppCompatTextView label2;

  /**
   * Holds the view with id label2.
   */
  @NonNull
  public final AppCompatTextView label31;

  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final View line1;

  @NonNull
  public final EllipsizingTextView subtitleText;

  @NonNull
  public final EllipsizingTextView titleText;

  public ItemPageLinkCardHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView allText, ConstraintLayout bottomLayout, ViewPager carousel,
      AppCompatImageButton clickableArea, ConstraintLayout container, AppCompatImageView icon,
      ViewPagerGalleryIndicator indicator, AppCompatTextView label2, AppCompatTextView label31,
      LinearLayout labelsContainer, View line1, EllipsizingTextView subtitleText,
      EllipsizingTextView titleText) {
    // Arguments are stored as given; the implementation decides which mapped slot each parameter
    // receives.
    super(_bindingComponent, _root, _localFieldCount);
    this.allText = allText;
    this.bottomLayout = bottomLayout;
    this.carousel = carousel;
    this.clickableArea = clickableArea;
    this.container = container;
    this.icon = icon;
    this.indicator = indicator;
    this.label2 = label2;
    this.label31 = label31;
    this.labelsContainer = labelsContainer;
    this.line1 = line1;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemPageLinkCardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with no parent and false, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPageLinkCardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed through, so true adds the view to parent during inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPageLinkCardHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPageLinkCardHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks for this layout's binding over the given view and casts it to this type.
    return (ItemPageLinkCardHomeBinding)bind(component, view, R.layout.item_page_link_card_home);
  }

  @Deprecated
  @NonNull
  public static ItemPageLinkCardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPageLinkCardHomeBinding)inflateInternal(inflater, R.layout.item_page_link_card_home, root,
        attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPageLinkCardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPageLinkCardHomeBinding)inflateInternal(inflater, R.layout.item_page_link_card_home, null, false, component);
  }
}
