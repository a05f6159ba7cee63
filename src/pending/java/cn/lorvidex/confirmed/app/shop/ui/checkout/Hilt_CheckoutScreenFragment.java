/*
 * Connects a screen fragment to Hilt injection on top of BaseScreenFragment. The first onAttach
 * wraps the host context with this fragment, stores that wrapper, and has the fragment component
 * inject the concrete CheckoutScreenFragment. The component manager is created lazily under a lock
 * and backs generatedComponent, which inject calls. getContext returns only that wrapper, so
 * before the first attach it gives null.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout;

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

public abstract class Hilt_CheckoutScreenFragment extends BaseScreenFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach and never replaced, so injection runs a single time.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked read in componentManager sees the manager fully built.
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
        // Double-checked locking: only one manager is ever created even if threads race here.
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
        // Returns the superclass default factory if Hilt supplies none for this fragment.
        ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentFactory != null) {
            return fragmentFactory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    private void initializeComponentContext() {
        // Whichever onAttach overload comes first sets things up; the rest are no-ops.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Injection runs during attach, so fields are populated before onCreate.
            inject();
        }
    }

    /**
     * unsafeCast skips the type check, so the concrete class must be CheckoutScreenFragment.
     */
    public void inject() {
        ((CheckoutScreenComponent) generatedComponent()).inject(UnsafeCasts
                .<CheckoutScreenFragment>unsafeCast(this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when the stored wrapper belongs to an activity different from the one now
        // attaching.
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
        // Inflated views get a context wrapped with this fragment rather than the bare host
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
