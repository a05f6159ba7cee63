/*
 * Declares the typed view fields for the item_page_link_card layout and the static ways to get an
 * instance: inflate a new view tree, or bind a view that already holds that layout. Each overload
 * without a component adds DataBindingUtil's default component and forwards to a deprecated
 * variant. That variant calls inflateInternal or bind with this layout and casts the result. The
 * fields are final and assigned once in the constructor.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemPageLinkCardBinding extends ViewDataBinding {
  /**
   * The implementation fills this from the view with id all, not from the root; the root is kept
   * there in mboundView0.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView groupLinkText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView linkCardList;

  @NonNull
  public final TextView titleText;

  public ItemPageLinkCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView groupLinkText, AppCompatImageView iconImage,
      RecyclerView linkCardList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.groupLinkText = groupLinkText;
    this.iconImage = iconImage;
    this.linkCardList = linkCardList;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemPageLinkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given on this path, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPageLinkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed through, so true adds the view to parent during inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPageLinkCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPageLinkCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks for this layout's binding over the given view and casts it to this type.
    return (ItemPageLinkCardBinding)bind(component, view, R.layout.item_page_link_card);
  }

  @Deprecated
  @NonNull
  public static ItemPageLinkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPageLinkCardBinding)inflateInternal(inflater, R.layout.item_page_link_card, root,
        attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPageLinkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPageLinkCardBinding)inflateInternal(inflater, R.layout.item_page_link_card, null, false, component);
  }
}
