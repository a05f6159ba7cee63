/*
 * Binds the activity_vxi_chat layout to typed fields for a loading icon, a loading layout and a
 * WebView. inflate inflates the layout without attaching it, adds the root to the parent only on
 * request, then hands the root to bind. bind finds the three views by resource ID in a fixed order
 * and builds the binding only if all exist; otherwise it throws NullPointerException naming the
 * first missing ID.
 */
package com.telvezo.cckf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.cckf.R;

public final class ActivityVxiChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vxiIconLoading;

  @NonNull
  public final LinearLayout vxiIconLoadingLayout;

  @NonNull
  public final WebView vxiWebview;

  private ActivityVxiChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vxiIconLoading, @NonNull LinearLayout vxiIconLoadingLayout,
      @NonNull WebView vxiWebview) {
    this.rootView = rootView;
    this.vxiIconLoading = vxiIconLoading;
    this.vxiIconLoadingLayout = vxiIconLoadingLayout;
    this.vxiWebview = vxiWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVxiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVxiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while still returning the
    // inflated view; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_vxi_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVxiChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its resource ID can be reported.
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found: if the icon
    // exists but vxi_icon_loading_layout does not, that ID is reported and the WebView is never
    // searched.
    missingId: {
      id = R.id.vxi_icon_loading;
      ImageView vxiIconLoading = ViewBindings.findChildViewById(rootView, id);
      if (vxiIconLoading == null) {
        break missingId;
      }

      id = R.id.vxi_icon_loading_layout;
      LinearLayout vxiIconLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (vxiIconLoadingLayout == null) {
        break missingId;
      }

      id = R.id.vxi_webview;
      WebView vxiWebview = ViewBindings.findChildViewById(rootView, id);
      if (vxiWebview == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivityVxiChatBinding((ConstraintLayout) rootView, vxiIconLoading,
          vxiIconLoadingLayout, vxiWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
