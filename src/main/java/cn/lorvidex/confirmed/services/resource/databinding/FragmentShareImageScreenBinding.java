/*
 * Builds the typed handle for the share-image screen layout: each public final field holds one
 * view of that layout, and the static inflate and bind overloads create the handle. The overloads
 * that take no component fetch DataBindingUtil's default component and pass it on. Every path ends
 * in either ViewDataBinding.inflateInternal or the inherited bind, both keyed by
 * R.layout.fragment_share_image_screen, and the library hands back a concrete subclass that fills
 * the fields through the constructor. The fields are final, so the views they point to never
 * change after construction.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.share.LongImageView;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar;

public abstract class FragmentShareImageScreenBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AdiHeadBar headBar;

  @NonNull
  public final AppCompatImageView maskLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageView shareFriendIcon;

  @NonNull
  public final AppCompatTextView shareFriendText;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final LongImageView shareImageLong;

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
  public final AdiSnackBar snackbar;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores each view in
   * its field. The argument order must match the subclass's call exactly: several parameters share
   * a type, such as the AppCompatImageView icons and AppCompatTextView labels, so swapping two of
   * them would still compile but wire the wrong views.
   */
  public FragmentShareImageScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AdiHeadBar headBar, AppCompatImageView maskLayout, ScrollView scrollView,
      AppCompatImageView shareFriendIcon, AppCompatTextView shareFriendText,
      AppCompatImageView shareImage, LongImageView shareImageLong, ConstraintLayout shareLayout,
      AppCompatImageView shareMomentsIcon, AppCompatTextView shareMomentsText,
      AppCompatImageView shareOtherIcon, AppCompatTextView shareOtherText,
      AppCompatTextView shareTitle, AdiSnackBar snackbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.headBar = headBar;
    this.maskLayout = maskLayout;
    this.scrollView = scrollView;
    this.shareFriendIcon = shareFriendIcon;
    this.shareFriendText = shareFriendText;
    this.shareImage = shareImage;
    this.shareImageLong = shareImageLong;
    this.shareLayout = shareLayout;
    this.shareMomentsIcon = shareMomentsIcon;
    this.shareMomentsText = shareMomentsText;
    this.shareOtherIcon = shareOtherIcon;
    this.shareOtherText = shareOtherText;
    this.shareTitle = shareTitle;
    this.snackbar = snackbar;
  }

  @NonNull
  public static FragmentShareImageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, so the layout is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareImageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareImageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding the framework maps to that layout id.
    return ViewDataBinding.<FragmentShareImageScreenBinding>inflateInternal(inflater, R.layout.fragment_share_image_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShareImageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the new view detached; the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentShareImageScreenBinding>inflateInternal(inflater, R.layout.fragment_share_image_screen, null, false, component);
  }

  public static FragmentShareImageScreenBinding bind(@NonNull View view) {
    // Binds an already inflated view, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareImageScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_share_image_screen, since the inherited
    // bind is keyed by that layout id.
    return (FragmentShareImageScreenBinding)bind(component, view, R.layout.fragment_share_image_screen);
  }
}
