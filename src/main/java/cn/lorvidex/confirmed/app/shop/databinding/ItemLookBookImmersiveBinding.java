/*
 * Gives typed access to the views of the item_look_book_immersive layout and holds a
 * LookBookScreenViewModel variable. Callers get an instance in one of two ways: an inflate
 * overload builds the layout, or bind wraps a view that was already inflated from it. Both routes
 * end in ViewDataBinding, which builds the concrete subclass and passes the found views into the
 * constructor. The public view fields are final and set once there. The view model is stored
 * through the abstract setViewModel and read back with getViewModel.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.lookbook.LookBookScreenViewModel;

public abstract class ItemLookBookImmersiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final AppCompatImageView likeImage;

  @NonNull
  public final LinearLayout nextPage;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View top;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; null is allowed and
   * leaves no view model attached.
   */
  @Bindable
  public LookBookScreenViewModel mViewModel;

  /**
   * Each view argument is assigned to the field of the same name, and _localFieldCount goes to
   * ViewDataBinding as the number of observed fields the binding tracks.
   */
  public ItemLookBookImmersiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView image, AppCompatTextView label,
      FrameLayout layoutContainer, AppCompatImageView likeImage, LinearLayout nextPage,
      AppCompatTextView subtitle, AppCompatTextView title, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
    this.label = label;
    this.layoutContainer = layoutContainer;
    this.likeImage = likeImage;
    this.nextPage = nextPage;
    this.subtitle = subtitle;
    this.title = title;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable LookBookScreenViewModel viewModel);

  @Nullable
  public LookBookScreenViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the inflater-plus-component overload with the default component, so the view
   * comes back with no parent.
   */
  @NonNull
  public static ItemLookBookImmersiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given parent and attach flag using the default component; when root is null
   * there is no parent to attach to.
   */
  @NonNull
  public static ItemLookBookImmersiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLookBookImmersiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLookBookImmersiveBinding>inflateInternal(inflater, R.layout.item_look_book_immersive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLookBookImmersiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLookBookImmersiveBinding>inflateInternal(inflater, R.layout.item_look_book_immersive, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_look_book_immersive; the cast in the deprecated
   * overload holds only for a view from that layout.
   */
  public static ItemLookBookImmersiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLookBookImmersiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLookBookImmersiveBinding)bind(component, view, R.layout.item_look_book_immersive);
  }
}
