/*
 * Concrete binding whose constructor collects the root LinearLayout and fourteen
 * AppCompatImageView logo slots. On a binding pass it asks LogoResourcesKt to fill each slot with
 * a logo chosen by a color string plus either a variant string or a boolean. Unlike the other
 * bindings it does real work in executeBindings, gated by bit 0x1 of dirtyFlags. invalidateAll
 * sets that bit and requests a rebind, and executeBindings snapshots and clears the flags under
 * the lock before it calls the setters. The setters run again only after another invalidateAll.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.widget.LogoResourcesKt;

public class LayoutLogoUiLibraryBindingImpl extends LayoutLogoUiLibraryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is mapped by id; mapBindings finds all fifteen views
     * through their tags alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView confirmedBlueLogo;
    @NonNull
    public final AppCompatImageView adidasClubBlackLogo;
    @NonNull
    public final AppCompatImageView adidasCompanyWhiteLogo;
    @NonNull
    public final AppCompatImageView adidasPerformanceWhiteLogo;
    @NonNull
    public final AppCompatImageView adidasOriginalsWhiteLogo;
    @NonNull
    public final AppCompatImageView adidasClubWhiteLogo;
    @NonNull
    public final AppCompatImageView confirmedBlackLogo;
    @NonNull
    public final AppCompatImageView confirmedWhiteLogo;
    @NonNull
    public final AppCompatImageView confirmedBlueLogo2;
    @NonNull
    public final AppCompatImageView confirmedBlackLogo2;
    @NonNull
    public final AppCompatImageView confirmedWhiteLogo2;
    @NonNull
    public final AppCompatImageView adidasCompanyBlackLogo;
    @NonNull
    public final AppCompatImageView adidasPerformanceBlackLogo;
    @NonNull
    public final AppCompatImageView adidasOriginalsBlackLogo;

    // non-zero while bindings are pending
    public long dirtyFlags = -1L;

    public LayoutLogoUiLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 and the image views at 1 through 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public LayoutLogoUiLibraryBindingImpl(DataBindingComponent bindingComponent,
                                          View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot numbers do not follow the field order (the second field comes from slot 10), so any
        // change to the views means checking every index; each tag is cleared once its view is
        // cached.
        this.confirmedBlueLogo = (AppCompatImageView) bindings[1];
        this.confirmedBlueLogo.setTag(null);
        this.adidasClubBlackLogo = (AppCompatImageView) bindings[10];
        this.adidasClubBlackLogo.setTag(null);
        this.adidasCompanyWhiteLogo = (AppCompatImageView) bindings[11];
        this.adidasCompanyWhiteLogo.setTag(null);
        this.adidasPerformanceWhiteLogo = (AppCompatImageView) bindings[12];
        this.adidasPerformanceWhiteLogo.setTag(null);
        this.adidasOriginalsWhiteLogo = (AppCompatImageView) bindings[13];
        this.adidasOriginalsWhiteLogo.setTag(null);
        this.adidasClubWhiteLogo = (AppCompatImageView) bindings[14];
        this.adidasClubWhiteLogo.setTag(null);
        this.confirmedBlackLogo = (AppCompatImageView) bindings[2];
        this.confirmedBlackLogo.setTag(null);
        this.confirmedWhiteLogo = (AppCompatImageView) bindings[3];
        this.confirmedWhiteLogo.setTag(null);
        this.confirmedBlueLogo2 = (AppCompatImageView) bindings[4];
        this.confirmedBlueLogo2.setTag(null);
        this.confirmedBlackLogo2 = (AppCompatImageView) bindings[5];
        this.confirmedBlackLogo2.setTag(null);
        this.confirmedWhiteLogo2 = (AppCompatImageView) bindings[6];
        this.confirmedWhiteLogo2.setTag(null);
        this.adidasCompanyBlackLogo = (AppCompatImageView) bindings[7];
        this.adidasCompanyBlackLogo.setTag(null);
        this.adidasPerformanceBlackLogo = (AppCompatImageView) bindings[8];
        this.adidasPerformanceBlackLogo.setTag(null);
        this.adidasOriginalsBlackLogo = (AppCompatImageView) bindings[9];
        this.adidasOriginalsBlackLogo.setTag(null);
        // Stores this binding on the root view, after which invalidateAll queues the first pass.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long bindDirtyFlags;
        synchronized (this) {
            // Copying and then zeroing under the lock means that an invalidateAll arriving while
            // the setters run sets the bit again and triggers one more pass, so it is not lost.
            bindDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Worked case: after invalidateAll the copy is 1, and 1 & 0x1 is non-zero, so all fourteen
        // setters run; a later pass without invalidation copies 0 and skips them. The starting
        // value -1 also has this bit set.
        if ((bindDirtyFlags & 0x1L) != 0) {
            // These six calls use three colors, each twice, once with true and once with false, so
            // the boolean alone tells the two views of each color apart.
            LogoResourcesKt.setConfirmedLogo(confirmedBlueLogo, "Blue", true);
            // These eight calls pass a color and then a variant name; each of the four variants
            // appears once in black and once in white.
            LogoResourcesKt.setAdidasGroupLogo(adidasClubBlackLogo, "Black", "adiClub");
            LogoResourcesKt.setAdidasGroupLogo(adidasCompanyWhiteLogo, "White", "Company");
            LogoResourcesKt.setAdidasGroupLogo(adidasPerformanceWhiteLogo, "White", "Performance");
            LogoResourcesKt.setAdidasGroupLogo(adidasOriginalsWhiteLogo, "White", "Originals");
            LogoResourcesKt.setAdidasGroupLogo(adidasClubWhiteLogo, "White", "adiClub");
            LogoResourcesKt.setConfirmedLogo(confirmedBlackLogo, "Black", true);
            LogoResourcesKt.setConfirmedLogo(confirmedWhiteLogo, "White", true);
            LogoResourcesKt.setConfirmedLogo(confirmedBlueLogo2, "Blue", false);
            LogoResourcesKt.setConfirmedLogo(confirmedBlackLogo2, "Black", false);
            LogoResourcesKt.setConfirmedLogo(confirmedWhiteLogo2, "White", false);
            LogoResourcesKt.setAdidasGroupLogo(adidasCompanyBlackLogo, "Black", "Company");
            LogoResourcesKt.setAdidasGroupLogo(adidasPerformanceBlackLogo, "Black", "Performance");
            LogoResourcesKt.setAdidasGroupLogo(adidasOriginalsBlackLogo, "Black", "Originals");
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
            // Sets only bit 0x1, the one bit executeBindings tests, and then schedules a pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing, so no variable affects the logos.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
