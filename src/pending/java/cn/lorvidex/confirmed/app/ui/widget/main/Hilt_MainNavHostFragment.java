/*
 * Injects MainNavHostFragment's dependencies the first time the fragment is attached, for a
 * navigation host fragment. Both onAttach overloads call initializeComponentContext, which wraps
 * the superclass context with FragmentComponentManager and then calls inject(). inject() casts the
 * lazily built component to MainNavHostFragmentComponent. getContext() returns that wrapper
 * instead of the raw context, and onGetLayoutInflater wraps the inflater the same way, so inflated
 * views resolve through the component context. The null check on componentContext makes this setup
 * one-time even when both overloads run.
 */
package cn.lorvidex.confirmed.app.ui.widget.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.di.generated.injector.ui.widget.main.MainNavHostFragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainNavHostFragment extends NavHostFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, then set once and kept.
     */
    public ContextWrapper componentContext;

    /** The lazily-created ComponentManager for this {@link Fragment}. */
    public volatile FragmentComponentManager componentManager;

    /* A lock for double-checked locking on componentManager(). */
    public final Object componentManagerLock = new Object();

    /** Inject the Fragment when the Fragment is attached to the parent Activity. */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Sits inside the null check, so a second attach reaches neither the wrapping nor the
            // injection again.
            inject();
        }
    }

    /**
     * Double-checked locking: at most one FragmentComponentManager is created even if two threads
     * call this at the same time before it exists.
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

    /** Creates a new component manager for this Fragment. Subclasses can override to create a different one. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, because componentContext is only assigned in
        // initializeComponentContext.
        return componentContext;
    }


    @SuppressWarnings("deprecation")
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        ((MainNavHostFragmentComponent) generatedComponent()).inject((MainNavHostFragment) UnsafeCasts.unsafeCast(this));
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrap the inflater so that it uses the fragment's component context.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping here keeps views inflated by this fragment on the component context, not the
        // plain activity context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The component context may already have been set by onAttach(Context); it must belong to the same activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        // Once the check above passes with componentContext already set, this call does nothing.
        initializeComponentContext();
    }
}
