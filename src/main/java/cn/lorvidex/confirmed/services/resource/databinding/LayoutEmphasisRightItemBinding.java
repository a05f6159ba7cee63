/*
 * Declares typed handles for the emphasis-right item layout and static factories that inflate it
 * or attach a binding to an existing view. Eleven final fields are filled once by the constructor,
 * which a subclass such as LayoutEmphasisRightItemBindingImpl calls after locating the views.
 * Overloads without a component add DataBindingUtil's default and forward to the deprecated
 * overloads. Those overloads call inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_emphasis_right_item.
 */
package cn.lorvidex.confirmed.services.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lorvidex.confirmed.services.resource.R;
import cn.lorvidex.confirmed.services.resource.widget.EllipsizingTextView;

public abstract class LayoutEmphasisRightItemBinding extends ViewDataBinding {
    @NonNull
    public final Guideline bottomGuide;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final TextView leftSubtitle;
    @NonNull
    public final TextView leftTitle;
    @NonNull
    public final View rightClickView;
    @NonNull
    public final TextView rightSubtitle;
    /**
     * The three title rows use EllipsizingTextView rather than TextView, so the subclass casts
     * those slots to that type; if the layout's widget type changes, that cast fails.
     */
    @NonNull
    public final EllipsizingTextView rightTitle;
    @NonNull
    public final EllipsizingTextView rightTitleAbove;
    @NonNull
    public final EllipsizingTextView rightTitleBelow;
    @NonNull
    public final Guideline topGuide;

    /**
     * Views arrive in the fields' alphabetical order; a subclass that passes two same-typed views,
     * such as rightTitle and rightTitleAbove, in swapped positions would still compile but bind
     * the wrong views.
     */
    public LayoutEmphasisRightItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline bottomGuide, View bottomLine, ImageView iconRight,
            TextView leftSubtitle, TextView leftTitle, View rightClickView, TextView rightSubtitle,
            EllipsizingTextView rightTitle, EllipsizingTextView rightTitleAbove,
            EllipsizingTextView rightTitleBelow, Guideline topGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuide = bottomGuide;
        this.bottomLine = bottomLine;
        this.iconRight = iconRight;
        this.leftSubtitle = leftSubtitle;
        this.leftTitle = leftTitle;
        this.rightClickView = rightClickView;
        this.rightSubtitle = rightSubtitle;
        this.rightTitle = rightTitle;
        this.rightTitleAbove = rightTitleAbove;
        this.rightTitleBelow = rightTitleBelow;
        this.topGuide = topGuide;
    }

    @NonNull
    public static LayoutEmphasisRightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmphasisRightItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the component is added; attachToRoot decides whether the inflated root is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutEmphasisRightItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutEmphasisRightItemBinding>inflateInternal(inflater, R.layout.layout_emphasis_right_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutEmphasisRightItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return ViewDataBinding.<LayoutEmphasisRightItemBinding>inflateInternal(inflater, R.layout.layout_emphasis_right_item, null, false, bindingComponent);
    }

    public static LayoutEmphasisRightItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutEmphasisRightItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast is needed because ViewDataBinding.bind is declared with the base binding type.
        return (LayoutEmphasisRightItemBinding)bind(bindingComponent, view, R.layout.layout_emphasis_right_item);
    }
}
