/*
 * Exposes the three views of the fragment_golden_ticket layout as final fields, a back ImageView,
 * a loading layout and the ticket RecyclerView, along with static entry points to inflate or bind
 * the layout. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_golden_ticket, and each bind overload goes through ViewDataBinding.bind, which
 * selects the concrete binding class for the layout.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lorvidex.confirmed.app.cgs.R;

/**
 * Views of fragment_golden_ticket: the back button, the ticket list and its loading layout.
 */
public abstract class FragmentGoldenTicketBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final cn.lorvidex.confirmed.services.ui.widget.AdiLoadingLayout loadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGoldenTicket;

  /**
   * The parameter order fixes which view lands in which field; the subclass passes bindings[1] to
   * bindings[3] in this same order.
   */
  protected FragmentGoldenTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, cn.lorvidex.confirmed.services.ui.widget.AdiLoadingLayout loadingView, androidx.recyclerview.widget.RecyclerView rvGoldenTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.rvGoldenTicket = rvGoldenTicket;
  }

  @NonNull
  public static FragmentGoldenTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component-free overloads use DataBindingUtil.getDefaultComponent(), which is null unless
    // the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoldenTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoldenTicketBinding>inflateInternal(inflater, R.layout.fragment_golden_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoldenTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoldenTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is inflated detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentGoldenTicketBinding>inflateInternal(inflater, R.layout.fragment_golden_ticket, null, false, component);
  }

  public static FragmentGoldenTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoldenTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_golden_ticket layout.
    return (FragmentGoldenTicketBinding)bind(component, view, R.layout.fragment_golden_ticket);
  }
}
