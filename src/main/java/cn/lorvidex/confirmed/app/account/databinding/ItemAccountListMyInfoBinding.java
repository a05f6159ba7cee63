/*
 * Exposes typed references to the seven views of the item_account_list_my_info layout and static
 * entry points that either inflate that layout or attach to an already inflated view. Every entry
 * point funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * resource, so the data binding library picks the concrete binding returned, not this class. The
 * short variants only supply the default binding component and delegate to the deprecated variants
 * that take one explicitly.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

public abstract class ItemAccountListMyInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView member;
    @NonNull
    public final AppCompatTextView memberTip;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView profileImage;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final AppCompatTextView score;

    /**
     * Receives views already resolved by a subclass and keeps them in final fields.
     * localFieldCount is passed on unchanged and sizes the superclass's table of observed fields.
     */
    public ItemAccountListMyInfoBinding(Object bindingComponent, View view, int localFieldCount,
        AppCompatTextView member, AppCompatTextView memberTip, AppCompatTextView name,
        ConstraintLayout rootLayout, AppCompatImageView profileImage,
        ContentLoadingProgressBar progressBar, AppCompatTextView score) {
        super(bindingComponent, view, localFieldCount);
        this.member = member;
        this.memberTip = memberTip;
        this.name = name;
        this.rootLayout = rootLayout;
        this.profileImage = profileImage;
        this.progressBar = progressBar;
        this.score = score;
    }

    @NonNull
    public static ItemAccountListMyInfoBinding inflateFrom(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add
        // binding.getRoot() to a view hierarchy itself.
        return inflateFromWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountListMyInfoBinding inflateInto(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params for the inflated root and
        // the root is not added to it.
        return inflateIntoWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from item_account_list_my_info, since the library resolves the binding by
     * that layout id.
     */
    public static ItemAccountListMyInfoBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAccountListMyInfoBinding inflateIntoWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_account_list_my_info, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemAccountListMyInfoBinding inflateFromWith(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_account_list_my_info, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemAccountListMyInfoBinding bindViewWith(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemAccountListMyInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_account_list_my_info);
    }
}
