/*
 * Concrete binding for the main layout that finds its views by id and has no variables or
 * expressions to evaluate. A static table maps each view id to a slot. mapBindings walks the
 * inflated tree and fills a 17-slot array, with slot 0 for the root. The second constructor then
 * hands those slots to the parent constructor in the parent's argument order. The dirty-flag
 * methods keep the rebind cycle running, but executeBindings has nothing to write into views, so a
 * rebind only clears the flag.
 */
package cn.lorvidex.confirmed.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null because the layout has no included binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each entry sends the view with that id to the given slot, and the root is not listed
        // because it takes slot 0. For example, the view with id R.id.loading lands in slot 3 and
        // becomes loadingLayout, and R.id.gt lands in slot 16 and becomes gtImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navDelegate, 1);
        sViewsWithIds.put(R.id.navigation, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.loadingAnimationViewLayout1, 4);
        sViewsWithIds.put(R.id.loadingAnimationView1, 5);
        sViewsWithIds.put(R.id.loading1TitleText, 6);
        sViewsWithIds.put(R.id.loadingAnimationViewLayout3, 7);
        sViewsWithIds.put(R.id.loadingAnimationView3, 8);
        sViewsWithIds.put(R.id.loadingAnimationViewLayout2, 9);
        sViewsWithIds.put(R.id.loadingAnimationView2, 10);
        sViewsWithIds.put(R.id.loadingTitleText, 11);
        sViewsWithIds.put(R.id.snack_bar, 12);
        sViewsWithIds.put(R.id.notification_layout, 13);
        sViewsWithIds.put(R.id.winning_anim_lay, 14);
        sViewsWithIds.put(R.id.confirmed_winner_view, 15);
        sViewsWithIds.put(R.id.gt, 16);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 17 is one more than the highest index in sViewsWithIds (16), so every
        // listed view and the root fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are passed. Slots are cast in the parent's parameter order
        // rather than slot order, so bindings[15] (confirmed_winner_view) comes first and
        // bindings[0] (the root) second. A view of a different class under a listed id fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (cn.lorvidex.confirmed.app.ui.widget.BottomTabBar) bindings[2]
            , (cn.lorvidex.confirmed.services.resource.widget.AdiNotification) bindings[13]
            , (cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            );
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view so it can be found from the view later;
        // invalidateAll then marks the binding dirty and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses, so setting it marks the whole binding
                // dirty.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so the rebind request never runs while this
        // binding's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is true from construction until the first executeBindings, because the
            // field starts with every bit set and invalidateAll leaves bit 0 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and ignores the value, returning true whatever is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passed 0 local fields, so no
        // field change can make this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views, so executing only resets the flags; after that
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
