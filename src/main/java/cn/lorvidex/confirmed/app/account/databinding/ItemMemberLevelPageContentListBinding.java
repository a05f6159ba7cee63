/*
 * Gives typed access to the views of the item_member_level_page_content_list layout: an ImageView
 * and two TextViews, held as final fields that callers fill directly. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout's id. The bind overloads wrap a view already
 * inflated from it. The component-less overloads supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated versions.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

/**
 * One benefit row of a member-level page: icon, title and description.
 */
public abstract class ItemMemberLevelPageContentListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView text;

  /**
   * The subclass finds the three views and passes them in, in the same order as the fields.
   */
  protected ItemMemberLevelPageContentListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.TextView title, android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.text = text;
  }

  @NonNull
  public static ItemMemberLevelPageContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberLevelPageContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the view's layout parameters; with attachToRoot true the view is also added to
    // it.
    return ViewDataBinding.<ItemMemberLevelPageContentListBinding>inflateInternal(inflater, R.layout.item_member_level_page_content_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberLevelPageContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberLevelPageContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, which suits rows a list adds on its own.
    return ViewDataBinding.<ItemMemberLevelPageContentListBinding>inflateInternal(inflater, R.layout.item_member_level_page_content_list, null, false, component);
  }

  public static ItemMemberLevelPageContentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberLevelPageContentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_member_level_page_content_list.
    return (ItemMemberLevelPageContentListBinding)bind(component, view, R.layout.item_member_level_page_content_list);
  }
}
