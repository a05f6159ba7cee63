/*
 * Gives typed access to the item_article_immersive_placeholder layout, whose root view is exposed
 * as placeholder. Callers get an instance in one of two ways: inflate builds a new view tree from
 * the layout id, and bind wraps a tree already inflated from that layout. The
 * ItemArticleImmersivePlaceholderBindingImpl subclass passes the placeholder view to the
 * constructor.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

@SuppressWarnings("deprecation")
public abstract class ItemArticleImmersivePlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final View placeholder;

  public ItemArticleImmersivePlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
  }

  @NonNull
  public static ItemArticleImmersivePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleImmersivePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id. With attachToRoot true the new tree is added to root; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ItemArticleImmersivePlaceholderBinding>inflateInternal(inflater, R.layout.item_article_immersive_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleImmersivePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleImmersivePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticleImmersivePlaceholderBinding>inflateInternal(inflater, R.layout.item_article_immersive_placeholder, null, false, component);
  }

  public static ItemArticleImmersivePlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleImmersivePlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and narrows it to this
    // type.
    return (ItemArticleImmersivePlaceholderBinding)bind(component, view, R.layout.item_article_immersive_placeholder);
  }
}
