/*
 * Drives the colp screen's views from a ColpScreenViewModel. setViewModel stores the model and
 * raises a dirty bit; executeBindings then reads the model's entry LiveData, shows the entry title
 * in the bar text and hooks the rush-to-buy button's clicks back to the model. Five dirty bits,
 * guarded by synchronizing on the binding, record what changed: 0x1 entry value, 0x2 immersive
 * include, 0x4 next-content include, 0x8 view model, 0x10 full invalidation. The two included
 * bindings are owned as contained bindings, so invalidation, pending checks, the lifecycle owner
 * and binding passes are all passed on to them.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.colp.ColpScreenViewModel;
import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry;
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that rush-to-buy button clicks arrive in onClick.
 */
public class FragmentColpScreenBindingImpl extends FragmentColpScreenBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root layout, 1 the bar text, 2 the rush-to-buy button, 3 and 4 the
        // included layouts, and 5 to 7 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"item_colp_immersive", "view_next_content"},
                new int[]{3, 4}, new int[]{R.layout.item_colp_immersive, R.layout.view_next_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.guide_bottom, 6);
        sViewsWithIds.put(R.id.bar, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout3;
    /**
     * A single listener built once with source id 1; its clicks are routed to
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener clickListener;
    public long dirtyFlags = 0xffffffffffffffffL;

    public FragmentColpScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentColpScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is the entry LiveData, 1 the immersive binding and 2 the
        // next-content binding, matching the cases in onFieldChange. The inherited rootLayout
        // field receives slot 7, the view with id bar, while slot 0, the root, is kept in
        // rootLayout3.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[7]
                , (ItemColpImmersiveBinding) bindings[3]
                , (RushToBuyFloatButton) bindings[2]
                , (View) bindings[6]
                , (ViewNextContentBinding) bindings[4]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[1]
        );
        setContainedBinding(this.immersiveBinding);
        this.rushToBuyButton.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setContainedBinding(this.nextContentBinding);
        this.barText.setTag(null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone forces a full pass, because every mask in executeBindings includes it.
            dirtyFlags = 0x10L;
        }
        this.immersiveBinding.invalidateAll();
        this.nextContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending here too.
        if (this.immersiveBinding.hasPendingBindings()) {
            return true;
        }
        if (this.nextContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ColpScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ColpScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Example: with no other bits set, the flags become 0x8. Since 0x8 & 0x19 is nonzero,
            // the title is reread; since 0x8 & 0x10 is zero, the click hookup is not repeated.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layouts observe their LiveData with the same lifecycle.
        this.immersiveBinding.setLifecycleOwner(lifecycleOwner);
        this.nextContentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Returning true makes ViewDataBinding schedule a rebind; any unknown local field
                // id returns false.
                return onEntryChanged((MutableLiveData<EditorialEntry>) object, fieldId);
            case 1:
                return onImmersiveChanged((ItemColpImmersiveBinding) object, fieldId);
            case 2:
                return onNextContentChanged((ViewNextContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onEntryChanged(MutableLiveData<EditorialEntry> Entry, int fieldId) {
        // Only the whole-object change id BR._all marks the field dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onImmersiveChanged(ItemColpImmersiveBinding Immersive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onNextContentChanged(ViewNextContentBinding NextContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColpScreenViewModel viewModel = this.viewModel;

        MutableLiveData<EditorialEntry> entry = null;
        java.lang.String entryTitle = null;
        EditorialEntry entryValue = null;

        // Mask 0x19 covers entry value, view model and full invalidation. Registration runs even
        // when entry is null, which drops the observer on any previously registered LiveData so an
        // old model's entry stops triggering rebinds.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                entry = viewModel.getEntry();
            }
            updateLiveDataRegistration(0, entry);
            if (entry != null) {
                entryValue = entry.getValue();
            }
            // A null model, a null LiveData or a null value each leave the title null, which
            // clears the bar text.
            if (entryValue != null) {
                entryTitle = entryValue.getTitle();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Done only on full invalidation, since the listener never changes after construction.
            ViewKt.onClickForBind(this.rushToBuyButton, clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.barText, entryTitle);
        }
        // The included layouts run their own pending bindings after this binding's views are
        // updated.
        executeBindingsOn(immersiveBinding);
        executeBindingsOn(nextContentBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ColpScreenViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSeriesClick();
        }
    }

}
