/*
 * Binds a ShopScreenViewModel to the shop screen, where the only bound value is the search icon's
 * drawable, chosen by whether the view model reports a dot. setViewModel and invalidateAll set
 * dirty bits and request a rebind, and executeBindings reads and clears those bits, picks the
 * drawable and sets it. No observable fields are registered, so a change in the dot flag shows
 * only after the view model is set again or all bindings are invalidated.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.shop.ShopScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.UnswipeableViewPager;

import com.google.android.material.tabs.TabLayout;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentShopScreenBindingImpl extends FragmentShopScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mboundView0;
    // 0x1: viewModel, 0x2: invalidate all
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.tabs, 4);
    }

    public FragmentShopScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentShopScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so there are no observer slots to report changes.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TabLayout) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (UnswipeableViewPager) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchIcon.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, which lies inside the 0x3 mask, so the first pass sets the icon even
        // without a view model.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShopScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopScreenViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 lies inside the 0x3 mask in executeBindings, so setting a view model rebinds
            // the icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark dirty, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during binding wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopScreenViewModel viewModel = mViewModel;
        Drawable searchIconDrawable = null;

        // 0x3 covers viewModel (0x1) and invalidate all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            boolean searchIconDotShow = false;
            // With a null view model the flag stays false, so the plain search icon is used.
            if (viewModel != null) {
                searchIconDotShow = viewModel.isSearchIconDotShow();
            }
            // 0x8: dot shown, 0x4: dot hidden
            dirtyFlags |= searchIconDotShow ? 0x8L : 0x4L;
            Context context = searchIcon.getContext();
            int iconRes = searchIconDotShow ? R.drawable.icon_vec_search_with_dot_24 : R.drawable.icon_vec_search_24;
            // The drawable is loaded with the search icon's own context, so that view's theme
            // applies when it is resolved.
            searchIconDrawable = AppCompatResources.getDrawable(context, iconRes);
        }
        // The same mask as above, so the drawable has always been computed in this pass whenever
        // it is set.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.searchIcon, searchIconDrawable);
        }
    }

}
