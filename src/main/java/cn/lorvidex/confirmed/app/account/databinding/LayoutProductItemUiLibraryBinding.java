/*
 * Wraps the product-item sample layout, a LinearLayout root holding one AdiProductItemSmall, so
 * callers reach that child through a field instead of a lookup. Both inflate overloads end in
 * bind, which resolves the child by id once and fails at once when the layout lacks it.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall;

/**
 * View binding of the product-item sample on the UI-library screen.
 */
public final class LayoutProductItemUiLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdiProductItemSmall productImage;

  private LayoutProductItemUiLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull AdiProductItemSmall productImage) {
    this.rootView = rootView;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductItemUiLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductItemUiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root as the inflated
    // LinearLayout, since inflating attached would return the parent instead; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_product_item_ui_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductItemUiLibraryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends a missing child to one shared error path below; the cast assumes
    // rootView is a LinearLayout and throws ClassCastException otherwise.
    missingId: {
      id = R.id.product_image;
      AdiProductItemSmall productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      return new LayoutProductItemUiLibraryBinding((LinearLayout) rootView, productImage);
    }
    // The message carries the full resource name of the missing id, such as the package, type and
    // entry of product_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
