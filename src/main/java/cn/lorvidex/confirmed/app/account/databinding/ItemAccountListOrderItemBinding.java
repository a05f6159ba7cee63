/*
 * Provides typed references to the nine views of item_account_list_order_item and static methods
 * that inflate that layout or attach to an already inflated view. Every factory path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, leaving the choice
 * of concrete subclass to the data binding library. Overloads without a component argument supply
 * the default binding component and delegate to the deprecated overloads.
 */
package cn.lorvidex.confirmed.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.app.account.R;
import cn.lorvidex.confirmed.services.resource.widget.AdiCountDown;
import cn.lorvidex.confirmed.services.resource.widget.AdiLinkTextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAccountListOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final AdiCountDown countDown;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Unlike the my-order and normal bindings, where rootLayout lives only in the concrete class,
     * the root ConstraintLayout is a field here, so callers reach it without casting getRoot().
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView secondImage;
    @NonNull
    public final AdiLinkTextView linkTextView;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final AppCompatTextView secondTextView;
    /**
     * A plain View, so only View members apply.
     */
    @NonNull
    public final View divider;

    /**
     * Takes the views already resolved by a subclass and passes localFieldCount unchanged to
     * ViewDataBinding.
     */
    public ItemAccountListOrderItemBinding(Object bindingComponent, View view, int localFieldCount,
        AdiCountDown countDown, ShapeableImageView image, FrameLayout frameLayout,
        ConstraintLayout rootLayout, ShapeableImageView secondImage, AdiLinkTextView linkTextView,
        AppCompatTextView textView, AppCompatTextView secondTextView, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.countDown = countDown;
        this.image = image;
        this.frameLayout = frameLayout;
        this.rootLayout = rootLayout;
        this.secondImage = secondImage;
        this.linkTextView = linkTextView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.divider = divider;
    }

    @NonNull
    public static ItemAccountListOrderItemBinding inflateFrom(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller must add getRoot() to a parent itself.
        return inflateFromWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountListOrderItemBinding inflateInto(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params for the root.
        return inflateIntoWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAccountListOrderItemBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAccountListOrderItemBinding inflateIntoWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_account_list_order_item, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemAccountListOrderItemBinding inflateFromWith(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_account_list_order_item, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemAccountListOrderItemBinding bindViewWith(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast relies on the library returning a binding made for this layout id.
        return (ItemAccountListOrderItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_account_list_order_item);
    }
}
