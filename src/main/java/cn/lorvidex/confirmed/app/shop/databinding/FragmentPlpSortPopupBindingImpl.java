/*
 * Concrete binding for the sort popup layout: it turns the current PlpSortState into visibility
 * values for the three check images. setSortState (or setVariable with BR.sortState) stores the
 * state, sets a dirty bit and requests a rebind; executeBindings later reads the bits, compares
 * the state with each enum constant and shows the matching check while hiding the other two. A
 * null state or an unmatched value leaves all three hidden. Access to mDirtyFlags is synchronized,
 * so a change made during a pass only sets bits for the next pass.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.plp.PlpSortState;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentPlpSortPopupBindingImpl extends FragmentPlpSortPopupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 4 to 9 are looked up by id; slots 1 to 3, the three check images, are found
        // through tags that the layout puts on views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_latest_layout, 4);
        sViewsWithIds.put(R.id.time_latest, 5);
        sViewsWithIds.put(R.id.price_low_to_high_layout, 6);
        sViewsWithIds.put(R.id.price_low_to_high, 7);
        sViewsWithIds.put(R.id.price_high_to_low_layout, 8);
        sViewsWithIds.put(R.id.price_high_to_low, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentPlpSortPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0, the check images in slots 1 to 3, and the rows and labels
        // in slots 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentPlpSortPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's order, for example slot 3 becomes
        // priceHighToLowCheck and slot 1 becomes timeLatestCheck.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the three check images now that their views are held in
        // fields.
        this.priceHighToLowCheck.setTag(null);
        this.priceLowToHighCheck.setTag(null);
        this.timeLatestCheck.setTag(null);
        // Stores this binding on the root so bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x2 alone is enough to make executeBindings take the
                // full path, because every branch tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.sortState is accepted; any other id leaves variableSet false, which tells the
        // caller that this layout has no such variable.
        if (BR.sortState == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under the
            // sortState id.
            setSortState((PlpSortState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortState(@Nullable PlpSortState SortState) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mSortState = SortState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding for BR.sortState hear of the change before the
        // views update.
        notifyPropertyChanged(BR.sortState);
        // Schedules executeBindings for a later frame instead of updating the check images here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them in one locked step, so a setSortState that arrives
        // during this pass sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the state once, so all three comparisons in this pass use the same value.
        PlpSortState sortState = mSortState;
        // These match View.VISIBLE and View.INVISIBLE; INVISIBLE hides a check image while keeping
        // its space, so the rows do not shift when the selection changes.
        int ViewVISIBLE = 0x0;
        int ViewINVISIBLE = 0x4;

        int priceHighToLowCheckAndroidVisibility = 0;
        int priceLowToHighCheckAndroidVisibility = 0;
        int timeLatestCheckAndroidVisibility = 0;

        // Bit 0x1 (state set) or bit 0x2 (invalidateAll) leads to recomputation; with neither set
        // the pass changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read sortState == SortState.PRICE_HIGH_TO_LOW
                    boolean sortStateJavaLangObjectNullSortStatePRICEHIGHTOLOW = (sortState) == (cn.lorvidex.confirmed.app.shop.ui.plp.PlpSortState.PRICE_HIGH_TO_LOW);
                    // read sortState == SortState.TIME_LATEST
                    boolean sortStateJavaLangObjectNullSortStateTIMELATEST = (sortState) == (cn.lorvidex.confirmed.app.shop.ui.plp.PlpSortState.TIME_LATEST);
                    // read sortState == SortState.PRICE_LOW_TO_HIGH
                    boolean sortStateJavaLangObjectNullSortStatePRICELOWTOHIGH = (sortState) == (cn.lorvidex.confirmed.app.shop.ui.plp.PlpSortState.PRICE_LOW_TO_HIGH);
                // Bits 0x4 to 0x80 record each comparison's outcome in the local copy of the
                // flags, one bit for true and one for false for each of the three options.
                if((dirtyFlags & 0x3L) != 0) {
                    if(sortStateJavaLangObjectNullSortStatePRICEHIGHTOLOW) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(sortStateJavaLangObjectNullSortStateTIMELATEST) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(sortStateJavaLangObjectNullSortStatePRICELOWTOHIGH) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read sortState == SortState.PRICE_HIGH_TO_LOW ? View.VISIBLE : View.INVISIBLE
                    priceHighToLowCheckAndroidVisibility = ((sortStateJavaLangObjectNullSortStatePRICEHIGHTOLOW) ? (ViewVISIBLE) : (ViewINVISIBLE));
                    // read sortState == SortState.PRICE_LOW_TO_HIGH ? View.VISIBLE : View.INVISIBLE
                    priceLowToHighCheckAndroidVisibility = ((sortStateJavaLangObjectNullSortStatePRICELOWTOHIGH) ? (ViewVISIBLE) : (ViewINVISIBLE));
                    // read sortState == SortState.TIME_LATEST ? View.VISIBLE : View.INVISIBLE
                    timeLatestCheckAndroidVisibility = ((sortStateJavaLangObjectNullSortStateTIMELATEST) ? (ViewVISIBLE) : (ViewINVISIBLE));
        }
        // Example: with PRICE_LOW_TO_HIGH, priceLowToHighCheck gets 0 (visible) while the other
        // two get 4 (invisible); with null, all three get 4.
        if ((dirtyFlags & 0x3L) != 0) {
            this.priceHighToLowCheck.setVisibility(priceHighToLowCheckAndroidVisibility);
            this.priceLowToHighCheck.setVisibility(priceLowToHighCheckAndroidVisibility);
            this.timeLatestCheck.setVisibility(timeLatestCheckAndroidVisibility);
        }
    }
    // dirty flag: 0x1 sortState changed, 0x2 invalidate all; higher bits record the sort state comparisons
    public long mDirtyFlags = 0xffffffffffffffffL;
}
