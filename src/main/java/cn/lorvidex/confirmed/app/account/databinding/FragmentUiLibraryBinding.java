/*
 * Declares typed references for the fragment_ui_library layout: a score bar, a recycler view,
 * three buttons and eight bindings for included layouts. It also provides the static factories
 * that create the binding. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_ui_library. FragmentUiLibraryBindingImpl supplies the actual
 * views through the constructor.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutButtonUiLibraryBinding;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCellPrimaryListBinding;
import cn.lorvidex.confirmed.services.resource.databinding.LayoutCellUiLibraryBinding;
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar;

public abstract class FragmentUiLibraryBinding extends ViewDataBinding {
  @NonNull
  public final AdiCesScoreBar cesScoreBar;

  @NonNull
  public final LayoutButtonUiLibraryBinding buttonLayout;

  /**
   * primaryListCell and productItemLayout are built in FragmentUiLibraryBindingImpl by calling
   * bind on a located view, and null is passed when that slot is empty.
   */
  @NonNull
  public final LayoutCellPrimaryListBinding primaryListCell;

  @NonNull
  public final LayoutCellUiLibraryBinding cellLayout;

  @NonNull
  public final LayoutDanmuUiLibraryBinding danmuLayout;

  @NonNull
  public final LayoutLogoUiLibraryBinding logoLayout;

  @NonNull
  public final LayoutNavigationUiLibraryBinding navigationLayout;

  @NonNull
  public final LayoutPopupSnackbarUiLibraryBinding popupSnackbarLayout;

  @NonNull
  public final LayoutProductItemUiLibraryBinding productItemLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button showNpsButton;

  @NonNull
  public final Button showPopupButton;

  @NonNull
  public final Button showToastButton;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed slots;
   * FragmentUiLibraryBindingImpl passes 6, one for each included binding it observes. All other
   * arguments are stored as given.
   */
  public FragmentUiLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiCesScoreBar cesScoreBar, LayoutButtonUiLibraryBinding buttonLayout,
      LayoutCellPrimaryListBinding primaryListCell, LayoutCellUiLibraryBinding cellLayout,
      LayoutDanmuUiLibraryBinding danmuLayout, LayoutLogoUiLibraryBinding logoLayout,
      LayoutNavigationUiLibraryBinding navigationLayout,
      LayoutPopupSnackbarUiLibraryBinding popupSnackbarLayout,
      LayoutProductItemUiLibraryBinding productItemLayout, RecyclerView recyclerView,
      Button showNpsButton, Button showPopupButton, Button showToastButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cesScoreBar = cesScoreBar;
    this.buttonLayout = buttonLayout;
    this.primaryListCell = primaryListCell;
    this.cellLayout = cellLayout;
    this.danmuLayout = danmuLayout;
    this.logoLayout = logoLayout;
    this.navigationLayout = navigationLayout;
    this.popupSnackbarLayout = popupSnackbarLayout;
    this.productItemLayout = productItemLayout;
    this.recyclerView = recyclerView;
    this.showNpsButton = showNpsButton;
    this.showPopupButton = showPopupButton;
    this.showToastButton = showToastButton;
  }

  @NonNull
  public static FragmentUiLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends up inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root also supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_ui_library and returns the binding created for
    // it; the component is accepted as a plain Object here.
    return ViewDataBinding.<FragmentUiLibraryBinding>inflateInternal(inflater, R.layout.fragment_ui_library, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUiLibraryBinding>inflateInternal(inflater, R.layout.fragment_ui_library, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_ui_library layout, because the binding is
   * resolved through that layout id.
   */
  public static FragmentUiLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUiLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUiLibraryBinding)bind(component, view, R.layout.fragment_ui_library);
  }
}
