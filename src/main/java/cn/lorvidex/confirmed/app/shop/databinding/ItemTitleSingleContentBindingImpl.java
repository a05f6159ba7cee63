/*
 * Pushes a TitleContentItem onto the list row using two dirty bits: 0x1 for a new item and 0x2 for
 * a full rebind. setTitleContent stores the item and raises 0x1. executeBindings later snapshots
 * and clears the bits, reads every getter once and writes the values to the row. The long-click
 * listener is made once in the constructor and installed only on a full rebind.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lorvidex.confirmed.app.shop.ui.order.item.TitleContentItem;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnLongClickListener;

/**
 * Copies the TitleContentItem fields onto listItemView. Long clicks come back through the generated long-click callback.
 */
public class ItemTitleSingleContentBindingImpl extends ItemTitleSingleContentBinding implements OnLongClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no id map because the row is the root itself, so mapBindings needs only slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    public final android.view.View.OnLongClickListener mCallback2;

    public ItemTitleSingleContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemTitleSingleContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.lorvidex.confirmed.services.resource.widget.AdiListItemView) bindings[0]
            );
        this.listItemView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnLongClickListener(this, 1);
        // invalidateAll raises bit 0x2, so the first rebind installs the long-click listener as
        // well as the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone still passes both 0x3 checks in executeBindings, so a full
                // rebind also redraws the item fields.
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
        boolean variableSet = true;
        // The layout names the variable item, so BR.item is routed here; any other id is refused
        // by returning false.
        if (BR.item == variableId) {
            setTitleContent((TitleContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleContent(@Nullable TitleContentItem TitleContent) {
        this.mTitleContent = TitleContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are notified now, then a rebind is requested; the views
        // are actually updated later, in executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * sourceId is ignored because the only listener here is built with id 1.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // titleContent != null
        boolean titleContentJavaLangObjectNull = false;
        // The field is read at click time, so a long press that comes after setTitleContent
        // reaches the newest item.
        cn.lorvidex.confirmed.app.shop.ui.order.item.TitleContentItem titleContent = mTitleContent;



        titleContentJavaLangObjectNull = (titleContent) != (null);
        if (titleContentJavaLangObjectNull) {


            return titleContent.onLongClick();
        }
        // With no item, the press is reported as not handled, leaving the view's default
        // long-click handling in place.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setTitleContent that arrives
            // mid-rebind raises a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // titleContent != null
        boolean titleContentJavaLangObjectNull = false;
        cn.lorvidex.confirmed.app.shop.ui.order.item.TitleContentItem titleContent = mTitleContent;
        // titleContent != null ? titleContent.getTitle() : null
        java.lang.String titleContentTitleTitleContentNullTitleContentGetTitleNull = null;
        // titleContent.getShowRightImage()
        boolean titleContentShowRightImage = false;
        // titleContent.getContent()
        java.lang.String titleContentContent = null;
        // titleContent.getSubContent()
        java.lang.String titleContentSubContent = null;
        // titleContent.getOnIconClick()
        kotlin.jvm.functions.Function0<kotlin.Unit> titleContentOnIconClick = null;

        // Example: after setTitleContent only 0x1 is set; 0x1 & 0x3 is nonzero so the getters run,
        // while 0x1 & 0x2 is zero so the listener is not reinstalled.
        if ((dirtyFlags & 0x3L) != 0) {

            titleContentJavaLangObjectNull = (titleContent) != (null);
            // With a null item every local keeps its default: null texts, no icon click, and false
            // for the right image.
            if (titleContentJavaLangObjectNull) {




                titleContentTitleTitleContentNullTitleContentGetTitleNull = titleContent.getTitle();
                titleContentShowRightImage = titleContent.getShowRightImage();
                titleContentContent = titleContent.getContent();
                titleContentSubContent = titleContent.getSubContent();
                titleContentOnIconClick = titleContent.getOnIconClick();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is installed only on a full rebind because the listener object never
            // changes.
            this.listItemView.setOnLongClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setLeftTitle(this.listItemView, titleContentTitleTitleContentNullTitleContentGetTitleNull);
            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setRightContent(this.listItemView, titleContentContent);
            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setRightDesc(this.listItemView, titleContentSubContent);
            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.setOnRightIconClick(this.listItemView, titleContentOnIconClick);
            cn.lorvidex.confirmed.services.resource.widget.AdiListItemViewKt.showRightIcon(this.listItemView, titleContentShowRightImage);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleContent
        flag 1 (0x2L): null
    flag mapping end*/
}
