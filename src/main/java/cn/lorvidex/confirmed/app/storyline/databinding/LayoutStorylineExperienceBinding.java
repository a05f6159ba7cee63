/*
 * Holds typed references to the bottom logo image and the experience view of
 * layout_storyline_experience, and provides static factories for obtaining such a binding. Inflate
 * overloads reach ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind,
 * both with that layout id. Overloads without a component argument substitute DataBindingUtil's
 * default component. The concrete subclass resolves both views and hands them in.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineExpView;

public abstract class LayoutStorylineExperienceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomLogo;

  @NonNull
  public final AdiStorylineExpView expView;

  /**
   * _localFieldCount is forwarded unchanged and is 0 in the shown subclass, which observes no
   * fields.
   */
  public LayoutStorylineExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomLogo, AdiStorylineExpView expView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLogo = bottomLogo;
    this.expView = expView;
  }

  @NonNull
  public static LayoutStorylineExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStorylineExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStorylineExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_storyline_experience, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutStorylineExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and no attaching.
    return (LayoutStorylineExperienceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_storyline_experience, null, false, component);
  }

  public static LayoutStorylineExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStorylineExperienceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view. The layout id tells the library which binding class to build.
    return (LayoutStorylineExperienceBinding)bind(component, view, R.layout.layout_storyline_experience);
  }
}
