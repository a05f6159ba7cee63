/*
 * Keeps the right-hand icons of the English and Chinese list items in step with the
 * selected-language LiveData exposed by the bound fragment. Setting the fragment, a LiveData
 * change, or invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears the flags under the lock, re-registers the LiveData observer in slot
 * 0, reads the current value and shows the icon on the item that matches. setVariable routes BR
 * ids to the two setters, and onFieldChange routes observer callbacks for local field 0 to the
 * handler that sets bit 0x1.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.account.BR;

public class FragmentSettingLanguageSwitchScreenBindingImpl extends FragmentSettingLanguageSwitchScreenBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only two views are found by id. Slots 0–2 (container, chineseItem, englishItem) are
        // located through layout tags, which the constructor clears afterwards.
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.head_bar, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.confirm_button, 4);
    }

    public FragmentSettingLanguageSwitchScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the three tagged views at 0–2 and the two id views at 3–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSettingLanguageSwitchScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (cn.lorvidex.confirmed.services.resource.widget.AdiButton) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiHeadBar) bindings[3]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.englishItem.setTag(null);
        this.chineseItem.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It falls inside the 0xb mask that
                // executeBindings tests, so the first rebind after construction recomputes both
                // icons.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than the two handled here, so a caller can tell that the
        // variable belongs to another layout.
        boolean variableSet = true;
        if (BR.languageSwitchScreenFragment == variableId) {
            setLanguageSwitchScreenFragment((cn.lorvidex.confirmed.app.account.ui.setting.LanguageSwitchScreenFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.account.ui.setting.SettingScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguageSwitchScreenFragment(@Nullable cn.lorvidex.confirmed.app.account.ui.setting.LanguageSwitchScreenFragment LanguageSwitchScreenFragment) {
        this.mLanguageSwitchScreenFragment = LanguageSwitchScreenFragment;
        synchronized(this) {
            // 0x2 marks the fragment as changed, and requestRebind defers the view work to
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Notifies any callbacks registered on this binding that the fragment variable changed.
        notifyPropertyChanged(BR.languageSwitchScreenFragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.account.ui.setting.SettingScreenViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local id 0 is the only one registered, by updateLiveDataRegistration(0, ...) in
            // executeBindings.
            return onChangeViewModelCurrentLanguageSelected((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCurrentLanguageSelected(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentLanguageSelected, int fieldId) {
        // A LiveData value change arrives with BR._all; it sets 0x1 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock, so a bit raised during this
            // rebind is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCurrentLanguageSelectedEnglish = false;
        boolean viewModelCurrentLanguageSelectedChinese = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentLanguageSelected = null;
        cn.lorvidex.confirmed.app.account.ui.setting.LanguageSwitchScreenFragment languageSwitchScreenFragment = mLanguageSwitchScreenFragment;
        java.lang.String viewModelCurrentLanguageSelectedGetValue = null;

        // 0xb is 0x1 | 0x2 | 0x8: a LiveData change, a new fragment, or a full invalidate. For
        // example, after invalidateAll, 0x8 & 0xb = 0x8, so the block runs.
        if ((dirtyFlags & 0xbL) != 0) {

                // With no fragment, the LiveData stays null and both flags stay false, so both
                // items receive false.
                if (languageSwitchScreenFragment != null) {
                    // read languageSwitchScreenFragment.currentLanguageSelected
                    viewModelCurrentLanguageSelected = languageSwitchScreenFragment.getCurrentLanguageSelected();
                }
                // Replaces whatever was observed in slot 0, and a null argument clears it. Later
                // changes therefore reach onFieldChange only for the current fragment's LiveData.
                updateLiveDataRegistration(0, viewModelCurrentLanguageSelected);

                // A LiveData with no value yet yields null, which matches neither literal.
                if (viewModelCurrentLanguageSelected != null) {
                    // read languageSwitchScreenFragment.currentLanguageSelected.getValue()
                    viewModelCurrentLanguageSelectedGetValue = viewModelCurrentLanguageSelected.getValue();
                }

                // strings are compared by reference
                viewModelCurrentLanguageSelectedChinese = viewModelCurrentLanguageSelectedGetValue == "\u4e2d\u6587";
                viewModelCurrentLanguageSelectedEnglish = viewModelCurrentLanguageSelectedGetValue == "English";
        }
        // Same mask as above, so the views change only on rebinds that recomputed the flags;
        // otherwise they keep their last state.
        if ((dirtyFlags & 0xbL) != 0) {
            // Each item receives its own flag, so both can be false but not both true.
            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.showRightIcon(this.englishItem, viewModelCurrentLanguageSelectedEnglish);
            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.showRightIcon(this.chineseItem, viewModelCurrentLanguageSelectedChinese);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
