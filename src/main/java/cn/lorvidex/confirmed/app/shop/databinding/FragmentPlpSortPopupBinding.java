/*
 * Declares the binding type for the fragment_plp_sort_popup layout, which offers three sort
 * choices: latest by time, price low to high and price high to low. Each choice has a row layout,
 * a label and a check image, all kept as final fields. A bindable PlpSortState variable selects
 * which check image shows; the concrete subclass implements setSortState and redraws from it. The
 * static inflate and bind methods create or attach the binding for this layout id in the same way
 * as the other layout bindings.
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
import cn.lorvidex.confirmed.app.shop.ui.plp.PlpSortState;

public abstract class FragmentPlpSortPopupBinding extends ViewDataBinding {

    /**
     * The LinearLayout fields are the rows of the three options, the text fields are their labels
     * and the ImageView fields are their check marks.
     */
    @NonNull
    public final AppCompatTextView priceHighToLow;

    @NonNull
    public final LinearLayout priceHighToLowLayout;

    @NonNull
    public final AppCompatTextView priceLowToHigh;

    @NonNull
    public final LinearLayout priceLowToHighLayout;

    @NonNull
    public final AppCompatImageView priceHighToLowCheck;

    @NonNull
    public final AppCompatImageView priceLowToHighCheck;

    @NonNull
    public final AppCompatImageView timeLatestCheck;

    @NonNull
    public final AppCompatTextView timeLatest;

    @NonNull
    public final LinearLayout timeLatestLayout;

    /**
     * Written by the concrete setSortState; the subclass reads it when it computes which check
     * image is visible.
     */
    @Bindable
    public PlpSortState mSortState;

    /**
     * The nine view parameters must arrive in this order; the subclass casts each slot of its
     * bindings array to the type at the matching position.
     */
    public FragmentPlpSortPopupBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatTextView priceHighToLow,
            LinearLayout priceHighToLowLayout,
            AppCompatTextView priceLowToHigh,
            LinearLayout priceLowToHighLayout,
            AppCompatImageView priceHighToLowCheck,
            AppCompatImageView priceLowToHighCheck,
            AppCompatImageView timeLatestCheck,
            AppCompatTextView timeLatest,
            LinearLayout timeLatestLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceHighToLow = priceHighToLow;
        this.priceHighToLowLayout = priceHighToLowLayout;
        this.priceLowToHigh = priceLowToHigh;
        this.priceLowToHighLayout = priceLowToHighLayout;
        this.priceHighToLowCheck = priceHighToLowCheck;
        this.priceLowToHighCheck = priceLowToHighCheck;
        this.timeLatestCheck = timeLatestCheck;
        this.timeLatest = timeLatest;
        this.timeLatestLayout = timeLatestLayout;
    }

    /**
     * Implementations must store the value and schedule a rebind, because the check images only
     * change during the next bindings pass.
     */
    public abstract void setSortState(@Nullable PlpSortState sortState);

    @Nullable
    public PlpSortState getSortState() {
        return mSortState;
    }

    @NonNull
    public static FragmentPlpSortPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent, leaving the popup root detached for
        // the caller to place.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlpSortPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlpSortPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_plp_sort_popup through inflateInternal, which creates the
        // concrete binding for that layout.
        return ViewDataBinding.<FragmentPlpSortPopupBinding>inflateInternal(inflater, R.layout.fragment_plp_sort_popup, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPlpSortPopupBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentPlpSortPopupBinding>inflateInternal(inflater, R.layout.fragment_plp_sort_popup, null, false, component);
    }

    public static FragmentPlpSortPopupBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlpSortPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding by layout id, so the view must come from
        // fragment_plp_sort_popup.
        return (FragmentPlpSortPopupBinding)bind(component, view, R.layout.fragment_plp_sort_popup);
    }
}
