/*
 * Abstract data binding for the fragment_account_screen layout, holding its RecyclerView and a
 * bindable AccountScreenViewModel. The static inflate and bindView methods all end in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The shorter forms fill in
 * DataBindingUtil's default component, and the concrete subclass supplies setViewModel.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.account.AccountScreenViewModel;
import cn.lorvidex.confirmed.app.account.R;

public abstract class FragmentAccountScreenBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until set.
   */
  @Bindable
  public AccountScreenViewModel viewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; recyclerView is the view the subclass pulls
   * from its bindings array.
   */
  public FragmentAccountScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable AccountScreenViewModel viewModel);

  @Nullable
  public AccountScreenViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentAccountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with a null root it stays
    // detached.
    return ViewDataBinding.<FragmentAccountScreenBinding>inflateInternal(inflater, R.layout.fragment_account_screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and no attaching.
    return ViewDataBinding.<FragmentAccountScreenBinding>inflateInternal(inflater, R.layout.fragment_account_screen, null, false, component);
  }

  public static FragmentAccountScreenBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountScreenBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id on an already inflated view, and the result is
    // cast to this type.
    return (FragmentAccountScreenBinding)bind(component, view, R.layout.fragment_account_screen);
  }
}
