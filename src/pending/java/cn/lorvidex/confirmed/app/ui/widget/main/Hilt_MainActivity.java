/*
 * Sets up dependency injection for MainActivity before the rest of its creation runs.
 * componentManager() lazily builds one ActivityComponentManager, and generatedComponent() asks
 * that manager for its component. inject() casts the component to MainActivityComponent and
 * injects this instance as MainActivity. onCreate calls inject() before super.onCreate, so
 * injected fields are set before any superclass creation logic. ViewModels come from the Hilt
 * activity factory when one is returned.
 */
package cn.lorvidex.confirmed.app.ui.widget.main;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import cn.lorvidex.confirmed.app.core.ui.CoreMainActivity;

import app.di.generated.injector.ui.widget.main.MainActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends CoreMainActivity implements GeneratedComponentManager<Object> {

    /** The lazily-created ComponentManager. */
    public volatile ActivityComponentManager componentManager;

    /* A lock for double-checked locking on componentManager. */
    public final Object componentManagerLock = new Object();

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second null check inside the lock stops two threads that both saw null from each creating a
     * manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Creates a new component manager for this {@link Activity}. Subclasses can override to create a different one. */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    @SuppressWarnings("deprecation")
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
        // Uses the superclass factory only when Hilt returns null for this activity.
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        ((MainActivityComponent) generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    @CallSuper
    public void onCreate(@NonNull Bundle savedInstanceState) {
        // Must precede super.onCreate so that code run during the superclass's creation already
        // sees injected fields.
        inject();
        super.onCreate(savedInstanceState);
    }
}
