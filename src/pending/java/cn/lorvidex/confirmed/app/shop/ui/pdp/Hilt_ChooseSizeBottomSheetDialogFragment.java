/*
 * Prepares the size-choice dialog fragment when it first attaches. It builds a wrapped context
 * once and injects the fragment's fields. Either onAttach overload calls
 * initializeComponentContext, which wraps the host context and then calls inject. inject gets a
 * ChooseSizeBottomSheetComponent from a FragmentComponentManager that is created lazily.
 * getContext, the default view-model factory and layout inflation all use that wrapper, and
 * getContext is null before the first attach.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import c.a.a.a.r.h.h.ChooseSizeBottomSheetComponent;

import cn.lorvidex.confirmed.app.core.ui.BaseDialogFragment;

import e.m.f.g.b.HiltViewModelFactory;
import e.m.f.g.c.FragmentComponentManager;
import e.m.h.GeneratedComponentManager;
import e.m.h.Preconditions;
import e.m.h.UnsafeCasts;

public abstract class Hilt_ChooseSizeBottomSheetDialogFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked read in componentManager never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Goes through super.getContext(), since this class's getContext would return the null
            // field.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Called only once. The null check makes every later attach skip it.
            this.inject();
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The inner check keeps a second thread from replacing a manager
        // that was just created.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }

        return this.componentManagerInstance;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory when createFactory gives null.
        ViewModelProvider.Factory factory = HiltViewModelFactory.createFactory(this);
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * The cast fails with ClassCastException if generatedComponent is not a
     * ChooseSizeBottomSheetComponent.
     */
    public void inject() {
        ((ChooseSizeBottomSheetComponent) this.generatedComponent()).inject(UnsafeCasts.cast(this));
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflates views against the context that cloneInContext builds for this fragment.
        return LayoutInflater.from(FragmentComponentManager.cloneInContext(inflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // If a wrapper already exists, it must belong to this activity, or the state check fails.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.getActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
    }

}
