/*
 * Declares the handle for the shoe-wall grid item, a single image view, along with three bindable
 * variables: the product shown, the click listener and the screen view model. The setters are
 * abstract and are implemented by the generated Impl class, whose item and listener setters
 * request a rebind. The getters return whatever the last setter stored, or null before any set.
 * The inflate and bind overloads create the binding from the item layout id and use
 * DataBindingUtil's default component when none is given.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.Bindable;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall.MyShoesWallScreenViewModel;
import cn.lorvidex.confirmed.services.entity.shoes.Product;

/**
 * Binding for item_my_shoes_wall.
 */
public abstract class ItemMyShoesWallBinding extends ViewDataBinding {
    /**
     * Read by executeBindings for the image URL and handed to the listener on a tap. While it is
     * null, the image gets no URL and no click handler.
     */
    @Bindable
    protected Product mItem;

    /**
     * Receives the bound product when the image is tapped. While it is null, the image has no
     * click handler.
     */
    @Bindable
    protected MyShoesWallScreenViewModel.OnItemListener mListener;

    @Bindable
    protected MyShoesWallScreenViewModel mViewModel;

    @NonNull
    public final android.widget.ImageView image;

    /**
     * The Impl passes 0 for _localFieldCount and the image view from slot 1.
     */
    public ItemMyShoesWallBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    /**
     * Implemented in the Impl class, which stores the value, sets dirty bit 0x1 and requests a
     * rebind.
     */
    public abstract void setItem(@Nullable Product item);

    @Nullable
    public Product getItem() {
        return mItem;
    }

    /**
     * The Impl sets dirty bit 0x2, which rebuilds only the click handler.
     */
    public abstract void setListener(@Nullable MyShoesWallScreenViewModel.OnItemListener listener);

    @Nullable
    public MyShoesWallScreenViewModel.OnItemListener getListener() {
        return mListener;
    }

    /**
     * The Impl only stores this value and does not schedule a rebind.
     */
    public abstract void setViewModel(@Nullable MyShoesWallScreenViewModel viewModel);

    @Nullable
    public MyShoesWallScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemMyShoesWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyShoesWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the root and attach choice through to inflateInternal with the item layout id.
        return ViewDataBinding.<ItemMyShoesWallBinding>inflateInternal(inflater, R.layout.item_my_shoes_wall, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyShoesWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyShoesWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller adds the root view.
        return ViewDataBinding.<ItemMyShoesWallBinding>inflateInternal(inflater, R.layout.item_my_shoes_wall, null, false, component);
    }

    public static ItemMyShoesWallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyShoesWallBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding the library creates, and the result is cast to this
        // type.
        return (ItemMyShoesWallBinding) bind(component, view, R.layout.item_my_shoes_wall);
    }
}
