/*
 * Connects the settings screen layout to a SettingScreenViewModel, pushing its four LiveData
 * values and its isEmployee() result into list items and the title text. setViewModel and the
 * LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes a snapshot of those bits, rereads only the affected values and writes them to the views.
 * Bits 0–3 stand for the four observed LiveData slots, bit 4 for a new view model and bit 5 for a
 * full invalidation. Until a view model is set, the views show defaults: null text, unchecked
 * items, listItem9 hidden, listItem8 and the title visible.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.BR;

public class FragmentSettingScreenBindingImpl extends FragmentSettingScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the 17-entry bindings array that mapBindings fills;
        // slots 6 to 16 are found through this table, while slots 0 to 5 have no id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.head_bar, 6);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.scrollView, 7);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.about_us_0, 8);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.about_us_1, 9);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.about_us_2, 10);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.about_us_3, 11);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.about_us_4, 12);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.about_us_5, 13);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.about_us_6, 14);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.logout, 15);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.version, 16);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;


    /**
     * Builds the 17-slot view array from the inflated root and then delegates; the count must
     * exceed the highest slot used, which is 16 for the version text.
     */
    public FragmentSettingScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 as the local field count, one for each LiveData slot that onFieldChange handles (0
     * to 3), and hands the located views to the superclass by slot index.
     */
    public FragmentSettingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[8]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[9]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[10]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[11]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[12]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[13]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[14]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[5]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[6]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView) bindings[15]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.ScrollView) bindings[7]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // The container and the views that bound values are written to are reset to a null tag
        // once they have been located.
        this.listItem8.setTag(null);
        // titleText is held here rather than in the superclass; it sits in slot 4 and is, with
        // listItem8, one of the two views whose visibility follows isEmployee().
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.titleText.setTag(null);
        this.listItem9.setTag(null);
        this.listItem10.setTag(null);
        this.container.setTag(null);
        this.listItem11.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // By this point the field initializer has set every bit of mDirtyFlags; invalidateAll
        // replaces that with 0x20 alone and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 by itself is enough, because every mask tested in
                // executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38, 0x30) contains 0x20, so all
                // values are recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData callback that has not been applied yet,
            // means the views lag behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false, and a value that is not a SettingScreenViewModel fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.account.ui.setting.SettingScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.account.ui.setting.SettingScreenViewModel ViewModel) {
        // Bit 0x10 makes the next executeBindings reread all four LiveData objects and
        // isEmployee() from the new model, since each of the masks 0x31 to 0x38 and 0x30 includes
        // 0x10.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding see that the variable changed, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // currentLanguage, 1 enablePush, 2 enablePreview, 3 previewLayoutVis; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onCurrentLanguageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onEnablePushChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onEnablePreviewChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onPreviewLayoutVisChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onCurrentLanguageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CurrentLanguage, int fieldId) {
        // Only a BR._all notice sets bit 0x1 and returns true so a rebind follows; any other field
        // id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnablePushChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnablePush, int fieldId) {
        // Same rule as onCurrentLanguageChanged, with bit 0x2, so only listItem10's checked state
        // is redone.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnablePreviewChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnablePreview, int fieldId) {
        // Same rule with bit 0x4, which redoes only listItem9's checked state.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPreviewLayoutVisChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PreviewLayoutVis, int fieldId) {
        // Same rule with bit 0x8, which redoes only listItem9's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and zeroes the dirty bits under the lock, then works on the local copy; a change
        // that lands while views are being written sets fresh bits and leads to another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> currentLanguage = null;
        java.lang.String currentLanguageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> enablePush = null;
        boolean enablePushGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> enablePreview = null;
        boolean enablePreviewGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> previewLayoutVis = null;
        boolean previewLayoutVisGetValue = false;
        int viewSettingScreenModelIsEmployee0Visib = 0;
        boolean viewSettingScreenModelIsEmployee = false;
        cn.lorvidex.confirmed.app.account.ui.setting.SettingScreenViewModel viewModel = mViewModel;
        int previewLayoutVisViewGone = 0;

        // 0x3f covers bits 0 to 5. Each inner block pairs its own LiveData bit with 0x30, so for
        // example a change to enablePush alone (0x2) runs only the 0x32 block and leaves the other
        // three values unread.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentLanguage
                        currentLanguage = viewModel.getCurrentLanguage();
                    }
                    // Points observation slot 0 at whatever LiveData the current model returns, so
                    // after a model swap changes come from the new object; with no model the slot
                    // is given null.
                    updateLiveDataRegistration(0, currentLanguage);


                    if (currentLanguage != null) {
                        // read viewModel.currentLanguage.getValue()
                        currentLanguageGetValue = currentLanguage.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enablePush
                        enablePush = viewModel.getEnablePush();
                    }
                    updateLiveDataRegistration(1, enablePush);


                    if (enablePush != null) {
                        // read viewModel.enablePush.getValue()
                        enablePushGetValue = androidx.databinding.ViewDataBinding.safeUnbox(enablePush.getValue());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enablePreview
                        enablePreview = viewModel.getEnablePreview();
                    }
                    updateLiveDataRegistration(2, enablePreview);


                    if (enablePreview != null) {
                        // read viewModel.enablePreview.getValue()
                        enablePreviewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(enablePreview.getValue());
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previewLayoutVis
                        previewLayoutVis = viewModel.getPreviewLayoutVis();
                    }
                    updateLiveDataRegistration(3, previewLayoutVis);


                    if (previewLayoutVis != null) {
                        // read viewModel.previewLayoutVis.getValue()
                        previewLayoutVisGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewLayoutVis.getValue());
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(previewLayoutVisGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // A true value gives View.VISIBLE; false or a missing value gives View.GONE, so
                // listItem9 stays hidden until previewLayoutVis holds true.
                previewLayoutVisViewGone = previewLayoutVisGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // isEmployee() is a plain call rather than LiveData, so it is reread only when the
            // model is set or everything is invalidated; a change inside the model does not reach
            // the views by itself.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmployee()
                    viewSettingScreenModelIsEmployee = viewModel.isEmployee();
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewSettingScreenModelIsEmployee) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Reversed compared with the preview rule: an employee gets GONE for listItem8 and
                // titleText, and anyone else, including the case with no model, gets VISIBLE.
                viewSettingScreenModelIsEmployee0Visib = viewSettingScreenModelIsEmployee ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            this.listItem8.setVisibility(viewSettingScreenModelIsEmployee0Visib);
            this.titleText.setVisibility(viewSettingScreenModelIsEmployee0Visib);
        }
        // Each write below uses the same mask as its matching read block, so a view is touched
        // only when its value was recomputed; listItem9 takes its visibility from previewLayoutVis
        // (0x38) and its checked state from enablePreview (0x34).
        if ((dirtyFlags & 0x38L) != 0) {

            this.listItem9.setVisibility(previewLayoutVisViewGone);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.checked(this.listItem9, enablePreviewGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.checked(this.listItem10, enablePushGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The currentLanguage value is passed to listItem11's right-hand content as is, null
            // included.
            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setRightContent(this.listItem11, currentLanguageGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentLanguage
        flag 1 (0x2L): viewModel.enablePush
        flag 2 (0x4L): viewModel.enablePreview
        flag 3 (0x8L): viewModel.previewLayoutVis
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.previewLayoutVis) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.previewLayoutVis) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isEmployee() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.isEmployee() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
