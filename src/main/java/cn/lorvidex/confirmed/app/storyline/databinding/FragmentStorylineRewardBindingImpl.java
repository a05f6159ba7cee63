/*
 * Connects the reward fragment's layout to one click-listener variable. The constructors collect
 * the layout's views into an array, hand them to the parent class and schedule a first bind.
 * setClickListener and setVariable store the listener, set a dirty bit and request a rebind.
 * executeBindings then reads and clears the bits under the object's lock and attaches the current
 * listener to five text views, so mDirtyFlags is the state all these methods share.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.storyline.R;

import cn.lorvidex.confirmed.app.storyline.BR;

public class FragmentStorylineRewardBindingImpl extends FragmentStorylineRewardBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.container, 6);
        viewIdMap.put(R.id.title_tv, 7);
        viewIdMap.put(R.id.reward_success_tv, 8);
        viewIdMap.put(R.id.barrier, 9);
        viewIdMap.put(R.id.product_img_lay, 10);
        viewIdMap.put(R.id.image, 11);
        viewIdMap.put(R.id.bottom_lay, 12);
        viewIdMap.put(R.id.product_name_tv, 13);
        viewIdMap.put(R.id.num_tv, 14);
        viewIdMap.put(R.id.invite_code_recyclerview, 15);
        viewIdMap.put(R.id.invite_code_prompt, 16);
        viewIdMap.put(R.id.address_title_tv, 17);
        viewIdMap.put(R.id.address_lay, 18);
        viewIdMap.put(R.id.address_name, 19);
        viewIdMap.put(R.id.address_phone, 20);
        viewIdMap.put(R.id.address_area, 21);
        viewIdMap.put(R.id.address_detail, 22);
        viewIdMap.put(R.id.address_detail_gourp, 23);
        viewIdMap.put(R.id.address_title_group, 24);
        viewIdMap.put(R.id.take_award_group, 25);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentStorylineRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 26 covers slot 0 for the root plus slots 1 to 25, the highest index placed in
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }
    public FragmentStorylineRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with the parent constructor's parameter at the same position, or
        // a view lands in the wrong field or a ClassCastException is thrown at inflation.
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineExpandLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiStorylineTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to find the five listener views and the root, before
        // the root is tagged with this binding.
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ruleText.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this replaces them with 0x2
        // and schedules the first bind, so the five views are bound, to a null listener, even if
        // setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true only for BR.clickListener; any other id returns false and changes nothing.
        // A value that is not an OnClickListener throws ClassCastException, while null is
        // accepted.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Right after construction the flags are 0x2, so this makes them 0x3 until the pending
            // bind reads them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists to report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step lets a setter that runs during the
            // view updates set a fresh bit and get its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // With flags 0x1, 0x2 or 0x3 the five views receive the listener read above; with 0
        // nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.descriptionText.setOnClickListener(clickListener);
            this.footerText.setOnClickListener(clickListener);
            this.hintText.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.ruleText.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
