/*
 * Binds the rating item layout as plain view binding. inflate builds the view and passes it to
 * bind, which finds the rating image and rating text by id under the root. bind returns the
 * holder, or throws NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.services.resource.R;

public final class ItemAdiCesScoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ratingImage;

  @NonNull
  public final TextView ratingText;

  public ItemAdiCesScoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ratingImage, @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.ratingImage = ratingImage;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdiCesScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdiCesScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done by hand below, so the inflated root is what gets bound;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adi_ces_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdiCesScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the text, so if both are missing the error names ratingImage.
      id = R.id.ratingImage;
      AppCompatImageView ratingImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemAdiCesScoreBinding((LinearLayout) rootView, ratingImage, ratingText);
    }
    // id holds the lookup that failed, which turns into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
