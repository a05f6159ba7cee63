/*
 * Builds the typed handle for the storyline chat full-image layout, whose one exposed view is the
 * LargeImageView in largeImage. Every inflate and bind overload funnels into ViewDataBinding with
 * R.layout.fragment_storyline_chat_full_image, substituting DataBindingUtil's default component
 * when the caller gives none. The library returns the concrete subclass, which passes the view to
 * the constructor.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.largeimage.LargeImageView;

public abstract class FragmentStorylineChatFullImageBinding extends ViewDataBinding {
  @NonNull
  public final LargeImageView largeImage;

  /**
   * Stores the view the subclass took from slot 1 of its bindings array.
   */
  public FragmentStorylineChatFullImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LargeImageView largeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.largeImage = largeImage;
  }

  @NonNull
  public static FragmentStorylineChatFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStorylineChatFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorylineChatFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true, then returns the binding mapped to this
    // layout.
    return ViewDataBinding.<FragmentStorylineChatFullImageBinding>inflateInternal(inflater, R.layout.fragment_storyline_chat_full_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStorylineChatFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the inflated view detached.
    return ViewDataBinding.<FragmentStorylineChatFullImageBinding>inflateInternal(inflater, R.layout.fragment_storyline_chat_full_image, null, false, component);
  }

  public static FragmentStorylineChatFullImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorylineChatFullImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from the full-image layout.
    return (FragmentStorylineChatFullImageBinding)bind(component, view, R.layout.fragment_storyline_chat_full_image);
  }
}
