/*
 * Declares the binding for the chat full-image view, whose single reference is a LargeImageView.
 * The static inflate and bind overloads resolve the binding through ViewDataBinding with this
 * layout's resource ID. When no component is given, they use DataBindingUtil's default one, and
 * the concrete subclass supplies the view.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.services.resource.widget.largeimage.LargeImageView;

public abstract class FragmentStorylineChatFullImageBinding extends ViewDataBinding {
  @NonNull
  public final LargeImageView largeImageView;

  /**
   * The one child view is stored as passed and is final afterwards.
   */
  public FragmentStorylineChatFullImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LargeImageView largeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.largeImageView = largeImageView;
  }

  @NonNull
  public static FragmentStorylineChatFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStorylineChatFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorylineChatFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStorylineChatFullImageBinding>inflateInternal(inflater, R.layout.fragment_storyline_chat_full_image, root, attachToRoot, component);
  }

  public static FragmentStorylineChatFullImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorylineChatFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentStorylineChatFullImageBinding>inflateInternal(inflater, R.layout.fragment_storyline_chat_full_image, null, false, component);
  }

  @Deprecated
  public static FragmentStorylineChatFullImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The type argument lets ViewDataBinding.bind return this binding type without a written cast.
    // The view must still come from fragment_storyline_chat_full_image.
    return ViewDataBinding.<FragmentStorylineChatFullImageBinding>bind(component, view, R.layout.fragment_storyline_chat_full_image);
  }
}
