/*
 * Holds typed references to the views of a card footer: a link text button, a content text, two
 * labels inside a LinearLayoutCompat, and a divider view. Either inflate overload inflates
 * item_cfy_card_bottom and passes the root to bind. bind looks up each required child by id in a
 * fixed order and builds the holder only when all six are found. The first missing child ends the
 * lookup with a NullPointerException naming that id. The golden-ticket and product holders in this
 * package call bind on a footer view that is already inflated.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.cgs.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public final class ItemCfyCardBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdiLinkTextView btn;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final LinearLayoutCompat labelLay;

  @NonNull
  public final View line;

  public ItemCfyCardBottomBinding(@NonNull ConstraintLayout rootView, @NonNull AdiLinkTextView btn,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull LinearLayoutCompat labelLay,
      @NonNull View line) {
    this.rootView = rootView;
    this.btn = btn;
    this.content = content;
    this.label1 = label1;
    this.label2 = label2;
    this.labelLay = labelLay;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCfyCardBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCfyCardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the call returns the inflated layout itself rather
    // than the parent, and attaching is done by hand afterwards. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_cfy_card_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCfyCardBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works like a goto. Each failed lookup breaks out while id still holds the
    // id that was not found, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.btn;
      AdiLinkTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.label1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_lay;
      LinearLayoutCompat labelLay = ViewBindings.findChildViewById(rootView, id);
      if (labelLay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemCfyCardBottomBinding((ConstraintLayout) rootView, btn, content, label1,
          label2, labelLay, line);
    }
    // Reached only through a break. For example, if label2 is absent, id is still R.id.label2, and
    // getResourceName yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
