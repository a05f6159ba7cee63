/*
 * Declares the binding type for the fragment_product_detail_screen layout, holding the list, head
 * bar, tips layout, snack bar and floating rush-to-buy button as final fields. It also holds a
 * nested binding for an included immersive page layout and a bindable ProductDetailScreenViewModel
 * variable. The concrete subclass implements setViewModel and binds the model into the views.
 * Screens obtain an instance through the static inflate overloads or through bind on a view that
 * is already inflated.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout;
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton;
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar;

public abstract class FragmentProductDetailScreenBinding extends ViewDataBinding {

    @NonNull
    public final RushToBuyFloatButton rushToBuyFloatButton;

    @NonNull
    public final AdiHeadBar headBar;

    /**
     * Unlike the other fields this is a binding object rather than a view; its own fields give
     * access to the views of the included layout.
     */
    @NonNull
    public final LayoutPageImmersiveBinding layoutPageImmersive;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AdiSnackBar snackBar;

    @NonNull
    public final AdiTipsLayout tipsLayout;

    /**
     * Holds the model given to setViewModel; read through getViewModel and by the concrete binding
     * when it evaluates the layout's expressions.
     */
    @Bindable
    public ProductDetailScreenViewModel mViewModel;

    /**
     * The view and nested-binding arguments arrive in this fixed order from the concrete subclass,
     * which casts them from its resolved slots.
     */
    public FragmentProductDetailScreenBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RushToBuyFloatButton rushToBuyFloatButton,
            AdiHeadBar headBar,
            LayoutPageImmersiveBinding layoutPageImmersive,
            RecyclerView recyclerView,
            AdiSnackBar snackBar,
            AdiTipsLayout tipsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rushToBuyFloatButton = rushToBuyFloatButton;
        this.headBar = headBar;
        this.layoutPageImmersive = layoutPageImmersive;
        this.recyclerView = recyclerView;
        this.snackBar = snackBar;
        this.tipsLayout = tipsLayout;
    }

    /**
     * A concrete binding has to store the model and request a rebind so that the views reflect it.
     */
    public abstract void setViewModel(@Nullable ProductDetailScreenViewModel viewModel);

    @Nullable
    public ProductDetailScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentProductDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default binding component and no parent; the caller must attach the
        // root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProductDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProductDetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_product_detail_screen and returns the
        // concrete binding created for it.
        return ViewDataBinding.<FragmentProductDetailScreenBinding>inflateInternal(inflater, R.layout.fragment_product_detail_screen, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentProductDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        return ViewDataBinding.<FragmentProductDetailScreenBinding>inflateInternal(inflater, R.layout.fragment_product_detail_screen, null, false, component);
    }

    public static FragmentProductDetailScreenBinding bind(@NonNull View view) {
        // Attaches a binding of this type to a view inflated from fragment_product_detail_screen,
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductDetailScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProductDetailScreenBinding)bind(component, view, R.layout.fragment_product_detail_screen);
    }
}
