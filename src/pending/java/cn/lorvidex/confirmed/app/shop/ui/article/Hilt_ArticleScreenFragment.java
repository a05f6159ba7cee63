/*
 * Connects a fragment to Hilt injection on top of EditorialSubScreenFragment. The first onAttach
 * wraps the host context with this fragment, stores that wrapper, and then has the fragment
 * component inject the concrete ArticleScreenFragment. The component manager is created lazily
 * under a lock and backs generatedComponent, which inject needs. getContext returns just the
 * stored wrapper, so before the first attach it is null.
 */
package cn.lorvidex.confirmed.app.shop.ui.article;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialSubScreenFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ArticleScreenFragment extends EditorialSubScreenFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach and never reassigned afterwards, so injection runs a single
     * time.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked check in componentManager always sees a fully built manager.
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
        // Double-checked locking: the inner test prevents a second manager when threads race here.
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
        // Uses the superclass default factory whenever Hilt returns none for this fragment.
        ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentFactory != null) {
            return fragmentFactory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    private void initializeComponentContext() {
        // Both overloads of onAttach come through here; only the first performs the setup.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Injection runs during attach, so fields are populated before onCreate.
            inject();
        }
    }

    /**
     * unsafeCast does not check the type, so this object must be an ArticleScreenFragment.
     */
    public void inject() {
        ((ArticleScreenComponent) generatedComponent()).inject(UnsafeCasts
                .<ArticleScreenFragment>unsafeCast(this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails on reattachment to an activity different from the one the stored wrapper was made
        // for.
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
        // Inflated views get a context wrapped together with this fragment instead of the raw host
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
