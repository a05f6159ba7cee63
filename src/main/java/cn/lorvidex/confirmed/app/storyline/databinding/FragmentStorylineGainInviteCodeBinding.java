/*
 * Holds typed references to the root ConstraintLayout and seven child views of the invite-code
 * fragment layout. inflate builds the view tree and hands it to bind, which looks up each child by
 * id and throws if any of them is absent, so every binding it returns has all fields set. There
 * are no variables or observers here; each field is final and assigned once in the constructor.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentStorylineGainInviteCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final AdiStorylineTextView closeButton;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout loadingAnimationLayout;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  public FragmentStorylineGainInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backButton, @NonNull AdiStorylineTextView closeButton,
      @NonNull AppCompatTextView contentText, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LinearLayout loadingAnimationLayout, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.loadingAnimation = loadingAnimation;
    this.loadingAnimationLayout = loadingAnimationLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static FragmentStorylineGainInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are derived from a container and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorylineGainInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. A non-null parent only supplies layout params, and
    // attaching is done by hand below, which needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_storyline_gain_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorylineGainInviteCodeBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path. A full
    // success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches the descendants of rootView. Checks run in this order, so if
      // both content and title are absent, content is the one reported.
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AdiStorylineTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.loadingAnimationView;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loadingAnimationViewLayout;
      LinearLayout loadingAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationLayout == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so the root element of the layout has to be one.
      return new FragmentStorylineGainInviteCodeBinding((ConstraintLayout) rootView, backButton,
          closeButton, contentText, loadingAnimation, loadingAnimationLayout, subTitle, title);
    }
    // getResourceName gives the full package:type/name form, so a missing close button is reported
    // as something ending in ":id/close_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
