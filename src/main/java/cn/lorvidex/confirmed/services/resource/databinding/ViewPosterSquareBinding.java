/*
 * Wraps the square poster layout and its eight required children: an empty view, the nested footer
 * binding, the gt_label and main images, two text labels, a line view and an EllipsizingTextView
 * title. bind checks them in a fixed order and stops at the first one absent, so each failure
 * reports a single missing id. inflate builds the root and defers to bind.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView;

public final class ViewPosterSquareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ViewPosterFooterBinding footerLayout;

  @NonNull
  public final AppCompatImageView gtLabel;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final View line;

  @NonNull
  public final EllipsizingTextView title;

  public ViewPosterSquareBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView,
      @NonNull ViewPosterFooterBinding footerLayout, @NonNull AppCompatImageView gtLabel,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull View line, @NonNull EllipsizingTextView title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.footerLayout = footerLayout;
    this.gtLabel = gtLabel;
    this.image = image;
    this.label1 = label1;
    this.label2 = label2;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosterSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosterSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root stays detached. It is added by addView
    // below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_poster_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosterSquareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, then breaks on null. This order decides which id the
    // exception names when several children are missing.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // Wrapping the footer here runs its own child checks inside this method, before the
      // remaining lookups.
      ViewPosterFooterBinding binding_footerLayout = ViewPosterFooterBinding.bind(footerLayout);

      id = R.id.gt_label;
      AppCompatImageView gtLabel = ViewBindings.findChildViewById(rootView, id);
      if (gtLabel == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      // The title must be an EllipsizingTextView. findChildViewById returns the view typed by this
      // assignment, so a different widget type fails with a cast error.
      EllipsizingTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a ConstraintLayout for this
      // cast to succeed.
      return new ViewPosterSquareBinding((ConstraintLayout) rootView, emptyView, binding_footerLayout,
          gtLabel, image, label1, label2, line, title);
    }
    // For example, with label2 absent the checks stop there, id is R.id.label2, and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
