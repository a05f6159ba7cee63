/*
 * Binds the share-screen content layout, which nests the share-image layout under one id and adds
 * a QR image and a QR text view. bind finds the nested root first and hands it to
 * ViewShareImageBinding.bind, then looks up the two QR views. The returned holder exposes both
 * levels through one object.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.services.resource.R;

public final class ViewShareImageScreenContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewShareImageBinding imageLayout;

  @NonNull
  public final AppCompatImageView qrImage;

  @NonNull
  public final AppCompatTextView qrText;

  public ViewShareImageScreenContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewShareImageBinding imageLayout, @NonNull AppCompatImageView qrImage,
      @NonNull AppCompatTextView qrText) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.qrImage = qrImage;
    this.qrText = qrText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareImageScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareImageScreenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the nested binding, the parent only supplies layout params, and attaching is done
    // separately with addView.
    View root = inflater.inflate(R.layout.view_share_image_screen_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareImageScreenContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_layout;
      View imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }
      // The nested bind runs before the QR lookups. If one of its children is absent, it throws
      // its own exception naming that child, and the QR views are never searched.
      ViewShareImageBinding binding_imageLayout = ViewShareImageBinding.bind(imageLayout);

      id = R.id.qr_image;
      AppCompatImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qr_text;
      AppCompatTextView qrText = ViewBindings.findChildViewById(rootView, id);
      if (qrText == null) {
        break missingId;
      }

      return new ViewShareImageScreenContentBinding((ConstraintLayout) rootView,
          binding_imageLayout, qrImage, qrText);
    }
    // Reached only through a break, with id holding the last id tried; for example, it is
    // R.id.qr_text when the image layout and the QR image were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
