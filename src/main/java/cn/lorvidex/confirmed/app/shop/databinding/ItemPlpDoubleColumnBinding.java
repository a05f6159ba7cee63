/*
 * Holds a typed reference to the AppCompatImageView of the item_plp_double_column layout and
 * provides factories for that holder. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.item_plp_double_column. The bind overloads end in
 * ViewDataBinding.bind with that same id. Missing components are replaced by DataBindingUtil's
 * default. The runtime returns a concrete subclass, which finds the image view before this
 * constructor stores it in imageView.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public abstract class ItemPlpDoubleColumnBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;


    /**
     * Only the image view is exposed here. Any other views the subclass tracks stay in the
     * subclass. _localFieldCount goes to the base class for observable-field tracking.
     */
    public ItemPlpDoubleColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @NonNull
    public static ItemPlpDoubleColumnBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so the view has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlpDoubleColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlpDoubleColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPlpDoubleColumnBinding) ViewDataBinding.<ItemPlpDoubleColumnBinding>inflateInternal(inflater, R.layout.item_plp_double_column, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPlpDoubleColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false returns a detached tree.
        return (ItemPlpDoubleColumnBinding) ViewDataBinding.<ItemPlpDoubleColumnBinding>inflateInternal(inflater, R.layout.item_plp_double_column, null, false, component);
    }

    /**
     * Creates a binding over a view already inflated from item_plp_double_column.
     */
    public static ItemPlpDoubleColumnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlpDoubleColumnBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPlpDoubleColumnBinding) bind(component, view, R.layout.item_plp_double_column);
    }
}
