/*
 * Binds the dialog_vxi_net_progress layout, whose root is a LinearLayout, to a ProgressBar and a
 * TextView. inflate inflates without attaching, adds the root to the parent only when asked, and
 * passes it to bind. bind finds both views by ID and throws NullPointerException naming the first
 * one absent.
 */
package com.telvezo.cckf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.cckf.R;

public final class DialogVxiNetProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar vxiNetProgressbar;

  @NonNull
  public final TextView vxiNetProgressbarText;

  private DialogVxiNetProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar vxiNetProgressbar, @NonNull TextView vxiNetProgressbarText) {
    this.rootView = rootView;
    this.vxiNetProgressbar = vxiNetProgressbar;
    this.vxiNetProgressbarText = vxiNetProgressbarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVxiNetProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVxiNetProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_vxi_net_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVxiNetProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so that its resource ID can be reported.
    int id;
    // The progress bar is searched first, so if both views are missing the error names
    // vxi_net_progressbar; the text view is only searched after the bar is found.
    missingId: {
      id = R.id.vxi_net_progressbar;
      ProgressBar vxiNetProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (vxiNetProgressbar == null) {
        break missingId;
      }

      id = R.id.vxi_net_progressbar_text;
      TextView vxiNetProgressbarText = ViewBindings.findChildViewById(rootView, id);
      if (vxiNetProgressbarText == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new DialogVxiNetProgressBinding((LinearLayout) rootView, vxiNetProgressbar,
          vxiNetProgressbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
