/*
 * Concrete binding for the feedback screen that looks up the layout's views by id into an array
 * and hands them to the parent's fields. It keeps a dirty-flag word that tells the framework
 * whether a rebind is pending. The constructor starts fully dirty and calls invalidateAll, which
 * schedules executeBindings. That method evaluates no expressions and only clears the flags. The
 * view model is stored when set, but no view reads it here, and no observable field changes are
 * tracked.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.feedback.FeedbackScreenViewModel;
import cn.lorvidex.confirmed.services.resource.widget.AdiButton;
import cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar;
import cn.lorvidex.confirmed.services.resource.widget.AdiTextFields;

import cn.lorvidex.confirmed.app.shop.BR;

public class FragmentFeedbackScreenBindingImpl extends FragmentFeedbackScreenBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root, so the ids start at 1, and the highest slot, 5, gives the array length of 6 passed
        // below.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.type_container, 3);
        sViewsWithIds.put(R.id.text_view, 4);
        sViewsWithIds.put(R.id.commit_layout, 5);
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
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // the flags to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FeedbackScreenViewModel feedbackScreenViewModel) {
        this.mViewModel = feedbackScreenViewModel;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((FeedbackScreenViewModel) obj);
        return true;
    }

    public FragmentFeedbackScreenBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public FragmentFeedbackScreenBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast relies on the slot table above; for example, commit_layout was put at 5, so
        // objArr[5] becomes commitButton. Changing a view's type or its slot in one place but not
        // the other fails here with a ClassCastException.
        super(dataBindingComponent, view, 0, (AdiButton) objArr[5], (NestedScrollView) objArr[2], (AdiTextFields) objArr[4], (AdiHeadBar) objArr[1], (LinearLayout) objArr[3]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the plain tag that marked this root for mapBindings; setRootTag then records this
        // binding on the root so later bind calls can find it.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
