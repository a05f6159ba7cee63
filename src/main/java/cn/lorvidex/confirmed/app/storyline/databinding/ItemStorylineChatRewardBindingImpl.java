/*
 * Concrete binding for the chat reward item. A static table maps seven view ids to slots 1 through
 * 7 of the array that mapBindings fills, and slot 0 is the root ConstraintLayout. The constructor
 * casts those slots into the inherited fields, keeps the root as rootLayout and registers itself
 * on the root. With no variables or observable fields, invalidateAll, hasPendingBindings and
 * executeBindings carry no data and only track whether a rebind is pending.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.storyline.R;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineAvatarLayout;
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineExpandLayout;
import cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView;

public class ItemStorylineChatRewardBindingImpl extends ItemStorylineChatRewardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as pending from the start; 0 means nothing left to
     * execute.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slot 1 is avatar_layout and slot 2 is avatar, and the constructor passes them as
        // avatarLayout and avatarImage respectively.
        viewIds.put(R.id.avatar_layout, 1);
        viewIds.put(R.id.avatar, 2);
        viewIds.put(R.id.rewardText, 3);
        viewIds.put(R.id.rewardLayout, 4);
        viewIds.put(R.id.rewardImage, 5);
        viewIds.put(R.id.rewardStatus, 6);
        viewIds.put(R.id.time_text, 7);
    }

    public ItemStorylineChatRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus seven mapped views, so the count must exceed the largest
        // index in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    public ItemStorylineChatRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[2], the view with id avatar, becomes avatarImage, and bindings[3],
        // rewardText, becomes rewardText; a view of another class in any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AdiStorylineAvatarLayout) bindings[1], (ImageView) bindings[5], (AdiStorylineExpandLayout) bindings[4], (AdiStorylineTextView) bindings[6], (TextView) bindings[3], (TextView) bindings[7]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which executeBindings ends by
        // resetting dirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is checked, since no included child bindings exist.
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing, and every variable id is reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}
