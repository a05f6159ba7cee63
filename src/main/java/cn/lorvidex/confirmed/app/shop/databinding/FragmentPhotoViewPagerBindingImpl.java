/*
 * Binds a layout of a ViewPager2 inside a root ConstraintLayout to a
 * PhotoViewPagerScreenViewModel, so the pager pages through the view model's observable list of
 * File objects. setViewModel and changes to that list only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears the bits under the lock, reads the list and item
 * binding, re-registers the list in observable slot 0 and hands both to the ViewPager2 adapter.
 * Bit 0x1 marks a list change, 0x2 a new view model and 0x4 a full invalidation.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.BR;

/**
 * 图片查看页
 */
public class FragmentPhotoViewPagerBindingImpl extends FragmentPhotoViewPagerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 photoViewPager;

    /**
     * Starts with every bit set; the constructor narrows it to 0x4 through invalidateAll, so the
     * first pass is pending from construction.
     */
    public long dirtyFlags = -1L;
    public FragmentPhotoViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: bindings[0] is the root ConstraintLayout and bindings[1] the ViewPager2, the
        // order in which the next constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentPhotoViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.photoViewPager = (androidx.viewpager2.widget.ViewPager2) bindings[1];
        this.photoViewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops older bits; that loses nothing because any
                // bit in the 0x7 mask makes executeBindings redo everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and nothing is stored. An
        // object of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.order.PhotoViewPagerScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.order.PhotoViewPagerScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhotoItems((androidx.databinding.ObservableArrayList<java.io.File>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPhotoItems(androidx.databinding.ObservableArrayList<java.io.File> ViewModelPhotoItems, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.lorvidex.confirmed.app.shop.ui.order.PhotoViewPagerScreenViewModel ViewModel = viewModel;
        androidx.databinding.ObservableArrayList<java.io.File> javaLangObjectViewModelPhotoItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.io.File> ViewModelItemBinding = null;

        // For example, after only setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so
        // both values are read again; with a null view model they stay null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.photoItems
                    javaLangObjectViewModelPhotoItems = ViewModel.getPhotoItems();
                    // read viewModel.itemBinding
                    ViewModelItemBinding = ViewModel.getItemBinding();
                }
                // Moves the observation in slot 0 to the current list, so changes to a list from
                // an earlier view model no longer reach onFieldChange.
                updateRegistration(0, javaLangObjectViewModelPhotoItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters.setAdapter(this.photoViewPager, me.tatarka.bindingcollectionadapter2.ItemBinding.of(ViewModelItemBinding), javaLangObjectViewModelPhotoItems, null, null, null, null);
        }
    }

}
