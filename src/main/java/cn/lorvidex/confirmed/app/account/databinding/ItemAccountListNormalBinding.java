/*
 * Gives typed access to the five views of item_account_list_normal and static methods that inflate
 * that layout or bind to an existing view of it. Overloads without a component use the default
 * binding component and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Besides standalone
 * use, the same type is held as includedNormal inside the my-order binding.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;

public abstract class ItemAccountListNormalBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView arrow;
    @NonNull
    public final AppCompatTextView description;
    /**
     * A plain View rather than a text or image widget, so only View members apply.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView text;
    @NonNull
    public final AppCompatTextView tips;

    /**
     * Receives already resolved views from a subclass, and localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    public ItemAccountListNormalBinding(Object bindingComponent, View view, int localFieldCount,
        AppCompatImageView arrow, AppCompatTextView description, View divider,
        AppCompatTextView text, AppCompatTextView tips) {
        super(bindingComponent, view, localFieldCount);
        this.arrow = arrow;
        this.description = description;
        this.divider = divider;
        this.text = text;
        this.tips = tips;
    }

    @NonNull
    public static ItemAccountListNormalBinding inflateFrom(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller places getRoot() in the
        // hierarchy.
        return inflateFromWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountListNormalBinding inflateInto(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateIntoWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from item_account_list_normal so the library can find or create its
     * binding.
     */
    public static ItemAccountListNormalBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAccountListNormalBinding inflateIntoWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_account_list_normal, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemAccountListNormalBinding inflateFromWith(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_account_list_normal, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemAccountListNormalBinding bindViewWith(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemAccountListNormalBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_account_list_normal);
    }
}
