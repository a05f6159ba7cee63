/*
 * Declares the twelve views and the AuthorizationScreenViewModel variable of the authorization
 * screen layout, together with static inflate and bind methods that return a binding for
 * R.layout.fragment_authorization_screen. The constructor stores every view once from the mapped
 * views, while the view model arrives later through the abstract setViewModel, which a concrete
 * subclass implements. Methods without a component argument pass
 * DataBindingUtil.getDefaultComponent to the deprecated overloads that do the inflating or
 * binding.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.authorization.AuthorizationScreenViewModel;

public abstract class FragmentAuthorizationScreenBinding extends ViewDataBinding {
    /**
     * Returned by getViewModel; it stays null until a view model is set.
     */
    @Bindable
    public AuthorizationScreenViewModel mViewModel;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayout firstItem;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final LinearLayout secondItem;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final LinearLayout thirdItem;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final LinearLayout fourthItem;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView agreementText;

    /**
     * The views arrive in a fixed order: four item rows follow the title, and each row's
     * LinearLayout is followed by either its icon or its text view, alternating icon, text, icon,
     * text.
     */
    public FragmentAuthorizationScreenBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout container, AppCompatTextView titleText,
        LinearLayout firstItem, AppCompatImageView firstIcon, LinearLayout secondItem,
        AppCompatTextView secondText, LinearLayout thirdItem, AppCompatImageView thirdIcon,
        LinearLayout fourthItem, AppCompatTextView fourthText, AppCompatTextView footerText,
        AppCompatTextView agreementText) {
        // _localFieldCount tells the base class how many observable sources the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.firstItem = firstItem;
        this.firstIcon = firstIcon;
        this.secondItem = secondItem;
        this.secondText = secondText;
        this.thirdItem = thirdItem;
        this.thirdIcon = thirdIcon;
        this.fourthItem = fourthItem;
        this.fourthText = fourthText;
        this.footerText = footerText;
        this.agreementText = agreementText;
    }

    public abstract void setViewModel(@Nullable AuthorizationScreenViewModel viewModel);

    @Nullable
    public AuthorizationScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAuthorizationScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and the caller must add it to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthorizationScreenBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (FragmentAuthorizationScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_authorization_screen, null, false, dataBindingComponent);
    }

    @NonNull
    public static FragmentAuthorizationScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent set to false, the parent supplies only the layout parameters, and
        // the root is left for the caller to add.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthorizationScreenBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object dataBindingComponent) {
        return (FragmentAuthorizationScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_authorization_screen, parent, attachToParent, dataBindingComponent);
    }

    public static FragmentAuthorizationScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthorizationScreenBinding bind(@NonNull View view,
        @Nullable Object dataBindingComponent) {
        // Wraps a view that was already inflated from fragment_authorization_screen; the cast
        // relies on that layout id being the one passed here.
        return (FragmentAuthorizationScreenBinding)bind(dataBindingComponent, view, R.layout.fragment_authorization_screen);
    }
}
