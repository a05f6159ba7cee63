/*
 * View binding for the item_product_gallery_main layout, holding the root FrameLayout and a
 * ZoomageView found under R.id.image. The static inflate methods inflate without attaching, add
 * the view to the parent if asked, and delegate to bind. bind throws when the required view cannot
 * be found.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.shop.R;

import com.jsibbold.zoomage.ZoomageView;

public final class ItemProductGalleryMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ZoomageView zoomImage;

  public ItemProductGalleryMainBinding(@NonNull FrameLayout rootView,
      @NonNull ZoomageView zoomImage) {
    this.rootView = rootView;
    this.zoomImage = zoomImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductGalleryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductGalleryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root itself, and bind gets the
    // same input whether or not it is attached afterwards; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_product_gallery_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGalleryMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ZoomageView zoomImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      return new ItemProductGalleryMainBinding((FrameLayout) rootView, zoomImage);
    }
    // This is reached only through the break; the id's resource name is put in the message so the
    // missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
