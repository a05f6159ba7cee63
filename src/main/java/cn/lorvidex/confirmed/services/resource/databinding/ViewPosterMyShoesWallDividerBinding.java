/*
 * Wraps the divider layout for callers of ViewBinding; its root is the only view kept. inflate
 * builds the view and bind wraps it without looking up any child.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.lorvidex.confirmed.services.resource.R;

public final class ViewPosterMyShoesWallDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewPosterMyShoesWallDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosterMyShoesWallDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosterMyShoesWallDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_poster_my_shoes_wall_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosterMyShoesWallDividerBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewPosterMyShoesWallDividerBinding(rootView);
  }
}
