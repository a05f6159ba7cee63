/*
 * Gives typed access to the survey title item, a LinearLayout root with title and subtitle
 * TextViews. inflate creates the view tree, and bind resolves both children by id, failing with a
 * NullPointerException that names the first one not found.
 */
package cn.lorvidex.confirmed.app.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.feedback.R;

public final class ItemFeedbackSurveyTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ItemFeedbackSurveyTitleBinding(@NonNull LinearLayout root, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeedbackSurveyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackSurveyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_feedback_survey_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackSurveyTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is absent.
    int id;
    missingId: {
      // subtitle is looked up before title, so if both are absent the error names subtitle.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both children are found, so a root of another
      // type surfaces as ClassCastException here.
      return new ItemFeedbackSurveyTitleBinding((LinearLayout) rootView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
