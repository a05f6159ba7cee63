/*
 * Connects the article screen layout to an ArticleScreenViewModel. It shows the title of the view
 * model's current entry, routes the buy button's clicks to onSeriesClick, and drives the included
 * next-content binding together with its own views. Changes to the view model or to the entry
 * LiveData set bits in mDirtyFlags and request a rebind; executeBindings then takes those bits,
 * re-registers the entry observer and updates the title. The included binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed along with this one, so the two
 * stay in step.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.ui.binding.ViewKt;

import cn.lorvidex.confirmed.app.shop.BR;

import cn.lorvidex.confirmed.app.shop.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the buy button's click reaches _internalCallbackOnClick.
 */
public class FragmentArticleScreenBindingImpl extends FragmentArticleScreenBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are nine view slots; slot 0, the root, includes view_next_content, whose binding
        // is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_next_content"},
            new int[] {3},
            new int[] {cn.lorvidex.confirmed.app.shop.R.layout.view_next_content});
        // Views found by id go into slots 4 to 8; slots 1 and 2, the title and the buy button, are
        // located by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.image, 4);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.layoutContainer, 5);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.recycler_view, 6);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.guide_bottom, 7);
        sViewsWithIds.put(cn.lorvidex.confirmed.app.shop.R.id.bar, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public long mDirtyFlags = -1L;
    public FragmentArticleScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentArticleScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable sources are tracked: the entry LiveData and the included binding. Slot 8,
        // the view with id bar, is passed in as rootLayout, while the layout root in slot 0 is
        // kept in rootLayout2.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (cn.lorvidex.confirmed.app.shop.databinding.ViewNextContentBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.buyButton.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Makes this binding the container of nextContent, so rebind requests from the included
        // layout go through this binding.
        setContainedBinding(this.nextContent);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: it attaches the click listener and, through mask
                // 0xd, reloads the title.
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated as well, so a full refresh redraws it too.
        nextContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work for this binding.
        if (nextContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.lorvidex.confirmed.app.shop.ui.article.ArticleScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.lorvidex.confirmed.app.shop.ui.article.ArticleScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in mask 0xd, so a new view model re-registers the entry observer and
            // reloads the title, but does not attach the click listener again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        this.nextContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntry((androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry>) object, fieldId);
            case 1 :
                return onChangeNextContent((cn.lorvidex.confirmed.app.shop.databinding.ViewNextContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEntry(androidx.lifecycle.MutableLiveData<cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry> Entry, int fieldId) {
        // Only a whole-object notification (BR._all) sets the entry bit; any other property id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNextContent(cn.lorvidex.confirmed.app.shop.databinding.ViewNextContentBinding NextContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry entryGetValue = null;
        androidx.lifecycle.LiveData<cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry> entry = null;
        cn.lorvidex.confirmed.app.shop.ui.article.ArticleScreenViewModel viewModel = mViewModel;
        java.lang.String entryGetValueTitle = null;

        // 0xd groups the entry, the view model and a full refresh. An entry with a title shows
        // that text; a missing view model, LiveData or value leaves entryGetValueTitle null, which
        // clears the title.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.entry
                    entry = viewModel.getEntry();
                }
                // Slot 0 observes the entry LiveData so that a new entry reaches onChangeEntry;
                // passing null removes the earlier observer.
                updateLiveDataRegistration(0, entry);


                if (entry != null) {
                    // read viewModel.entry.getValue()
                    entryGetValue = entry.getValue();
                }


                if (entryGetValue != null) {
                    // read viewModel.entry.getValue().title
                    entryGetValueTitle = entryGetValue.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only on a full refresh. The listener does not need to be set again when
            // the view model changes, because the callback reads mViewModel at click time.
            ViewKt.onClickForBind(this.buyButton, mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entryGetValueTitle);
        }
        // The included layout's pending bindings are executed after this binding's own views have
        // been updated.
        executeBindingsOn(nextContent);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.lorvidex.confirmed.app.shop.ui.article.ArticleScreenViewModel viewModel = mViewModel;



        // The check and the call both use the local copy taken above, so they see the same view
        // model even if setViewModel runs in between; with no view model set, the click is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSeriesClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): entry
        flag 1 (0x2L): nextContent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
