/*
 * Connects a screen fragment to Hilt injection on top of BaseScreenFragment. On the first onAttach
 * it wraps the host context with this fragment, keeps the wrapper, and has the fragment component
 * inject the concrete LoginScreenFragment. The component manager is created lazily under a lock
 * and supplies generatedComponent for inject. getContext returns only that wrapper, so it gives
 * null before the first attach.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.login;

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

public abstract class Hilt_LoginScreenFragment extends BaseScreenFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Assigned once, by the first attach, and never reset; this is what stops a second injection.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the lock-free read in componentManager never sees a half-built manager.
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
        // Double-checked locking: only the first caller creates the manager; later callers skip
        // the lock.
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
        // When Hilt has no fragment factory to offer, the inherited default factory is returned.
        ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentFactory != null) {
            return fragmentFactory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    private void initializeComponentContext() {
        // Either onAttach overload can arrive first; the null check makes every later call a
        // no-op.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Done during attach, so injected fields exist before onCreate and later callbacks.
            inject();
        }
    }

    /**
     * unsafeCast skips the type check, so the concrete class must be LoginScreenFragment.
     */
    public void inject() {
        ((LoginScreenComponent) generatedComponent()).inject(UnsafeCasts
                .<LoginScreenFragment>unsafeCast(this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when the fragment is reattached to an activity other than the one its stored
        // wrapper belongs to.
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
        // Inflated views receive a context wrapped with this fragment instead of the bare host
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
