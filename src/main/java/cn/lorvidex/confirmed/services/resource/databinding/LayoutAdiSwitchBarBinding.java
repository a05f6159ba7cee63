/*
 * Wraps the switch bar layout, whose LinearLayout root is the only bound view, so bind stores the
 * same view as both root and contentRoot. inflate always inflates without attaching, adds the view
 * to parent itself when asked, then binds it.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.lorvidex.confirmed.services.resource.R;

public final class LayoutAdiSwitchBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout contentRoot;

  public LayoutAdiSwitchBarBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout contentRoot) {
    this.root = root;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAdiSwitchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdiSwitchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adi_switch_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null here, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdiSwitchBarBinding bind(@NonNull View rootView) {
    // A runtime guard, since @NonNull is not enforced; a view that is not a LinearLayout fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout contentRoot = (LinearLayout) rootView;

    return new LayoutAdiSwitchBarBinding((LinearLayout) rootView, contentRoot);
  }
}
