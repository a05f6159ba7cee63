/*
 * Sets up the return reason screen fragment on its first attach. It builds a wrapped context once,
 * injects the fragment's fields, and then serves that wrapper from getContext. Both onAttach
 * overloads go through initializeComponentContext. It creates the wrapper and then calls inject,
 * which asks a FragmentComponentManager, created lazily, for a ReturnReasonScreenComponent.
 * View-model factories and layout inflation also go through the same wrapper, and getContext
 * returns null before any attach.
 */
package cn.lorvidex.confirmed.app.shop.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import c.a.a.a.r.h.g.ReturnReasonScreenComponent;

import cn.lorvidex.confirmed.app.core.ui.BaseScreenFragment;

import e.m.f.g.b.HiltViewModelFactory;
import e.m.f.g.c.FragmentComponentManager;
import e.m.h.GeneratedComponentManager;
import e.m.h.Preconditions;
import e.m.h.UnsafeCasts;

public abstract class Hilt_ReturnReasonScreenFragment extends BaseScreenFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Volatile, so a thread that reads a non-null value without the lock sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();

    private void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext() is required here because the overridden getContext would return
            // the still-null field.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs after the field is set. Any later attach finds it non-null and skips injection.
            inject();
        }
    }

    public final FragmentComponentManager componentManager() {
        // Checked twice. The check under the lock stops two threads from each building their own
        // manager.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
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
        // Uses the superclass factory when none is returned.
        ViewModelProvider.Factory factory = HiltViewModelFactory.createFactory(this);
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    public void inject() {
        // The typed local makes the call pick the component's inject overload for
        // ReturnReasonScreenFragment.
        ReturnReasonScreenFragment fragment = UnsafeCasts.cast(this);
        ((ReturnReasonScreenComponent) this.generatedComponent())
                .inject(fragment);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater oldLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // LayoutInflater.from gets an inflater for the context that cloneInContext builds around
        // this fragment.
        return LayoutInflater.from(FragmentComponentManager.cloneInContext(oldLayoutInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Rejects a second attach whose activity differs from the one the existing wrapper was
        // built for.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.getActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Skipped if the Context overload already initialised.
        initializeComponentContext();
    }
}
