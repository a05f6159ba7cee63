/*
 * Connects a screen fragment to Hilt injection on top of BaseScreenFragment. The first onAttach
 * wraps the host context with this fragment, stores it, and then has the fragment component inject
 * the concrete HomeScreenFragment. A lazily created component manager backs generatedComponent,
 * which inject needs. Until the first attach, getContext returns null because it hands back only
 * the stored wrapper.
 */
package cn.lorvidex.confirmed.app.home;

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

public abstract class Hilt_HomeScreenFragment extends BaseScreenFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach; once set it stays, which keeps injection to a single run.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so a manager created on one thread is seen whole by the unlocked check on another.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Creates and returns a component manager for this {@link Fragment}.
     * <p>
     * To override, subclass should override {@link #createComponentManager()} instead of this
     * method.
     */
    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking once the manager exists; the inner one prevents a
        // duplicate under contention.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this {@link Fragment}.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory whenever Hilt returns no fragment factory.
        ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentFactory != null) {
            return fragmentFactory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    private void initializeComponentContext() {
        // Both onAttach overloads call this, and only the first call does any work.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Injection happens inside attach, before onCreate, so fields are ready for the rest
            // of the lifecycle.
            inject();
        }
    }

    /**
     * The unchecked cast requires this object to actually be a HomeScreenFragment.
     */
    public void inject() {
        ((HomeScreenComponent) generatedComponent()).inject(UnsafeCasts
                .<HomeScreenFragment>unsafeCast(this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects reattachment to a different activity than the one the stored wrapper came from;
        // with no wrapper yet it passes.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context with this fragment so inflated views see the fragment-bound
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
