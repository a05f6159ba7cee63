/*
 * View binding, without data binding, for the refresh header layout: a FrameLayout root that holds
 * a Lottie animation and a text view. inflate always inflates detached and adds the root by hand
 * when asked. bind then looks up both children and fails fast, naming the first id it cannot find.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutStorylineRefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AdiStorylineTextView refreshText;

  public LayoutStorylineRefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull AdiStorylineTextView refreshText) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStorylineRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStorylineRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation never attaches; attachment happens below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_storyline_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStorylineRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id; for example, if
    // R.id.textView is absent, the block exits at the second lookup and the message names that
    // resource.
    missingId: {
      id = R.id.loadingAnimationView;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.textView;
      AdiStorylineTextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new LayoutStorylineRefreshHeaderBinding((FrameLayout) rootView, loadingAnimation,
          refreshText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only after a break, so id is the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
