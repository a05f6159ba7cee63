/*
 * Binds the signature-pad screen's layout to typed view references. inflate builds the view tree
 * from the layout resource and passes it to bind. bind looks up the two required children by ID
 * and wraps them together with the root. A missing child makes bind throw instead of returning a
 * partial binding, so every field is non-null once construction succeeds.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.widget.SignaturePadView;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

public final class ActivityStorylineSignaturePadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AdiStorylineTextView nextStepView;

  @NonNull
  public final SignaturePadView signaturePadView;

  public ActivityStorylineSignaturePadBinding(@NonNull RelativeLayout rootView,
      @NonNull AdiStorylineTextView nextStepView, @NonNull SignaturePadView signaturePadView) {
    this.rootView = rootView;
    this.nextStepView = nextStepView;
    this.signaturePadView = signaturePadView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorylineSignaturePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorylineSignaturePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_storyline_signature_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorylineSignaturePadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // first child not found, and next_step is checked before signaturePadView.
    missingId: {
      id = R.id.next_step;
      AdiStorylineTextView nextStepView = ViewBindings.findChildViewById(rootView, id);
      if (nextStepView == null) {
        break missingId;
      }

      id = R.id.signaturePadView;
      SignaturePadView signaturePadView = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityStorylineSignaturePadBinding((RelativeLayout) rootView, nextStepView,
          signaturePadView);
    }
    // Converts the numeric ID to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
