/*
 * Declares the view holder for the search screen layout. It keeps final references to the layout's
 * views and to two nested bindings, emptyLayout and plpSearchLayout, which stand for included
 * layouts. There are no bindable variables, so the class only carries references that a concrete
 * subclass sets in its constructor. Every static inflate and bind factory resolves against the
 * fragment_search_screen layout and uses the default binding component when none is given.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.FlowLayout;

public abstract class FragmentSearchScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final LinearLayoutCompat defaultLayout;

  @NonNull
  public final AppCompatImageView deleteIcon;

  /**
   * This is a binding for an included layout, not a plain view; its own views are reached through
   * it.
   */
  @NonNull
  public final LayoutSearchEmptyBinding emptyLayout;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Unlike emptyLayout, this binding is registered by the subclass as a contained binding. It is
   * therefore invalidated and executed together with this one.
   */
  @NonNull
  public final LayoutPlpSearchBinding plpSearchLayout;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final FrameLayout searchContainer;

  public FragmentSearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelText, LinearLayoutCompat defaultLayout,
      AppCompatImageView deleteIcon, LayoutSearchEmptyBinding emptyLayout, FlowLayout flowLayout,
      LayoutPlpSearchBinding plpSearchLayout, TextView recommendTitle,
      AppCompatEditText searchEdit, RecyclerView searchRecyclerView, FrameLayout searchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.defaultLayout = defaultLayout;
    this.deleteIcon = deleteIcon;
    this.emptyLayout = emptyLayout;
    this.flowLayout = flowLayout;
    this.plpSearchLayout = plpSearchLayout;
    this.recommendTitle = recommendTitle;
    this.searchEdit = searchEdit;
    this.searchRecyclerView = searchRecyclerView;
    this.searchContainer = searchContainer;
  }

  @NonNull
  public static FragmentSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params. When attachToParent is true, the inflated root is also added
    // to it.
    return ViewDataBinding.<FragmentSearchScreenBinding>inflateInternal(inflater, R.layout.fragment_search_screen, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchScreenBinding>inflateInternal(inflater, R.layout.fragment_search_screen, null, false, component);
  }

  public static FragmentSearchScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type.
    return (FragmentSearchScreenBinding)bind(component, view, R.layout.fragment_search_screen);
  }
}
