/*
 * Wraps the shoes-wall list layout. Its root view is itself the RecyclerView, so both fields point
 * at the same object.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.lorvidex.confirmed.services.resource.R;

public final class ViewPosterMyShoesWallListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ViewPosterMyShoesWallListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosterMyShoesWallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosterMyShoesWallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent while staying detached. It is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_poster_my_shoes_wall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosterMyShoesWallListBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException before the cast below is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root is cast directly. A root that is not a RecyclerView fails
    // with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ViewPosterMyShoesWallListBinding((RecyclerView) rootView, recyclerView);
  }
}
