/*
 * Wraps the shoes-wall footer layout. inflate creates the root, and bind finds the footer_layout
 * child and wraps it in a nested ViewPosterFooterBinding. The root must be a ConstraintLayout for
 * the cast in bind to succeed.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.services.resource.R;

public final class ViewPosterMyShoesWallFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPosterFooterBinding footerLayout;

  public ViewPosterMyShoesWallFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPosterFooterBinding footerLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosterMyShoesWallFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosterMyShoesWallFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_poster_my_shoes_wall_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosterMyShoesWallFooterBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break means a required child is missing. At that point id
    // still holds that child's resource id, which is used for the error message.
    missingId: {
      id = R.id.footer_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      ViewPosterFooterBinding binding_footerLayout = ViewPosterFooterBinding.bind(footerLayout);

      return new ViewPosterMyShoesWallFooterBinding((ConstraintLayout) rootView,
          binding_footerLayout);
    }
    // getResourceName turns the int id into its full resource name, so the exception names the
    // footer_layout entry rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
