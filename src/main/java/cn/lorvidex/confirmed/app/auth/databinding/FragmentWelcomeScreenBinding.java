/*
 * Declares the abstract data-binding class for the fragment_welcome_screen layout: it holds
 * fourteen view references and the LoginScreenViewModel variable, while subclasses decide how
 * setViewModel updates views. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component use DataBindingUtil's default component.
 */
package cn.lorvidex.confirmed.app.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import cn.lorvidex.confirmed.app.auth.R;

public abstract class FragmentWelcomeScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bg;

    @NonNull
    public final android.widget.FrameLayout bgVideoContainer;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat checkTermsTips;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgClose;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView indicatorEnd;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView indicatorMiddle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView indicatorStart;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logo;

    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiButton smsSignIn;

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox termCheckBox;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView termLink;

    @NonNull
    public final android.widget.LinearLayout termsContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView visitorLogin;

    @NonNull
    public final cn.lorvidex.confirmed.services.resource.widget.AdiButton wechatSignIn;

    /**
     * Stays null until setViewModel is called; FragmentWelcomeScreenBindingImpl writes it directly
     * without notifying listeners.
     */
    @Bindable
    public cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and
     * FragmentWelcomeScreenBindingImpl passes 0; the views are stored as given, with no null
     * check.
     */
    public FragmentWelcomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView bg
        , android.widget.FrameLayout bgVideoContainer
        , androidx.appcompat.widget.LinearLayoutCompat checkTermsTips
        , androidx.appcompat.widget.AppCompatImageView imgClose
        , androidx.appcompat.widget.AppCompatImageView indicatorEnd
        , androidx.appcompat.widget.AppCompatImageView indicatorMiddle
        , androidx.appcompat.widget.AppCompatImageView indicatorStart
        , androidx.appcompat.widget.AppCompatImageView logo
        , cn.lorvidex.confirmed.services.resource.widget.AdiButton smsSignIn
        , androidx.appcompat.widget.AppCompatCheckBox termCheckBox
        , androidx.appcompat.widget.AppCompatTextView termLink
        , android.widget.LinearLayout termsContainer
        , androidx.appcompat.widget.AppCompatTextView visitorLogin
        , cn.lorvidex.confirmed.services.resource.widget.AdiButton wechatSignIn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.bgVideoContainer = bgVideoContainer;
        this.checkTermsTips = checkTermsTips;
        this.imgClose = imgClose;
        this.indicatorEnd = indicatorEnd;
        this.indicatorMiddle = indicatorMiddle;
        this.indicatorStart = indicatorStart;
        this.logo = logo;
        this.smsSignIn = smsSignIn;
        this.termCheckBox = termCheckBox;
        this.termLink = termLink;
        this.termsContainer = termsContainer;
        this.visitorLogin = visitorLogin;
        this.wechatSignIn = wechatSignIn;
    }

    /**
     * Abstract so that the subclass decides whether assigning the view model marks bindings dirty.
     */
    public abstract void setViewModel(@Nullable cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel viewModel);
    @Nullable
    public cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWelcomeScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWelcomeScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWelcomeScreenBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWelcomeScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_welcome_screen and returns its binding,
        // passing root and attachToRoot through unchanged.
        return androidx.databinding.ViewDataBinding.<FragmentWelcomeScreenBinding>inflateInternal(inflater, R.layout.fragment_welcome_screen, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentWelcomeScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return androidx.databinding.ViewDataBinding.<FragmentWelcomeScreenBinding>inflateInternal(inflater, R.layout.fragment_welcome_screen, null, false, component);
    }
    @Deprecated
    public static FragmentWelcomeScreenBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_welcome_screen, whose
        // layout id is passed so that a matching binding is produced.
        return (FragmentWelcomeScreenBinding)bind(component, view, R.layout.fragment_welcome_screen);
    }
}
