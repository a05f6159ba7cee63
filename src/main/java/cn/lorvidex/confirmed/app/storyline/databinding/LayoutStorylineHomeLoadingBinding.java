/*
 * Holds the five views of the storyline home loading layout, namely a Guideline, a
 * RealtimeBlendView and three text views, plus a bindable view-model slot. Every inflate and bind
 * overload reaches a runtime call keyed by R.layout.layout_storyline_home_loading, and supplies
 * DataBindingUtil.getDefaultComponent() when a caller gives none. The constructor sets each final
 * view field exactly once.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.ui.home.StorylineHomeScreenViewModel;
import cn.lorvidex.confirmed.app.storyline.widget.RealtimeBlendView;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

public abstract class LayoutStorylineHomeLoadingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline loadingLine;

  @NonNull
  public final AdiStorylineTextView loadingText;

  @NonNull
  public final RealtimeBlendView logoView;

  @NonNull
  public final AppCompatTextView nextOpeningTimeLabel;

  @NonNull
  public final AdiStorylineTextView nextOpeningTimeText;

  /**
   * Stays null until setViewModel stores a model; getViewModel reads it back.
   */
  @Bindable
  public StorylineHomeScreenViewModel mViewModel;

  /**
   * loadingText and nextOpeningTimeText are both AdiStorylineTextView, so their order must match
   * the subclass call or the two texts swap silently.
   */
  public LayoutStorylineHomeLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline loadingLine, AdiStorylineTextView loadingText,
      RealtimeBlendView logoView, AppCompatTextView nextOpeningTimeLabel,
      AdiStorylineTextView nextOpeningTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLine = loadingLine;
    this.loadingText = loadingText;
    this.logoView = logoView;
    this.nextOpeningTimeLabel = nextOpeningTimeLabel;
    this.nextOpeningTimeText = nextOpeningTimeText;
  }

  public abstract void setViewModel(@Nullable StorylineHomeScreenViewModel viewModel);

  @Nullable
  public StorylineHomeScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutStorylineHomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStorylineHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStorylineHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStorylineHomeLoadingBinding>inflateInternal(inflater, R.layout.layout_storyline_home_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStorylineHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned detached.
    return ViewDataBinding.<LayoutStorylineHomeLoadingBinding>inflateInternal(inflater, R.layout.layout_storyline_home_loading, null, false, component);
  }

  public static LayoutStorylineHomeLoadingBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStorylineHomeLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for this layout id from the inherited static bind and casts it.
    return (LayoutStorylineHomeLoadingBinding)bind(component, view, R.layout.layout_storyline_home_loading);
  }
}
