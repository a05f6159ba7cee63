/*
 * Wraps an inflated survey options row, a LinearLayout root holding a description TextView and a
 * RecyclerView, in an object with one typed field per view. Both inflate overloads load the layout
 * and pass the root to bind. bind looks up the two required children by id, then either builds the
 * binding or throws with the first id it could not find.
 */
package cn.lorvidex.confirmed.app.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.feedback.R;

public final class ItemFeedbackSurveyOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView optionsDescription;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  public ItemFeedbackSurveyOptionsBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout optionsContainer, @NonNull TextView optionsDescription,
      @NonNull RecyclerView optionsRecyclerView) {
    this.root = root;
    this.optionsContainer = optionsContainer;
    this.optionsDescription = optionsDescription;
    this.optionsRecyclerView = optionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeedbackSurveyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackSurveyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; addView then does
    // the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_survey_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackSurveyOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is absent.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.optionsDescription;
      TextView optionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (optionsDescription == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      // The root view is passed both as root and as optionsContainer, so those two fields refer to
      // the same LinearLayout.
      return new ItemFeedbackSurveyOptionsBinding((LinearLayout) rootView, root, optionsDescription,
          optionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
