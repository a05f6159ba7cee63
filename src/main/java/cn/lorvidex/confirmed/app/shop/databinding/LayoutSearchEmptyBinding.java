/*
 * Plain view binding for the layout_search_empty layout. It inflates the layout or wraps an
 * existing root, finds three child views by id, and fails with the resource name of the first one
 * missing. No observers or dirty state are involved.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.shop.R;

public final class LayoutSearchEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line;

  /**
   * Found under the id tv1.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Found under the id tv2.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  public LayoutSearchEmptyBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View line, @NonNull final AppCompatTextView titleText,
      @NonNull final AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.line = line;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, so the parent only supplies layout params, then adds the root
   * itself when asked. attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEmptyBinding bind(@NonNull final View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id first. A miss breaks out of the block with id naming the missing
    // view, and the block returns only when all three are found.
    missingId: {
      id = R.id.line;
      final View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv1;
      final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv2;
      final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutSearchEmptyBinding((ConstraintLayout) rootView, line, titleText, subtitleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
