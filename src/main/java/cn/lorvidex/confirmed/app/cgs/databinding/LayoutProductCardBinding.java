/*
 * Plain view binding, with no data-binding expressions, for layout_product_card: a
 * ConstraintLayout root holding an image, a sold-out background view and a sold-out text. Each
 * inflate path inflates without attaching, adds the view to the parent only if asked, and then
 * calls bind. bind finds each child by id in turn and, at the first one it cannot find, throws a
 * NullPointerException naming that id's resource name.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.cgs.R;

public final class LayoutProductCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View soldOutBg;

  @NonNull
  public final TextView soldOutText;

  public LayoutProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull View soldOutBg, @NonNull TextView soldOutText) {
    this.rootView = rootView;
    this.image = image;
    this.soldOutBg = soldOutBg;
    this.soldOutText = soldOutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand means bind receives the inflated
    // root rather than the parent; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductCardBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the error after the block can name the one that
    // failed.
    int id;
    // Any break leaves this labeled block and reaches the throw below; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sold_out_bg;
      View soldOutBg = ViewBindings.findChildViewById(rootView, id);
      if (soldOutBg == null) {
        break missingId;
      }

      id = R.id.sold_out_text;
      TextView soldOutText = ViewBindings.findChildViewById(rootView, id);
      if (soldOutText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutProductCardBinding((ConstraintLayout) rootView, image, soldOutBg,
          soldOutText);
    }
    // getResourceName yields the full package:type/name form, which makes the missing view easy to
    // spot in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
