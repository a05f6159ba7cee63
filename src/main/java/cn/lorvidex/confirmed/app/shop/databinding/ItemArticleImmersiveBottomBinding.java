/*
 * Declares the views of an article bottom bar: the root layout, a label, title, subtitle and like
 * button, with no bindable variables. Static helpers inflate
 * R.layout.item_article_immersive_bottom or bind an existing view. Helpers without a component
 * argument forward to deprecated overloads using the library's default component.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemArticleImmersiveBottomBinding extends ViewDataBinding {
  /**
   * This is the layout root itself, filled from slot 0, the same view the base class holds as
   * root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView likeButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores views the subclass has already located; the parameter order fixes which mapped slot
   * becomes which field.
   */
  public ItemArticleImmersiveBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView labelText,
      AppCompatImageView likeButton, AppCompatTextView subtitleText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.likeButton = likeButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemArticleImmersiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemArticleImmersiveBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static ItemArticleImmersiveBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleImmersiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params, and the view is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemArticleImmersiveBottomBinding>inflateInternal(inflater, R.layout.item_article_immersive_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemArticleImmersiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticleImmersiveBottomBinding>inflateInternal(inflater, R.layout.item_article_immersive_bottom, null, false, component);
  }

  /**
   * Casts the base class result to this type.
   */
  @Deprecated
  public static ItemArticleImmersiveBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemArticleImmersiveBottomBinding)bind(component, view, R.layout.item_article_immersive_bottom);
  }
}
