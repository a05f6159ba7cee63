/*
 * Declares the views and the ArticleScreenViewModel variable of the article screen layout, and
 * offers static inflate and bind methods that return a binding for
 * R.layout.fragment_article_screen. The view fields are filled once in the constructor from the
 * mapped views. The view model is set later through the abstract setViewModel, which
 * FragmentArticleScreenBindingImpl implements to store the value and schedule a rebind. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent to the deprecated forms,
 * which do the actual work.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.article.ArticleScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton;

public abstract class FragmentArticleScreenBinding extends ViewDataBinding {
    /**
     * Read by getViewModel and by the subclass during binding; assign it through setViewModel so
     * that the change is also scheduled for display.
     */
    @Bindable
    public ArticleScreenViewModel mViewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RushToBuyFloatButton buyButton;

    @NonNull
    public final View guideBottom;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final FrameLayout layoutContainer;

    /**
     * Holds the binding of the included next-content layout rather than a plain view; its bindings
     * run as part of this one's.
     */
    @NonNull
    public final ViewNextContentBinding nextContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView title;

    /**
     * _localFieldCount is the number of observable sources the subclass tracks; each view argument
     * is stored as given and is never reassigned.
     */
    public FragmentArticleScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout,
        RushToBuyFloatButton buyButton,
        View guideBottom,
        AppCompatImageView image,
        FrameLayout layoutContainer,
        ViewNextContentBinding nextContent,
        RecyclerView recyclerView,
        AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.buyButton = buyButton;
        this.guideBottom = guideBottom;
        this.image = image;
        this.layoutContainer = layoutContainer;
        this.nextContent = nextContent;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable ArticleScreenViewModel viewModel);

    @Nullable
    public ArticleScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentArticleScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArticleScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        return (FragmentArticleScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_article_screen, null, false, dataBindingComponent);
    }

    @NonNull
    public static FragmentArticleScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArticleScreenBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object dataBindingComponent) {
        // inflateInternal inflates the layout and returns the binding registered for that layout
        // id, which is why the cast is needed.
        return (FragmentArticleScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_article_screen, parent, attachToParent, dataBindingComponent);
    }

    public static FragmentArticleScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentArticleScreenBinding bind(@NonNull View view,
        @Nullable Object dataBindingComponent) {
        // Wraps a view that was already inflated from fragment_article_screen instead of inflating
        // a new one.
        return (FragmentArticleScreenBinding)bind(dataBindingComponent, view, R.layout.fragment_article_screen);
    }
}
