/*
 * Gives this screen fragment Hilt injection. Attaching creates a fragment-bound ContextWrapper
 * over the host context, stores it, and injects the concrete subclass via the component held by
 * componentManager, which is created lazily under a lock. The wrapped context also backs
 * getContext and the layout inflater, and Hilt's ViewModel factory is preferred over the base one.
 */
package cn.lorvidex.confirmed.app.shop.ui.shop;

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

public abstract class Hilt_ShopScreenFragment extends BaseScreenFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  /**
   * Lock used only while creating componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Guarded by the null check so inject runs once, whichever onAttach overload arrives first.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      inject();
    }
  }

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
    // Triggers creation of the manager if no earlier call has done so.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null before onAttach; afterwards the wrapper, not the raw host context.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A null factory from Hilt leads to the base class default.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(/* fragment= */ this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  public void inject() {
    ((ShopScreenFragmentComponent) generatedComponent()).inject(UnsafeCasts.<ShopScreenFragment>unsafeCast(this));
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
    // Inflated views receive a context wrapped for this fragment rather than the plain inflater
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes on first attach, when no wrapper exists yet, and on re-attach to the same activity;
    // any other activity fails the check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    initializeComponentContext();
  }
}
