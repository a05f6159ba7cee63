/*
 * Connects this screen fragment to Hilt. Attaching wraps the host context for the fragment, keeps
 * the wrapper in componentContext and injects the concrete subclass through the component from
 * componentManager, which is built lazily. The wrapper then serves getContext and the layout
 * inflater, and Hilt's ViewModel factory replaces the default when present.
 */
package cn.lorvidex.confirmed.app.shop.ui.waitingroom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import cn.lorvidex.confirmed.app.core.ui.BaseScreenFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WaitingRoomScreenFragment extends BaseScreenFragment implements GeneratedComponentManager<Object> {
  /**
   * Non-null means inject has already run for this instance.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call this; only the call that finds the field null injects.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      inject();
    }
  }

  /**
   * Lazy, thread-safe creation: checked once without the lock and again inside it.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, creating it first if needed.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null until the fragment has been attached.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(/* fragment= */ this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Each call injects again, so initializeComponentContext is what limits it to one call.
   */
  public void inject() {
    ((WaitingRoomScreenFragmentComponent) generatedComponent()).inject(UnsafeCasts.<WaitingRoomScreenFragment>unsafeCast(this));
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater returned here carries a fragment-bound context wrapper, not the bare one from
    // super.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A repeat attach must come from the activity behind the stored wrapper; another activity
    // makes the check fail.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    initializeComponentContext();
  }
}
