/*
 * View binding for the primary list cell layout: bind finds the single required AdiListItemView
 * under a LinearLayoutCompat root and throws a NullPointerException naming the id if it is absent.
 * inflate inflates layout_cell_primary_list unattached, adds it to parent when asked, and then
 * binds it.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiListItemView;

public final class LayoutCellPrimaryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AdiListItemView listItem;

  public LayoutCellPrimaryListBinding(@NonNull LinearLayoutCompat root,
      @NonNull AdiListItemView listItem) {
    this.root = root;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCellPrimaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellPrimaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_cell_primary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellPrimaryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the message after the block names R.id.list_item when
      // it is missing.
      id = R.id.list_item;
      AdiListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new LayoutCellPrimaryListBinding((LinearLayoutCompat) rootView, listItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
