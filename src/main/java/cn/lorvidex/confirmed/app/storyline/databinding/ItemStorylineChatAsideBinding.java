/*
 * Abstract binding for the aside chat item layout, exposing its single content text view and the
 * usual factories to inflate R.layout.item_storyline_chat_aside or bind to an existing instance of
 * it.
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
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

public abstract class ItemStorylineChatAsideBinding extends ViewDataBinding {
  @NonNull
  public final AdiStorylineTextView content;

  /**
   * Keeps the content view passed in by the subclass; the layout declares no variables, so there
   * is no setter here.
   */
  public ItemStorylineChatAsideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdiStorylineTextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ItemStorylineChatAsideBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStorylineChatAsideBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStorylineChatAsideBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemStorylineChatAsideBinding>inflateInternal(inflater, R.layout.item_storyline_chat_aside, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStorylineChatAsideBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStorylineChatAsideBinding>inflateInternal(inflater, R.layout.item_storyline_chat_aside, null, false, component);
  }

  public static ItemStorylineChatAsideBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStorylineChatAsideBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_storyline_chat_aside layout for this cast to
    // hold.
    return (ItemStorylineChatAsideBinding)bind(component, view, R.layout.item_storyline_chat_aside);
  }
}
