/*
 * Concrete editorial screen binding: it maps the layout's views into the parent fields, creates
 * two click callbacks and attaches them on the first binding pass. mDirtyFlags, guarded by
 * synchronized(this), uses bit 0x1 for a new view model and bit 0x2 for a full invalidate.
 * executeBindings acts only on 0x2, so the listeners are attached after invalidateAll and are not
 * attached again when the view model changes. Clicks are resolved against mViewModel at click
 * time, so a model set after the listeners were attached still receives them.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.shop.R;
import cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialScreenViewModel;
import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

/**
 * Routes back and share clicks, through OnClickListener source ids, to the current view model.
 */
public class FragmentEditorialScreenBindingImpl extends FragmentEditorialScreenBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 2, the content layout, share button and back button, are absent because
        // mapBindings finds them by binding tags; these ids fill slots 3 to 8.
        sViewsWithIds.put(R.id.tips_layout, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.mask, 5);
        sViewsWithIds.put(R.id.mask_point, 6);
        sViewsWithIds.put(R.id.mask_text, 7);
        sViewsWithIds.put(R.id.bar, 8);
    }
    @Nullable
    public final android.view.View.OnClickListener mBackCallback;
    @Nullable
    public final android.view.View.OnClickListener mShareCallback;
    // dirty flag
    public  long mDirtyFlags = -1;
    
    public FragmentEditorialScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentEditorialScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, so bindings[2] becomes backButton and
        // bindings[1] shareButton; these indices must stay in step with sViewsWithIds and the
        // layout's tags.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.EditorialConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (cn.lorvidex.confirmed.app.shop.view.EditorialViewPager) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (cn.lorvidex.confirmed.services.resource.widget.TipsLayout) bindings[3]
            );
        // Clearing the tags used during mapping leaves these views' tags free for other code.
        this.backButton.setTag(null);
        this.contentLayout.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        mBackCallback = new OnClickListener(this, 2);
        // Source id 2 means back and 1 means share; _internalCallbackOnClick switches on the same
        // numbers, so changing one without the other sends a click to the wrong view model method.
        mShareCallback = new OnClickListener(this, 1);
        // Runs after both callbacks are assigned, so the first executeBindings has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped as well; executeBindings
                // never tests 0x1.
                mDirtyFlags = 2L;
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
        // Any other id returns false, so the caller learns the variable is not part of this
        // layout; a non-null value of another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((EditorialScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditorialScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the model change, but executeBindings does not test it, so the
            // rebind requested below changes no views; clicks pick up the new model by reading
            // mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout binds no observable fields, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a flag set during the update causes another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate bit attaches listeners: after the constructor's invalidateAll the
        // flags are 2, 2 & 2 is nonzero and both buttons get callbacks; after only a setViewModel
        // the flags are 1, 1 & 2 is 0 and nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewKt.onClickForBind(this.backButton, this.mBackCallback);
            ViewKt.onClickForBind(this.shareButton, this.mShareCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the number given to each OnClickListener in the constructor; any id other
        // than 1 or 2 matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                EditorialScreenViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                // A share click before setViewModel, or after setViewModel(null), is ignored.
                if (viewModelNotNull) {
                    viewModel.onShareClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                EditorialScreenViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                // A back click with no view model set is ignored in the same way.
                if (viewModelNotNull) {
                    viewModel.onBackClicked();
                }
                break;
            }
        }
    }
}
