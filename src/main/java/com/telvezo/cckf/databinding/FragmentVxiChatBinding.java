/*
 * Binds the fragment_vxi_chat layout, rooted in a FrameLayout, to the same three views the
 * activity layout exposes: a loading icon, a loading layout and a WebView. inflate inflates
 * without attaching, optionally adds the root to the given parent, and always finishes in bind.
 * bind checks the views in order and either returns a complete binding or throws
 * NullPointerException with the resource name of the first missing view.
 */
package com.telvezo.cckf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.cckf.R;

public final class FragmentVxiChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView vxiIconLoading;

  @NonNull
  public final LinearLayout vxiIconLoadingLayout;

  @NonNull
  public final WebView vxiWebview;

  private FragmentVxiChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView vxiIconLoading,
      @NonNull LinearLayout vxiIconLoadingLayout, @NonNull WebView vxiWebview) {
    this.rootView = rootView;
    this.vxiIconLoading = vxiIconLoading;
    this.vxiIconLoadingLayout = vxiIconLoadingLayout;
    this.vxiWebview = vxiWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVxiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVxiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps its layout params but returns the new root;
    // when attachToParent is true, parent cannot be null.
    View root = inflater.inflate(R.layout.fragment_vxi_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVxiChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its resource ID can be reported.
    int id;
    // Because id is updated before each search, a break reports exactly the view that failed: a
    // missing WebView with both loading views present yields vxi_webview.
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

      // Throws ClassCastException if the inflated root is anything other than a FrameLayout.
      return new FragmentVxiChatBinding((FrameLayout) rootView, vxiIconLoading,
          vxiIconLoadingLayout, vxiWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
