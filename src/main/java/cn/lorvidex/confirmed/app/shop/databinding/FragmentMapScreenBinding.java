/*
 * Provides typed access to the fragment_map_screen layout: a head bar and a RecyclerView as final
 * fields, plus a bindable MapScreenViewModel. Subclasses set the model through the abstract
 * setViewModel, and getViewModel returns it, null before one is stored. The inflate helpers go
 * through inflateInternal and the bind helpers through bind, each with
 * R.layout.fragment_map_screen. The single-argument forms use DataBindingUtil's default component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.map.MapScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

public abstract class FragmentMapScreenBinding extends ViewDataBinding {
  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Starts null; getViewModel returns whatever was last stored here.
   */
  @Bindable
  public MapScreenViewModel mViewModel;

  /**
   * The views arrive already found and cast; _localFieldCount sizes the base class's table of
   * observed fields.
   */
  public FragmentMapScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiHeadBar headBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBar = headBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Declared on the base type so callers can set the model without knowing the concrete subclass.
   */
  public abstract void setViewModel(@Nullable MapScreenViewModel viewModel);

  @Nullable
  public MapScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMapScreenBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapScreenBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapScreenBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true, the root is added to parent; a non-null parent also supplies its
    // layout params.
    return (FragmentMapScreenBinding) inflateInternal(inflater, R.layout.fragment_map_screen, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMapScreenBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's XML layout params are not applied.
    return (FragmentMapScreenBinding) inflateInternal(inflater, R.layout.fragment_map_screen, null, false, component);
  }

  /**
   * Attaches to an already inflated tree instead of inflating; view must be the root of this
   * layout.
   */
  public static FragmentMapScreenBinding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapScreenBinding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMapScreenBinding)bind(component, view, R.layout.fragment_map_screen);
  }
}
