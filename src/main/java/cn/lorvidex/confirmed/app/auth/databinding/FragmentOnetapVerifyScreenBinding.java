/*
 * Holds direct references to the fifteen views of the one-tap verification layout, found once by
 * ID so callers need no further lookups. inflate creates the layout and hands its root to bind.
 * bind looks up each required child in a fixed order and either builds the holder or throws an
 * exception naming the first ID it could not find. Every field is final, so nothing changes after
 * construction.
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

/**
 * Implements ViewBinding, so getRoot exposes the layout's top view to code that handles bindings
 * generically.
 */
public final class FragmentOnetapVerifyScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat checkTermsTips;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView indicatorEnd;

  @NonNull
  public final AppCompatImageView indicatorMiddle;

  @NonNull
  public final AppCompatImageView indicatorStart;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView oneTapPhoneNumber;

  @NonNull
  public final LinearLayout oneTapSignIn;

  @NonNull
  public final AppCompatTextView oneTapSignInText;

  @NonNull
  public final AppCompatTextView otherLoginText;

  @NonNull
  public final AppCompatCheckBox termCheckBox;

  @NonNull
  public final AppCompatTextView termLink;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final AppCompatTextView visitorLoginText;

  /**
   * bind calls this only after checking each child for null, which backs the NonNull marks on the
   * fields.
   */
  public FragmentOnetapVerifyScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat checkTermsTips, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView indicatorEnd, @NonNull AppCompatImageView indicatorMiddle,
      @NonNull AppCompatImageView indicatorStart, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatTextView oneTapPhoneNumber, @NonNull LinearLayout oneTapSignIn,
      @NonNull AppCompatTextView oneTapSignInText, @NonNull AppCompatTextView otherLoginText,
      @NonNull AppCompatCheckBox termCheckBox, @NonNull AppCompatTextView termLink,
      @NonNull LinearLayout termsContainer, @NonNull AppCompatTextView visitorLoginText) {
    this.rootView = rootView;
    this.checkTermsTips = checkTermsTips;
    this.closeImage = closeImage;
    this.indicatorEnd = indicatorEnd;
    this.indicatorMiddle = indicatorMiddle;
    this.indicatorStart = indicatorStart;
    this.logoImage = logoImage;
    this.oneTapPhoneNumber = oneTapPhoneNumber;
    this.oneTapSignIn = oneTapSignIn;
    this.oneTapSignInText = oneTapSignInText;
    this.otherLoginText = otherLoginText;
    this.termCheckBox = termCheckBox;
    this.termLink = termLink;
    this.termsContainer = termsContainer;
    this.visitorLoginText = visitorLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnetapVerifyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnetapVerifyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater and the view is added afterwards, so bind always receives
    // the layout's own root and not the parent. The parent still supplies layout parameters. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_onetap_verify_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnetapVerifyScreenBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup leaves this labelled block as soon as a view is missing; reaching the return
    // means all fourteen children were found. Example: if imgClose and logo are both absent, the
    // exception names imgClose because it is checked first.
    missingId: {
      id = R.id.check_terms_tips;
      LinearLayoutCompat checkTermsTips = ViewBindings.findChildViewById(rootView, id);
      if (checkTermsTips == null) {
        break missingId;
      }

      // Field names need not match IDs: imgClose fills closeImage, logo fills logoImage, and
      // otherLogin and visitorLogin fill the fields ending in Text.
      id = R.id.imgClose;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.indicatorEnd;
      AppCompatImageView indicatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (indicatorEnd == null) {
        break missingId;
      }

      id = R.id.indicatorMiddle;
      AppCompatImageView indicatorMiddle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMiddle == null) {
        break missingId;
      }

      id = R.id.indicatorStart;
      AppCompatImageView indicatorStart = ViewBindings.findChildViewById(rootView, id);
      if (indicatorStart == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.oneTapPhoneNumber;
      AppCompatTextView oneTapPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (oneTapPhoneNumber == null) {
        break missingId;
      }

      id = R.id.oneTapSignIn;
      LinearLayout oneTapSignIn = ViewBindings.findChildViewById(rootView, id);
      if (oneTapSignIn == null) {
        break missingId;
      }

      id = R.id.oneTapSignInText;
      AppCompatTextView oneTapSignInText = ViewBindings.findChildViewById(rootView, id);
      if (oneTapSignInText == null) {
        break missingId;
      }

      id = R.id.otherLogin;
      AppCompatTextView otherLoginText = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginText == null) {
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
      LinearLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.visitorLogin;
      AppCompatTextView visitorLoginText = ViewBindings.findChildViewById(rootView, id);
      if (visitorLoginText == null) {
        break missingId;
      }

      // The root itself is cast, so this layout's top-level view must be a ConstraintLayout.
      return new FragmentOnetapVerifyScreenBinding((ConstraintLayout) rootView, checkTermsTips,
          closeImage, indicatorEnd, indicatorMiddle, indicatorStart, logoImage, oneTapPhoneNumber,
          oneTapSignIn, oneTapSignInText, otherLoginText, termCheckBox, termLink, termsContainer,
          visitorLoginText);
    }
    // getResourceName gives the full package:type/name form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
