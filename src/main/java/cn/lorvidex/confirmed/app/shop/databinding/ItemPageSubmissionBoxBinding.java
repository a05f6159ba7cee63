/*
 * Declares typed references for the item_page_submission_box layout, namely a root
 * ConstraintLayout, a title, an AppCompatEditText and an AdiButton, along with the static
 * factories that inflate or bind it. The subclass resolves the views and passes them to the
 * constructor, which stores each one in a final field for callers to read after inflation.
 * Factories without a component argument forward DataBindingUtil's default component to the ones
 * that take a component, and those cast ViewDataBinding's result to this type.
 */
package cn.lorvidex.confirmed.app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.widget.AdiButton;

public abstract class ItemPageSubmissionBoxBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The subclass fills this field from R.id.messageText, which is not the field's name, so
     * search by that id when tracing the field back to the layout.
     */
    @NonNull
    public final AppCompatEditText messageEdit;
    /**
     * Likewise, submitButton comes from R.id.submit_btn, and titleText below comes from
     * R.id.title.
     */
    @NonNull
    public final AdiButton submitButton;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order must match the subclass call: root, then the edit field, then the
     * button, then the title.
     */
    public ItemPageSubmissionBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatEditText messageEdit, AdiButton submitButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.messageEdit = messageEdit;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemPageSubmissionBoxBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPageSubmissionBoxBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPageSubmissionBoxBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPageSubmissionBoxBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_page_submission_box, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemPageSubmissionBoxBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Returns a tree that is not attached to any parent.
        return (ItemPageSubmissionBoxBinding) ViewDataBinding.inflateInternal(inflater, cn.lorvidex.confirmed.app.shop.R.layout.item_page_submission_box, null, false, bindingComponent);
    }

    public static ItemPageSubmissionBoxBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPageSubmissionBoxBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemPageSubmissionBoxBinding) ViewDataBinding.bind(bindingComponent, view, cn.lorvidex.confirmed.app.shop.R.layout.item_page_submission_box);
    }
}
