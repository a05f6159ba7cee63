/*
 * Implements the home screen binding: a root FrameLayout, an inner frame that holds three included
 * layouts (loading, invite, agreement) and four plain views with ids, with one view model handed
 * to all three includes. State is a dirty mask that is guarded by synchronizing on the binding,
 * set by setViewModel, invalidateAll and the change callbacks, and taken and cleared at the start
 * of executeBindings. invalidateAll and setLifecycleOwner pass through to the includes, and every
 * pass ends by running the includes in the fixed order loading, invite, agreement.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.lorvidex.confirmed.app.storyline.R;

import cn.lorvidex.confirmed.app.storyline.BR;

public class FragmentStorylineHomeScreenBindingImpl extends FragmentStorylineHomeScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 is the inner frame hosting the includes in slots 2, 3 and
        // 4, and 5 to 8 are plain views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The includes hang off slot 1, not the root, so they sit inside the inner frame.
        sIncludes.setIncludes(1, 
            new String[] {"layout_storyline_home_loading", "layout_storyline_home_invite", "layout_storyline_home_agreement"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_storyline_home_loading,
                R.layout.layout_storyline_home_invite,
                R.layout.layout_storyline_home_agreement});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.gradient_layer, 6);
        sViewsWithIds.put(R.id.bottom_text, 7);
        sViewsWithIds.put(R.id.close_btn, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentStorylineHomeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentStorylineHomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position, field bottomLayout receives slot 1 (the frame holding the includes), while
        // the view with id bottom_layout (slot 5) goes into agreementContainer.
        super(bindingComponent, root, 3
            , (cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeAgreementBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (cn.lorvidex.confirmed.app.storyline.widget.AdiPrinterTextView) bindings[7]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeInviteBinding) bindings[3]
            , (cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeLoadingBinding) bindings[2]
            );
        setContainedBinding(this.agreementLayout);
        // Slot 1 was found through its binding tag, since it hosts the includes, so the tag is
        // cleared once the view has been captured.
        this.bottomLayout.setTag(null);
        setContainedBinding(this.inviteLayout);
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x10 falls inside the 0x18 mask in executeBindings,
                // so the next pass hands the model to every include again.
                mDirtyFlags = 0x10L;
        }
        loadingLayout.invalidateAll();
        inviteLayout.invalidateAll();
        agreementLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Besides this binding's own bits, a pending change in any include counts too, so a caller
        // waiting for a settled UI also waits on them.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (inviteLayout.hasPendingBindings()) {
            return true;
        }
        if (agreementLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.storyline.ui.home.StorylineHomeScreenViewModel) variable);
        }
        else {
            // Only viewModel is recognized here. A false return tells the caller that the variable
            // was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.storyline.ui.home.StorylineHomeScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside the 0x18 mask, so the new model reaches all three includes on
            // the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so any LiveData inside them is observed under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        inviteLayout.setLifecycleOwner(lifecycleOwner);
        agreementLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are the loading, invite and agreement bindings, mapped to bits 0x1, 0x2 and
        // 0x4. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingBinding((cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeLoadingBinding) object, fieldId);
            case 1 :
                return onChangeInviteBinding((cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeInviteBinding) object, fieldId);
            case 2 :
                return onChangeAgreementBinding((cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeAgreementBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingBinding(cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeLoadingBinding LoadingBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty. Other field ids cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInviteBinding(cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeInviteBinding InviteBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAgreementBinding(cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineHomeAgreementBinding AgreementBinding, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes during the pass set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.app.storyline.ui.home.StorylineHomeScreenViewModel viewModel = mViewModel;
        // 0x18 is invalidateAll (0x10) plus view model (0x8). For example, after setViewModel the
        // mask is 0x8, so all three includes get the model, which may be null. Changes reported by
        // the includes (0x1 to 0x4) are outside this mask, so such a pass only runs the includes
        // below.
        if ((dirtyFlags & 0x18L) != 0) {

            this.agreementLayout.setViewModel(viewModel);
            this.inviteLayout.setViewModel(viewModel);
            this.loadingLayout.setViewModel(viewModel);
        }
        // Each include's pending work runs after it has received the model above, so the model is
        // in place within the same pass.
        executeBindingsOn(loadingLayout);
        executeBindingsOn(inviteLayout);
        executeBindingsOn(agreementLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingLayout
        flag 1 (0x2L): inviteLayout
        flag 2 (0x4L): agreementLayout
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
