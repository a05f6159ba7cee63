/*
 * Abstract data-binding base for the home screen layout. It exposes a frame, a printer-style text
 * view, a close button, a gradient image and three included layout bindings (agreement, invite,
 * loading) as final fields, along with a bindable view model. The subclass implements setViewModel
 * and decides which view lands in which field. The static inflate and bind overloads all pass this
 * layout's resource id to ViewDataBinding, and the non-deprecated ones supply DataBindingUtil's
 * default component.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.ui.home.StorylineHomeScreenViewModel;
import cn.lorvidex.confirmed.app.storyline.widget.AdiPrinterTextView;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

public abstract class FragmentStorylineHomeScreenBinding extends ViewDataBinding {
    @NonNull
    public final LayoutStorylineHomeAgreementBinding agreementLayout;
    @NonNull
    public final FrameLayout agreementContainer;
    @NonNull
    public final AdiPrinterTextView bottomText;
    @NonNull
    public final AdiStorylineTextView closeButton;
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final AppCompatImageView gradientLayer;
    @NonNull
    public final LayoutStorylineHomeInviteBinding inviteLayout;
    @NonNull
    public final LayoutStorylineHomeLoadingBinding loadingLayout;
    /**
     * Holds the last model given to setViewModel. getViewModel returns null until one is set.
     */
    @Bindable
    public StorylineHomeScreenViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed slots to allocate; the
     * implementation passes 3, one for each included binding. The fields are assigned once here
     * and never change.
     */
    public FragmentStorylineHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutStorylineHomeAgreementBinding agreementLayout, FrameLayout agreementContainer, AdiPrinterTextView bottomText, AdiStorylineTextView closeButton, FrameLayout bottomLayout, AppCompatImageView gradientLayer, LayoutStorylineHomeInviteBinding inviteLayout, LayoutStorylineHomeLoadingBinding loadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementLayout = agreementLayout;
        this.agreementContainer = agreementContainer;
        this.bottomText = bottomText;
        this.closeButton = closeButton;
        this.bottomLayout = bottomLayout;
        this.gradientLayer = gradientLayer;
        this.inviteLayout = inviteLayout;
        this.loadingLayout = loadingLayout;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind that passes it on
     * to all three included layouts.
     */
    public abstract void setViewModel(@Nullable StorylineHomeScreenViewModel viewModel);

    @Nullable
    public StorylineHomeScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentStorylineHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no container, so the inflated view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStorylineHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout params unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStorylineHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding created for it, cast to
        // this base type.
        return (FragmentStorylineHomeScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_storyline_home_screen, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentStorylineHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentStorylineHomeScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_storyline_home_screen, null, false, component);
    }

    public static FragmentStorylineHomeScreenBinding bind(@NonNull View view) {
        // Wraps a view tree that has already been inflated from this layout, rather than inflating
        // a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStorylineHomeScreenBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentStorylineHomeScreenBinding)ViewDataBinding.bind(component, view, R.layout.fragment_storyline_home_screen);
    }
}
