/*
 * Base binding type for layout_navigation_ui_library with no typed view fields, only the root and
 * ViewDataBinding behaviour. Its static factories either bind an existing view or inflate the
 * layout. The overloads without a component take DataBindingUtil.getDefaultComponent() and hand
 * off to the deprecated overloads. Those overloads pass R.layout.layout_navigation_ui_library to
 * the library and cast what comes back.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

public abstract class LayoutNavigationUiLibraryBinding extends ViewDataBinding {

    /**
     * Passes its arguments straight to ViewDataBinding, where the local field count sets how many
     * observed local fields the binding tracks.
     */
    public LayoutNavigationUiLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutNavigationUiLibraryBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNavigationUiLibraryBinding bindView(@NonNull View view,
                                                            @Nullable Object component) {
        return (LayoutNavigationUiLibraryBinding) bind(component, view, R.layout.layout_navigation_ui_library);
    }

    @NonNull
    public static LayoutNavigationUiLibraryBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNavigationUiLibraryBinding inflateView(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        // root supplies layout params for the inflated root, and attachToRoot true also adds the
        // inflated layout to root.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNavigationUiLibraryBinding inflateView(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot,
                                                               @Nullable Object component) {
        // The three-argument overload ends here; the single-argument one ends at the overload
        // below with a null parent.
        return (LayoutNavigationUiLibraryBinding) inflateInternal(inflater, R.layout.layout_navigation_ui_library, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutNavigationUiLibraryBinding inflateView(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // A null parent and attachToRoot false mean the layout is inflated detached, for the
        // caller to place.
        return (LayoutNavigationUiLibraryBinding) inflateInternal(inflater, R.layout.layout_navigation_ui_library, null, false, component);
    }
}
