/*
 * View binding for the item_product_gallery_viewpager2 layout, whose root is a ConstraintLayout
 * holding a ZoomageView under R.id.main. The static inflate methods inflate the layout detached,
 * attach it to the parent if asked, and hand the root to bind. bind finds the image or throws an
 * exception that names the missing id.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.shop.R;

import com.jsibbold.zoomage.ZoomageView;

public final class ItemProductGalleryViewpager2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZoomageView mainImage;

  public ItemProductGalleryViewpager2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomageView mainImage) {
    this.rootView = rootView;
    this.mainImage = mainImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductGalleryViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductGalleryViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; attaching is a separate step, so a null parent
    // is allowed as long as attachToParent is false.
    View root = inflater.inflate(R.layout.item_product_gallery_viewpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGalleryViewpager2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main;
      ZoomageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must receive this layout's root, not some
      // other view that happens to contain R.id.main.
      return new ItemProductGalleryViewpager2Binding((ConstraintLayout) rootView, mainImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
