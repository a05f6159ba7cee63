/*
 * Abstract base for a countdown layout's binding that holds one text view and offers static
 * factories. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads
 * in ViewDataBinding.bind, both keyed by R.layout.layout_adi_count_down. Overloads without a
 * component substitute DataBindingUtil.getDefaultComponent. The result is cast to this type, so
 * the layout id must map to a subclass of it.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;

public abstract class LayoutAdiCountDownBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView countDownText;

    public LayoutAdiCountDownBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        android.widget.TextView countDownText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.countDownText = countDownText;
    }

    // inflate
    @NonNull
    public static LayoutAdiCountDownBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAdiCountDownBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        // With no parent, the inflated view gets no layout params from a container and is not
        // attached anywhere. Use the parent overload when the view will sit inside one.
        return (LayoutAdiCountDownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_adi_count_down,
                null, false, component);
    }

    @NonNull
    public static LayoutAdiCountDownBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attach
    ) {
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAdiCountDownBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attach,
        @Nullable Object component
    ) {
        return (LayoutAdiCountDownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_adi_count_down,
                parent, attach, component);
    }

    // bind
    public static LayoutAdiCountDownBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAdiCountDownBinding bind(
        @NonNull View root,
        @Nullable Object component
    ) {
        // root must have been inflated from layout_adi_count_down, since the layout id, not the
        // view, selects the binding class the library builds.
        return (LayoutAdiCountDownBinding) ViewDataBinding.bind(component, root, R.layout.layout_adi_count_down);
    }

}
