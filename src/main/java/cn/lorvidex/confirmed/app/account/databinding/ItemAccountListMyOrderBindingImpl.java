/*
 * Concrete binding for item_account_list_my_order that maps eighteen view slots, wires in the
 * binding of the included normal layout and keeps both in step. Invalidation, pending-binding
 * checks, lifecycle owner and rebinding are each passed on to includedNormal, while this class
 * binds no data of its own. Changes reported by the included binding arrive through onFieldChange
 * as local field 0 and set bit 0x1 of dirtyFlags, while invalidateAll sets bit 0x2.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.app.account.BR;
import cn.lorvidex.confirmed.services.ui.widget.ExpandableLayout;

public class ItemAccountListMyOrderBindingImpl extends ItemAccountListMyOrderBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Eighteen slots: the root at 0, the included layout at 1 and ids at 2 through 17.
        // setIncludes attaches to slot 0 the include of item_account_list_normal, whose binding
        // lands in slot 1.
        includedLayouts = new IncludedLayouts(18);
        includedLayouts.setIncludes(0,
            new String[]{"item_account_list_normal"},
            new int[]{1},
            new int[]{R.layout.item_account_list_normal});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guide_1, 2);
        viewIdMap.put(R.id.guide_2, 3);
        viewIdMap.put(R.id.guide_3, 4);
        viewIdMap.put(R.id.guide_4, 5);
        viewIdMap.put(R.id.guide_5, 6);
        viewIdMap.put(R.id.wait_payment_icon, 7);
        viewIdMap.put(R.id.wait_payment_dot, 8);
        viewIdMap.put(R.id.wait_payment_text, 9);
        viewIdMap.put(R.id.wait_delivery_icon, 10);
        viewIdMap.put(R.id.wait_delivery_text, 11);
        viewIdMap.put(R.id.shipped_icon, 12);
        viewIdMap.put(R.id.shipped_text, 13);
        viewIdMap.put(R.id.after_sale_icon, 14);
        viewIdMap.put(R.id.after_sale_text, 15);
        viewIdMap.put(R.id.expandable_layout, 16);
        viewIdMap.put(R.id.unpaidOrderList, 17);
    }

    /**
     * Begins at -1 so all bits read dirty. Afterwards 0x1 marks a change in includedNormal and 0x2
     * a full invalidation.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemAccountListMyOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }
    public ItemAccountListMyOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is the single observed field, with
        // local id 0 as used in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (ExpandableLayout) bindings[16]
            , (Guideline) bindings[2]
            , (View) bindings[3]
            , (Guideline) bindings[4]
            , (View) bindings[5]
            , (Guideline) bindings[6]
            , (ItemAccountListNormalBinding) bindings[1]
            , (AppCompatImageView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (RecyclerView) bindings[17]
            , (AppCompatImageView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links includedNormal to this binding as its container before the first invalidateAll,
        // which also invalidates it.
        setContainedBinding(this.includedNormal);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes its flags dirty when executeBindings reaches it.
        // Example: after construction dirtyFlags is 0x2 and the child's is 0x1, so
        // hasPendingBindings returns true.
        includedNormal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // 0.
        if (includedNormal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle as this
        // one.
        includedNormal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNormal((ItemAccountListNormalBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNormal(ItemAccountListNormalBinding normal, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Other field ids return
        // false and change nothing.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending pass after clearing this binding's flags, so one
        // call covers both.
        executeBindingsOn(includedNormal);
    }
}
