/*
 * Wires this screen fragment into Hilt. On first attach the host context is wrapped into
 * componentContext and inject fills the concrete subclass from the per-screen component, which
 * componentManager creates on demand under a lock. Later attaches skip injection, and getContext,
 * inflation and ViewModel creation run through the wrapper or Hilt's factory.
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

public abstract class Hilt_RushToBuyResultScreenFragment extends BaseScreenFragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until onAttach; getContext hands this field out directly.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Wrapping comes before inject, and the null check makes repeat calls do nothing.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      inject();
    }
  }

  /**
   * Once a manager is stored, later calls return it without taking the lock; only the first caller
   * inside the lock creates it.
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
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory lets the fragment obtain injected ViewModels; without one the base default is
    // used.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(/* fragment= */ this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * The cast assumes this object is the concrete subclass the component knows how to inject.
   */
  public void inject() {
    ((RushToBuyResultScreenFragmentComponent) generatedComponent()).inject(UnsafeCasts.<RushToBuyResultScreenFragment>unsafeCast(this));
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
    // Wraps the inflater's context so views inflated for this fragment are tied to it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A fragment re-attached to a new activity fails here instead of reusing its old wrapper and
    // injections.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    initializeComponentContext();
  }
}
