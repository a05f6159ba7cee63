/*
 * Binds the home screen's second-floor layout to typed references for its root ConstraintLayout
 * and five child views: a refresh header, a background frame, a gradient image, a blended image
 * view and a guideline. The inflate overloads build the view tree from
 * R.layout.layout_home_second_floor and pass its root to bind. bind finds each child by id and
 * either returns a fully populated instance or throws, so a returned binding never holds a null
 * view.
 */
package cn.lorvidex.confirmed.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.home.R;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineRefreshHeader;
import cn.lorvidex.confirmed.app.storyline.widget.RealtimeBlendView;

public final class LayoutHomeSecondFloorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdiStorylineRefreshHeader header;

  @NonNull
  public final FrameLayout secondFloorBg;

  @NonNull
  public final AppCompatImageView secondFloorGradient;

  @NonNull
  public final RealtimeBlendView secondFloorImage;

  @NonNull
  public final Guideline secondFloorImageGuideline;

  /**
   * Only stores the references; bind is the path that checks them, so this constructor trusts its
   * caller to pass the matching views.
   */
  public LayoutHomeSecondFloorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdiStorylineRefreshHeader header, @NonNull FrameLayout secondFloorBg,
      @NonNull AppCompatImageView secondFloorGradient, @NonNull RealtimeBlendView secondFloorImage,
      @NonNull Guideline secondFloorImageGuideline) {
    this.rootView = rootView;
    this.header = header;
    this.secondFloorBg = secondFloorBg;
    this.secondFloorGradient = secondFloorGradient;
    this.secondFloorImage = secondFloorImage;
    this.secondFloorImageGuideline = secondFloorImageGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static LayoutHomeSecondFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSecondFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_home_second_floor, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSecondFloorBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, on any break, it still names the view that was
    // not found.
    int id;
    missingId: {
      // The header field is filled from the adi_header_real id, not an id named after the field.
      id = R.id.adi_header_real;
      AdiStorylineRefreshHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.second_floor_bg;
      FrameLayout secondFloorBg = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorBg == null) {
        break missingId;
      }

      id = R.id.second_floor_gradient;
      AppCompatImageView secondFloorGradient = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorGradient == null) {
        break missingId;
      }

      id = R.id.second_floor_image;
      RealtimeBlendView secondFloorImage = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorImage == null) {
        break missingId;
      }

      id = R.id.second_floor_image_guideline;
      Guideline secondFloorImageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorImageGuideline == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the bound root to be a
      // ConstraintLayout.
      return new LayoutHomeSecondFloorBinding((ConstraintLayout) rootView, header, secondFloorBg,
          secondFloorGradient, secondFloorImage, secondFloorImageGuideline);
    }
    // Example: if second_floor_bg is absent, id still holds R.id.second_floor_bg, so the message
    // ends with that entry's resource name, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
