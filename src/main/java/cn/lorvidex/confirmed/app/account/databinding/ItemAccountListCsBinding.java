/*
 * Abstract holder for a list item with a title, a chat row and a call row (each with icon, title
 * and subtitle) separated by a divider, plus a bindable AccountScreenViewModel. Subclasses pass
 * the resolved views through the constructor and decide what setViewModel does. getViewModel reads
 * the shared mViewModel field. The static inflate and bind overloads add DataBindingUtil's default
 * component where none is given and pass R.layout.item_account_list_cs to the base class.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.AccountScreenViewModel;
import cn.lorvidex.confirmed.app.account.R;

public abstract class ItemAccountListCsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView callIcon;

  @NonNull
  public final AppCompatTextView callSubtitleText;

  @NonNull
  public final AppCompatTextView callTitleText;

  @NonNull
  public final AppCompatImageView chatIcon;

  @NonNull
  public final AppCompatTextView chatSubtitleText;

  @NonNull
  public final AppCompatTextView chatTitleText;

  /**
   * Typed as a plain View, so any view class used in the layout fits this slot.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it is null until a model is
   * set.
   */
  @Bindable
  public AccountScreenViewModel mViewModel;

  public ItemAccountListCsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView callIcon, AppCompatTextView callSubtitleText,
      AppCompatTextView callTitleText, AppCompatImageView chatIcon,
      AppCompatTextView chatSubtitleText, AppCompatTextView chatTitleText, View divider,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callIcon = callIcon;
    this.callSubtitleText = callSubtitleText;
    this.callTitleText = callTitleText;
    this.chatIcon = chatIcon;
    this.chatSubtitleText = chatSubtitleText;
    this.chatTitleText = chatTitleText;
    this.divider = divider;
    this.titleText = titleText;
  }

  /**
   * Also reached through setVariable with BR.viewModel.
   */
  public abstract void setViewModel(@Nullable AccountScreenViewModel viewModel);

  @Nullable
  public AccountScreenViewModel getViewModel() {
    // Returns the last value set, which may be null; it never creates a model.
    return mViewModel;
  }

  @NonNull
  public static ItemAccountListCsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountListCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot on unchanged; when it is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountListCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountListCsBinding>inflateInternal(inflater, R.layout.item_account_list_cs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAccountListCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccountListCsBinding>inflateInternal(inflater, R.layout.item_account_list_cs, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_account_list_cs. It does not set a view model, so
   * callers supply one through setViewModel.
   */
  public static ItemAccountListCsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountListCsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAccountListCsBinding)bind(component, view, R.layout.item_account_list_cs);
  }
}
