/*
 * Wires Hilt injection into the favourite editorial screen fragment. The first onAttach builds a
 * wrapper around the host context, stores it in componentContext and calls inject. inject passes
 * the fragment to FavoriteEditorialComponent, which comes from the lazily created manager behind
 * componentManager. From then on, getContext, inflated layouts and the default ViewModel factory
 * all rely on that component-backed context or factory.
 */
package cn.lorvidex.confirmed.app.account.ui.favorite.editorial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;

import cn.lorvidex.confirmed.app.core.ui.BaseScreenFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FavoriteEditorialScreenFragment extends BaseScreenFragment implements GeneratedComponentManager<Object> {
  /**
   * Assigned once on the first attach and not cleared here. That single assignment is what limits
   * inject to one run per instance.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so a reader that skips componentLock still sees a completely constructed manager.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  private void initializeComponentContext() {
    // Calls super.getContext() because the getContext override below only returns this field,
    // which is null at this point. The field is set before inject, so code run during injection
    // can already read the wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  public final FragmentComponentManager componentManager() {
    // The check outside the lock avoids synchronizing after creation. The repeat check under
    // componentLock keeps two threads from both building a manager.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the component manager that holds the generated Hilt component for this Fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The first call here also triggers creation of the manager through componentManager.
    return componentManager().generatedComponent();
  }

  // Null until the fragment has been attached.
  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // Prefers the Hilt factory, and a null result drops back to the factory from
    // BaseScreenFragment.
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * The casts are unchecked. Within this class it runs only from initializeComponentContext, once
   * componentContext holds the wrapper.
   */
  public void inject() {
    ((FavoriteEditorialComponent) generatedComponent()).inject(
        (FavoriteEditorialScreenFragment) UnsafeCasts.unsafeCast(this));
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // When both onAttach overloads run, the null check in initializeComponentContext keeps the
    // second from injecting again.
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Rebuilds the inflater over a wrapper of super's inflater and this fragment, so views
    // inflated from it carry a context tied to this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet, or when the activity found through the wrapper is the
    // very instance given now. A different activity, such as a recreated one, makes this false.
    boolean componentContextValid =
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
    // Fails the attach with the message below instead of letting the fragment keep a wrapper from
    // another activity.
    Preconditions.checkState(
        componentContextValid,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
  }
}
