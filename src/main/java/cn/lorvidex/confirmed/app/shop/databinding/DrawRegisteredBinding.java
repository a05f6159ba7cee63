/*
 * Gives typed access to the views of the draw_registered layout and holds the
 * DrawRegisteredScreenViewModel the layout reads from, which subclasses store and observe through
 * setViewModel. The protected constructor receives the five views already cast by the subclass.
 * The static inflate and bind methods create or wrap the view tree through
 * ViewDataBinding.inflateInternal and bind with R.layout.draw_registered. Each overload without a
 * component falls back to DataBindingUtil.getDefaultComponent().
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.draw.DrawRegisteredScreenViewModel;

/**
 * Binding base for draw_registered. Every view field is final and set once in the constructor.
 * Subclasses implement setViewModel.
 */
public abstract class DrawRegisteredBinding extends ViewDataBinding {
    @Bindable
    public DrawRegisteredScreenViewModel mViewModel;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView yeezyTag;

    protected DrawRegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView backButton, AppCompatImageView coverImage, AppCompatImageView shareButton,
        TextView titleText, TextView yeezyTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.coverImage = coverImage;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.yeezyTag = yeezyTag;
    }

    /**
     * Null is accepted. DrawRegisteredBindingImpl then shows no title and ignores back and share
     * clicks.
     */
    public abstract void setViewModel(@Nullable DrawRegisteredScreenViewModel viewModel);

    @Nullable
    public DrawRegisteredScreenViewModel getViewModel() {
        // Returns the last model stored, which is null until one is assigned.
        return mViewModel;
    }

    @NonNull
    public static DrawRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawRegisteredBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (DrawRegisteredBinding)ViewDataBinding.inflateInternal(inflater, R.layout.draw_registered, null, false, dataBindingComponent);
    }

    @NonNull
    public static DrawRegisteredBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawRegisteredBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object dataBindingComponent) {
        // A non-null parent with attachToParent false supplies layout parameters only; with true,
        // the view is added to it.
        return (DrawRegisteredBinding)ViewDataBinding.inflateInternal(inflater, R.layout.draw_registered, parent, attachToParent, dataBindingComponent);
    }

    public static DrawRegisteredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawRegisteredBinding bind(@NonNull View view,
        @Nullable Object dataBindingComponent) {
        // The cast expects a view inflated from draw_registered.
        return (DrawRegisteredBinding)bind(dataBindingComponent, view, R.layout.draw_registered);
    }
}
