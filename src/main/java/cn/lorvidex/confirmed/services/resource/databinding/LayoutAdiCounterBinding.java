/*
 * Abstract base for a quantity counter layout's binding, holding a decrease image, an increase
 * image and the quantity text, plus static factories. The inflate overloads call
 * ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind, both with
 * R.layout.layout_adi_counter. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent. Results are cast to this type, so the layout must map to a
 * subclass of it.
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

public abstract class LayoutAdiCounterBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView decreaseImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView increaseImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView quantityText;

    public LayoutAdiCounterBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        androidx.appcompat.widget.AppCompatImageView decreaseImage,
        androidx.appcompat.widget.AppCompatImageView increaseImage,
        androidx.appcompat.widget.AppCompatTextView quantityText
    ) {
        // LayoutAdiCounterBindingImpl passes 0 here, matching its onFieldChange, which watches no
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.decreaseImage = decreaseImage;
        this.increaseImage = increaseImage;
        this.quantityText = quantityText;
    }

    // inflate
    @NonNull
    public static LayoutAdiCounterBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAdiCounterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        // Detached inflation: with no parent the view gets no layout params from a container and
        // is not attached anywhere.
        return (LayoutAdiCounterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_adi_counter, null,
                false, component);
    }

    @NonNull
    public static LayoutAdiCounterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attach
    ) {
        // Defers to the four-argument overload, so the default component is resolved in one place
        // for the parent-aware path.
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAdiCounterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attach,
        @Nullable Object component
    ) {
        return (LayoutAdiCounterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_adi_counter, parent,
                attach, component);
    }

    // bind
    public static LayoutAdiCounterBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAdiCounterBinding bind(
        @NonNull View root,
        @Nullable Object component
    ) {
        // root must have been inflated from layout_adi_counter, because the layout id selects
        // which binding class the library builds.
        return (LayoutAdiCounterBinding) ViewDataBinding.bind(component, root, R.layout.layout_adi_counter);
    }

}
