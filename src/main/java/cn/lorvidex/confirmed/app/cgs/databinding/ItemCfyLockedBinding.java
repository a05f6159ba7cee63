/*
 * Binds the locked-card layout: a shaped background image, title, subtitle and description texts,
 * and a guideline. Both inflate overloads create item_cfy_locked and pass the root to bind. bind
 * finds each of the five children by id in order and builds the holder only if all are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.cgs.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCfyLockedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final AppCompatTextView description;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing. It is still looked up and
   * required like any visible child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  public ItemCfyLockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView background, @NonNull AppCompatTextView description,
      @NonNull Guideline guideline, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCfyLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCfyLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when attachToParent is true, so
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.item_cfy_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCfyLockedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several field names differ from their ids: background comes from bg, description from desc
      // and subtitle from sub_title. Search the layout by these ids, not by field name.
      id = R.id.bg;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemCfyLockedBinding((ConstraintLayout) rootView, background, description,
          guideline, subtitle, title);
    }
    // Reached only after a break; id is the child that was missing, for example R.id.sub_title if
    // the subtitle view is gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
