/*
 * Holds the splash screen's views, located by id in an inflated layout, using plain view binding
 * with no variables and no rebind cycle. inflate creates the layout and hands its root to bind.
 * bind looks up every required child in turn and builds the holder only when all nine are found.
 * If one is absent, bind throws a NullPointerException naming the first missing id's resource, so
 * a layout that drops or renames a view fails at bind time rather than later, when the view is
 * used.
 */
package cn.lorvidex.confirmed.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.home.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Every field is final and set once by the constructor, so a holder always refers to the same
 * views.
 */
public final class FragmentSplashScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final AppCompatTextView configurableButton;

  @NonNull
  public final AppCompatTextView configurableTitle;

  @NonNull
  public final AppCompatTextView countdownText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ConstraintLayout logoLayout;

  @NonNull
  public final ConstraintLayout splashLayout;

  @NonNull
  public final AppCompatImageView splitLine;

  public FragmentSplashScreenBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull AppCompatTextView configurableButton,
      @NonNull AppCompatTextView configurableTitle, @NonNull AppCompatTextView countdownText,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView logo,
      @NonNull ConstraintLayout logoLayout, @NonNull ConstraintLayout splashLayout,
      @NonNull AppCompatImageView splitLine) {
    this.rootView = rootView;
    this.anim = anim;
    this.configurableButton = configurableButton;
    this.configurableTitle = configurableTitle;
    this.countdownText = countdownText;
    this.image = image;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.splashLayout = splashLayout;
    this.splitLine = splitLine;
  }

  /**
   * Returns the FrameLayout root, which is the view to hand to a fragment or container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent together with false yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching here would make inflate return
    // the parent and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_splash_screen, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so after a break id holds the first view not
    // found. For example, if countdown_text is missing, anim and the two configurable views are
    // found, then id becomes R.id.countdown_text and the message names that resource.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.configurable_button;
      AppCompatTextView configurableButton = ViewBindings.findChildViewById(rootView, id);
      if (configurableButton == null) {
        break missingId;
      }

      id = R.id.configurable_title;
      AppCompatTextView configurableTitle = ViewBindings.findChildViewById(rootView, id);
      if (configurableTitle == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      AppCompatTextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      ConstraintLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.splash_layout;
      ConstraintLayout splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }

      id = R.id.split_line;
      AppCompatImageView splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSplashScreenBinding((FrameLayout) rootView, anim, configurableButton,
          configurableTitle, countdownText, image, logo, logoLayout, splashLayout, splitLine);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
