/*
 * Concrete binding for layout_danmu_ui_library: its constructor maps the root ConstraintLayout and
 * six views with ids into a seven-slot array, hands the six views to the superclass and keeps the
 * root itself. Binding only toggles a dirty flag, because nothing here writes data into the views.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

import master.flame.danmaku.ui.widget.DanmakuSurfaceView;

public class LayoutDanmuUiLibraryBindingImpl extends LayoutDanmuUiLibraryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // binding-array indices of the views that carry ids
    static {
        // Slots run danmakuView 1, send 2, pause 3, resume 4, show 5 and hide 6, and the
        // constructor reads the views back by these numbers.
        sViewsWithIds.put(R.id.danmakuView, 1);
        sViewsWithIds.put(R.id.send, 2);
        sViewsWithIds.put(R.id.pause, 3);
        sViewsWithIds.put(R.id.resume, 4);
        sViewsWithIds.put(R.id.show, 5);
        sViewsWithIds.put(R.id.hide, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // non-zero while bindings are pending
    public long dirtyFlags = -1L;

    public LayoutDanmuUiLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LayoutDanmuUiLibraryBindingImpl(DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        // The arguments follow the superclass order, so the slots are read as 1, 6, 3, 4, 2, 5;
        // for example hideButton gets slot 6 (hide) and sendButton gets slot 2 (send).
        super(bindingComponent, root, 0,
                (DanmakuSurfaceView) bindings[1],
                (AdiLinkTextView) bindings[6],
                (AdiLinkTextView) bindings[3],
                (AdiLinkTextView) bindings[4],
                (AdiLinkTextView) bindings[2],
                (AdiLinkTextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then records this binding on the root so
        // the library can find it from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 under the lock, then requestRebind schedules executeBindings,
            // which resets it to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
