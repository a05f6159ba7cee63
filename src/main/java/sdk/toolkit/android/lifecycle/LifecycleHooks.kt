package sdk.toolkit.android.lifecycle

/**
 * Marks a component that takes part in the app's start-up sequence (the startup initializers).
 */
interface LifecycleHooks
