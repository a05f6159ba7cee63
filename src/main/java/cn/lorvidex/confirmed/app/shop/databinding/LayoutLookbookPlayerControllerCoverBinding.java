/*
 * Gives typed access to the single cover ImageView of the layout_lookbook_player_controller_cover
 * layout, which has no bindable variables. Callers load the image into coverImage themselves. The
 * static factories inflate the layout or wrap an existing view, filling in DataBindingUtil's
 * default component when none is passed and forwarding the layout id to ViewDataBinding.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class LayoutLookbookPlayerControllerCoverBinding extends ViewDataBinding {
  /**
   * Set once at construction from the view the subclass finds in the layout.
   */
  @NonNull
  public final ImageView coverImage;

  public LayoutLookbookPlayerControllerCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }

  @NonNull
  public static LayoutLookbookPlayerControllerCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLookbookPlayerControllerCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached; the caller adds the root to a hierarchy.
    return ((LayoutLookbookPlayerControllerCoverBinding)ViewDataBinding.<LayoutLookbookPlayerControllerCoverBinding>inflateInternal(inflater, R.layout.layout_lookbook_player_controller_cover, null, false, component));
  }

  @NonNull
  public static LayoutLookbookPlayerControllerCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLookbookPlayerControllerCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When parent is non-null it supplies layout parameters; attachToParent decides whether the
    // root is also added to it.
    return ((LayoutLookbookPlayerControllerCoverBinding)ViewDataBinding.<LayoutLookbookPlayerControllerCoverBinding>inflateInternal(inflater, R.layout.layout_lookbook_player_controller_cover, parent, attachToParent, component));
  }

  public static LayoutLookbookPlayerControllerCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLookbookPlayerControllerCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already holds this layout; the layout id lets the runtime pick the
    // concrete binding for it.
    return (LayoutLookbookPlayerControllerCoverBinding)bind(component, view, R.layout.layout_lookbook_player_controller_cover);
  }
}
