/*
 * Maps the item_page_link_card_home view tree onto the thirteen superclass fields and keeps one
 * dirty bit; no variables or expressions are bound. mapBindings fills a thirteen-slot array from
 * the root and twelve id'd views. The array constructor casts each slot, clears the root tag and
 * links this binding to the root. invalidateAll then schedules a rebind whose executeBindings only
 * clears the bit.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;

public class ItemPageLinkCardHomeBindingImpl extends ItemPageLinkCardHomeBinding {

    @Nullable
    public static final  ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final  SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Slot 0 is the root, so these twelve ids take slots 1 to 12 and the array size is 13.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.carousel, 1);
        viewsWithIds.put(R.id.bottom_layout, 2);
        viewsWithIds.put(R.id.labelsContainer, 3);
        viewsWithIds.put(R.id.icon, 4);
        viewsWithIds.put(R.id.label, 5);
        viewsWithIds.put(R.id.line_1, 6);
        viewsWithIds.put(R.id.label2, 7);
        viewsWithIds.put(R.id.title_text, 8);
        viewsWithIds.put(R.id.subtitle_text, 9);
        viewsWithIds.put(R.id.indicator, 10);
        viewsWithIds.put(R.id.all, 11);
        viewsWithIds.put(R.id.clickable_area, 12);
    }

    public ItemPageLinkCardHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    public ItemPageLinkCardHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass field order, which differs from slot order: allText takes
        // slot 11 (id all), container takes slot 0, the root, field label2 takes slot 5 (id label)
        // and field label31 takes slot 7 (id label2).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (cn.lorvidex.confirmed.services.resource.widget.ViewPagerGalleryIndicator) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView) bindings[9]
            , (cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView) bindings[8]
            );
        // container is the root, so this clears the root's tag before setRootTag records this
        // binding there.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // requestRebind defers executeBindings, so hasPendingBindings stays true until it
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
