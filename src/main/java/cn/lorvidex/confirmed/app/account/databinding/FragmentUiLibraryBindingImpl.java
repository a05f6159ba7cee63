/*
 * Implements the UI library screen's binding, which has no variables or expressions of its own and
 * mainly coordinates six included-layout bindings. The static tables tell mapBindings where each
 * view lands in a 15-slot array. The constructor picks out views and child bindings, registers the
 * six children with setContainedBinding and forces a first pass. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to those same six
 * children. onFieldChange turns a child's change notice into a dirty bit so that a later pass runs
 * the children again.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.BR;

public class FragmentUiLibraryBindingImpl extends FragmentUiLibraryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (contentLayout) holds six included layouts, named in the first array, stored at
        // slots 4 to 9 per the second and inflated from the layout ids in the third; the three
        // arrays must stay equal in length and aligned by position. Some of the layout ids come
        // from the services resource module's R and the rest from this module's R.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_popup_snackbar_ui_library", "layout_button_ui_library", "layout_cell_ui_library", "layout_logo_ui_library", "layout_navigation_ui_library", "layout_danmu_ui_library"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {cn.lorvidex.confirmed.app.account.R.layout.layout_popup_snackbar_ui_library, cn.lorvidex.confirmed.services.resource.R.layout.layout_button_ui_library, cn.lorvidex.confirmed.services.resource.R.layout.layout_cell_ui_library, cn.lorvidex.confirmed.app.account.R.layout.layout_logo_ui_library, cn.lorvidex.confirmed.app.account.R.layout.layout_navigation_ui_library, cn.lorvidex.confirmed.app.account.R.layout.layout_danmu_ui_library});
        // The id table covers slots 2, 3 and 10 to 14; slots 2 and 3 are not in sIncludes and are
        // turned into bindings in the constructor by calling bind on the located view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.layout_cell_primary_list, 2);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.layout_product_item_ui_library, 3);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.rv, 10);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.show_popup, 11);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.show_toast, 12);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.show_nps, 13);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.account.R.id.adiCesScoreBar, 14);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;


    public FragmentUiLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 matches the IncludedLayouts size and is one more than the highest slot, 14 for the
        // score bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentUiLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed slots, matching onFieldChange cases 0 to 5; slots 2 and 3
        // become null fields when no view was found there.
        super(bindingComponent, root, 6
            , (cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar) bindings[14]
            , (cn.lorvidex.confirmed.services.resource.databinding.LayoutButtonUiLibraryBinding) bindings[5]
            , (bindings[2] != null) ? cn.lorvidex.confirmed.services.resource.databinding.LayoutCellPrimaryListBinding.bind((android.view.View) bindings[2]) : null
            , (cn.lorvidex.confirmed.services.resource.databinding.LayoutCellUiLibraryBinding) bindings[6]
            , (cn.lorvidex.confirmed.app.account.databinding.LayoutDanmuUiLibraryBinding) bindings[9]
            , (cn.lorvidex.confirmed.app.account.databinding.LayoutLogoUiLibraryBinding) bindings[7]
            , (cn.lorvidex.confirmed.app.account.databinding.LayoutNavigationUiLibraryBinding) bindings[8]
            , (cn.lorvidex.confirmed.app.account.databinding.LayoutPopupSnackbarUiLibraryBinding) bindings[4]
            , (bindings[3] != null) ? cn.lorvidex.confirmed.app.account.databinding.LayoutProductItemUiLibraryBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            );
        // rootLayout (slot 0) and contentLayout (slot 1) are held only in this subclass.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.contentLayout.setTag(null);
        // Links each child to this binding so a child's rebind request goes through the parent;
        // primaryListCell and productItemLayout are not registered, so invalidateAll and
        // executeBindings here never reach them.
        setContainedBinding(this.buttonLayout);
        setContainedBinding(this.cellLayout);
        setContainedBinding(this.danmuLayout);
        setContainedBinding(this.logoLayout);
        setContainedBinding(this.navigationLayout);
        setContainedBinding(this.popupSnackbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40, the bit reserved for a full invalidation, then invalidates each
                // child too so the next pass redoes all six.
                mDirtyFlags = 0x40L;
        }
        popupSnackbarLayout.invalidateAll();
        buttonLayout.invalidateAll();
        cellLayout.invalidateAll();
        logoLayout.invalidateAll();
        navigationLayout.invalidateAll();
        danmuLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own bits first, then each child in turn, stopping at the first that has
        // pending work.
        if (popupSnackbarLayout.hasPendingBindings()) {
            return true;
        }
        if (buttonLayout.hasPendingBindings()) {
            return true;
        }
        if (cellLayout.hasPendingBindings()) {
            return true;
        }
        if (logoLayout.hasPendingBindings()) {
            return true;
        }
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        if (danmuLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so LiveData observed inside them follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        popupSnackbarLayout.setLifecycleOwner(lifecycleOwner);
        buttonLayout.setLifecycleOwner(lifecycleOwner);
        cellLayout.setLifecycleOwner(lifecycleOwner);
        logoLayout.setLifecycleOwner(lifecycleOwner);
        navigationLayout.setLifecycleOwner(lifecycleOwner);
        danmuLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order differs from the include order: 0 navigation, 1 popupSnackbar, 2 logo, 3
        // cell, 4 danmu, 5 button, mapped to bits 0x1 to 0x20 in that order.
        switch (localFieldId) {
            case 0 :
                return onNavigationLayoutChanged((cn.lorvidex.confirmed.app.account.databinding.LayoutNavigationUiLibraryBinding) object, fieldId);
            case 1 :
                return onPopupSnackbarChanged((cn.lorvidex.confirmed.app.account.databinding.LayoutPopupSnackbarUiLibraryBinding) object, fieldId);
            case 2 :
                return onLogoLayoutChanged((cn.lorvidex.confirmed.app.account.databinding.LayoutLogoUiLibraryBinding) object, fieldId);
            case 3 :
                return onCellLayoutChanged((cn.lorvidex.confirmed.services.resource.databinding.LayoutCellUiLibraryBinding) object, fieldId);
            case 4 :
                return onDanmuLayoutChanged((cn.lorvidex.confirmed.app.account.databinding.LayoutDanmuUiLibraryBinding) object, fieldId);
            case 5 :
                return onButtonLayoutChanged((cn.lorvidex.confirmed.services.resource.databinding.LayoutButtonUiLibraryBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onNavigationLayoutChanged(cn.lorvidex.confirmed.app.account.databinding.LayoutNavigationUiLibraryBinding NavigationLayout, int fieldId) {
        // Only a BR._all notice from the child sets its bit and returns true; a specific field id
        // returns false. The five handlers below follow the same rule with their own bits.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPopupSnackbarChanged(cn.lorvidex.confirmed.app.account.databinding.LayoutPopupSnackbarUiLibraryBinding PopupSnackbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLogoLayoutChanged(cn.lorvidex.confirmed.app.account.databinding.LayoutLogoUiLibraryBinding LogoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCellLayoutChanged(cn.lorvidex.confirmed.services.resource.databinding.LayoutCellUiLibraryBinding CellLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDanmuLayoutChanged(cn.lorvidex.confirmed.app.account.databinding.LayoutDanmuUiLibraryBinding DanmuLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onButtonLayoutChanged(cn.lorvidex.confirmed.services.resource.databinding.LayoutButtonUiLibraryBinding ButtonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every bit without reading it, because no step here depends on which child
        // changed; each pass runs executeBindingsOn for all six children, in the same order as
        // sIncludes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(popupSnackbarLayout);
        executeBindingsOn(buttonLayout);
        executeBindingsOn(cellLayout);
        executeBindingsOn(logoLayout);
        executeBindingsOn(navigationLayout);
        executeBindingsOn(danmuLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): popupSnackbarLayout
        flag 2 (0x4L): logoLayout
        flag 3 (0x8L): cellLayout
        flag 4 (0x10L): danmuLayout
        flag 5 (0x20L): buttonLayout
        flag 6 (0x40L): null
    flag mapping end*/
}
