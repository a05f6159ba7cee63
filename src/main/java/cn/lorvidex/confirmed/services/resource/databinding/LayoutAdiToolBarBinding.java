/*
 * View binding for the tool bar layout: bind looks up five required children of a RelativeLayout
 * root by id and builds the binding only if all of them are found. On the first absent view it
 * throws a NullPointerException naming that view's resource. The inflate methods inflate
 * layout_adi_tool_bar without attaching, optionally add the result to parent, and finish through
 * bind.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.services.resource.R;

public final class LayoutAdiToolBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleTitleText;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final AppCompatImageView subRightImage;

  public LayoutAdiToolBarBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView leftImage, @NonNull TextView leftText,
      @NonNull TextView middleTitleText, @NonNull AppCompatImageView rightImage,
      @NonNull AppCompatImageView subRightImage) {
    this.root = root;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.middleTitleText = middleTitleText;
    this.rightImage = rightImage;
    this.subRightImage = subRightImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAdiToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdiToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater give root layout params from
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_adi_tool_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdiToolBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the first
    // missing view. For example, if left_text is absent, id ends as R.id.left_text and its
    // resource name goes into the message.
    missingId: {
      id = R.id.left_image;
      // Searches the views under rootView and returns null when none has this id.
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.middle_title_text;
      TextView middleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (middleTitleText == null) {
        break missingId;
      }

      id = R.id.right_image;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.sub_right_image;
      AppCompatImageView subRightImage = ViewBindings.findChildViewById(rootView, id);
      if (subRightImage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutAdiToolBarBinding((RelativeLayout) rootView, leftImage, leftText,
          middleTitleText, rightImage, subRightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
