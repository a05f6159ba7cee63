/*
 * Connects a dialog fragment to Hilt injection on top of BaseDialogFragment. The first onAttach
 * wraps the host context with this fragment, stores that wrapper, then has the fragment component
 * inject the concrete ShareImageScreenFragment. The component manager is built lazily and feeds
 * generatedComponent, which inject depends on. getContext returns the stored wrapper, so it is
 * null until that first attach.
 */
package cn.lorvidex.confirmed.app.core.widget.share;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import cn.lorvidex.confirmed.app.core.ui.BaseDialogFragment;
import cn.lorvidex.confirmed.app.core.widget.share.ShareImageScreenFragment;
import cn.lorvidex.confirmed.app.core.widget.share.ShareImageScreenComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShareImageScreenFragment extends BaseDialogFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Set by the first attach and never cleared, so injection runs only once per instance.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked read in componentManager sees a fully built instance.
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
        // Double-checked locking: the inner check stops two racing threads from each creating a
        // manager.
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
        // A null result means Hilt supplies no factory here, so the base class default is used.
        ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentFactory != null) {
            return fragmentFactory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    private void initializeComponentContext() {
        // Whichever onAttach overload runs first does the setup; later calls skip it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs during attach, so injected fields are set before later callbacks such as
            // onCreate.
            inject();
        }
    }

    /**
     * unsafeCast does no type check, so the concrete class must be ShareImageScreenFragment.
     */
    public void inject() {
        ((ShareImageScreenComponent) generatedComponent())
                .inject(UnsafeCasts.<ShareImageScreenFragment>unsafeCast(this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if a reattached fragment's stored wrapper belongs to another activity; a first
        // attach has no wrapper and passes.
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
        // Views inflated for this fragment get a context wrapped with the fragment, not the plain
        // host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
