/*
 * Declares the typed references for the storyline chat screen: a RecyclerView and a
 * SmartRefreshLayout, plus the toolbar and experience layouts as nested bindings. It also carries
 * one bindable variable, the StorylineChatScreenViewModel, whose setter is left abstract for the
 * concrete subclass. Instances come from the static inflate and bind methods. These resolve this
 * layout's resource ID through ViewDataBinding and fall back to DataBindingUtil's default
 * component.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.ui.chat.StorylineChatScreenViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentStorylineChatScreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutStorylineExperienceBinding experienceLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStorylineToolbarBinding toolbarLayout;

  /**
   * Starts null here and holds whatever the subclass stores through setViewModel; getViewModel
   * returns it unchanged.
   */
  @Bindable
  public StorylineChatScreenViewModel mViewModel;

  public FragmentStorylineChatScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView,
      LayoutStorylineExperienceBinding experienceLayout, SmartRefreshLayout refreshLayout,
      LayoutStorylineToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.experienceLayout = experienceLayout;
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The concrete subclass decides how a new view model is stored and how it reaches the views.
   */
  public abstract void setViewModel(@Nullable StorylineChatScreenViewModel viewModel);

  @Nullable
  public StorylineChatScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStorylineChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStorylineChatScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorylineChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, each passing this layout's
    // resource ID.
    return ViewDataBinding.<FragmentStorylineChatScreenBinding>inflateInternal(inflater, R.layout.fragment_storyline_chat_screen, root, attachToRoot, component);
  }

  public static FragmentStorylineChatScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorylineChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root itself.
    return ViewDataBinding.<FragmentStorylineChatScreenBinding>inflateInternal(inflater, R.layout.fragment_storyline_chat_screen, null, false, component);
  }

  @Deprecated
  public static FragmentStorylineChatScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view inflated from fragment_storyline_chat_screen, because bind selects the
    // binding class by that layout ID.
    return (FragmentStorylineChatScreenBinding) bind(component, view, R.layout.fragment_storyline_chat_screen);
  }
}
