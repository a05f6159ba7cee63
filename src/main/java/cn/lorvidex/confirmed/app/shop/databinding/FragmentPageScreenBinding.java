/*
 * Base type for the page-screen layout's binding. It holds final references to the layout's views,
 * including the binding of the nested immersive-page layout, and offers static inflate and bind
 * factories. Each short overload passes DataBindingUtil's default component to the overload with
 * the same parameters plus a component. Those overloads inflate or bind fragment_page_screen and
 * cast the result to this type.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout;
import cn.lorvidex.confirmed.services.resource.widget.PrimaryCountDownView;
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar;

import org.libpag.PAGImageView;

public abstract class FragmentPageScreenBinding extends ViewDataBinding {
    @NonNull
    public final PAGImageView animationView;
    @NonNull
    public final ConstraintLayout animationLayout;
    @NonNull
    public final PrimaryCountDownView countDownView;
    @NonNull
    public final AdiButton cta;
    @NonNull
    public final AdiHeadBar headBar;
    /**
     * A child binding rather than a plain view. The implementation forwards invalidation,
     * pending-binding checks, lifecycle owner and rebinds to it.
     */
    @NonNull
    public final LayoutPageImmersiveBinding pageImmersive;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AdiSnackBar snackBar;
    /**
     * Passed last to the constructor. In the implementation it is bindings[0], the layout's root
     * view.
     */
    @NonNull
    public final AdiTipsLayout tipsLayout;

    /**
     * _localFieldCount tells the base class how many observer slots to reserve. The implementation
     * passes 1, for the nested binding.
     */
    public FragmentPageScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout animationLayout, PAGImageView animationView, ConstraintLayout rootLayout,
            PrimaryCountDownView countDownView, AdiButton cta, AdiHeadBar headBar,
            LayoutPageImmersiveBinding pageImmersive, RecyclerView recyclerView, AdiSnackBar snackBar,
            AdiTipsLayout tipsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.animationLayout = animationLayout;
        this.countDownView = countDownView;
        this.cta = cta;
        this.headBar = headBar;
        this.pageImmersive = pageImmersive;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.snackBar = snackBar;
        this.tipsLayout = tipsLayout;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentPageScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPageScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPageScreenBinding bind(@NonNull View root) {
        // The view must be the root of an inflated fragment_page_screen. The cast fails if the
        // binding found there is of another type.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal creates the concrete binding for the layout id. The cast narrows it to this
     * base type.
     */
    @Deprecated
    @NonNull
    public static FragmentPageScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPageScreenBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.fragment_page_screen, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentPageScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentPageScreenBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.fragment_page_screen, null, false, bindingComponent);
    }

    /**
     * Delegates to the base class's static bind with the component first. The call resolves to
     * ViewDataBinding because the argument order differs from this overload's.
     */
    @Deprecated
    public static FragmentPageScreenBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (FragmentPageScreenBinding) bind(bindingComponent, root, cn.lorvidex.confirmed.app.shop.R.layout.fragment_page_screen);
    }
}
