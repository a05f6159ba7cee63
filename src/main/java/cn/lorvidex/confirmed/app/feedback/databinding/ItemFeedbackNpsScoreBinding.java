/*
 * Plain view binding for item_feedback_nps_score, whose root is itself the AdiScoreBar, so
 * rootView and scoreBar refer to the same object. It works without the data-binding mapper:
 * inflate creates the view directly and bind only casts it.
 */
package cn.lorvidex.confirmed.app.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.lorvidex.confirmed.app.feedback.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiScoreBar;

public final class ItemFeedbackNpsScoreBinding implements ViewBinding {
  @NonNull
  public final AdiScoreBar rootView;

  @NonNull
  public final AdiScoreBar scoreBar;

  public ItemFeedbackNpsScoreBinding(@NonNull AdiScoreBar rootView, @NonNull AdiScoreBar scoreBar) {
    this.rootView = rootView;
    this.scoreBar = scoreBar;
  }

  @Override
  @NonNull
  public AdiScoreBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackNpsScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackNpsScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only supplies layout parameters. The view is
    // then added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_nps_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackNpsScoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the score bar itself.
    AdiScoreBar scoreBar = (AdiScoreBar) rootView;

    return new ItemFeedbackNpsScoreBinding((AdiScoreBar) rootView, scoreBar);
  }
}
