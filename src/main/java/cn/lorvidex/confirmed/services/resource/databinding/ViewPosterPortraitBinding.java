/*
 * Wraps the portrait poster layout and exposes its nested footer binding and image view. bind
 * looks up each required child in turn and throws NullPointerException naming the first missing
 * id. inflate creates the ConstraintLayout root and hands it to bind.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.services.resource.R;

public final class ViewPosterPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPosterFooterBinding footerLayout;

  @NonNull
  public final AppCompatImageView image;

  public ViewPosterPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPosterFooterBinding footerLayout, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosterPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosterPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params. The root is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_poster_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosterPortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // The footer child is wrapped at once, so its own bind checks run before the image is looked
      // up.
      ViewPosterFooterBinding binding_footerLayout = ViewPosterFooterBinding.bind(footerLayout);

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ViewPosterPortraitBinding((ConstraintLayout) rootView, binding_footerLayout,
          image);
    }
    // Reached only after a break. For example, with footer_layout present but image missing, id is
    // R.id.image and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
