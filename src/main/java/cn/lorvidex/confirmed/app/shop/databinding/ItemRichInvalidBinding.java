/*
 * Binding base for the item_rich_invalid layout, which exposes no named child views; only the root
 * is reachable, through the ViewDataBinding base class. The static methods still follow the usual
 * two routes: they inflate R.layout.item_rich_invalid with ViewDataBinding.inflateInternal or wrap
 * an existing tree with ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used when
 * no component is passed.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemRichInvalidBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, so a subclass only forwards the component, the root and the local
     * field count.
     */
    public ItemRichInvalidBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemRichInvalidBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateStandalone(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRichInvalidBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params; with true, the new tree is
        // also added to root.
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRichInvalidBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRichInvalidBinding>inflateInternal(inflater, R.layout.item_rich_invalid, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRichInvalidBinding inflateStandalone(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRichInvalidBinding>inflateInternal(inflater, R.layout.item_rich_invalid, null, false, component);
    }

    public static ItemRichInvalidBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRichInvalidBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ItemRichInvalidBinding)bind(component, view, R.layout.item_rich_invalid);
    }
}
