/*
 * Holds typed references to the views of the fragment_welcome_other_login_dialog layout. inflate
 * builds the view tree and hands it to bind, which looks up each required child by id and builds
 * this holder from them. No values are bound; callers read the fields and attach their own
 * listeners.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.auth.R;

public final class FragmentWelcomeOtherLoginDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat checkTermsTips;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView otherLoginTitle;

  @NonNull
  public final LinearLayout smsLogin;

  @NonNull
  public final AppCompatCheckBox termCheckBox;

  @NonNull
  public final AppCompatTextView termLink;

  @NonNull
  public final LinearLayoutCompat termsContainer;

  @NonNull
  public final LinearLayoutCompat wechatLogin;

  /**
   * bind calls this after checking every view for null.
   */
  public FragmentWelcomeOtherLoginDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat checkTermsTips, @NonNull View divider,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView otherLoginTitle,
      @NonNull LinearLayout smsLogin, @NonNull AppCompatCheckBox termCheckBox,
      @NonNull AppCompatTextView termLink, @NonNull LinearLayoutCompat termsContainer,
      @NonNull LinearLayoutCompat wechatLogin) {
    this.rootView = rootView;
    this.checkTermsTips = checkTermsTips;
    this.divider = divider;
    this.imgClose = imgClose;
    this.otherLoginTitle = otherLoginTitle;
    this.smsLogin = smsLogin;
    this.termCheckBox = termCheckBox;
    this.termLink = termLink;
    this.termsContainer = termsContainer;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeOtherLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeOtherLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards so bind always receives the inflated root and not the
    // parent; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_welcome_other_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeOtherLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a view is missing, the break leaves id
    // naming the first view not found.
    missingId: {
      id = R.id.check_terms_tips;
      LinearLayoutCompat checkTermsTips = ViewBindings.findChildViewById(rootView, id);
      if (checkTermsTips == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.otherLoginTitle;
      AppCompatTextView otherLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTitle == null) {
        break missingId;
      }

      id = R.id.smsLogin;
      LinearLayout smsLogin = ViewBindings.findChildViewById(rootView, id);
      if (smsLogin == null) {
        break missingId;
      }

      id = R.id.term_check_box;
      AppCompatCheckBox termCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termCheckBox == null) {
        break missingId;
      }

      id = R.id.term_link;
      AppCompatTextView termLink = ViewBindings.findChildViewById(rootView, id);
      if (termLink == null) {
        break missingId;
      }

      id = R.id.terms_container;
      LinearLayoutCompat termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.wechatLogin;
      LinearLayoutCompat wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a root of any other type throws ClassCastException.
      return new FragmentWelcomeOtherLoginDialogBinding((ConstraintLayout) rootView,
          checkTermsTips, divider, imgClose, otherLoginTitle, smsLogin, termCheckBox, termLink,
          termsContainer, wechatLogin);
    }
    // Converts the numeric id into its resource name, so the message names the missing view, for
    // example a name ending in id/term_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
