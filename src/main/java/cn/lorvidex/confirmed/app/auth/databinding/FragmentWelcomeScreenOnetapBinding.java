/*
 * Holds typed references to the views of the one-tap welcome layout, so callers can reach each
 * child without looking it up by id themselves. Both inflate overloads inflate the layout resource
 * and hand the root to bind, which looks up sixteen required children by id and passes them with
 * the root into the constructor. If any child is absent, bind throws before any instance exists,
 * so every field of a constructed binding refers to a found view.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.viewpager2.widget.ViewPager2;

import cn.lorvidex.confirmed.app.auth.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;

public final class FragmentWelcomeScreenOnetapBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout there; a root of any other type makes that
   * cast throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names do not always match the layout ids they come from: this one is R.id.bg, closeImage
   * is R.id.imgClose, termsTips is R.id.check_terms_tips, oneTapSignInButton is R.id.oneTapSignIn
   * and viewPager is R.id.viewPager2, so search by id when tracing a field to the layout.
   */
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final LinearLayoutCompat termsTips;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView indicatorEnd;

  @NonNull
  public final AppCompatImageView indicatorMiddle;

  @NonNull
  public final AppCompatImageView indicatorStart;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView oneTapPhoneNumber;

  @NonNull
  public final AdiButton oneTapSignInButton;

  @NonNull
  public final AppCompatTextView otherLoginText;

  @NonNull
  public final AppCompatCheckBox termCheckBox;

  @NonNull
  public final AppCompatTextView termLink;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatTextView visitorLoginText;

  /**
   * Stores the arguments without checking them; the non-null guarantee comes from bind, which
   * reaches this constructor only after every lookup has succeeded.
   */
  public FragmentWelcomeScreenOnetapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull FrameLayout videoContainer,
      @NonNull LinearLayoutCompat termsTips, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView indicatorEnd, @NonNull AppCompatImageView indicatorMiddle,
      @NonNull AppCompatImageView indicatorStart, @NonNull AppCompatImageView logo,
      @NonNull AppCompatTextView oneTapPhoneNumber, @NonNull AdiButton oneTapSignInButton,
      @NonNull AppCompatTextView otherLoginText, @NonNull AppCompatCheckBox termCheckBox,
      @NonNull AppCompatTextView termLink, @NonNull LinearLayout termsContainer,
      @NonNull ViewPager2 viewPager, @NonNull AppCompatTextView visitorLoginText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.videoContainer = videoContainer;
    this.termsTips = termsTips;
    this.closeImage = closeImage;
    this.indicatorEnd = indicatorEnd;
    this.indicatorMiddle = indicatorMiddle;
    this.indicatorStart = indicatorStart;
    this.logo = logo;
    this.oneTapPhoneNumber = oneTapPhoneNumber;
    this.oneTapSignInButton = oneTapSignInButton;
    this.otherLoginText = otherLoginText;
    this.termCheckBox = termCheckBox;
    this.termLink = termLink;
    this.termsContainer = termsContainer;
    this.viewPager = viewPager;
    this.visitorLoginText = visitorLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is inflated without a
   * parent to build its layout params from and is left detached.
   */
  @NonNull
  public static FragmentWelcomeScreenOnetapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeScreenOnetapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens in the next step instead.
    // Passing parent here still lets the root's layout params come from that parent's type, and
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_welcome_screen_onetap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same views that are now
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeScreenOnetapBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it still names the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only when all
    // sixteen lookups succeed does the return inside the block run.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches the descendants of rootView by id; the result is assigned to a
      // typed local, so a view of another class under this id fails with ClassCastException rather
      // than reading as missing.
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bg_video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.check_terms_tips;
      LinearLayoutCompat termsTips = ViewBindings.findChildViewById(rootView, id);
      if (termsTips == null) {
        break missingId;
      }

      // For example, if the layout has no imgClose, id is left as R.id.imgClose, the block is
      // exited, and the exception names that id.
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
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.oneTapPhoneNumber;
      AppCompatTextView oneTapPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (oneTapPhoneNumber == null) {
        break missingId;
      }

      id = R.id.oneTapSignIn;
      AdiButton oneTapSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (oneTapSignInButton == null) {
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

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.visitorLogin;
      AppCompatTextView visitorLoginText = ViewBindings.findChildViewById(rootView, id);
      if (visitorLoginText == null) {
        break missingId;
      }

      // Reached only with every local non-null, so all seventeen final fields are set.
      return new FragmentWelcomeScreenOnetapBinding((ConstraintLayout) rootView, backgroundImage,
          videoContainer, termsTips, closeImage, indicatorEnd, indicatorMiddle, indicatorStart,
          logo, oneTapPhoneNumber, oneTapSignInButton, otherLoginText, termCheckBox, termLink,
          termsContainer, viewPager, visitorLoginText);
    }
    // getResourceName turns the int id into the "package:id/name" form, which makes the message
    // readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
