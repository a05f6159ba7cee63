/*
 * View binding for the birthday bottom sheet layout, holding its ConstraintLayout root, close
 * button, date wheel picker, empty area and title. inflate always inflates without attaching and,
 * if asked, adds the view to the parent itself. It then hands the view to bind, which finds each
 * child by id and either builds the binding or throws naming the missing id.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.account.R;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public final class FragmentBirthdayBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final DateWheelLayout datePicker;

  @NonNull
  public final View emptyArea;

  @NonNull
  public final AppCompatTextView title;

  public FragmentBirthdayBottomSheetBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView closeButton, @NonNull DateWheelLayout datePicker,
      @NonNull View emptyArea, @NonNull AppCompatTextView title) {
    this.root = root;
    this.closeButton = closeButton;
    this.datePicker = datePicker;
    this.emptyArea = emptyArea;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBirthdayBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the return value the inflated view itself, so bind gets
    // the layout root rather than the parent.
    final View view = inflater.inflate(R.layout.fragment_birthday_bottom_sheet, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Looks up every required child view; throws if one of them is missing.
   */
  @NonNull
  public static FragmentBirthdayBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view;
    // with date_picker absent, for example, the message names date_picker even though close_btn
    // was found.
    int id;
    missingId: {
      id = R.id.close_btn;
      AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DateWheelLayout datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.empty_area;
      View emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new FragmentBirthdayBottomSheetBinding((ConstraintLayout) rootView, closeButton,
          datePicker, emptyArea, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
