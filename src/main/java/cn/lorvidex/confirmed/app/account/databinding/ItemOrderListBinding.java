/*
 * Exposes typed references to the order state text, the order time text and the product
 * RecyclerView of the item_order_list layout, plus static factories that either wrap an already
 * inflated view or inflate the layout. Overloads without a binding component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding.bind or inflateInternal and cast the result to this type. The subclass
 * constructor sets the three final fields once.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.account.R;

public abstract class ItemOrderListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView orderStateView;

    @NonNull
    public final AppCompatTextView orderTimeView;

    @NonNull
    public final RecyclerView productList;

    /**
     * The subclass passes the views in the order state, time, list; the local field count goes
     * straight to ViewDataBinding.
     */
    public ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView orderStateView, AppCompatTextView orderTimeView, RecyclerView productList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderStateView = orderStateView;
        this.orderTimeView = orderTimeView;
        this.productList = productList;
    }

    public static ItemOrderListBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderListBinding bindView(@NonNull View view,
                                                @Nullable Object component) {
        return (ItemOrderListBinding) bind(component, view, R.layout.item_order_list);
    }

    @NonNull
    public static ItemOrderListBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderListBinding inflateView(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; a non-null root also
        // lets the layout's root params be generated from it.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderListBinding inflateView(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable Object component) {
        // This layout id decides both what is inflated and which binding class the library builds,
        // so it must match the id used in bindView.
        return (ItemOrderListBinding) inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemOrderListBinding inflateView(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return (ItemOrderListBinding) inflateInternal(inflater, R.layout.item_order_list, null, false, component);
    }
}
