/*
 * Wraps a tips layout that has a constraint layout as its root. inflate builds the tree detached,
 * adds it to a parent only on request, and passes it to bind. bind checks the required children by
 * id in a fixed order before building the instance. rootView and constraintLayout hold the same
 * root object. The first absent child aborts binding with a NullPointerException that names it.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.services.resource.R;

public final class LayoutTipsViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under the bottom_divider id satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView button;

  @NonNull
  public final View clickButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView subtitle;

  /**
   * Same object as rootView: bind casts the root for this field instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView title;

  public LayoutTipsViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull TextView button, @NonNull View clickButton, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatImageView image, @NonNull TextView subtitle,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.button = button;
    this.clickButton = clickButton;
    this.contentLayout = contentLayout;
    this.image = image;
    this.subtitle = subtitle;
    this.constraintLayout = constraintLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds the root separately, so bind always gets the layout root. A
    // null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.layout_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipsViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the shared error path, and id keeps the id that
    // was missing.
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the first
      // one. For example, if both button and title are missing, button is reported.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.click_button;
      View clickButton = ViewBindings.findChildViewById(rootView, id);
      if (clickButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // No lookup happens here: the root fills this field, so there is no id check and no break. A
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutTipsViewBinding((ConstraintLayout) rootView, bottomDivider, button,
          clickButton, contentLayout, image, subtitle, constraintLayout, title);
    }
    // Builds the message from the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
