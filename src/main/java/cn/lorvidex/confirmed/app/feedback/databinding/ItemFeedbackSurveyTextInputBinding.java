/*
 * Binds the survey text-input item. inflate loads the layout, and bind finds the edit field and
 * its title among the root's children by id. The result holds all three views as typed fields. A
 * missing child stops bind with a NullPointerException naming the first absent id, checking
 * suggest_edit before suggest_title.
 */
package cn.lorvidex.confirmed.app.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.feedback.R;

public final class ItemFeedbackSurveyTextInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final EditText suggestEdit;

  @NonNull
  public final AppCompatTextView suggestTitle;

  public ItemFeedbackSurveyTextInputBinding(@NonNull LinearLayoutCompat root,
      @NonNull EditText suggestEdit, @NonNull AppCompatTextView suggestTitle) {
    this.root = root;
    this.suggestEdit = suggestEdit;
    this.suggestTitle = suggestTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeedbackSurveyTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackSurveyTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps parent's layout params without
    // attaching twice; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_feedback_survey_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackSurveyTextInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is absent.
    int id;
    missingId: {
      id = R.id.suggest_edit;
      EditText suggestEdit = ViewBindings.findChildViewById(rootView, id);
      if (suggestEdit == null) {
        break missingId;
      }

      id = R.id.suggest_title;
      AppCompatTextView suggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root of another type throws
      // ClassCastException only when both children exist.
      return new ItemFeedbackSurveyTextInputBinding((LinearLayoutCompat) rootView, suggestEdit,
          suggestTitle);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/suggest_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
