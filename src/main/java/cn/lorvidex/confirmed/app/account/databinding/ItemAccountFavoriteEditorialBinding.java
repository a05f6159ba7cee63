/*
 * Holds typed references to the eight views of the item_account_favorite_editorial layout and
 * provides the static inflate and bind factories that create the binding from that layout. The
 * views include a swipe layout, a card, delete controls, an image and two text views. The
 * constructor only stores the views it is given. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_account_favorite_editorial, and the
 * default component is used when none is passed.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;
import cn.lorvidex.confirmed.services.resource.widget.SwipeLayout;

public abstract class ItemAccountFavoriteEditorialBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ConstraintLayout deleteIcon;

  @NonNull
  public final AdiLinkTextView delete;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the other arguments are stored as given,
   * so whoever creates the binding decides which view fills each field.
   */
  public ItemAccountFavoriteEditorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label, ConstraintLayout card,
      ConstraintLayout deleteIcon, AdiLinkTextView delete, Guideline guideline,
      AppCompatImageView image, SwipeLayout swipeLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.card = card;
    this.deleteIcon = deleteIcon;
    this.delete = delete;
    this.guideline = guideline;
    this.image = image;
    this.swipeLayout = swipeLayout;
    this.title = title;
  }

  @NonNull
  public static ItemAccountFavoriteEditorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountFavoriteEditorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the item is not added to root, but root still supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountFavoriteEditorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is accepted as a plain Object and passed through to inflateInternal.
    return ViewDataBinding.<ItemAccountFavoriteEditorialBinding>inflateInternal(inflater, R.layout.item_account_favorite_editorial, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAccountFavoriteEditorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccountFavoriteEditorialBinding>inflateInternal(inflater, R.layout.item_account_favorite_editorial, null, false, component);
  }

  public static ItemAccountFavoriteEditorialBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_account_favorite_editorial layout, because the
    // binding is resolved through that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountFavoriteEditorialBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAccountFavoriteEditorialBinding)bind(component, view, R.layout.item_account_favorite_editorial);
  }
}
