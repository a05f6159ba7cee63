/*
 * Declares the typed view holder for the fragment_colp_screen layout. Its final fields expose the
 * layout's views and two included sub-bindings, and the viewModel field is filled through the
 * abstract setViewModel that a subclass implements. Static inflate and bind methods create an
 * instance or attach one to a view, falling back to DataBindingUtil's default component when none
 * is given. Every route ends in ViewDataBinding's inflateInternal or bind with this layout id.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.colp.ColpScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton;

public abstract class FragmentColpScreenBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ItemColpImmersiveBinding immersiveBinding;
    @NonNull
    public final RushToBuyFloatButton rushToBuyButton;
    @NonNull
    public final View guideBottom;
    @NonNull
    public final ViewNextContentBinding nextContentBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView barText;
    /**
     * Written only by setViewModel and read back by getViewModel and by binding passes.
     */
    @Bindable
    public ColpScreenViewModel viewModel;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; it is handed
     * unchanged to ViewDataBinding.
     */
    public FragmentColpScreenBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     ConstraintLayout rootLayout,
                                     ItemColpImmersiveBinding immersiveBinding,
                                     RushToBuyFloatButton rushToBuyButton,
                                     View guideBottom,
                                     ViewNextContentBinding nextContentBinding,
                                     RecyclerView recyclerView,
                                     AppCompatTextView barText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.immersiveBinding = immersiveBinding;
        this.rushToBuyButton = rushToBuyButton;
        this.guideBottom = guideBottom;
        this.nextContentBinding = nextContentBinding;
        this.recyclerView = recyclerView;
        this.barText = barText;
    }

    /**
     * Implementations store the model and schedule a rebind so the views pick up its data.
     */
    public abstract void setViewModel(@Nullable ColpScreenViewModel viewModel);

    @Nullable
    public ColpScreenViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentColpScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Same as the four-argument overload but with the default component. With attachToRoot
        // true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentColpScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentColpScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot,
                                                    @Nullable Object bindingComponent) {
        // Casts the result of inflateInternal, which is the binding for fragment_colp_screen.
        return (FragmentColpScreenBinding) inflateInternal(inflater, R.layout.fragment_colp_screen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentColpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentColpScreenBinding) inflateInternal(inflater, R.layout.fragment_colp_screen, null, false, bindingComponent);
    }

    public static FragmentColpScreenBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentColpScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentColpScreenBinding) bind(bindingComponent, view, R.layout.fragment_colp_screen);
    }
}
