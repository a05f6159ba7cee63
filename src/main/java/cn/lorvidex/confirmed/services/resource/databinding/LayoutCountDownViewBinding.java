/*
 * Plain view binding for layout_count_down_view that holds the root LinearLayoutCompat and five
 * text views: hours, minutes, seconds and two separators. It has no data expressions and no
 * rebinding. inflate builds the view tree and hands it to bind, which looks up each child by id.
 * bind then either builds the holder or throws, naming the first id it could not find.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.services.resource.R;

public final class LayoutCountDownViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView hourView;

  @NonNull
  public final AppCompatTextView minuteView;

  @NonNull
  public final AppCompatTextView secondView;

  @NonNull
  public final AppCompatTextView symbolOne;

  @NonNull
  public final AppCompatTextView symbolTwo;

  public LayoutCountDownViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView hourView, @NonNull AppCompatTextView minuteView,
      @NonNull AppCompatTextView secondView, @NonNull AppCompatTextView symbolOne,
      @NonNull AppCompatTextView symbolTwo) {
    this.rootView = rootView;
    this.hourView = hourView;
    this.minuteView = minuteView;
    this.secondView = secondView;
    this.symbolOne = symbolOne;
    this.symbolTwo = symbolTwo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root stored at construction, typed as LinearLayoutCompat rather than View.
    return rootView;
  }

  @NonNull
  public static LayoutCountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand afterwards. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_count_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountDownViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup returns null, it still holds the id that
    // failed.
    int id;
    // The labelled block lets every missing view jump to one shared error path; reaching the
    // return means all five views were found.
    missingId: {
      id = R.id.hourView;
      AppCompatTextView hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      id = R.id.minuteView;
      AppCompatTextView minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.secondView;
      AppCompatTextView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.symbol_1;
      AppCompatTextView symbolOne = ViewBindings.findChildViewById(rootView, id);
      if (symbolOne == null) {
        break missingId;
      }

      id = R.id.symbol_2;
      AppCompatTextView symbolTwo = ViewBindings.findChildViewById(rootView, id);
      if (symbolTwo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; a different root type raises
      // ClassCastException.
      return new LayoutCountDownViewBinding((LinearLayoutCompat) rootView, hourView, minuteView,
          secondView, symbolOne, symbolTwo);
    }
    // Example: if hourView and minuteView are found but secondView is not, the block exits with id
    // equal to R.id.secondView, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
