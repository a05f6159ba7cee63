/*
 * Holds typed references to the share-image screen's views and offers static entry points that
 * inflate that layout or attach to an already inflated copy. The fifteen view fields are final and
 * filled once by the constructor, which the concrete binding for
 * R.layout.fragment_storyline_share_image_screen calls. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those delegate to
 * ViewDataBinding.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.services.resource.share.LongImageView;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar;

public abstract class FragmentStorylineShareImageScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AdiStorylineTextView closeBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView shareCodeTitle;

  @NonNull
  public final AppCompatImageView shareFriendIcon;

  @NonNull
  public final AppCompatTextView shareFriendText;

  @NonNull
  public final LongImageView shareImage;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatImageView shareMomentsIcon;

  @NonNull
  public final AppCompatTextView shareMomentsText;

  @NonNull
  public final AppCompatImageView shareOtherIcon;

  @NonNull
  public final AppCompatTextView shareOtherText;

  @NonNull
  public final AppCompatTextView shareTitle;

  @NonNull
  public final AdiSnackBar snackBar;

  /**
   * Stores each view passed by a subclass; _localFieldCount goes to ViewDataBinding and states how
   * many observed fields the subclass tracks.
   */
  public FragmentStorylineShareImageScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backBtn, Barrier barrier, AdiStorylineTextView closeBtn,
      ScrollView scrollView, AppCompatTextView shareCodeTitle, AppCompatImageView shareFriendIcon,
      AppCompatTextView shareFriendText, LongImageView shareImage, ConstraintLayout shareLayout,
      AppCompatImageView shareMomentsIcon, AppCompatTextView shareMomentsText,
      AppCompatImageView shareOtherIcon, AppCompatTextView shareOtherText,
      AppCompatTextView shareTitle, AdiSnackBar snackBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.barrier = barrier;
    this.closeBtn = closeBtn;
    this.scrollView = scrollView;
    this.shareCodeTitle = shareCodeTitle;
    this.shareFriendIcon = shareFriendIcon;
    this.shareFriendText = shareFriendText;
    this.shareImage = shareImage;
    this.shareLayout = shareLayout;
    this.shareMomentsIcon = shareMomentsIcon;
    this.shareMomentsText = shareMomentsText;
    this.shareOtherIcon = shareOtherIcon;
    this.shareOtherText = shareOtherText;
    this.shareTitle = shareTitle;
    this.snackBar = snackBar;
  }

  @NonNull
  public static FragmentStorylineShareImageScreenBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStorylineShareImageScreenBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStorylineShareImageScreenBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding built for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<FragmentStorylineShareImageScreenBinding>inflateInternal(inflater, R.layout.fragment_storyline_share_image_screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStorylineShareImageScreenBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStorylineShareImageScreenBinding>inflateInternal(inflater, R.layout.fragment_storyline_share_image_screen, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_storyline_share_image_screen layout for the
   * cast in the overload below to hold.
   */
  public static FragmentStorylineShareImageScreenBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorylineShareImageScreenBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind uses the layout id to choose which binding to build for the view, and the result is
    // cast to this type.
    return (FragmentStorylineShareImageScreenBinding)bind(component, view, R.layout.fragment_storyline_share_image_screen);
  }
}
