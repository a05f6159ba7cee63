/*
 * Binds the chat screen layout: a root ConstraintLayout that holds an included toolbar layout, an
 * included experience layout, a SmartRefreshLayout and a RecyclerView, and feeds the view model's
 * chat title LiveData into the toolbar. All binding state is one 64-bit dirty mask guarded by
 * synchronizing on the binding. Setters and change callbacks OR bits into it, and executeBindings
 * takes and clears it in one step, then applies only the parts whose bits are set. invalidateAll
 * marks everything dirty and passes down to both included bindings, and every executeBindings pass
 * ends by running the included bindings' own pending work.
 */
package cn.lorvidex.confirmed.app.storyline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.lorvidex.confirmed.app.storyline.R;

import cn.lorvidex.confirmed.app.storyline.BR;

public class FragmentStorylineChatScreenBindingImpl extends FragmentStorylineChatScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: slot 0 is the root, which includes the toolbar layout in slot 1 and
        // the experience layout in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_storyline_toolbar", "layout_storyline_experience"},
            new int[] {1, 2},
            new int[] {R.layout.layout_storyline_toolbar,
                R.layout.layout_storyline_experience});
        // Views that have ids but no binding expressions get slots 3 and 4, so mapBindings can
        // collect them in the same walk.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.chat_recyclerview, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStorylineChatScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 5-element array indexed by the slot
        // numbers declared above, which the next constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentStorylineChatScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of tracked local fields: the chat title LiveData (0), the toolbar
        // binding (1) and the experience binding (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineExperienceBinding) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineToolbarBinding) bindings[1]
            );
        setContainedBinding(this.experienceLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found the root through its binding tag, so the tag is cleared once the view
        // has been captured.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        // Attaching this binding to the root lets later lookups on the same root view return this
        // instance.
        setRootTag(root);
        // Called last so that the first pass applies every binding, including the one-time toolbar
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed, which also replaces the all-ones starting
                // value. 0x10 falls inside both masks tested in executeBindings (0x19 and 0x10),
                // so this one bit makes every branch run.
                mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        experienceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (experienceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.storyline.ui.chat.StorylineChatScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.storyline.ui.chat.StorylineChatScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside the 0x19 mask, so a new view model makes the next pass read its
            // chat title again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The super call activates this binding's own LiveData observation of the chat title. The
        // included bindings get the same owner, so their observation follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        experienceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered under. A true return means
        // the change set a dirty bit and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeChatTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineToolbarBinding) object, fieldId);
            case 2 :
                return onChangeExperienceBinding((cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineExperienceBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeChatTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ChatTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExperienceBinding(cn.lorvidex.confirmed.app.storyline.databinding.LayoutStorylineExperienceBinding ExperienceBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.app.storyline.ui.chat.StorylineChatScreenViewModel viewModel = mViewModel;
        java.lang.String viewModelChatTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelChatTitle1 = null;

        // 0x19 is invalidateAll (0x10), view model (0x8) and chat title (0x1). For example, after
        // setViewModel the mask is 0x8, and 0x8 & 0x19 is not zero, so the title is read again. A
        // toolbar-only change (0x2) gives 0x2 & 0x19 = 0, so this block is skipped.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.chatTitle
                    viewModelChatTitle1 = viewModel.getChatTitle();
                }
                // Replaces whatever LiveData was observed in slot 0, so later title changes call
                // onChangeChatTitle. Passing null when there is no view model drops the earlier
                // registration.
                updateLiveDataRegistration(0, viewModelChatTitle1);


                // With no view model or no LiveData, the title stays null, and that null is still
                // pushed to the toolbar below.
                if (viewModelChatTitle1 != null) {
                    // read viewModel.chatTitle.getValue()
                    viewModelChatTitle = viewModelChatTitle1.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.toolbarLayout.setText(viewModelChatTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidation, that is after construction and after each later
            // invalidateAll call.
            this.toolbarLayout.setVisible(Boolean.TRUE);
        }
        // The included bindings run after their variables have been set above, so they show the
        // new text in this same pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(experienceLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ChatTitle
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): experienceLayout
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
