/*
 * Abstract holder for a row's image and title views, with static factories that either inflate
 * R.layout.item_account_favorite_product or wrap a view already inflated from it. The short
 * overloads add DataBindingUtil's default component and pass the call to the deprecated overloads,
 * which call the base class with the layout id.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

public abstract class ItemAccountFavoriteProductBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Subclasses pass in views they have already resolved; both fields are final and non-null, so
   * they stay fixed for the life of the binding.
   */
  public ItemAccountFavoriteProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ItemAccountFavoriteProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountFavoriteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountFavoriteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountFavoriteProductBinding>inflateInternal(inflater, R.layout.item_account_favorite_product, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAccountFavoriteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccountFavoriteProductBinding>inflateInternal(inflater, R.layout.item_account_favorite_product, null, false, component);
  }

  /**
   * Wraps an existing view from this layout instead of inflating a new one.
   */
  public static ItemAccountFavoriteProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountFavoriteProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAccountFavoriteProductBinding)bind(component, view, R.layout.item_account_favorite_product);
  }
}
