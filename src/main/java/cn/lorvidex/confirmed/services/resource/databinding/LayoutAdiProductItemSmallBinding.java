/*
 * Declares typed, final references to the nine views of the small product item layout, plus static
 * entry points that either inflate layout_adi_product_item_small or bind a view already inflated
 * from it. The inflate paths go through ViewDataBinding.inflateInternal and the bind path goes
 * through ViewDataBinding.bind. Each result is cast to this abstract type, so the layout must
 * resolve to a concrete subclass such as LayoutAdiProductItemSmallBindingImpl. The default
 * variants only add DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants
 * that take a component.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public abstract class LayoutAdiProductItemSmallBinding extends ViewDataBinding {
  @NonNull
  public final AdiLinkTextView btn1;

  @NonNull
  public final AdiLinkTextView btn2;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView notice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView quantity;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The subclass passes each view in the order listed here, with a _localFieldCount of 0 because
   * it observes no fields.
   */
  public LayoutAdiProductItemSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiLinkTextView btn1, AdiLinkTextView btn2, View divider, AppCompatImageView image,
      AppCompatImageView notice, AppCompatTextView price, AppCompatTextView quantity,
      AppCompatTextView size, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.divider = divider;
    this.image = image;
    this.notice = notice;
    this.price = price;
    this.quantity = quantity;
    this.size = size;
    this.title = title;
  }

  @NonNull
  public static LayoutAdiProductItemSmallBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // container.
    return inflateWithComponentDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdiProductItemSmallBinding inflateDefaultInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated view, and the view is added to root only when
    // attachToRoot is true.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdiProductItemSmallBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutAdiProductItemSmallBinding) ViewDataBinding.<LayoutAdiProductItemSmallBinding>inflateInternal(inflater, R.layout.layout_adi_product_item_small, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutAdiProductItemSmallBinding inflateWithComponentDetached(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutAdiProductItemSmallBinding) ViewDataBinding.<LayoutAdiProductItemSmallBinding>inflateInternal(inflater, R.layout.layout_adi_product_item_small, null, false, bindingComponent);
  }

  @Deprecated
  public static LayoutAdiProductItemSmallBinding bindWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // root must be the top view of layout_adi_product_item_small, because that layout id is passed
    // to bind alongside it.
    return (LayoutAdiProductItemSmallBinding)bind(bindingComponent, root, R.layout.layout_adi_product_item_small);
  }

  public static LayoutAdiProductItemSmallBinding bindDefault(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }
}
