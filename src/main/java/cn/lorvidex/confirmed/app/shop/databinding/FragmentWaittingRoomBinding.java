/*
 * Abstract binding for the fragment_waitting_room layout. It holds final references to ten views
 * and a bindable WaitingRoomScreenViewModel. The static inflate and bind factories pass the layout
 * id to ViewDataBinding, which builds the concrete subclass. That subclass implements setViewModel
 * and the work that pushes values into the views.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.waitingroom.WaitingRoomScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;

public abstract class FragmentWaittingRoomBinding extends ViewDataBinding {
  @NonNull
  public final AdiHeadBar adiToolBar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView dots;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AppCompatImageView roomImage;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final TextView waitingInQueueLabel;

  /**
   * Read through getViewModel. It is assigned only by the subclass's setViewModel.
   */
  @Bindable
  public WaitingRoomScreenViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views are passed in
   * already cast from their binding slots.
   */
  public FragmentWaittingRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiHeadBar adiToolBar, ConstraintLayout bottomLayout, AppCompatImageView dots,
      FrameLayout layoutContainer, AppCompatImageView productImage, TextView productName,
      AppCompatImageView roomImage, TextView sizeLabel, TextSwitcher textSwitcher,
      TextView waitingInQueueLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adiToolBar = adiToolBar;
    this.bottomLayout = bottomLayout;
    this.dots = dots;
    this.layoutContainer = layoutContainer;
    this.productImage = productImage;
    this.productName = productName;
    this.roomImage = roomImage;
    this.sizeLabel = sizeLabel;
    this.textSwitcher = textSwitcher;
    this.waitingInQueueLabel = waitingInQueueLabel;
  }

  /**
   * Implementations store the view model, mark the binding dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable WaitingRoomScreenViewModel viewModel);

  @Nullable
  public WaitingRoomScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWaittingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set globally through DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWaittingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWaittingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_waitting_room and returns its binding. When attachToRoot is true, the
    // inflated view is added to root.
    return ViewDataBinding.<FragmentWaittingRoomBinding>inflateInternal(inflater, R.layout.fragment_waitting_room, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentWaittingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<FragmentWaittingRoomBinding>inflateInternal(inflater, R.layout.fragment_waitting_room, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static FragmentWaittingRoomBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaittingRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from fragment_waitting_room.
    return (FragmentWaittingRoomBinding)bind(bindingComponent, view, R.layout.fragment_waitting_room);
  }
}
