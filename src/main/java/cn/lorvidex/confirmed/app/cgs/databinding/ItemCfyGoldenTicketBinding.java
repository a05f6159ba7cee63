/*
 * Binds the golden-ticket card layout: a countdown timer inside its container, a footer and an
 * image. Both inflate overloads create item_cfy_golden_ticket and delegate to bind, which checks
 * each child in order. bind stops at the first child not found and throws a NullPointerException
 * naming its id. The footer is a nested layout, so its root view is found here and then handed to
 * ItemCfyCardBottomBinding.bind. That makes footerLayout a nested holder rather than a plain view.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.cgs.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiCountDown;

public final class ItemCfyGoldenTicketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdiCountDown countdownTimer;

  @NonNull
  public final FrameLayout countdownTimerContainer;

  /**
   * Footer views are reached through this nested holder, for example footerLayout.btn or
   * footerLayout.label1.
   */
  @NonNull
  public final ItemCfyCardBottomBinding footerLayout;

  @NonNull
  public final AppCompatImageView image;

  public ItemCfyGoldenTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdiCountDown countdownTimer, @NonNull FrameLayout countdownTimerContainer,
      @NonNull ItemCfyCardBottomBinding footerLayout, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.countdownTimer = countdownTimer;
    this.countdownTimerContainer = countdownTimerContainer;
    this.footerLayout = footerLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCfyGoldenTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCfyGoldenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and it is added to the parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cfy_golden_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCfyGoldenTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the child that was not found; that id feeds the error after the
    // block.
    missingId: {
      id = R.id.countdownTimer;
      AdiCountDown countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.countdownTimerContainer;
      FrameLayout countdownTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerContainer == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // If a footer root is found but one of its own children is missing, the nested bind throws
      // instead, and its message names that child's id rather than footer_layout.
      ItemCfyCardBottomBinding binding_footerLayout = ItemCfyCardBottomBinding.bind(footerLayout);

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemCfyGoldenTicketBinding((ConstraintLayout) rootView, countdownTimer,
          countdownTimerContainer, binding_footerLayout, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
