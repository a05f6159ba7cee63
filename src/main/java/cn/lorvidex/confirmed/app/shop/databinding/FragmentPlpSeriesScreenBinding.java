/*
 * Declares the binding type for the fragment_plp_series_screen layout: it holds final references
 * to fourteen views of that layout, from the list, refresh and countdown widgets to the header
 * bars and share image, so screen code can reach them without lookups by id. It declares no
 * bindable variables, so callers use it only for direct view access. The static inflate overloads
 * all end in ViewDataBinding.inflateInternal with this layout's id, while bind wraps a view
 * hierarchy that is already inflated. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that accept one.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiCountDown;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiTipsLayout;
import cn.lorvidex.confirmed.services.ui.widget.AdiRefreshHeader;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPlpSeriesScreenBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AdiCountDown countdownTimer;

    @NonNull
    public final FrameLayout countdownTimerContainer;

    @NonNull
    public final AdiHeadBar headBar;

    @NonNull
    public final ConstraintLayout headerActionBar;

    @NonNull
    public final AppCompatImageView innerHeader;

    @NonNull
    public final AppCompatImageView layoutToggle;

    @NonNull
    public final View line2;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AdiRefreshHeader refreshHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CoordinatorLayout screenContainer;

    @NonNull
    public final AppCompatImageView shareImage;

    @NonNull
    public final AdiTipsLayout tipsLayout;

    /**
     * Receives views that a concrete subclass has already resolved from the inflated hierarchy;
     * the order of the view parameters must match the order in which that subclass passes them, or
     * fields get views of the wrong type and the casts fail.
     */
    public FragmentPlpSeriesScreenBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatTextView countText,
            AdiCountDown countdownTimer,
            FrameLayout countdownTimerContainer,
            AdiHeadBar headBar,
            ConstraintLayout headerActionBar,
            AppCompatImageView innerHeader,
            AppCompatImageView layoutToggle,
            View line2,
            RecyclerView recyclerView,
            AdiRefreshHeader refreshHeader,
            SmartRefreshLayout refreshLayout,
            CoordinatorLayout screenContainer,
            AppCompatImageView shareImage,
            AdiTipsLayout tipsLayout) {
        // _localFieldCount sizes the base class's table of observed fields; the implementing
        // subclass passes 0 because this layout observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.countdownTimer = countdownTimer;
        this.countdownTimerContainer = countdownTimerContainer;
        this.headBar = headBar;
        this.headerActionBar = headerActionBar;
        this.innerHeader = innerHeader;
        this.layoutToggle = layoutToggle;
        this.line2 = line2;
        this.recyclerView = recyclerView;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.screenContainer = screenContainer;
        this.shareImage = shareImage;
        this.tipsLayout = tipsLayout;
    }

    /**
     * Shortest entry point: no parent and no attach, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static FragmentPlpSeriesScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass the intended parent as root even when attachToRoot is false, so the inflater can build
     * the root's layout params from that parent.
     */
    @NonNull
    public static FragmentPlpSeriesScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlpSeriesScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_plp_series_screen and returns the binding
        // created for it, cast to this type through the explicit type argument.
        return ViewDataBinding.<FragmentPlpSeriesScreenBinding>inflateInternal(inflater, R.layout.fragment_plp_series_screen, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPlpSeriesScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false, so the result
        // stays detached.
        return ViewDataBinding.<FragmentPlpSeriesScreenBinding>inflateInternal(inflater, R.layout.fragment_plp_series_screen, null, false, component);
    }

    /**
     * Use this when the layout was inflated without data binding, for example by a view system
     * that hands back a plain View.
     */
    public static FragmentPlpSeriesScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlpSeriesScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind checks the view against this layout id; a view from another layout does
        // not produce a valid binding of this type.
        return (FragmentPlpSeriesScreenBinding)bind(component, view, R.layout.fragment_plp_series_screen);
    }
}
