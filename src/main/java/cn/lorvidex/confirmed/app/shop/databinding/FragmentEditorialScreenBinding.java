/*
 * Typed view holder for the editorial screen layout. It keeps final references to the bar with
 * back and share buttons, the content layout, the view pager, the tips layout, and a mask holding
 * a Lottie animation and text, plus the current EditorialScreenViewModel. Static factories inflate
 * the layout or bind an existing view, each ending in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_editorial_screen. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view model is read through getViewModel and written
 * through the abstract setViewModel, which FragmentEditorialScreenBindingImpl implements to mark
 * the bindings dirty and schedule a rebind.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialScreenViewModel;
import cn.lorvidex.confirmed.app.shop.view.EditorialViewPager;
import cn.lorvidex.confirmed.services.resource.widget.EditorialConstraintLayout;
import cn.lorvidex.confirmed.services.resource.widget.TipsLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentEditorialScreenBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout barLayout;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final EditorialConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout maskLayout;
    @NonNull
    public final LottieAnimationView maskPointAnimation;
    @NonNull
    public final AppCompatTextView maskText;
    @NonNull
    public final EditorialViewPager viewPager;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final TipsLayout tipsLayout;
    /**
     * Bindable so notifyPropertyChanged(BR.viewModel) reaches observers of this binding; write it
     * through setViewModel, because assigning the field directly sets no dirty flag and sends no
     * notification.
     */
    @Bindable
    public EditorialScreenViewModel mViewModel;

    /**
     * The subclass passes views from its bindings array in this order; swapping two arguments of
     * the same type, such as the two AppCompatImageView buttons, still compiles but wires the
     * wrong views.
     */
    public FragmentEditorialScreenBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout barLayout, AppCompatImageView backButton,
            EditorialConstraintLayout contentLayout, ConstraintLayout maskLayout,
            LottieAnimationView maskPointAnimation, AppCompatTextView maskText,
            EditorialViewPager viewPager, AppCompatImageView shareButton, TipsLayout tipsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barLayout = barLayout;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.maskLayout = maskLayout;
        this.maskPointAnimation = maskPointAnimation;
        this.maskText = maskText;
        this.viewPager = viewPager;
        this.shareButton = shareButton;
        this.tipsLayout = tipsLayout;
    }

    @NonNull
    public static FragmentEditorialScreenBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container; the root and attachToRoot overload is needed to
        // attach the view or give it layout params.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditorialScreenBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root with attachToRoot true has no parent to attach to; with false, root only
        // supplies layout params.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditorialScreenBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the layout id resolves to a binding class
        // outside this type.
        return (FragmentEditorialScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_editorial_screen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentEditorialScreenBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentEditorialScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_editorial_screen, null, false, bindingComponent);
    }

    public static FragmentEditorialScreenBinding bindView(@NonNull View view) {
        // Attaches to a view already inflated from this layout instead of inflating it again.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditorialScreenBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentEditorialScreenBinding)bind(bindingComponent, view, R.layout.fragment_editorial_screen);
    }

    @Nullable
    public EditorialScreenViewModel getViewModel() {
        // Null until setViewModel is called, and null again after it is called with null.
        return mViewModel;
    }

    /**
     * FragmentEditorialScreenBindingImpl implements this, storing the model, notifying
     * BR.viewModel and requesting a rebind; setVariable with BR.viewModel reaches it too.
     */
    public abstract void setViewModel(@Nullable EditorialScreenViewModel viewModel);
}
