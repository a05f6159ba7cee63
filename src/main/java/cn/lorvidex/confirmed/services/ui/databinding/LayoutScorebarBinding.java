/*
 * Holds typed references to the radio group and seek bar of the score bar layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind, which finds each
 * child by id once. Callers then reach the views through the fields and getRoot instead of
 * repeated lookups.
 */
package cn.lorvidex.confirmed.services.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.lorvidex.confirmed.services.ui.R;

public final class LayoutScorebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SeekBar seekBar;

  private LayoutScorebarBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScorebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScorebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params while
    // attaching only on request. This means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_scorebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScorebarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view, so the exception names
    // the first one not found, checking radio_group before seek_bar.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new LayoutScorebarBinding((LinearLayout) rootView, radioGroup, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
