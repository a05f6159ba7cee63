/*
 * Abstract base for a rating layout's binding, holding eight views: two constraint containers, a
 * linear container, an image and four text views. It also offers static factories that return an
 * instance. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_adi_ces_score, and every bind overload ends in ViewDataBinding.bind with the
 * same id. Overloads without a component fill it in from DataBindingUtil.getDefaultComponent. The
 * library chooses the concrete class from the layout id, so the casts hold only while that id maps
 * to a subclass of this type.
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

public abstract class LayoutAdiCesScoreBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout afterRatingContainer;
    @NonNull
    public final android.widget.LinearLayout ratingContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ratingOptionsContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView selectedOptionImage;
    @NonNull
    public final android.widget.TextView selectedOptionText;
    @NonNull
    public final android.widget.TextView subtitleAfter;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView titleAfter;

    public LayoutAdiCesScoreBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout afterRatingContainer,
        android.widget.LinearLayout ratingContainer,
        androidx.constraintlayout.widget.ConstraintLayout ratingOptionsContainer,
        androidx.appcompat.widget.AppCompatImageView selectedOptionImage,
        android.widget.TextView selectedOptionText,
        android.widget.TextView subtitleAfter,
        android.widget.TextView title,
        android.widget.TextView titleAfter
    ) {
        // localFieldCount tells the library how many observable fields a subclass may watch;
        // LayoutAdiCesScoreBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.afterRatingContainer = afterRatingContainer;
        this.ratingContainer = ratingContainer;
        this.ratingOptionsContainer = ratingOptionsContainer;
        this.selectedOptionImage = selectedOptionImage;
        this.selectedOptionText = selectedOptionText;
        this.subtitleAfter = subtitleAfter;
        this.title = title;
        this.titleAfter = titleAfter;
    }

    // inflate
    @NonNull
    public static LayoutAdiCesScoreBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAdiCesScoreBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        // With a null parent and attach false, the tree comes back detached and gets no layout
        // params from a container. Use the parent overload when the view will be placed in one.
        return (LayoutAdiCesScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_adi_ces_score,
                null, false, component);
    }

    @NonNull
    public static LayoutAdiCesScoreBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attach
    ) {
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAdiCesScoreBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attach,
        @Nullable Object component
    ) {
        // Passing parent lets its layout params apply to the inflated root even when attach is
        // false. When attach is true the root is also added to parent.
        return (LayoutAdiCesScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_adi_ces_score,
                parent, attach, component);
    }

    // bind
    public static LayoutAdiCesScoreBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAdiCesScoreBinding bind(
        @NonNull View root,
        @Nullable Object component
    ) {
        // root must have been inflated from layout_adi_ces_score, because the layout id, not the
        // view, decides which binding class is built.
        return (LayoutAdiCesScoreBinding) ViewDataBinding.bind(component, root, R.layout.layout_adi_ces_score);
    }

}
