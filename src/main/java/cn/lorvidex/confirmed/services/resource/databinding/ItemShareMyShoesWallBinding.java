/*
 * Abstract binding for item_share_my_shoes_wall exposing a single image view, wallImage, and no
 * bindable variables. The bind and inflate overloads pass R.layout.item_share_my_shoes_wall to
 * ViewDataBinding's bind or inflateInternal. They fill in DataBindingUtil's default component when
 * the caller gives none, and cast the result to this type.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public abstract class ItemShareMyShoesWallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView wallImage;

  /**
   * wallImage comes from the subclass, which maps it from the layout; it is final and fixed for
   * the binding's life.
   */
  public ItemShareMyShoesWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView wallImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wallImage = wallImage;
  }

  public static ItemShareMyShoesWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareMyShoesWallBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemShareMyShoesWallBinding)bind(component, view, R.layout.item_share_my_shoes_wall);
  }

  @NonNull
  public static ItemShareMyShoesWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShareMyShoesWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShareMyShoesWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemShareMyShoesWallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_share_my_shoes_wall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemShareMyShoesWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the inflated view without attaching it.
    return (ItemShareMyShoesWallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_share_my_shoes_wall, null, false, component);
  }
}
