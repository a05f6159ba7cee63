/*
 * Binds layout_storyline_endorser_item through plain view lookups rather than data binding, so
 * there are no dirty flags and no rebind pass. inflate builds the view tree and hands it to bind.
 * bind finds four child views by id and wraps them, together with the ConstraintLayout root, in a
 * new instance whose getRoot returns that root. A view tree missing any of the four ids makes bind
 * throw instead of returning a partial binding.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineCardlayout;

public final class LayoutStorylineEndorserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final AdiStorylineCardlayout cardLayout;

  @NonNull
  public final AppCompatTextView label;

  public LayoutStorylineEndorserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull ImageView cardImage,
      @NonNull AdiStorylineCardlayout cardLayout, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cardImage = cardImage;
    this.cardLayout = cardLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStorylineEndorserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStorylineEndorserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the parent supplies layout
    // parameters while the view is added by hand below.
    View root = inflater.inflate(R.layout.layout_storyline_endorser_item, parent, false);
    // Attaching needs a non-null parent. With a null parent, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStorylineEndorserItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the id of the
    // view that was not found.
    int id;
    // Any failed lookup breaks out of this block, skips the constructor and falls through to the
    // error below.
    missingId: {
      id = R.ViewIds.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.ViewIds.card_img;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.ViewIds.card_layout;
      AdiStorylineCardlayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.ViewIds.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutStorylineEndorserItemBinding((ConstraintLayout) rootView, bottomLayout,
          cardImage, cardLayout, label);
    }
    // getResourceName turns the int id into its resource name so the message names the missing
    // view, such as the label id when only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
