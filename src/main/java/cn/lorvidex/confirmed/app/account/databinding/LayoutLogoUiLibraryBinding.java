/*
 * Base binding type for layout_logo_ui_library. It declares no view fields, so callers get only
 * the root and the ViewDataBinding lifecycle. Static bindView and inflateView overloads either
 * wrap an existing view or inflate the layout. The overloads that lack a component supply
 * DataBindingUtil.getDefaultComponent(), then forward to the deprecated forms, which cast the
 * library's result to this type.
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

public abstract class LayoutLogoUiLibraryBinding extends ViewDataBinding {

    /**
     * Forwards the component, root view and local field count unchanged; there are no views to
     * store.
     */
    public LayoutLogoUiLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutLogoUiLibraryBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLogoUiLibraryBinding bindView(@NonNull View view,
                                                      @Nullable Object component) {
        // Casts whatever binding the library produces for this layout id; a binding of any other
        // class raises ClassCastException.
        return (LayoutLogoUiLibraryBinding) bind(component, view, R.layout.layout_logo_ui_library);
    }

    @NonNull
    public static LayoutLogoUiLibraryBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLogoUiLibraryBinding inflateView(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLogoUiLibraryBinding inflateView(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot,
                                                         @Nullable Object component) {
        return (LayoutLogoUiLibraryBinding) inflateInternal(inflater, R.layout.layout_logo_ui_library, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutLogoUiLibraryBinding inflateView(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // No parent is given, so the root's layout params are not resolved and the view comes back
        // unattached.
        return (LayoutLogoUiLibraryBinding) inflateInternal(inflater, R.layout.layout_logo_ui_library, null, false, component);
    }
}
