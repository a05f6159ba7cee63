/*
 * Binding type for the item_plp_filter layout. It holds a TextView and three bindable values: a
 * Collection, an Integer position, and an OnItemListener from PlpFilterScreenViewModel. Inflate
 * overloads route to ViewDataBinding.inflateInternal and bind overloads route to
 * ViewDataBinding.bind, both with R.layout.item_plp_filter, and DataBindingUtil's default
 * component fills in when none is given. The setters are abstract, so storing a value and
 * requesting a rebind are left to the concrete subclass the runtime returns. The getters only read
 * the fields.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.plp.filter.PlpFilterScreenViewModel;
import cn.lorvidex.confirmed.services.entity.plp.Collection;

public abstract class ItemPlpFilterBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * Nullable until a setter assigns it. Being public, it can also be written directly, which
     * skips whatever the setter does.
     */
    @Nullable
    @Bindable
    public Collection collection;

    /**
     * The value is boxed, so null can stand for no position having been set.
     */
    @Nullable
    @Bindable
    public Integer position;

    /**
     * Also null until assigned. Any code that reacts to item events depends on this value having
     * been set first.
     */
    @Nullable
    @Bindable
    public PlpFilterScreenViewModel.OnItemListener itemListener;

    /**
     * textView must already be resolved from the inflated tree. _localFieldCount sizes the base
     * class's observable-field tracking.
     */
    public ItemPlpFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static ItemPlpFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlpFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlpFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPlpFilterBinding) ViewDataBinding.<ItemPlpFilterBinding>inflateInternal(inflater, R.layout.item_plp_filter, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPlpFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null and false produce a detached tree.
        return (ItemPlpFilterBinding) ViewDataBinding.<ItemPlpFilterBinding>inflateInternal(inflater, R.layout.item_plp_filter, null, false, component);
    }

    /**
     * Binds a view that was already inflated from item_plp_filter.
     */
    public static ItemPlpFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlpFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPlpFilterBinding) bind(component, view, R.layout.item_plp_filter);
    }

    /**
     * Implemented by the concrete subclass. Calling it, rather than writing the field, is what
     * lets that subclass respond to the new value.
     */
    public abstract void setCollection(@Nullable Collection collection);

    @Nullable
    public Collection getCollection() {
        // Returns the field as it stands, including any value written to it directly.
        return collection;
    }

    /**
     * null is a valid argument, because the field is a boxed Integer.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return position;
    }

    /**
     * The subclass supplies the body. Passing null clears the listener reference.
     */
    public abstract void setItemListener(@Nullable PlpFilterScreenViewModel.OnItemListener onItemListener);

    @Nullable
    public PlpFilterScreenViewModel.OnItemListener getItemListener() {
        return itemListener;
    }
}
