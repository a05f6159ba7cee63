/*
 * Concrete binding for the golden ticket panel. Its constructor collects the layout's views by id
 * through mapBindings, passes them to the parent fields, then marks itself dirty and requests a
 * rebind. With no expressions to evaluate, executeBindings only clears the dirty flags, and no
 * observable fields are tracked.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

public class FragmentGoldenTicketPanelBindingImpl extends FragmentGoldenTicketPanelBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Slot 0 of the array holds the root, so the seven ids take slots 1 to 7 and mapBindings
        // is asked for 8 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content_bg, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.empty_area, 3);
        sViewsWithIds.put(R.id.unused, 4);
        sViewsWithIds.put(R.id.used, 5);
        sViewsWithIds.put(R.id.tips, 6);
        sViewsWithIds.put(R.id.head_bar, 7);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This value is nonzero, so hasPendingBindings reports true until the scheduled
            // executeBindings sets the flags back to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    public FragmentGoldenTicketPanelBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public FragmentGoldenTicketPanelBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast follows the slot table: for example, head_bar sits at 7, so objArr[7] becomes
        // headBar, and used sits at 5, so objArr[5] becomes usedButton.
        super(dataBindingComponent, view, 0, (View) objArr[1], (View) objArr[3], (AdiHeadBar) objArr[7], (AppCompatImageView) objArr[2], (TextView) objArr[6], (AdiLinkTextView) objArr[4], (AdiButton) objArr[5]);
        // All bits set, so a pending rebind is reported from the start, before invalidateAll runs.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the plain tag that marked this root for mapBindings; setRootTag then records this
        // binding on the root view so later bind calls can find it.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
