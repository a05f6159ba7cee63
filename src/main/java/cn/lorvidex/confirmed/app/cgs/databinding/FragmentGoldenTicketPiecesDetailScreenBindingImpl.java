/*
 * Connects the golden ticket pieces detail layout to a GoldenTicketPiecesDetailViewModel and
 * pushes three of its LiveData values into views. A Boolean swaps visibility between the countdown
 * timer and the next starting date text, a String becomes that date text, and a String goes to the
 * CTA button through setCtaState. Three things each OR a bit into mDirtyFlags and ask for a
 * rebind: setting the view model, a LiveData emission, and invalidateAll. executeBindings then
 * takes and clears those bits under the object lock. It re-reads and re-registers only the
 * LiveData whose own bit, the view model bit or the invalidate bit is set, and writes only the
 * matching views.
 */
package cn.lorvidex.confirmed.app.cgs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGoldenTicketPiecesDetailScreenBindingImpl extends FragmentGoldenTicketPiecesDetailScreenBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 10 are views found by id. Slot 0 is the root, and slots 1 to 3 stay out of
        // this map because they are the three views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.scrollView, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.title, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.sub_title, 6);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.gt_pieces_recyclerview, 7);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.next_round, 8);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.content_recyclerview, 9);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.cgs.R.id.adi_head_bar, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGoldenTicketPiecesDetailScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10 for adi_head_bar, plus one, so the returned array holds every
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentGoldenTicketPiecesDetailScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields and matches ids 0 to 2 in onFieldChange and
        // updateLiveDataRegistration. Each cast assumes the layout has that widget type at that
        // slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 3
            , (cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiCountDown) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Tags are cleared on the root and on the three views that expressions write to, and
        // setRootTag then stores this binding on the root view.
        this.ctaButton.setTag(null);
        this.countdownTimer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextStartingDateText.setTag(null);
        setRootTag(root);
        // Field initializers run right after the super call, so mDirtyFlags holds all ones until
        // this call replaces it with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask executeBindings tests (0x1f, 0x19, 0x1a, 0x1c), so
                // all three LiveData are re-read and all views are rewritten on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the invalidate bit that is left before the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id changes nothing and returns false.
        if (cn.lorvidex.confirmed.app.cgs.BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.cgs.goldenticketpieces.GoldenTicketPiecesDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.cgs.goldenticketpieces.GoldenTicketPiecesDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes executeBindings read all three LiveData from the new view model and
            // move their observers to it. A null view model gives null date text, a null CTA state
            // and a hidden countdown.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.lorvidex.confirmed.app.cgs.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for showCountdown, 1 for
        // nextStartingDate and 2 for ctaState. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onShowCountdownChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNextStartingDateChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onCtaStateChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onShowCountdownChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCountdown, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1; any other fieldId returns false and
        // leaves the flags as they are.
        if (fieldId == cn.lorvidex.confirmed.app.cgs.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNextStartingDateChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNextStartingDate, int fieldId) {
        if (fieldId == cn.lorvidex.confirmed.app.cgs.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCtaStateChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCtaState, int fieldId) {
        if (fieldId == cn.lorvidex.confirmed.app.cgs.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives while views
        // are being written sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowCountdownGetValueInt0 = 0;
        int viewModelShowCountdownGetValueInt1 = 0;
        java.lang.String viewModelNextStartingDateGetValue = null;
        boolean viewModelShowCountdownGetValue = false;
        java.lang.Boolean viewModelShowCountdownGetValueJavaLangObjectNull = null;
        cn.lorvidex.confirmed.app.cgs.goldenticketpieces.GoldenTicketPiecesDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelCtaStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCountdown = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNextStartingDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCtaState = null;

        // Each mask pairs one LiveData bit with the view model bit 0x8 and the invalidate bit
        // 0x10: 0x19 for showCountdown, 0x1a for nextStartingDate and 0x1c for ctaState. For
        // example, if only nextStartingDate emits, dirtyFlags is 0x2. Then 0x2 & 0x19 and 0x2 &
        // 0x1c are zero, so only the date text is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showCountdown
                        viewModelShowCountdown = viewModel.getShowCountdown();
                    }
                // Id 0 ties later emissions to onShowCountdownChanged, and passing null when there
                // is no view model drops the old registration. LiveData is observed only once a
                // lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelShowCountdown);


                // A missing LiveData or a null value unboxes to false, which hides the countdown
                // timer and shows the next starting date text.
                if (viewModelShowCountdown != null) {
                    // read viewModel.showCountdown.getValue()
                    viewModelShowCountdownGetValueJavaLangObjectNull = viewModelShowCountdown.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCountdown.getValue())
                viewModelShowCountdownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCountdownGetValueJavaLangObjectNull);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelShowCountdownGetValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCountdown.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowCountdownGetValueInt0 = ((viewModelShowCountdownGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCountdown.getValue()) ? View.GONE : View.VISIBLE
                viewModelShowCountdownGetValueInt1 = ((viewModelShowCountdownGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nextStartingDate
                        viewModelNextStartingDate = viewModel.getNextStartingDate();
                    }
                // Id 1 sends later emissions of this LiveData to onNextStartingDateChanged.
                updateLiveDataRegistration(1, viewModelNextStartingDate);


                if (viewModelNextStartingDate != null) {
                    // read viewModel.nextStartingDate.getValue()
                    viewModelNextStartingDateGetValue = viewModelNextStartingDate.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ctaState
                        viewModelCtaState = viewModel.getCtaState();
                    }
                // Id 2 sends later emissions of this LiveData to onCtaStateChanged.
                updateLiveDataRegistration(2, viewModelCtaState);


                if (viewModelCtaState != null) {
                    // read viewModel.ctaState.getValue()
                    viewModelCtaStateGetValue = viewModelCtaState.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // setCtaState gets null when there is no view model or the LiveData holds no value
            // yet.
            cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButtonKt.setCtaState(this.ctaButton, viewModelCtaStateGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The two visibilities are always opposite. True gives VISIBLE to the timer and GONE
            // to the text, and false or null gives the reverse, so this binding never shows both.
            this.countdownTimer.setVisibility(viewModelShowCountdownGetValueInt0);
            this.nextStartingDateText.setVisibility(viewModelShowCountdownGetValueInt1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // This step is separate from the visibility step, so a new date reaches the text even
            // while the text is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextStartingDateText, viewModelNextStartingDateGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCountdown
        flag 1 (0x2L): viewModel.nextStartingDate
        flag 2 (0x4L): viewModel.ctaState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
